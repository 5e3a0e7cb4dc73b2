package com.obbetro.znwg.customView.selecttime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * 当前时间，形式 yyyy-MM-dd HH:mm
     */
    public static String currentMonth() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm 形式的时间转为毫秒，不能解析时返回0
     */
    public static long getSecond(String time) {
        try {
            return new SimpleDateFormat(FORMAT).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
