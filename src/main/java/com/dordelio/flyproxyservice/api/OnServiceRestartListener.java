/*
 * Notified after the proxy services are looked up and the callback is registered again.
 */
package com.dordelio.flyproxyservice.api;

public interface OnServiceRestartListener {
    void onServiceRestart();
}
