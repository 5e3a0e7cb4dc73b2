/*
 * Callback reporting the chosen popup option's name along with a list of strings.
 */
package com.obbetro.znwg.callback;

import java.util.List;

/**
 * 弹出菜单多个选项情况回调
 * */
public interface OnPopupMoreOptionSelectListener {
    void onPopupMoreOptionSelect(String optionName, List<String> op);
}
