/*
 * Callback pair for HTTP tasks: onResult receives the parsed data, and onError receives one of the
 * HttpError categories.
 */
package com.baidu.che.codriverlauncher.protocol;

public interface HttpListener<T> {
    void onResult(T data);

    void onError(HttpError error);

    enum HttpError{
        ERROR_REQUEST, ERROR_NETWORK, ERROR_SERVER, ERROR_DATA, EEROR_UNKNOWN
    }
}
