// Stand-in for NetEase NIM's request futures (not served by any registry): an answer decided when the request ran, handed to the callback on the main thread.
package com.netease.nimlib.sdk;

final class Answer<T> implements InvocationFuture<T> {

    private final boolean success;
    private final T value;
    private final int code;

    private Answer(boolean success, T value, int code) {
        this.success = success;
        this.value = value;
        this.code = code;
    }

    static <T> Answer<T> success(T value) {
        return new Answer<>(true, value, 200);
    }

    static <T> Answer<T> failed(int code) {
        return new Answer<>(false, null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimState.main().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
