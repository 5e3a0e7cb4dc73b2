// Stand-in for the EZVIZ Open SDK's com.videogo.remoteplayback.RemoteFileInfo (a recording on a
// device's card). The app only names the type in a callback interface; cameras are devices, so it
// holds nothing.
package com.videogo.remoteplayback;

public class RemoteFileInfo {
}
