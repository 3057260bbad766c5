/*
 * Stand-in for the billing SDK's manager, which is not rebuilt here. It pays nothing: startPay only
 * starts the pay screen for result, and handleActivityResult turns what that screen hands back into
 * one callback. The other calls are logged.
 */
package lib.pay.sdk.core;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.orchid.pp.yapsdk.yap.model.TranError;
import com.orchid.pp.yapsdk.yap.model.TranOdr;

public class PayManager {
    public static final String ACTION_PAY = "lib.pay.sdk.core.PAY";
    /** Extras of the result Intent: a pending message marks the payment pending, else it failed. */
    public static final String EXTRA_PENDING_MESSAGE = "pending_message";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_ERROR_MESSAGE = "error_message";

    private static final String TAG = "PayManager";
    private static final PayManager instance = new PayManager();

    public static PayManager getInstance() {
        return instance;
    }

    public void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public void reportLogin(String uid, String name, String mobile) {
        Log.d(TAG, "reportLogin " + uid + " " + name + " " + mobile);
    }

    public void bindUser(Activity activity, String mid, String uid) {
        Log.d(TAG, "bindUser " + mid + " " + uid);
    }

    public void queryOrder(Activity activity, String mid, String uid, String orderId) {
        Log.d(TAG, "queryOrder " + mid + " " + uid + " " + orderId);
    }

    public void startPay(Activity activity, TranOdr order, int requestCode) {
        Log.d(TAG, "startPay " + order.getmOdrId());
        activity.startActivityForResult(new Intent(ACTION_PAY).putExtra("order_id", order.getmOdrId()), requestCode);
    }

    public static void handleActivityResult(String orderId, int requestCode, int resultCode, Intent data, PayCallback callback) {
        if (resultCode == Activity.RESULT_OK) {
            callback.onPaySuccess(orderId);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onBackPressedCancel(orderId);
        } else if (data != null && data.hasExtra(EXTRA_PENDING_MESSAGE)) {
            callback.onTranPending(orderId, data.getStringExtra(EXTRA_PENDING_MESSAGE));
        } else {
            callback.onPayError(orderId, data == null ? null
                    : new TranError(data.getIntExtra(EXTRA_ERROR_CODE, -1), data.getStringExtra(EXTRA_ERROR_MESSAGE)));
        }
    }
}
