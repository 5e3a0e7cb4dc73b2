// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. There is no push server, so
// nothing is sent or received: init records that push was started, setAlias stores the alias the
// app registers the device under and deleteAlias removes it; stopPush and resumePush turn push
// off and on for the device. They are kept in the SharedPreferences file "jpush_stand_in" (keys
// "inited", "alias", "sequence", "stopped").
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        prefs(context).edit().putBoolean("inited", true).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").putInt("sequence", sequence).apply();
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }
}
