/*
 * Opens the about screen under Robolectric and checks its title and version text. Tapping the
 * version must start nothing, while the service-items control starts the terms screen. The terms
 * screen must show its title and text and close from its back control, leaving the about screen
 * open.
 */
package com.baidu.che.codriverlauncher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.che.codriverlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTitleAndVersionOpensTermsAndBackCloses() {
        AboutDuerOsActivity about = Robolectric.buildActivity(AboutDuerOsActivity.class).setup().get();
        assertEquals("关于DuerOS", text(about, R.id.title_text));
        assertEquals("V1.0.0(1001)", text(about, R.id.text_name));

        about.findViewById(R.id.text_name).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees only what
        // the service-items click started.
        assertNull(shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.serve_items).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(ServiceTermsActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the terms screen starts exactly as the about screen
        // asked.
        ServiceTermsActivity terms = Robolectric.buildActivity(ServiceTermsActivity.class, next).setup().get();
        assertEquals("服务条款", text(terms, R.id.title_text));
        assertEquals(terms.getString(R.string.service_terms_content), text(terms, R.id.terms_text));
        // Back finishes only the terms screen; the about screen below stays open.
        terms.findViewById(R.id.title_back).performClick();
        assertTrue(terms.isFinishing());
        assertFalse(about.isFinishing());
    }
}
