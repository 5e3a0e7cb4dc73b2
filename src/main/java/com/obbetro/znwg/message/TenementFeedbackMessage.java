/*
 * Carries a resident's complaint or suggestion as a custom chat message tagged
 * "app:tenementFeedback", with five text fields, the last being its id. Like the door-request
 * message, it keeps two matching encodings. encode and the byte[] constructor use a UTF-8 JSON
 * object keyed by the field names. writeToParcel and the Parcel constructor, reached via CREATOR,
 * pass the fields through an Android Parcel in one fixed order. Adding a field therefore needs
 * edits in all four methods, plus a getter and setter, or one transport will drop it.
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
 * 住户投诉建议的消息
 */
@MessageTag(value = "app:tenementFeedback", flag = 3)
public class TenementFeedbackMessage extends MessageContent {
    /**
     * 标题
     */
    private String title;
    /**
     * 提交时间
     */
    private String submitTime;
    /**
     * 投诉建议类型
     */
    private String feedbackType;
    /**
     * 投诉建议内容
     */
    private String feedbackContent;
    /**
     * 投诉建议id
     */
    private String feedbackId;

    /**
     * The creator hands the Parcel to the Parcel constructor; newArray only sizes an empty array
     * for the framework.
     */
    public static final Parcelable.Creator<TenementFeedbackMessage> CREATOR = new Creator<TenementFeedbackMessage>() {
        @Override
        public TenementFeedbackMessage createFromParcel(Parcel source) {
            return new TenementFeedbackMessage(source);
        }

        @Override
        public TenementFeedbackMessage[] newArray(int size) {
            return new TenementFeedbackMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        // Builds an object with keys title, submitTime, feedbackType, feedbackContent and
        // feedbackId. A null field is left out because put removes the key for a null value. Only
        // feedbackId "42" set gives {"feedbackId":"42"}.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("title", getTitle());
            jsonObj.put("submitTime", getSubmitTime());
            jsonObj.put("feedbackType", getFeedbackType());
            jsonObj.put("feedbackContent", getFeedbackContent());
            // A JSONException from any put skips the remaining keys but keeps the ones already
            // added.
            jsonObj.put("feedbackId", getFeedbackId());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // UTF-8 here must match the decoding in the byte[] constructor; feedback text is often
            // non-ASCII.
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
        // Five strings in the order title, time, type, content, id; the Parcel constructor relies
        // on this exact sequence.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getSubmitTime());
        ParcelUtils.writeToParcel(dest, getFeedbackType());
        ParcelUtils.writeToParcel(dest, getFeedbackContent());
        ParcelUtils.writeToParcel(dest, getFeedbackId());
    }

    /**
     * Inverse of encode. Each key is copied only if present, so an older sender without feedbackId
     * yields a null id, not an error. If the bytes are not a JSON object, the parse throws first.
     * The exception is logged, and all five fields are left null.
     */
    public TenementFeedbackMessage(byte[] data) {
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
            if (jsonObj.has("feedbackType")) {
                setFeedbackType(jsonObj.optString("feedbackType"));
            }
            // optString gives the value's text even when the sender put a number or boolean there.
            if (jsonObj.has("feedbackContent")) {
                setFeedbackContent(jsonObj.optString("feedbackContent"));
            }
            if (jsonObj.has("feedbackId")) {
                setFeedbackId(jsonObj.optString("feedbackId"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Positional reads with no keys. Inserting a field anywhere but the end of both this and
     * writeToParcel shifts every later value into the wrong field.
     */
    public TenementFeedbackMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setSubmitTime(ParcelUtils.readFromParcel(in));
        setFeedbackType(ParcelUtils.readFromParcel(in));
        setFeedbackContent(ParcelUtils.readFromParcel(in));
        setFeedbackId(ParcelUtils.readFromParcel(in));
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

    public String getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }
}
