/*
 * Stand-in for the billing SDK's result callback, which is not rebuilt here.
 */
package lib.pay.sdk.core;

import com.orchid.pp.yapsdk.yap.model.TranError;

public interface PayCallback {
    void onPayError(String orderId, TranError error);

    void onPaySuccess(String orderId);

    void onBackPressedCancel(String orderId);

    void onTranPending(String orderId, String message);
}
