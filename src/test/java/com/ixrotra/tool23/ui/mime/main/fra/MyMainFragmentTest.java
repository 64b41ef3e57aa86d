/*
 * Checks the my tab: the personalised-ads switch and the rows that open the about, feedback,
 * privacy and terms pages. myTab launches a fresh MainActivity and clicks rb_my each time, so a
 * value read through a second myTab() call has outlived the first screen.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;

public class MyMainFragmentTest extends AppTestBase {

    private static MainActivity myTab() throws Exception {
        MainActivity activity = launch();
        activity.findViewById(R.id.rb_my).performClick();
        return activity;
    }

    @Test
    public void personalisedAdsSwitchIsStored() throws Exception {
        startServer(KEY, null);
        CompoundButton toggle = myTab().findViewById(R.id.stGxh);
        // The switch starts on, matching the true default AdManager returns. The second launch
        // reads it back off, which shows the click was stored and not only drawn.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(((CompoundButton) myTab().findViewById(R.id.stGxh)).isChecked());
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        startServer(KEY, null);
        MainActivity activity = myTab();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yinsi_setting).getVisibility());
        int[] rows = {R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan, R.id.ll_mine_about_us, R.id.ll_mine_message};
        Class<?>[] pages = {UserPrivacyOrAgreementActivity.class, UserPrivacyOrAgreementActivity.class, AboutActivity.class, FeedbackActivity.class};
        // Privacy and terms open the same screen and differ only in the type extra; about and
        // feedback pass none, so getStringExtra gives null.
        String[] types = {"privacy", "agreement", null, null};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("type"));
        }
    }
}
