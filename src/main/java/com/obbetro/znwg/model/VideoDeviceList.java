/*
 * Empty model type: it declares no fields or behaviour, so its instances carry no data.
 */
package com.obbetro.znwg.model;

public class VideoDeviceList {
}
