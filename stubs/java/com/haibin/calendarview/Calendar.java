// Stand-in for the calendar widget library (no registry serves it): one day, with the member
// names the app calls.
package com.haibin.calendarview;

public class Calendar {
    int year, month, day, schemeColor;

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        return calendar;
    }

    /** Sets the year. */
    public void setYear(int year) {
        this.year = year;
    }

    /** Sets the month, 1 to 12. */
    public void setMonth(int month) {
        this.month = month;
    }

    /** Sets the day of the month. */
    public void setDay(int day) {
        this.day = day;
    }

    /** Sets the colour the day is marked in. */
    public void setSchemeColor(int color) {
        this.schemeColor = color;
    }

    /** The year. */
    public int getYear() {
        return year;
    }

    /** The month, 1 to 12. */
    public int getMonth() {
        return month;
    }

    /** The day as yyyyMMdd. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
