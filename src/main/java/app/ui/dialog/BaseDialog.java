/*
 * Base for dialogs whose content view a subclass supplies through createView, called from onCreate
 * when the dialog is first shown. The context passed in must be an Activity, or the cast in the
 * constructor throws ClassCastException.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseDialog extends Dialog {
    protected Activity activity;

    public BaseDialog(Context activity) {
        super(activity);
        this.activity = (Activity) activity;
    }

    public abstract View createView();

    /**
     * The content is built when the dialog is first shown, so fields set after construction count.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
    }
}
