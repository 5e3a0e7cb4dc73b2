/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (IMLib 2.x API): the base of
 * every message body. Subclasses carry @MessageTag, encode themselves to JSON bytes in encode(),
 * decode in a (byte[]) constructor, and are Parcelable.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    /** The body as sent on the wire (JSON, UTF-8). */
    public abstract byte[] encode();
}
