/*
 * An Activity that stores itself in a static field on every onCreate. After the platform's own
 * handling, it passes every activity result, whatever its request code, to TransactionWrapper.
 */
package org.cocos2dx.javascript.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.cocos2d.transactions.TransactionWrapper;

public class BaseActivity extends Activity {
    public static BaseActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance overwrites this, and nothing here clears it, so it holds the most
        // recently created activity.
        Instance = this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TransactionWrapper.onActivityResult(requestCode, resultCode, data);
    }
}
