/*
 * Checks MainActivity's own behaviour: a four-page ViewPager2 that moves only through its radio
 * buttons, a double back press that exits, storing the key the server issues, and filling the city
 * table once. A second launch within a test finds the preferences and database the first one left,
 * which is what the key and city-count tests rely on.
 */
package com.ixrotra.tool23.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchOnlyThroughTheirButtons() throws Exception {
        startServer(KEY, null);
        MainActivity activity = launch();
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        assertEquals(4, pager.getAdapter().getItemCount());
        // Swiping is off, so the radio buttons are the only way between pages.
        assertFalse(pager.isUserInputEnabled());
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // The order 2, 1, 3, 0 means no click lands on the page already shown and the loop ends
        // back on page 0; page indexes the matching button.
        for (int page : new int[]{2, 1, 3, 0}) {
            activity.findViewById(buttons[page]).performClick();
            until(() -> pager.getCurrentItem() == page);
        }
        // The link also runs the other way: moving the pager to 3 directly must check rb_my at
        // once, with no wait.
        pager.setCurrentItem(3);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        startServer(KEY, null);
        MainActivity activity = launch();
        // The first press only toasts 再按一次退出程序 (press again to exit) and keeps the screen; a
        // second press straight after finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keyIsStoredOnlyWhenTheServerIssuesOne() throws Exception {
        startServer(KEY, null);
        MainActivity activity = launch();
        // The key is stored some time after launch, so it is awaited. The second launch runs
        // against a server that issues no key; it must toast 账号信息查询失败 (account lookup failed) and
        // leave the stored key in place.
        until(() -> KEY.equals(SharedPreferencesUtil.getString(activity, "vtb_weather_type_hefeng", null)));
        server.stop();
        startServer(null, null);
        launch();
        until(() -> ShadowToast.showedToast("账号信息查询失败"));
        // This is read after the toast, so the failed lookup has already finished when the stored
        // key is checked.
        assertEquals(KEY, SharedPreferencesUtil.getString(activity, "vtb_weather_type_hefeng", null));
    }

    @Test
    public void cityTableIsFilledOnFirstLaunchOnly() throws Exception {
        startServer(KEY, null);
        MainActivity activity = launch();
        // the header line and four cities
        assertEquals(5, DatabaseManager.getInstance(activity).getWeatherCityDao().getCount());
        // A second launch must not insert the rows again, so the count stays 5 rather than 10.
        launch();
        assertEquals(5, DatabaseManager.getInstance(activity).getWeatherCityDao().getCount());
    }
}
