/*
 * Same dispatch as ObserverService but for BaseEntity2 responses, with each received item also
 * logged before the code check.
 */
package com.syvavel.ch.smartnewcountryside.retrofit;

import android.content.Context;
import android.util.Log;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.bean.BaseEntity2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverService2<T> implements Observer<BaseEntity2<T>> {
    private Context context;

    public ObserverService2(Context context) {
        this.context = context;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity2<T> t) {

        if (t != null) {

            // Logs code, message and data joined with no separator, at error level, for every
            // non-null item whatever the outcome.
            Log.e("tag",t.getCode()+t.getMsg()+t.getData());
            if ("200".equals(t.getCode()))
                onSuccess(t);
            else
                SmartToast.show(t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only an exact match of this message text shows the server-error toast; onFailure still
        // runs in both cases.
        if ("HTTP 500 Internal Server Error".equals(e.getMessage())) {
            SmartToast.show("服务器出错");
        }
        onFailure(e, e.getMessage());

    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable e, String msg);

    public abstract void onSuccess(BaseEntity2<T> response);
}
