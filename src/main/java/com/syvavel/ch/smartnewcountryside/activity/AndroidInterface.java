/*
 * Bridge object whose getBack method page JavaScript can call, closing the hosting activity. The
 * constructor casts the context to Activity, so passing any other Context throws.
 */
package com.syvavel.ch.smartnewcountryside.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class AndroidInterface {

    private AgentWeb agent;
    private Context context;
    private Intent intent;
    private Activity activity;

    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;
        activity= (Activity) context;
    }

    @JavascriptInterface
    public void getBack(){
      activity.finish();
    }
}
