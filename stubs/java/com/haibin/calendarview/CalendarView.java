// Stand-in for the calendar widget library (no registry serves it): a month grid, or a whole year,
// with marked days, with the member names the app calls. Each day's cell is tagged yyyyMMdd.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        /**
         * The library calls onCalendarOutOfRange when a day outside its set range is chosen; this
         * class keeps no range and never calls it.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private Calendar selected;
    private int year, month, yearView;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        select(Calendar.of(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH)), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        select(selected, false);
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        render();
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        showMonth(-1);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        showMonth(1);
    }

    /** Shows the whole given year. */
    public void showYearSelectLayout(int year) {
        yearView = year;
        render();
    }

    /** Whether the whole year shows. */
    public boolean isYearSelectLayoutVisible() {
        return yearView != 0;
    }

    /** Closes the whole year, back to the month. */
    public void closeYearSelectLayout() {
        yearView = 0;
        render();
    }

    private void showMonth(int step) {
        int index = year * 12 + month - 1 + step;
        select(Calendar.of(index / 12, index % 12 + 1, 1), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        year = calendar.year;
        month = calendar.month;
        render();
        if (listener != null) listener.onCalendarSelect(calendar, isClick);
    }

    private void render() {
        removeAllViews();
        if (yearView == 0) {
            addView(month(year, month));
            return;
        }
        for (int m = 1; m <= 12; m++) {
            addView(cell(m + "月"));
            addView(month(yearView, m));
        }
    }

    private GridLayout month(int year, int month) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        for (String week : "日一二三四五六".split("")) grid.addView(cell(week), cellParams());
        java.util.Calendar first = new java.util.GregorianCalendar(year, month - 1, 1);
        for (int i = 1; i < first.get(java.util.Calendar.DAY_OF_WEEK); i++) grid.addView(cell(""), cellParams());
        for (int d = 1; d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH); d++) {
            Calendar day = Calendar.of(year, month, d);
            TextView cell = cell(String.valueOf(d));
            cell.setTag(day.toString());
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                cell.setBackgroundColor(scheme.schemeColor);
                cell.setTextColor(Color.WHITE);
            } else if (day.toString().equals(selected.toString())) {
                cell.setBackgroundColor(Color.LTGRAY);
            }
            cell.setOnClickListener(v -> select(day, true));
            grid.addView(cell, cellParams());
        }
        return grid;
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        return cell;
    }

    private static GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }
}
