/*
 * Callback for a tap on a list row, which gets the clicked item, and for a row's more button,
 * which gets its position and a flag.
 */
package com.obbetro.znwg.remoteplayback.list.querylist;

import com.obbetro.znwg.remoteplayback.list.bean.ClickedListItem;

/**
 * 远程录像列表点击回调接口
 * 
 */
public interface RemoteListClickListener {

	void onListItemClick(ClickedListItem listItem);
	
	void onMoreBtnClick(int position, boolean more);

}
