package com.baidu.che.codriverlauncher.ui;

/**
 * The map screen is not part of this project; only its listener is, which DateChangeReceiver calls.
 */
public class MapFragment {

    public interface OnLocationListener {
        void onNotifyChange();
    }
}
