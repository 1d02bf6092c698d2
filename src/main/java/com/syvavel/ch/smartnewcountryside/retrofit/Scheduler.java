package com.syvavel.ch.smartnewcountryside.retrofit;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io thread, replies arrive on the main thread.
 */
public class Scheduler {

    public static <T> ObservableTransformer<T, T> switcher() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
