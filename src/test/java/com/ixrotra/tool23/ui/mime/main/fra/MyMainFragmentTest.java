package com.ixrotra.tool23.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.common.App;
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
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(((CompoundButton) myTab().findViewById(R.id.stGxh)).isChecked());
    }

    @Test
    public void rowsOpenTheirPages() throws Exception {
        startServer(KEY, null);
        MainActivity activity = myTab();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_yinsi_setting).getVisibility());
        activity.findViewById(R.id.ll_mine_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = next(activity);
        assertEquals("隐私政策", privacy.getTitle());
        assertEquals(App.channelType, privacy.getIntent().getStringExtra("channelType"));
        activity.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("用户协议", next(activity).getTitle());
        activity.findViewById(R.id.ll_mine_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_mine_message).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
