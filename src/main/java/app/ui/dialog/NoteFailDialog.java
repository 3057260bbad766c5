package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lib.pay.sdk.core.Layouts;
import lib.pay.sdk.core.ViewIds;

public class NoteFailDialog extends BaseDialog {
    public TextView messageView;

    public String message;

    public NoteFailDialog(Context activity) {
        super(activity);
    }

    @Override
    public View createView() {
        // message is read only here, so set it before the view is built. Later changes need
        // messageView.setText.
        View view = activity.getLayoutInflater().inflate(Layouts.dialog_note_fail, null);
        messageView = (TextView) view.findViewById(ViewIds.dialog_content);
        messageView.setText(message);

        Button btn = (Button) view.findViewById(ViewIds.dialog_ok_Btn);
        btn.setOnClickListener(this::onOkClicked);
        return view;
    }

    /**
     * OK only dismisses the dialog and reports no result.
     */
    private void onOkClicked(View view) {
        dismiss();
    }
}
