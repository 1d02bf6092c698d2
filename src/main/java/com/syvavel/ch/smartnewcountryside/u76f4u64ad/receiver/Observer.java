/*
 * Callback that a subscriber implements to receive each message of type T.
 */
package com.syvavel.ch.smartnewcountryside.u76f4u64ad.receiver;

import java.io.Serializable;

/**
 * 观察者接口，消息的订阅者需要实现此接口。
 * @param <T> 消息对象
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
