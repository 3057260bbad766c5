/*
 * Shows a failure dialog with a message and an OK button that only dismisses it.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lib.pay.sdk.core.R;

public class NoteFailDialog extends BaseDialog {
    public TextView messageView;

    public String message;

    public NoteFailDialog(Context activity) {
        super(activity);
    }

    @Override
    public View createView() {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_note_fail, null);
        messageView = view.findViewById(R.id.dialog_content);
        // message is read only here, when the view is built, so set it beforehand; later changes
        // must go through messageView.
        messageView.setText(message);

        Button btn = view.findViewById(R.id.dialog_ok_Btn);
        btn.setOnClickListener(this::onOkClicked);
        return view;
    }

    private void onOkClicked(View view) {
        dismiss();
    }
}
