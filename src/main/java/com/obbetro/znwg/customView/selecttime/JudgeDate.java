package com.obbetro.znwg.customView.selecttime;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JudgeDate {

    /**
     * 字符串是否完全符合给定的日期格式
     */
    public static boolean isDate(String str, String format) {
        if (str == null || format == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = sdf.parse(str, position);
        return date != null && position.getIndex() == str.length();
    }
}
