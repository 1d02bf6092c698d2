// Stand-in for NetEase NIM's InvocationFuture (not served by any registry): the pending answer of a request.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    /** The answer reaches callback on the main thread. */
    void setCallback(RequestCallback<T> callback);
}
