package lib.pay.sdk.core;

import org.cocos2dx.javascript.R;

/**
 * The app's own layouts, as aapt numbers them in R.
 */
public class Layouts {
    public static final int layout_loading = R.layout.layout_loading;
    public static final int dialog_note_fail = R.layout.dialog_note_fail;
}
