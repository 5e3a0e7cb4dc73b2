/*
 * Lists device categories, each carrying a string resource id for its display text.
 */
package com.obbetro.znwg.ui.devicelist;

import com.obbetro.znwg.R;

public enum  DeviceCategory {
    IP_CAMERA(R.string.add_device);

    private int textResId;

    DeviceCategory(int textResId) {
        this.textResId = textResId;
    }

    public int  getTextResId(){
        return textResId;
    }


}
