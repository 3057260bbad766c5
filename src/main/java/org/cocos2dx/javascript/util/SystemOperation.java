/*
 * Static helpers for clipboard text, saving an image into the media store and sharing files,
 * images or links through the system chooser. All of them act through BaseActivity.Instance, and
 * only the clipboard write is posted to the UI thread. The clipboard field here is filled only by
 * this class's copyToClipboard, so getCopyFromClipboard returns an empty string until a copy has
 * run here. The share methods build an intent, grant read access to the file's URI, optionally pin
 * it to one package and start a chooser, printing any start failure instead of throwing.
 */
package org.cocos2dx.javascript.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.cocos2dx.javascript.wrapper.BaseApplication;

public class SystemOperation {

    private static ClipboardManager clipboard;

    public static void copyToClipboard(final String text) {
        try {
            Runnable copyRunnable = new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (clipboard == null) {
                            clipboard = (ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                        }
                        ClipData clip = ClipData.newPlainText("Copied Text", text);
                        clipboard.setPrimaryClip(clip);
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                        clipboard.setText(text);
                    }
                }
            };
            // Exceptions inside the Runnable are not caught here, since it runs later on the UI
            // thread unless the caller is already on it.
            BaseActivity.Instance.runOnUiThread(copyRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCopyFromClipboard() {
        String copy_string = "";
        try {
            // Returns "" with no fetched manager, no clip, or a clip whose description lacks plain
            // text; only item 0 is read.
            if (clipboard != null) {
                if (!clipboard.hasPrimaryClip()) {
                    return copy_string;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        copy_string = clipData.getItemAt(0).getText().toString();
                    }
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                    copy_string = (String) clipboard.getText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy_string;
    }

    /**
     * 保存图片到相册
     */
    public static void saveImageToGallery(String file) {

        try {
            // The title is the part after the last '/', e.g. /sdcard/pics/a.png gives a.png; with
            // no '/', lastIndexOf gives -1 and the whole string is used. A missing file returns
            // before any scan.
            MediaStore.Images.Media.insertImage(BaseActivity.Instance.getContentResolver(), file, file.substring(file.lastIndexOf("/") + 1), null);
        } catch (FileNotFoundException e) {
            return;
        }

        // From KitKat on, the file is scanned first and the scan broadcast is sent with the URI
        // the scanner returns; older releases get a media-mounted broadcast for the file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(BaseActivity.Instance, new String[] {file},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            BaseActivity.Instance.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            BaseActivity.Instance.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(file))));
        }
    }


    /***
     * 分享图片和文字到其他应用
     *
     * @param file:要分享的图片文件
     * @param packageName: 目标应用的包名（为 null 时由用户选择）
     */
    static void shareImageAndText(String text, String file, String packageName, String title) {
        // A null path or a file that does not exist ends the call silently, with no chooser shown.
        if (file == null) {
            return;
        }
        Intent intent = new Intent();
        File file_ = new File(file);

        if (!file_.exists()) {
            return;
        }
        Uri uri;
        // From Android N a FileProvider content URI is used, whose authority is the package name
        // plus ".FileProvider" and must match a provider declared for the app or getUriForFile
        // throws; older releases use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseActivity.Instance, BaseActivity.Instance.getPackageName() + ".FileProvider",
                    file_);
        } else {
            uri = Uri.fromFile(file_);
        }
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("*/*");
        ArrayList<Uri> list = new ArrayList<Uri>();
        if (uri != null) {
            list.add(uri);
        }
        intent.putExtra("skip_preview", true);

        // text must not be null; an empty string adds no EXTRA_TEXT.
        if (!text.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (!list.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        }

        // Lets the receiving app read the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null packageName leaves the choice of app to the user; a set one limits the chooser to
        // that app.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        Intent share = Intent.createChooser(intent, title);

        try {
            BaseActivity.Instance.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 分享图片到其他应用
     *
     * @param file:要分享的图片文件
     * @param packageName: 目标应用的包名（为 null 时由用户选择）
     */
    static void shareImg(String file, String packageName) {
        if (file == null) {
            return;
        }
        Intent intent = new Intent();
        File file_ = new File(file);
        if (!file_.exists()) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseActivity.Instance, BaseActivity.Instance.getPackageName() + ".FileProvider", file_);
        } else {
            uri = Uri.fromFile(file_);
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        Intent share = Intent.createChooser(intent, null);
        try {
            BaseActivity.Instance.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 分享链接到其他应用
     *
     * @param url:  要分享的链接
     * @param packageName: 目标应用的包名（为 null 时由用户选择）
     */
    static void shareUrl(String url, String packageName, String title) {

        // No file is involved, so no URI permission is granted; url is passed as-is as EXTRA_TEXT.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        Intent share = Intent.createChooser(intent, title);

        try {
            BaseActivity.Instance.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
