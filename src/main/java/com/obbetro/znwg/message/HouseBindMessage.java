/*
 * Custom RongCloud IM message content carrying a house-binding request: title, submit time, claim
 * flag, community name, room address, identity and binding id, all as strings. encode writes the
 * fields as a UTF-8 JSON object for sending, and the byte[] constructor parses that JSON back.
 * writeToParcel, the Parcel constructor and CREATOR copy the object between Android components.
 * The JSON keys in encode and the byte[] constructor must stay identical, and the Parcel write and
 * read orders must stay identical.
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

@MessageTag(value = "app:houseBind", flag = 3)
public class HouseBindMessage extends MessageContent{
    /**
     * Any field may stay null, because the byte[] constructor only sets a field when its key is
     * present.
     */
    private String title;
    private String submitTime;
    private String claimFlag;
    private String bindCommunityName;
    private String bindRoomAddress;
    private String bindIdentity;
    private String bindId;

    /**
     * Required by Parcelable; it rebuilds a message through the Parcel constructor, which must
     * read fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<HouseBindMessage> CREATOR = new Parcelable.Creator<HouseBindMessage>() {
        @Override
        public HouseBindMessage createFromParcel(Parcel source) {
            return new HouseBindMessage(source);
        }

        @Override
        public HouseBindMessage[] newArray(int size) {
            return new HouseBindMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // org.json's put removes the key when the value is null, so an unset field is left out of
        // the JSON rather than written as null. For example, with only title set, the output holds
        // just the title key.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", getTitle());
            jsonObj.put("submitTime", getSubmitTime());
            jsonObj.put("bindCommunityName", getBindCommunityName());
            jsonObj.put("bindRoomAddress", getBindRoomAddress());
            jsonObj.put("bindIdentity", getBindIdentity());
            jsonObj.put("bindId", getBindId());
            jsonObj.put("claimFlag", getClaimFlag());

        } catch (JSONException ex) {
            // A failed put skips the remaining puts, but the keys already added are still encoded
            // below.
            Log.e("JSONException", ex.getMessage());
        }

        try {
            // The charset must match the UTF-8 used by the byte[] constructor when decoding.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException entity) {
            entity.printStackTrace();
            return null;
        }
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public HouseBindMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The has check keeps an absent key's field null; optString alone would turn it into
            // an empty string.
            if(jsonObj.has("title")){
                setTitle( jsonObj.optString("title"));
            }
            if(jsonObj.has("submitTime")){
                setSubmitTime(jsonObj.optString("submitTime"));
            }
            if(jsonObj.has("bindCommunityName")){
                setBindCommunityName(jsonObj.optString("bindCommunityName"));
            }
            if(jsonObj.has("bindRoomAddress")){
                setBindRoomAddress(jsonObj.optString("bindRoomAddress"));
            }
            if(jsonObj.has("bindIdentity")){
                setBindIdentity(jsonObj.optString("bindIdentity"));
            }
            if(jsonObj.has("bindId")){
                setBindId(jsonObj.optString("bindId"));
            }
            if(jsonObj.has("claimFlag")){
                setClaimFlag(jsonObj.optString("claimFlag"));
            }

        } catch (JSONException ex) {
            Log.d("JSONException", ex.getMessage());
        }
    }

    /**
     * The order here is title, submitTime, claimFlag, community name, room address, identity,
     * bindId, which differs from the JSON order. The Parcel constructor reads in this same order,
     * so add or move fields in both together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getTitle());
        ParcelUtils.writeToParcel(dest, this.getSubmitTime());
        ParcelUtils.writeToParcel(dest, this.getClaimFlag());
        ParcelUtils.writeToParcel(dest, this.getBindCommunityName());
        ParcelUtils.writeToParcel(dest, this.getBindRoomAddress());
        ParcelUtils.writeToParcel(dest, this.getBindIdentity());
        ParcelUtils.writeToParcel(dest, this.getBindId());
    }

    public HouseBindMessage(Parcel in) {
        this.setTitle(ParcelUtils.readFromParcel(in));
        this.setSubmitTime(ParcelUtils.readFromParcel(in));
        this.setClaimFlag(ParcelUtils.readFromParcel(in));
        this.setBindCommunityName(ParcelUtils.readFromParcel(in));
        this.setBindRoomAddress(ParcelUtils.readFromParcel(in));
        this.setBindIdentity(ParcelUtils.readFromParcel(in));
        this.setBindId(ParcelUtils.readFromParcel(in));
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

    public String getBindCommunityName() {
        return bindCommunityName;
    }

    public void setBindCommunityName(String bindCommunityName) {
        this.bindCommunityName = bindCommunityName;
    }

    public String getBindRoomAddress() {
        return bindRoomAddress;
    }

    public void setBindRoomAddress(String bindRoomAddress) {
        this.bindRoomAddress = bindRoomAddress;
    }

    public String getBindIdentity() {
        return bindIdentity;
    }

    public void setBindIdentity(String bindIdentity) {
        this.bindIdentity = bindIdentity;
    }

    public String getBindId() {
        return bindId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public String getClaimFlag() {
        return claimFlag;
    }

    public void setClaimFlag(String claimFlag) {
        this.claimFlag = claimFlag;
    }
}
