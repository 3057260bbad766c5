/*
 * Static helpers the JavaScript side calls for device features: screen orientation, clipboard text
 * and vibration. Orientation changes and clipboard writes are posted to the UI thread through
 * BaseActivity.Instance. The clipboard manager is cached in a static field filled either by init
 * or by the first copy, and the read path returns an empty string until it is set. init must run
 * before vibrator, which uses the Vibrator it stores.
 */
package org.cocos2dx.javascript.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Vibrator;

import org.cocos2dx.javascript.wrapper.BaseActivity;
import org.cocos2dx.javascript.wrapper.BaseApplication;

public class DeviceInfo {

    private static ClipboardManager clipboard;

    public static Vibrator myVibrator;

    public static void changeOrientation(final int orientation) {
        BaseActivity.Instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1 selects landscape; every other value, 0 included, selects portrait.
                if (orientation == 1) {

                    BaseActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                } else {
                    BaseActivity.Instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }


    public static void copyToClipboard(final String text) {
        try {
            System.out.println("copyToClipboard copy string:" + text);
            Runnable copyRunnable = new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (clipboard == null) {
                            clipboard = (ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                        }
                        ClipData clip = ClipData.newPlainText("Copied Text", text);
                        clipboard.setPrimaryClip(clip);
                    } else {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                        clipboard.setText(text);
                    }
                }
            };
            // The try covers only building and posting the Runnable; the clipboard calls run later
            // on the UI thread, or at once if the caller is already on it.
            BaseActivity.Instance.runOnUiThread(copyRunnable);
        } catch (Exception ex) {
            System.out.println("copyToClipboard error");
            ex.printStackTrace();
        }
    }

    public static String getCopyFromClipboard() {
        String copy_string = "";
        try {
            // Runs on the caller's thread and returns "" when no manager was fetched, no clip is
            // held or the clip is not plain text; only the first item is read.
            if (clipboard != null) {
                if (!clipboard.hasPrimaryClip()) {
                    return copy_string;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData.getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        copy_string = clipData.getItemAt(0).getText().toString();
                    }
                } else {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) BaseActivity.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
                    copy_string = (String) clipboard.getText();
                }
            }
        } catch (Exception ex) {
            System.out.println("copyToClipboard error");
            ex.printStackTrace();
        }
        return copy_string;
    }

    public static void init() {
        myVibrator = (Vibrator) BaseApplication.Instance.getSystemService(BaseApplication.VIBRATOR_SERVICE);
        if (clipboard == null)
            clipboard = (ClipboardManager) BaseApplication.Instance.getSystemService(BaseApplication.CLIPBOARD_SERVICE);
    }

    public static void vibrator(int time) {
        // time is in milliseconds, widened to long for Vibrator.vibrate.
        myVibrator.vibrate(time);
    }


}
