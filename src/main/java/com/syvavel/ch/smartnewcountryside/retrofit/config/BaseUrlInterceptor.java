/*
 * Rewrites the scheme, host and port of outgoing OkHttp requests that carry the
 * HttpConfig.HEADER_KEY header, keeping the original path and query. It strips that header before
 * sending, and requests without it pass through unchanged.
 */
package com.syvavel.ch.smartnewcountryside.retrofit.config;

import com.syvavel.ch.smartnewcountryside.HttpConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        HttpUrl oldHttpUrl = originalRequest.url();
        Request.Builder builder = originalRequest.newBuilder();
        List<String> headerValues = originalRequest.headers(HttpConfig.HEADER_KEY);

        if (headerValues.size() > 0) {
            builder.removeHeader(HttpConfig.HEADER_KEY);
            // Only the first value counts when the header appears more than once.
            String headerValue = headerValues.get(0);
            HttpUrl newBaseUrl = null;
            if ("base".equals(headerValue)) {
                newBaseUrl = HttpUrl.parse("http://api.example/index.php/");
            }
            // The original URL's path is kept as is, so the path segment of the new base is not
            // added.
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme())
                    .host(newBaseUrl.host())
                    .port(newBaseUrl.port())
                    .build();
            Request newRequest = builder.url(newFullUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
