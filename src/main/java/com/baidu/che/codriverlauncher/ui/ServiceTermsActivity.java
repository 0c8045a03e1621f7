/*
 * Shows the static service terms layout beneath a title bar set up through the shared base
 * activity.
 */
package com.baidu.che.codriverlauncher.ui;

import android.os.Bundle;

import com.baidu.che.codriverlauncher.R;

/**
  * 服务条款Activity
  */
public class ServiceTermsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_service_terms);
        initTitleBar("服务条款");
    }


}
