package com.baidu.che.codriverlauncher.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.baidu.che.codriverlauncher.R;

/**
 * A screen with the title bar of layout_title_bar: a title and a back control that closes it.
 */
public class BaseActivity extends Activity {

    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
