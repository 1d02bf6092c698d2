/*
 * Starts WeChat and Alipay payments for the Context given at construction, which must be an
 * Activity for the Alipay path and for result handling. wxPay turns a JSON payment description
 * into a PayReq and hands it to the WeChat app, and handles no result here. alipay runs the
 * blocking Alipay call on a new thread and posts the result map to handler, which shows a toast
 * and finishes the Activity on success. handler is created when PayUtils is constructed, so its
 * messages run on that thread's Looper, normally the main thread.
 */
package com.syvavel.ch.smartnewcountryside.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.syvavel.ch.smartnewcountryside.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    private Context context;

    public PayUtils(Context context) {
        this.context = context;
    }
    /**
     * Reads appId, partnerId, prepayId, nonceStr, timestamp and sign from payInfo; if any key is
     * missing or timestamp can't be read as an int, the JSONException is caught and printed and no
     * request is sent.
     */
    public void wxPay(String payInfo,String extData) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        try {
            JSONObject obj = new JSONObject(payInfo);
            payReq.appId = obj.getString("appId");
            payReq.partnerId = obj.getString("partnerId");
            payReq.prepayId = obj.getString("prepayId");
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = obj.getString("nonceStr");
            // timestamp is read as a JSON int and then sent as a string, so values outside the int
            // range make getInt throw and abort the request.
            payReq.timeStamp = String.valueOf(obj.getInt("timestamp"));
            payReq.sign = obj.getString("sign");
            payReq.extData = extData;
            Log.e("tag",String.valueOf(payReq));
            api.sendReq(payReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }





    /**
     * 支付宝支付流程
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Matched by the literal case 2 in handler; the only sender shown, alipay, posts SDK_PAY_FLAG.
     */
    public static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    // 获取交易状态,然后对结果进行检验.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.ToastSuccess("支付成功");
                        ((Activity) context).finish();

                    } else {
                        ToastUtils.ToastSuccess("支付失败");
                    }
                    break;
                case 2:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultCode = authResult.getResultCode();
                    // Authorization counts as successful only when both the status is "9000" and
                    // the result code is "200"; any other pair takes the failure toast.
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(resultCode, "200")) {
                        Toast.makeText(context,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(context,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * payV2 blocks until the user finishes in the Alipay UI, so it runs on a fresh Thread, and the
     * result reaches the UI only through handler. The true argument asks the SDK to show its
     * loading view.
     */
    public void alipay(final String info){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String,String> result = alipay.payV2(info,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
