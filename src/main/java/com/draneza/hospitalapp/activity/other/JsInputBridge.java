/*
 * Gives the bundled page in WebViewJSActivity one method to call from JavaScript; the page's
 * message is shown in a toast and written into the activity's title view.
 */
package com.draneza.hospitalapp.activity.other;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

class JsInputBridge {
       final  WebViewJSActivity activity;
       /**
        * Used only as the toast's context; WebViewJSActivity passes itself for both arguments.
        */
       private Context context;

       public JsInputBridge(WebViewJSActivity mActivity, Context context) {
           this.activity = mActivity;
           this.context = context;
       }

       // 方法名由网页JS按名调用，不可更改；网页在后台线程调用，界面操作转到主线程
       @JavascriptInterface
       public void a(final String message) {
           activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   Toast.makeText(context, "来自JS第一框:" + message, Toast.LENGTH_SHORT).show();
                   activity.titleView.setText(message);
               }
           });
       }
}
