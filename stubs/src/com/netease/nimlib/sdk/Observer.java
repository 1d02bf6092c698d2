// Stand-in for NetEase NIM's Observer (not served by any registry): receives the events of an observed stream.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
