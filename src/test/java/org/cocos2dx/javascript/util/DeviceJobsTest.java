/*
 * Robolectric tests of DeviceInfo and SystemOperation on a started BaseActivity: screen
 * orientation, the clipboard, vibration, saving an image to the gallery, and sharing through
 * chooser intents. Before each test a fresh 4x4 PNG is written to the app's files folder. The
 * checks then read Robolectric's shadows of the activity, the content resolver, the vibrator and
 * the media scanner instead of a device.
 */
package org.cocos2dx.javascript.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private BaseActivity activity;
    private File image;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        image = new File(activity.getFilesDir(), "shot.png");
        // desktop Java's ImageIO writes a real PNG, so a real decoder can read it in the native
        // graphics test.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
    }

    /** The Intent inside the chooser that the last share started. */
    private Intent sharedIntent() {
        // Taking the intent removes it from the queue, so two shares in one test are read in
        // order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    private void assertContentUriOfImage(Uri uri) {
        assertEquals("content://org.cocos2dx.javascript.FileProvider/files/shot.png", uri.toString());
    }

    @Test
    public void oneSelectsLandscapeAndAnythingElsePortrait() {
        // 1 gives landscape; 0 gives portrait.
        DeviceInfo.changeOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        DeviceInfo.changeOrientation(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void clipboardReadsBackWhatWasCopiedAndEmptyBefore() {
        // Before anything is copied, reading the clipboard gives an empty string, not null.
        assertEquals("", DeviceInfo.getCopyFromClipboard());
        DeviceInfo.copyToClipboard("invite-42");
        assertEquals("invite-42", DeviceInfo.getCopyFromClipboard());

        // SystemOperation has its own copy and read pair, checked the same way.
        SystemOperation.copyToClipboard("room-7");
        assertEquals("room-7", SystemOperation.getCopyFromClipboard());
    }

    @Test
    public void vibratorVibratesForTheGivenMilliseconds() {
        // myVibrator is the vibrator DeviceInfo holds, already set up at application start, as
        // StartTest checks.
        DeviceInfo.vibrator(300);

        assertTrue(shadowOf(DeviceInfo.myVibrator).isVibrating());
        // The shadow reports the 300 ms duration that was passed in.
        assertEquals(300, shadowOf(DeviceInfo.myVibrator).getMilliseconds());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the PNG for real
    public void savedImageIsInsertedIntoMediaStoreAndScanned() {
        ContentResolver resolver = activity.getContentResolver();

        SystemOperation.saveImageToGallery(image.getPath());

        // The first insert goes to external images, and DISPLAY_NAME is the file's base name, not
        // its full path.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(resolver).getInsertStatements().get(0).getUri());
        assertEquals("shot.png", shadowOf(resolver).getInsertStatements().get(0).getContentValues().get(MediaStore.Images.Media.DISPLAY_NAME));
        // The media scanner is given the original file path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(image.getPath()));
    }

    @Test
    public void unreadableImageIsNeitherInsertedNorScanned() {
        // A path that does not exist makes saveImageToGallery stop before both the insert and the
        // scan.
        SystemOperation.saveImageToGallery(new File(activity.getFilesDir(), "missing.png").getPath());

        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void sharedImagesGoAsFileProviderContentUris() {
        // One test, since FileProvider caches its roots and each test has its own files folder.
        SystemOperation.shareImageAndText("Join me", image.getPath(), null, "Share");

        Intent sent = sharedIntent();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("*/*", sent.getType());
        assertEquals("Join me", sent.getStringExtra(Intent.EXTRA_TEXT));
        List<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertContentUriOfImage(streams.get(0));
        // Read permission on the content URI lets the receiving app open the image.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // shareImg targets the given package with one image, and still goes through a chooser.
        SystemOperation.shareImg(image.getPath(), "com.example.chat");

        sent = sharedIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals("com.example.chat", sent.getPackage());
        assertContentUriOfImage(sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void shareUrlSendsTheLinkAsText() {
        // The link is sent as plain text in EXTRA_TEXT, not as a stream.
        SystemOperation.shareUrl("https://example.com/invite", null, "Invite");

        Intent sent = sharedIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("https://example.com/invite", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharingAMissingFileStartsNothing() {
        String missing = new File(activity.getFilesDir(), "missing.png").getPath();

        SystemOperation.shareImageAndText("Join me", missing, null, "Share");
        SystemOperation.shareImg(missing, null);

        // For a missing file, neither share method starts any intent, not even the chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
