/*
 * Robolectric tests that show LoadingDialog and NoteFailDialog on a started BaseActivity and find
 * their views through the pay library's resource ids. NoteFailDialog's message is set before
 * show(), because BaseDialog builds the content view in onCreate on the first show.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lib.pay.sdk.core.R;
import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private BaseActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so each dialog gets a live
        // Activity as its context.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void loadingDialogShowsTheLoadingViewAndHidesTheShadow() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_view_layout).getVisibility());
        // The shadow view is present in the layout but INVISIBLE, so findViewById does not return
        // null here.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.shadow_view).getVisibility());
    }

    @Test
    public void noteFailDialogShowsItsMessageAndOkDismissesIt() {
        NoteFailDialog dialog = new NoteFailDialog(activity);
        dialog.message = "Payment failed";
        dialog.show();

        assertEquals("Payment failed", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        Button ok = dialog.findViewById(R.id.dialog_ok_Btn);
        assertEquals("OK", ok.getText().toString());
        // performClick runs the OK button's listener, which must dismiss the dialog for the next
        // assertion to pass.
        ok.performClick();
        assertFalse(dialog.isShowing());
    }
}
