/*
 * Bridges a payment SDK to the JavaScript layer: init configures the SDK, startTransaction parses
 * an order JSON and launches payment, and onActivityResult hands the launched activity's result
 * back to the SDK. The parsed order is kept in the static currentOrder, which onActivityResult and
 * the success callback read, so startTransaction must run before either. Every SDK outcome reaches
 * JavaScript through the one payCallback as an ON_PAY_RESULT_CALLBACK event whose code field tells
 * the cases apart: 0 success, 1 error, 2 cancelled by back press, 3 pending.
 */
package org.cocos2d.transactions;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.orchid.pp.yapsdk.yap.model.TranError;
import com.orchid.pp.yapsdk.yap.model.TranOdr;

import lib.pay.sdk.core.PayCallback;
import lib.pay.sdk.core.PayManager;
import lib.pay.sdk.core.PaySdk;
import lib.pay.sdk.core.config.PayConfig;
import lib.util.log.Logger;

import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.cocos2dx.javascript.wrapper.js.JsApi;
import org.cocos2dx.javascript.wrapper.js.Json;

public class TransactionWrapper {
    /**
     * Last order parsed by startTransaction; each new transaction replaces it, so only one order
     * is tracked at a time.
     */
    private static TranOdr currentOrder;
    private static final PayCallback payCallback = new PayCallback() {
        @Override
        public void onPayError(final String orderId, final TranError error) {
            Logger.debug("Transaction SDK: onPayError: %s", orderId);
            // A null error still produces an event, with err_code -1 and an empty err_msg.
            Json eventData = new Json.ObjectBuilder()
                    .put("code", 1)
                    .put("order_id", orderId)
                    .put("err_code", error == null ? -1 : error.getCode())
                    .put("err_msg", error == null ? "" : error.getMsg())
                    .build();
            JsApi.callBackEvent(TransactionEvents.ON_PAY_RESULT_CALLBACK, eventData);
        }

        @Override
        public void onPaySuccess(final String orderId) {
            Logger.debug("Transaction SDK: onPaySuccess: %s", orderId);
            // The order query is posted to the UI thread while the event below is sent at once,
            // without waiting for it. The event carries the stored order's id and amount, not the
            // orderId argument, and with no stored order JavaScript gets no success event.
            if (currentOrder != null) {
                BaseActivity.Instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayManager.getInstance().queryOrder(BaseActivity.Instance, currentOrder.getMid(), currentOrder.getUid(), currentOrder.getmOdrId());
                    }
                });
            }

            if (currentOrder != null) {
                Json eventData = new Json.ObjectBuilder()
                        .put("code", 0)
                        .put("order_id", currentOrder.getmOdrId())
                        .put("pay_amount", currentOrder.getTranAmt())
                        .build();
                JsApi.callBackEvent(TransactionEvents.ON_PAY_RESULT_CALLBACK, eventData);
            }
        }

        @Override
        public void onBackPressedCancel(final String orderId) {
            Logger.debug("Transaction SDK: onBackPressedCancel: %s", orderId);
            Json eventData = new Json.ObjectBuilder()
                    .put("code", 2)
                    .put("order_id", orderId)
                    .build();
            JsApi.callBackEvent(TransactionEvents.ON_PAY_RESULT_CALLBACK, eventData);
        }

        @Override
        public void onTranPending(final String orderId, final String message) {
            Logger.debug("Transaction SDK: onTranPending: %s, %s", orderId, message);
            Json eventData = new Json.ObjectBuilder()
                    .put("code", 3)
                    .put("order_id", orderId)
                    .put("err_msg", message)
                    .build();
            JsApi.callBackEvent(TransactionEvents.ON_PAY_RESULT_CALLBACK, eventData);
        }
    };

    /**
     * Null or empty strings are skipped, so their setters are never called. Any exception from
     * building the config or initialising is printed and not rethrown, so the caller gets no
     * failure signal.
     */
    public static void init(Application application, String appId, boolean isDebug, String mid, String uid, String mk, String ak, String log, String eLog) {
        try {
            PayConfig.Builder builder = new PayConfig.Builder();
            if (!TextUtils.isEmpty(mid)) {
                builder.setMid(mid);
            }
            if (!TextUtils.isEmpty(uid)) {
                builder.setUid(uid);
            }
            if (!TextUtils.isEmpty(mk)) {
                builder.setMk(mk);
            }
            if (!TextUtils.isEmpty(ak)) {
                builder.setAk(ak);
            }
            if (!TextUtils.isEmpty(log)) {
                builder.setLog(log);
            }
            if (!TextUtils.isEmpty(eLog)) {
                builder.setELog(eLog);
            }
            PaySdk.init(application, builder.build(), appId);
            PayManager.getInstance().setDebug(isDebug);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loginSucReport(String uid, String name, String mobile) {
        try {
            // Exceptions from the SDK are printed and not rethrown.
            PayManager.getInstance().reportLogin(uid, name, mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 is the request code startTransaction passes to startPay, so only results of that
        // launch reach the SDK; other codes are ignored.
        if (requestCode == 999) {

            if (currentOrder == null) {
                Logger.error("未知问题，不清楚为什么在 onActivityResult 中的订单为空，将跳过订单回调");
                return;
            }

            // Uses the stored order's mOdrId, so the result is reported against the most recently
            // started order; the SDK's outcome then arrives through payCallback.
            PayManager.handleActivityResult(
                    currentOrder.mOdrId,
                    requestCode,
                    resultCode,
                    data,
                    payCallback
            );
        }
    }

    public static void startTransaction(final String transOrder) {
        if (TextUtils.isEmpty(transOrder)) {
            Logger.debug("startTransaction", "transOrder String is empty");
            return;
        }
        try {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto TranOdr; a parse failure is only printed.
            currentOrder = gson.fromJson(transOrder, TranOdr.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SDK calls run on the UI thread; bindUser goes first so the order's user is bound
        // before startPay launches with request code 999.
        BaseActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayManager.getInstance().bindUser(BaseActivity.Instance, currentOrder.getMid(), currentOrder.getUid());
                PayManager.getInstance().startPay(BaseActivity.Instance, currentOrder, 999);
            }
        });
    }
}
