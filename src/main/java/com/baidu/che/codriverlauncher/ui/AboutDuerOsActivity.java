/*
 * Shows the "About DuerOS" screen with the launcher's version label, and opens the service terms
 * screen when its entry is tapped.
 */
package com.baidu.che.codriverlauncher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.che.codriverlauncher.CommonParams;
import com.baidu.che.codriverlauncher.R;
import com.baidu.che.codriverlauncher.util.LauncherUtil;

public class AboutDuerOsActivity extends BaseActivity implements View.OnClickListener {

    private TextView mName;
    private TextView serveItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_dueros);
        initTitleBar("关于DuerOS");
        mName = findViewById(R.id.text_name);
        // The label joins the version name and the build number, so version name 1.2.3 with build
        // 45 shows as "V1.2.3(45)".
        mName.setText("V" + LauncherUtil.getVersionName() + "(" + CommonParams.BUILD_NUMBER + ")");
        mName.setOnClickListener(this);
        serveItems = findViewById(R.id.serve_items);
        serveItems.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the service terms entry starts anything, and other clicked views match no case.
        switch (v.getId()) {
            case R.id.serve_items:
                Intent intent = new Intent(this, ServiceTermsActivity.class);
                startActivity(intent);
                break;

        }
    }
}
