package app.ui.dialog;

import android.content.Context;
import android.view.View;

import lib.pay.sdk.core.Layouts;
import lib.pay.sdk.core.ViewIds;

public class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context activity) {
        super(activity);
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(Layouts.layout_loading, null);
        View loadingLayout = view.findViewById(ViewIds.loading_view_layout);
        View shadowView = view.findViewById(ViewIds.shadow_view);

        loadingLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE hides the shadow view but keeps its space in the layout.
        shadowView.setVisibility(View.INVISIBLE);
        return view;
    }
}
