/*
 * Carries a visitor's request to open a door remotely as a custom chat message tagged
 * "app:remoteOpenDoor", holding four text fields. It has two encodings that must stay in step with
 * each other and with the field list. encode and the byte[] constructor turn the fields into, and
 * back out of, a UTF-8 JSON object keyed by the field names. writeToParcel and the Parcel
 * constructor, reached through CREATOR, move the same fields through an Android Parcel in a fixed
 * order. No field is checked or formatted, and any of them may be null.
 */
package com.obbetro.znwg.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访客申请远程开门的消息
 */
@MessageTag(value = "app:remoteOpenDoor", flag = 3)
public class RemoteOpenDoorMessage extends MessageContent {
    /**
     * 标题
     */
    private String title;
    /**
     * 申请时间
     */
    private String submitTime;
    /**
     * 申请的门岗
     */
    private String applyGate;
    /**
     * 访客手机号
     */
    private String visitorPhone;

    /**
     * Android rebuilds a parcelled message through this creator, which passes the Parcel to the
     * Parcel constructor, so that constructor's read order is the one that counts.
     */
    public static final Parcelable.Creator<RemoteOpenDoorMessage> CREATOR = new Creator<RemoteOpenDoorMessage>() {
        @Override
        public RemoteOpenDoorMessage createFromParcel(Parcel source) {
            return new RemoteOpenDoorMessage(source);
        }

        @Override
        public RemoteOpenDoorMessage[] newArray(int size) {
            return new RemoteOpenDoorMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Keys are title, submitTime, applyGate and visitorPhone, the same names the byte[]
        // constructor looks for. JSONObject.put with a null value removes the key instead of
        // storing it, so title "A" with the other fields unset encodes as {"title":"A"}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", getTitle());
            jsonObj.put("submitTime", getSubmitTime());
            jsonObj.put("applyGate", getApplyGate());
            // If a put throws, the keys already added are still encoded below.
            jsonObj.put("visitorPhone", getVisitorPhone());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Must be the same charset the byte[] constructor decodes with, or non-ASCII titles
            // and gate names come back garbled.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is title, submit time, gate, phone. The Parcel constructor reads in exactly this
        // order, so adding or moving a field means changing both places together.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getSubmitTime());
        ParcelUtils.writeToParcel(dest, getApplyGate());
        ParcelUtils.writeToParcel(dest, getVisitorPhone());
    }

    /**
     * Rebuilds a message from bytes made by encode. A field is set only when its key is present,
     * so a missing key leaves it null. optString turns a present non-string value, such as a
     * number, into its text. Text that is not a JSON object throws before any setter runs, and
     * once that is logged every field stays null.
     */
    public RemoteOpenDoorMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("submitTime")) {
                setSubmitTime(jsonObj.optString("submitTime"));
            }
            if (jsonObj.has("applyGate")) {
                setApplyGate(jsonObj.optString("applyGate"));
            }
            if (jsonObj.has("visitorPhone")) {
                setVisitorPhone(jsonObj.optString("visitorPhone"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Reads strings back positionally, with no keys. If the order differs from writeToParcel,
     * values land silently in the wrong fields rather than failing.
     */
    public RemoteOpenDoorMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setSubmitTime(ParcelUtils.readFromParcel(in));
        setApplyGate(ParcelUtils.readFromParcel(in));
        setVisitorPhone(ParcelUtils.readFromParcel(in));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getApplyGate() {
        return applyGate;
    }

    public void setApplyGate(String applyGate) {
        this.applyGate = applyGate;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }
}
