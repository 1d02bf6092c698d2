/*
 * Adapts an RxJava observer to BaseEntity responses: a non-null item whose code is the string
 * "200" goes to the subclass's onSuccess, any other code shows its message as a toast, and every
 * error reaches onFailure after an optional toast.
 */
package com.syvavel.ch.smartnewcountryside.retrofit;

import android.content.Context;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.syvavel.ch.smartnewcountryside.base.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObserverService<T> implements Observer<BaseEntity<T>> {
    private Context context;

    public ObserverService(Context context) {
        this.context = context;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> t) {

        if (t != null) {

            // The comparison is on strings, so a null code falls through to the toast branch.
            if ("200".equals(t.getCode()))
                onSuccess(t);
            else
                SmartToast.show(t.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if ("HTTP 500 Internal Server Error".equals(e.getMessage())) {
            SmartToast.show("服务器出错");
        }
        onFailure(e, e.getMessage());

    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable e, String msg);

    public abstract void onSuccess(BaseEntity<T> response);
}
