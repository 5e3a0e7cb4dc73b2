/*
 * Formats epoch-millisecond instants into fixed text patterns, parses one such pattern back,
 * labels instants as today, yesterday or the day before, and lists months back to a given one.
 * Every method builds its own SimpleDateFormat on each call, so no formatter is shared between
 * threads. All of them use the JVM's default time zone, so the same instant can print differently
 * on devices set to different zones.
 */
package com.obbetro.znwg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtils {

    //根据当前数据，显示当前时间 形式为   00:00
    public static String getHourAndMinute(long currentSecond) {
        // Although the parameter is named currentSecond, it goes straight into new Date(long),
        // which takes milliseconds; passing a present-day seconds value would print a moment about
        // three weeks after the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //根据当前数据，显示分钟和秒 形式为   00:00
    public static String getMinuteAndSecond(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // Formats an instant, not a duration: a length over an hour loses its hours, and a zone
        // with a non-whole-hour offset shifts the minutes.
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //根据当前数据，显示小时 形式 00
    public static String getHour(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //获取完整时间  形式为 yyyy/MM/dd HH:mm:ss
    public static String getFullTime(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //获得除去秒钟的 时间形式 yyyy-MM-dd HH:mm
    public static String getTimeExceptSecond(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(currentSecond));
    }



    //获取年月日    形式为  yyyy-MM-dd
    public static String getYearAndMonthAndDay(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //获取年和月    形式为  yyyy-MM  ...
    public static String getYearAndMonth(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //获取年月日字符串   形式为  yyyyMMdd
    public static String getYearAndMonthAndDayNum(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(new Date(currentSecond));
    }


    //得到日期 形式为 MM-dd HH:mm
    public static String getFullTimeButYearAndSec(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(new Date(currentSecond));
    }

    //得到日期 形式为 MM-dd
    public static String getMonthDay(long currentSecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        return simpleDateFormat.format(new Date(currentSecond));
    }


    //yyyy-MM-dd HH:mm
    public static long getSecond(String currentDate) {
        // Stays 0 when parsing fails, so callers can't tell a bad string from the epoch itself.
        long cDate = 0;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Expects yyyy-MM-dd HH:mm in the default zone; the result is epoch milliseconds
            // despite the method name.
            Date date = simpleDateFormat.parse(currentDate);
            calendar.setTime(date);
            // The round trip through Calendar gives the same value as date.getTime().
            cDate = calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cDate;
    }

    // 获取今天时间
    public static String currentMonth() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return sdf.format(calendar.getTime());
    }

    /**
     * Same output as getYearAndMonth given the current time.
     */
    public static String getCurrentYearMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String nowdate = format.format(new Date());
        return nowdate;
    }

    public static String getTodayOrYesterday(long date) {
        TimeZone zone = Calendar.getInstance().getTimeZone();
        // Offset is taken at the target instant, while today's uses now, so a daylight-saving
        // change between them is handled on each side.
        int offSet = zone.getOffset(date);
        long now = System.currentTimeMillis();
        // Adding the offset and dividing by 86,400,000 gives a local day number: with offset
        // 28,800,000, now 1,700,000,000,000 gives 19676; an instant one day earlier gives 19675,
        // so intervalTime is -1 and the label is 昨天 plus HH:mm.
        long today = (now + zone.getOffset(now)) / (1000 * 60 * 60 * 24);
        long start = (date + offSet) / (1000 * 60 * 60 * 24);
        long intervalTime = start - today;
        String strDes;
        if (intervalTime == 0) {
            strDes = ("今天") + (DateUtils.getHourAndMinute(date));
        } else if (intervalTime == -1) {
            strDes = ("昨天") + (DateUtils.getHourAndMinute(date));
        } else if (intervalTime == -2) {
            strDes = ("前天") + (DateUtils.getHourAndMinute(date));
        } else {
            strDes = (DateUtils.getFullTimeButYearAndSec(date));
        }

        return strDes;
    }
    /**
     * Returns yyyy-MM strings from the current month back toward endTime, newest first, with
     * endTime last.
     */
    public static List<String>  getMonthEndSometime(String endTime){
        List<String> dateList=null;
        try {
            dateList = new ArrayList<String>();
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM");
            String nowdate = format.format(new Date());
            Date endDate=new SimpleDateFormat("yyyy-MM").parse(endTime);
            Date nowDate=new SimpleDateFormat("yyyy-MM").parse(nowdate);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(nowDate);
            // Stops once the month equals or precedes endDate: if endTime is three months before
            // now the list holds the current month, the two between, then endTime, four entries;
            // if endTime is this month or later the loop never runs and only endTime is returned.
            while (calendar.getTime().after(endDate)){
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                String month=sdf.format(calendar.getTime());
                dateList.add(month);
                calendar.add(Calendar.MONTH,-1);
            }
            // Appended as passed rather than reformatted, so its text is exactly what the caller
            // sent.
            dateList.add(endTime);
        }catch (Exception e)  {
            System.out.println("异常"+e.getMessage());
            // Any exception, including a failed parse of endTime, yields an empty list rather than
            // null, so callers can iterate without a null check.
            dateList =   new ArrayList<String>();
        }
        return dateList;
    }
}
