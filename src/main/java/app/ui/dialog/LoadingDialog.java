/*
 * Builds the view for a loading dialog from layout_loading, showing its loading layout and hiding
 * its shadow view.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

import lib.pay.sdk.core.R;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context activity) {
        super(activity);
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.layout_loading, null);
        View loadingLayout = view.findViewById(R.id.loading_view_layout);
        View shadowView = view.findViewById(R.id.shadow_view);

        loadingLayout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the shadow but keeps its space in the layout, unlike GONE.
        shadowView.setVisibility(View.INVISIBLE);
        return view;
    }
}
