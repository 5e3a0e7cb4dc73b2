/*
 * Carries a repair work-order notification as Rong IM message content with eight string fields.
 * encode writes the fields as a UTF-8 JSON object, and the byte[] constructor reads them back by
 * the same keys. writeToParcel and the Parcel constructor move the fields through CREATOR when the
 * message is parcelled. The two pairs must stay in step: the JSON pair by key names, the Parcel
 * pair by write and read order.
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
 * The tag value is the type name that ties received content to this class for decoding.
 */
@MessageTag(value = "app:repairTodo", flag = 3)
public class RepairSendOrderMessage extends MessageContent {
    /**
     * 标题
     */
    private String title;
    /**
     * 提交时间
     */
    private String submitTime;
    /**
     * 报修内容
     */
    private String repairContent;
    /**
     * 报修地址
     */
    private String repairAddress;
    /**
     * 报修id
     */
    private String repairId;
    /**
     * 报修类型
     */
    private String repairType;
    /**
     * 完成时间
     */
    private String finishTime;
    /**
     * 1：推送代办任务消息
     * 2：推送完成任务消息
     */
    private String repairMessageType;

    /**
     * Required by Parcelable; each parcel is rebuilt through the Parcel constructor, which reads
     * the fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<RepairSendOrderMessage> CREATOR = new Creator<RepairSendOrderMessage>() {
        @Override
        public RepairSendOrderMessage createFromParcel(Parcel source) {
            return new RepairSendOrderMessage(source);
        }

        @Override
        public RepairSendOrderMessage[] newArray(int size) {
            return new RepairSendOrderMessage[size];
        }
    };

    private static final String TAG = "RepairSendOrderMessage";


    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key instead of storing null, so unset
            // fields are left out of the output, and the byte[] constructor's has checks then
            // leave them null.
            jsonObj.put("title", getTitle());
            jsonObj.put("submitTime", getSubmitTime());
            jsonObj.put("repairContent", getRepairContent());
            jsonObj.put("repairAddress", getRepairAddress());
            jsonObj.put("repairId",getRepairId());
            jsonObj.put("repairType",getRepairType());
            jsonObj.put("finishTime", getFinishTime());
            jsonObj.put("repairMessageType", getRepairMessageType());

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 conversion throws; callers then get null instead of a
        // payload.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor; adding or moving a field means
        // changing both places the same way.
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getSubmitTime());
        ParcelUtils.writeToParcel(dest, getRepairContent());
        ParcelUtils.writeToParcel(dest, getRepairAddress());
        ParcelUtils.writeToParcel(dest, getRepairId());
        ParcelUtils.writeToParcel(dest, getRepairType());
        ParcelUtils.writeToParcel(dest,getFinishTime());
        ParcelUtils.writeToParcel(dest,getRepairMessageType());
    }

    public RepairSendOrderMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Keys are read only when present, and optString turns non-string values into text;
            // for example, a numeric repairId of 42 is stored as "42".
            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }
            if (jsonObj.has("submitTime")) {
                setSubmitTime(jsonObj.optString("submitTime"));
            }
            if (jsonObj.has("repairContent")) {
                setRepairContent(jsonObj.optString("repairContent"));
            }
            if (jsonObj.has("repairAddress")) {
                setRepairAddress(jsonObj.optString("repairAddress"));
            }
            if (jsonObj.has("repairId")) {
                setRepairId(jsonObj.optString("repairId"));
            }
            if (jsonObj.has("repairType")) {
                setRepairType(jsonObj.optString("repairType"));
            }
            if (jsonObj.has("finishTime")) {
                setFinishTime(jsonObj.optString("finishTime"));
            }
            if (jsonObj.has("repairMessageType")) {
                setRepairMessageType(jsonObj.optString("repairMessageType"));
            }
        } catch (JSONException e) {
            Log.d("JSONException", e.getMessage());
        }
    }

    public RepairSendOrderMessage(Parcel in) {
        // Reads in exactly the order writeToParcel wrote, title first and repairMessageType last.
        setTitle(ParcelUtils.readFromParcel(in));
        setSubmitTime(ParcelUtils.readFromParcel(in));
        setRepairContent(ParcelUtils.readFromParcel(in));
        setRepairAddress(ParcelUtils.readFromParcel(in));
        setRepairId(ParcelUtils.readFromParcel(in));
        setRepairType(ParcelUtils.readFromParcel(in));
        setFinishTime(ParcelUtils.readFromParcel(in));
        setRepairMessageType(ParcelUtils.readFromParcel(in));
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

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getRepairType() {
        return repairType;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRepairMessageType() {
        return repairMessageType;
    }

    public void setRepairMessageType(String repairMessageType) {
        this.repairMessageType = repairMessageType;
    }
}
