/*
 * Holds the event name under which TransactionWrapper sends payment results to JavaScript.
 */
package org.cocos2d.transactions;

public class TransactionEvents {
    public static final String ON_PAY_RESULT_CALLBACK = "TransactionEvents.OnTransActionResultCallaback";
}
