/*
 * Robolectric tests of TransactionWrapper's payment flow against the PayManager and JS bridge
 * stubs, which log instead of acting, so every check reads log lines by tag. A payment starts the
 * pay screen for result from BaseActivity. The test then hands a result back, BaseActivity
 * forwards it to TransactionWrapper, and the script text that comes out is compared whole.
 */
package org.cocos2d.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import lib.pay.sdk.core.PayManager;
import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class TransactionWrapperTest {
    /**
     * Uses the field names TranOdr reads. Its mOdrId and tranAmt come back as order_id and
     * pay_amount in the success event.
     */
    private static final String ORDER = "{\"mid\":\"m1\",\"uid\":\"u1\",\"mOdrId\":\"o1\",\"tranAmt\":\"6.00\"}";
    /**
     * The shared start of every result event; each test appends its data object and the closing
     * ");".
     */
    private static final String EVENT = "JsApi.callBackEvent(\"TransactionEvents.OnTransActionResultCallaback\", ";

    private BaseActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Drops the log lines written while the application and activity started, so log index 0
        // is always this test's first call.
        ShadowLog.clear();
    }

    /** Starts a payment for ORDER, hands the pay screen's result back and returns what reached the script. */
    private String pay(int resultCode, Intent data) {
        TransactionWrapper.startTransaction(ORDER);
        // Taking the started intent also removes it from Robolectric's queue.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult looks up the request code this intent was started with and calls
        // onActivityResult, which BaseActivity forwards to TransactionWrapper.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        List<LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Exactly one script call per result; two would mean the callback fired twice.
        assertEquals(1, scripts.size());
        return scripts.get(0).msg;
    }

    private static List<LogItem> payManagerLogs() {
        return ShadowLog.getLogsForTag("PayManager");
    }

    @Test
    public void loginIsReported() {
        TransactionWrapper.loginSucReport("u1", "Ann", "555");

        // The three arguments reach PayManager.reportLogin unchanged and in the same order.
        assertEquals("reportLogin u1 Ann 555", payManagerLogs().get(0).msg);
    }

    @Test
    public void startTransactionBindsTheUserThenStartsThePayScreen() {
        TransactionWrapper.startTransaction(ORDER);

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // TransactionWrapper's request code. Results with any other code are ignored, as the last
        // test checks.
        assertEquals(999, started.requestCode);
        // bindUser is logged before startPay, so the user is bound before the pay screen starts.
        assertEquals("bindUser m1 u1", payManagerLogs().get(0).msg);
        assertEquals("startPay o1", payManagerLogs().get(1).msg);
    }

    @Test
    public void successSendsTheStoredOrderAndQueriesIt() {
        // RESULT_OK gives code 0. The stub's success callback passes only the order id, so
        // pay_amount must come from the order TransactionWrapper kept.
        assertEquals(EVENT + "{\"code\":0,\"order_id\":\"o1\",\"pay_amount\":\"6.00\"});", pay(Activity.RESULT_OK, null));
        // Index 2 comes after bindUser and startPay, so the query follows the success.
        assertEquals("queryOrder m1 u1 o1", payManagerLogs().get(2).msg);
    }

    @Test
    public void errorSendsItsCodeAndMessage() {
        // RESULT_FIRST_USER with no pending message takes the error branch; err_code and err_msg
        // come from these two extras.
        Intent data = new Intent().putExtra(PayManager.EXTRA_ERROR_CODE, 7).putExtra(PayManager.EXTRA_ERROR_MESSAGE, "declined");

        assertEquals(EVENT + "{\"code\":1,\"order_id\":\"o1\",\"err_code\":7,\"err_msg\":\"declined\"});",
                pay(Activity.RESULT_FIRST_USER, data));
    }

    @Test
    public void errorWithoutDetailsSendsMinusOneAndAnEmptyMessage() {
        // With a null Intent the stub passes no TranError at all, yet the event still carries -1
        // and an empty message.
        assertEquals(EVENT + "{\"code\":1,\"order_id\":\"o1\",\"err_code\":-1,\"err_msg\":\"\"});",
                pay(Activity.RESULT_FIRST_USER, null));
    }

    @Test
    public void backPressSendsCancel() {
        // RESULT_CANCELED gives code 2, carrying only the order id.
        assertEquals(EVENT + "{\"code\":2,\"order_id\":\"o1\"});", pay(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void pendingSendsItsMessage() {
        // For a result that is neither OK nor cancelled, a pending message wins over any error
        // extras and goes out as err_msg with code 3.
        Intent data = new Intent().putExtra(PayManager.EXTRA_PENDING_MESSAGE, "waiting for the bank");

        assertEquals(EVENT + "{\"code\":3,\"order_id\":\"o1\",\"err_msg\":\"waiting for the bank\"});",
                pay(Activity.RESULT_FIRST_USER, data));
    }

    @Test
    public void anEmptyOrderOrAnotherRequestCodeDoesNothing() {
        // An empty order string starts no pay screen and makes no PayManager call.
        TransactionWrapper.startTransaction("");
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(payManagerLogs().isEmpty());

        TransactionWrapper.startTransaction(ORDER);
        // callOnActivityResult skips the lookup of the started intent, so request code 998 reaches
        // TransactionWrapper directly and must send no event.
        shadowOf(activity).callOnActivityResult(998, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").isEmpty());
    }
}
