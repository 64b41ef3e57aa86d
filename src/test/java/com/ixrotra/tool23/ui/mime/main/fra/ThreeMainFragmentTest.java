/*
 * Checks the weather and clock-in tab: default-city weather, weather for a located city, a stored
 * key the server never issued, refused location, and the calendar where days are clocked and
 * marked. weatherTab seeds the stored key, starts the server and opens the tab, and keeps the
 * activity in a field that text and marked read, so it must run first in every test. Calendar days
 * are found by their yyyyMMdd view tag, and their mark is read as a ColorDrawable background.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.lgzkmxy.suyu.R;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The Geocoder shadow applies to every test in the class, so any coordinates resolve without a
 * geocoder service.
 */
@Config(shadows = ThreeMainFragmentTest.GuangzhouGeocoder.class)
public class ThreeMainFragmentTest extends AppTestBase {
    /** Stands in for the geocoder service: every place is in 广州市. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates and max are ignored; only the admin area and the locality are set,
            // so the city shown in tv_02 can only come from these.
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Set by weatherTab and read by text and marked; null until weatherTab has run.
     */
    private MainActivity activity;

    /** The weather tab of a later launch: the key of an earlier one is stored, the server issues KEY or none. */
    private MainActivity weatherTab(String key) throws Exception {
        // Only KEY makes the server issue a key; any other value gets none, while the preference
        // still holds the given key. That is how aKeyTheServerDidNotIssueToasts stores a key the
        // server never issued.
        startServer(KEY.equals(key) ? KEY : null, null);
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "vtb_weather_type_hefeng", key);
        activity = launch();
        activity.findViewById(R.id.rb_three).performClick();
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutLocationBeijingWeatherShows() throws Exception {
        weatherTab(KEY);
        // With no location permission the default city is shown. Only the air quality is awaited,
        // so the temperatures, condition and wind must be filled no later than it.
        until(() -> text(R.id.icKq).equals("良"));
        assertEquals("12", text(R.id.maxTemp));
        // minTemp carries its own slash and degree sign, so it reads as a range next to maxTemp
        // 12.
        assertEquals("/2°", text(R.id.minTemp));
        assertEquals("晴 西北风 3-4 弱", text(R.id.tvWeather) + " " + text(R.id.icFx) + " " + text(R.id.icFl) + " " + text(R.id.icZwx));
        // getCreatedFromResId gives the resource the top icon was built from, so 晴 (sunny) must
        // map to ic_weather_sunny.
        assertEquals(R.drawable.ic_weather_sunny, shadowOf(((ImageView) activity.findViewById(R.id.ivWeatherTop)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withLocationTheLocatedCityWeatherShows() throws Exception {
        // Both permissions are granted and a GPS fix at 23.12, 113.28 is simulated before launch,
        // so the tab can locate at once; the Geocoder shadow turns that point into 广州市.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location guangzhou = new Location(LocationManager.GPS_PROVIDER);
        guangzhou.setLongitude(113.28);
        guangzhou.setLatitude(23.12);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(guangzhou);
        weatherTab(KEY);
        until(() -> text(R.id.tvWeather).equals("阴"));
        assertEquals("广州市", text(R.id.tv_02));
        // Each checked value differs from the default city's (阴 against 晴, 强 against 弱, 优 against
        // 良), so a screen that kept the default weather fails here.
        assertEquals("强", text(R.id.icZwx));
        until(() -> text(R.id.icKq).equals("优"));
    }

    @Test
    public void aKeyTheServerDidNotIssueToasts() throws Exception {
        // With other-key stored and no key issued, the weather request must fail with 获取天气数据失败 and
        // leave maxTemp empty.
        weatherTab("other-key");
        until(() -> ShadowToast.showedToast("获取天气数据失败"));
        assertEquals("", text(R.id.maxTemp));
    }

    @Test
    public void refusingLocationOpensItsSettings() throws Exception {
        weatherTab(KEY);
        // The city click opens the location dialog, and its positive button asks for permissions.
        // Robolectric records the request but never answers it, so the result is passed in by hand
        // as two denials.
        activity.findViewById(R.id.tv_02).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A denial must both open the system location settings and toast 请授予位置权限以获取本地天气信息.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("请授予位置权限以获取本地天气信息", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Formats a day monthsAgo months back as yyyyMMdd, the format of the cell tags; a negative
     * value goes forward. day(1, 15) gives the 15th of last month. Calendar.add first clamps a day
     * past the end of the shorter month, so the month never overshoots before DAY_OF_MONTH is set.
     */
    private static String day(int monthsAgo, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -monthsAgo);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(calendar.getTime());
    }

    /**
     * Throws if no cell carries that tag, so the day's month must be the one on screen; it also
     * needs a plain ColorDrawable background.
     */
    private int marked(String day) {
        return ((ColorDrawable) activity.findViewById(R.id.calendarView).findViewWithTag(day).getBackground()).getColor();
    }

    @Test
    public void clockingTodayCountsOnce() throws Exception {
        weatherTab(KEY);
        String today = day(0, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals("今日打卡", text(R.id.tvClock));
        activity.findViewById(R.id.clClock).performClick();
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已打卡", text(R.id.tvClock));
        // The mark colour is checked right after the click, so the calendar must be redrawn at
        // once with the clocked day marked.
        assertEquals(0xFF5A8B1C, marked(today));
        activity.findViewById(R.id.clClock).performClick();
        // A second click on the same day must toast 今天已打卡 (already clocked today) instead of
        // clocking again.
        assertEquals("今天已打卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPastDayCanBeClockedLater() throws Exception {
        weatherTab(KEY);
        // ivLeft turns to last month, so day(1, 15) has a cell to click; a past day not yet
        // clocked must offer 立刻打卡 (clock now).
        activity.findViewById(R.id.ivLeft).performClick();
        String past = day(1, 15);
        activity.findViewById(R.id.calendarView).findViewWithTag(past).performClick();
        assertEquals("立刻打卡", text(R.id.tvClock));
        activity.findViewById(R.id.clClock).performClick();
        assertEquals("已打卡", text(R.id.tvClock));
        assertEquals(0xFF5A8B1C, marked(past));
        // Selecting the day again keeps 已打卡, so the clocked state is looked up for any selected
        // day, not only today.
        activity.findViewById(R.id.calendarView).findViewWithTag(past).performClick();
        assertEquals("已打卡", text(R.id.tvClock));
    }

    /**
     * Builds the title as the screen shows it, with no leading zero on the month: a first day
     * whose MM is 03 gives the four-digit year, 年, 3 and 月.
     */
    private static String header(int monthsAgo) {
        String first = day(monthsAgo, 1);
        return first.substring(0, 4) + "年" + Integer.parseInt(first.substring(4, 6)) + "月";
    }

    @Test
    public void monthsTurnAndTheYearViewToggles() throws Exception {
        weatherTab(KEY);
        // One step forward, then two back, lands one month before the start. After the year view
        // opens and closes, the title must return to the current month, not the month turned to.
        String thisMonth = text(R.id.tvClockTime);
        activity.findViewById(R.id.ivRight).performClick();
        assertEquals(header(-1), text(R.id.tvClockTime));
        activity.findViewById(R.id.ivLeft).performClick();
        activity.findViewById(R.id.ivLeft).performClick();
        assertEquals(header(1), text(R.id.tvClockTime));
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        activity.findViewById(R.id.tvAllClockMonth).performClick();
        assertTrue(calendar.isYearSelectLayoutVisible());
        // While the whole year shows, the month arrows are hidden; they come back when it closes.
        assertEquals(View.GONE, activity.findViewById(R.id.ivLeft).getVisibility());
        activity.findViewById(R.id.tvAllClockMonth).performClick();
        assertFalse(calendar.isYearSelectLayoutVisible());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivLeft).getVisibility());
        assertEquals(thisMonth, text(R.id.tvClockTime));
    }
}
