/*
 * Carries an employee's request to join as a RongCloud IM custom message, tagged
 * "app:employeeJoin", with five text fields: title, submit time, applicant name, phone and request
 * id. It has two wire forms. encode and the byte[] constructor map the fields to and from a UTF-8
 * JSON object with matching keys. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the fields between Android components in one fixed order. A new field must be
 * added in all four places.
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
 * 员工申请加入小区的消息
 */
@MessageTag(value = "app:employeeJoin", flag = 3)
public class EmployeeJoinMessage extends MessageContent {
    /**
     * 标题
     */
    private String title;
    /**
     * 申请时间
     */
    private String submitTime;
    /**
     * 申请人姓名
     */
    private String applyName;
    /**
     * 申请人手机号
     */
    private String applyPhone;
    /**
     * 申请id
     */
    private String applyId;

    /**
     * Android rebuilds parcelled messages through CREATOR, which passes the Parcel to the Parcel
     * constructor; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<EmployeeJoinMessage> CREATOR = new Creator<EmployeeJoinMessage>() {
        @Override
        public EmployeeJoinMessage createFromParcel(Parcel source) {
            return new EmployeeJoinMessage(source);
        }

        @Override
        public EmployeeJoinMessage[] newArray(int size) {
            return new EmployeeJoinMessage[size];
        }
    };

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // These keys must match the ones the byte[] constructor reads. put with a null value
            // removes the key, so an unset field is left out of the JSON.
            jsonObj.put("title", getTitle());
            jsonObj.put("submitTime", getSubmitTime());
            jsonObj.put("applyName", getApplyName());
            jsonObj.put("applyPhone", getApplyPhone());
            jsonObj.put("applyId", getApplyId());

        } catch (JSONException e) {
            // On failure the error is only logged, and encoding goes on with the keys already put.
            Log.e("JSONException", e.getMessage());
        }

        try {
            // The byte[] constructor decodes with the same charset.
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
        // The write order here is the read order of the Parcel constructor, so the two must change
        // together.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getSubmitTime());
        ParcelUtils.writeToParcel(dest, getApplyName());
        ParcelUtils.writeToParcel(dest, getApplyPhone());
        ParcelUtils.writeToParcel(dest, getApplyId());
    }

    public EmployeeJoinMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Bad JSON is caught below and only logged, which leaves every field null. For
            // example, {"title":"T","applyId":"7"} sets title and applyId and leaves the other
            // three fields null.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each field is set only when its key exists, so a missing key keeps the field null
            // instead of letting optString give an empty string.
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("submitTime")) {
                setSubmitTime(jsonObj.optString("submitTime"));
            }
            if (jsonObj.has("applyName")) {
                setApplyName(jsonObj.optString("applyName"));
            }
            if (jsonObj.has("applyPhone")) {
                setApplyPhone(jsonObj.optString("applyPhone"));
            }
            if (jsonObj.has("applyId")) {
                setApplyId(jsonObj.optString("applyId"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    /**
     * Fields are read in writeToParcel's order; swapping two lines on either side would load each
     * value into the wrong field.
     */
    public EmployeeJoinMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setSubmitTime(ParcelUtils.readFromParcel(in));
        setApplyName(ParcelUtils.readFromParcel(in));
        setApplyPhone(ParcelUtils.readFromParcel(in));
        setApplyId(ParcelUtils.readFromParcel(in));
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

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
