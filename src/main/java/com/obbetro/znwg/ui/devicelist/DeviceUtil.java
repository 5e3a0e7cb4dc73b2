/*
 * Derives a device's network capabilities from its model string split on hyphens. The second and
 * third segments decide WiFi support, and the segment count and second segment decide wired
 * support.
 */
package com.obbetro.znwg.ui.devicelist;

import android.text.TextUtils;

/**
 * 设备信息处理工具
 */

public class DeviceUtil {

    /**
     * 型号处理（通过“-”来划分）：
     *
     * 型号第三部分含有字母W，且第二部分不含D、R、N时，支持WiFi功能。
     */
    public static boolean isSupportWifi(String model){

            boolean supportWifi = false;
            if(!TextUtils.isEmpty(model))
            {
                // Example: "A-B-CW" splits into A, B and CW; CW contains W and B has no D, R or N,
                // so the result is true.
                String[] arryString = model.split("-");

                    // Null, empty, or fewer than three segments gives false; "A-B-" splits into
                    // only two segments.
                    if(arryString != null && arryString.length >= 3 ){

                        // All letter checks are case-sensitive, so a lowercase w does not count.
                        if(arryString[2].contains("W")){
                            if(arryString[1].contains("D") || arryString[1].contains("R") || arryString[1].contains("N")){
                                supportWifi = false;
                            }else{
                                supportWifi = true;
                            }
                        }
                    }

            }

            return supportWifi;
     }

    /**
     * 型号至少三部分，且第二部分不含F、A时，支持有线网络。
     */
    public static boolean isSupportNetWork(String model){
        boolean supportNetwork = false;
        if(!TextUtils.isEmpty(model))
        {
            String[] arryString = model.split("-");

            if(arryString != null && arryString.length >= 3 ){
                // For example, "X-FA-Y" gives false, while "X-B-Y" gives true.
                if(arryString[1].contains("F") || arryString[1].contains("A")){
                    supportNetwork = false;
                }else{
                    supportNetwork = true;
                }
            }

        }

        return supportNetwork;
    }
}
