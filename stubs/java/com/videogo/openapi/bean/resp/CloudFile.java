// Stand-in for the EZVIZ Open SDK's com.videogo.openapi.bean.resp.CloudFile (a cloud recording). The
// app only names the type in a callback interface; cameras are devices, so it holds nothing.
package com.videogo.openapi.bean.resp;

public class CloudFile {
}
