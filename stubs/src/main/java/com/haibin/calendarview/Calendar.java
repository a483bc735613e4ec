/*
 * Stand-in for the calendar library's day (com.haibin.calendarview.Calendar), which no registry
 * here serves: written from the app's calls only. A day of the Gregorian calendar with its Chinese
 * lunar date and an optional mark (scheme text and colour).
 */
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;

import java.io.Serializable;
import java.util.GregorianCalendar;

public class Calendar implements Serializable {
    private static final String[] NUMBERS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    private int year;
    /** 1 to 12. */
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    /**
     * The lunar day, e.g. "初五" or "廿三"; on the first day of a lunar month its name, e.g. "正月"
     * or "闰四月".
     */
    public String getLunar() {
        GregorianCalendar noon = new GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
        noon.clear();
        noon.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.getTimeZone("UTC"), ULocale.CHINA);
        lunar.setTimeInMillis(noon.getTimeInMillis());
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + MONTHS[lunar.get(ChineseCalendar.MONTH)] + "月";
        }
        if (lunarDay <= 10) return "初" + NUMBERS[lunarDay];
        if (lunarDay < 20) return "十" + NUMBERS[lunarDay - 10];
        if (lunarDay == 20) return "二十";
        if (lunarDay < 30) return "廿" + NUMBERS[lunarDay - 20];
        return "三十";
    }

    /** The day as yyyyMMdd, e.g. "20210305": the key for CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
