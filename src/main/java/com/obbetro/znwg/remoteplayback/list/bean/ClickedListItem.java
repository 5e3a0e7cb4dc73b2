package com.obbetro.znwg.remoteplayback.list.bean;

import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.remoteplayback.RemoteFileInfo;

/**
 * The row of the remote playback list that was tapped: its position in the list and the
 * recording behind it, either a cloud file or a file on the device's card (the other is null).
 */
public class ClickedListItem {

	private int position;
	private CloudFile cloudFile;
	private RemoteFileInfo remoteFileInfo;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public CloudFile getCloudFile() {
		return cloudFile;
	}

	public void setCloudFile(CloudFile cloudFile) {
		this.cloudFile = cloudFile;
	}

	public RemoteFileInfo getRemoteFileInfo() {
		return remoteFileInfo;
	}

	public void setRemoteFileInfo(RemoteFileInfo remoteFileInfo) {
		this.remoteFileInfo = remoteFileInfo;
	}
}
