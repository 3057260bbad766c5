package lib.pay.sdk.core;

import org.cocos2dx.javascript.R;

/**
 * The view ids in the app's own layouts, as aapt numbers them in R.
 */
public class ViewIds {
    public static final int loading_view_layout = R.id.loading_view_layout;
    public static final int shadow_view = R.id.shadow_view;
    public static final int dialog_content = R.id.dialog_content;
    public static final int dialog_ok_Btn = R.id.dialog_ok_Btn;
}
