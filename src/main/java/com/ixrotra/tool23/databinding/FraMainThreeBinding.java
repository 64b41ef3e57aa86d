// Hand-written binding of fra_main_three (no data binding compiler here): the views the code uses.
package com.ixrotra.tool23.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;

import com.lgzkmxy.suyu.R;

/**
 * The text, buttons, calendar and container of the weather and clock tab.
 */
public class FraMainThreeBinding {
    /**
     * Plain text views. Of these, only tv02 is also given the click listener below.
     */
    public final TextView tv01, tv02, maxTemp, minTemp, tvWeather, icFx, icFl, icZwx, icKq, tvClockTime, tvClock;
    /**
     * clWeather is found here but never gets the shared click listener.
     */
    public final View clWeather, ivLeft, ivRight, tvAllClockMonth, clClock;
    public final ImageView ivWeatherTop;
    /**
     * A CalendarView from com.haibin.calendarview, not the platform widget of the same name.
     */
    public final CalendarView calendarView;
    public final ViewGroup container;

    public FraMainThreeBinding(View root) {
        tv01 = root.findViewById(R.id.tv_01);
        tv02 = root.findViewById(R.id.tv_02);
        maxTemp = root.findViewById(R.id.maxTemp);
        minTemp = root.findViewById(R.id.minTemp);
        tvWeather = root.findViewById(R.id.tvWeather);
        icFx = root.findViewById(R.id.icFx);
        icFl = root.findViewById(R.id.icFl);
        icZwx = root.findViewById(R.id.icZwx);
        icKq = root.findViewById(R.id.icKq);
        tvClockTime = root.findViewById(R.id.tvClockTime);
        tvClock = root.findViewById(R.id.tvClock);
        clWeather = root.findViewById(R.id.clWeather);
        ivLeft = root.findViewById(R.id.ivLeft);
        ivRight = root.findViewById(R.id.ivRight);
        tvAllClockMonth = root.findViewById(R.id.tvAllClockMonth);
        clClock = root.findViewById(R.id.clClock);
        ivWeatherTop = root.findViewById(R.id.ivWeatherTop);
        calendarView = root.findViewById(R.id.calendarView);
        container = root.findViewById(R.id.container);
    }

    /**
     * clClock, ivLeft, ivRight, tvAllClockMonth and tv02 share one listener, told apart by id; the
     * calendar and container get none.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        for (View view : new View[]{clClock, ivLeft, ivRight, tvAllClockMonth, tv02}) {
            view.setOnClickListener(listener);
        }
    }
}
