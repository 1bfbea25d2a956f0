// Stand-in for the sign-in SDK's WeChat entry screen: it logs the intent it is started with and
// finishes, as there is no WeChat here to answer.
package com.netease.mpay.oversea.thirdapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WeChatEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WeChatEntryActivity", "onCreate(" + getIntent() + ")");
        finish();
    }
}
