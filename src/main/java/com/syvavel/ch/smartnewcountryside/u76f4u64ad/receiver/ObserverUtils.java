/*
 * Static helpers that add or remove observers in a list owned by the caller and deliver one event
 * to every observer in it. No list is stored here, so the same list must be passed to both
 * registering and notifying.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad.receiver;

import java.util.ArrayList;
import java.util.List;

public class ObserverUtils {

    /**
     * 遍历观察者列表,并通知他们所观察的事件
     */
    public static <T> void notifyObservers(List<Observer<T>> observers, T t) {
        // A null or empty list simply means nobody is notified, with no error.
        if (observers == null || observers.isEmpty()) {
            return;
        }

        // 建立本地副本，避免回调中修改监听者列表导致异常
        List<Observer<T>> copy = new ArrayList<>(observers.size());
        copy.addAll(observers);

        for (Observer<T> copyObserver : copy) {
            copyObserver.onEvent(t);
        }
    }

    /**
     * @param observerList 观察者列表
     * @param observer     观察者
     * @param flag         true:注册;false:注销
     */
    public static <T> void registerObservers(List<Observer<T>> observerList, Observer<T> observer, boolean flag) {
        if (observerList == null || observer == null) {
            return;
        }

        if (flag) {
            observerList.add(observer);
        } else {
            // Removal uses equals and drops only the first match; registering the same observer
            // twice adds it twice, so it is then notified twice per event.
            observerList.remove(observer);
        }
    }
}
