/*
 * Callbacks a list playback task uses to report its results: playback errors with the index and
 * code, success, cloud or local password errors, recording and screenshot outcomes, and the end of
 * the task.
 */
package com.obbetro.znwg.remoteplayback.list.play;

import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.remoteplayback.RemoteFileInfo;

public interface PlayRemoteListTaskCallback {

	void playException(int currentIndex, int errorCode, String errorDesc);
	
	void playSucess();
	
	void playCloudPasswordError(CloudFile cloudFile);
	
	void playLocalPasswordError(RemoteFileInfo fileInfo);
	
	void startRecordSuccess(String recordFile);

	void startRecordFail(int currentTime);

	void capturePictureSuccess(String localPicPath);

	void capturePictureFail(int currentTime);

	void playTaskOver(int currentIndex);

}
