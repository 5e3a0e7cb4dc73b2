/*
 * Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils (IMLib 2.x API): the String helpers
 * that message content classes use in writeToParcel and their Parcel constructor.
 */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    private static final int EXISTS = 1;
    private static final int NULL = 0;

    /** Writes a presence flag, then the string if there is one, so null comes back as null. */
    public static void writeToParcel(Parcel out, String value) {
        if (value != null) {
            out.writeInt(EXISTS);
            out.writeString(value);
        } else {
            out.writeInt(NULL);
        }
    }

    /** Reads a value written by writeToParcel(Parcel, String). */
    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXISTS ? in.readString() : null;
    }
}
