/*
 * Carries an int code and a list of NeighborDynamicItem entries. Each entry is a flat record of
 * strings, flags, an int and an image list, and it picks its own row layout for a
 * BaseRecyclerViewAdapterHelper multi-type adapter from its origin text. Both classes implement
 * Serializable, and because the nested class is static a single item can be serialized without the
 * wrapper, while serializing the wrapper also needs its held list to be serializable. Accessors
 * only read and write fields, and several flags can be reached through two accessor pairs that
 * share one field.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

//邻里公告
public class NeighborDynamicRes implements Serializable {
    /**
     * Neither class declares a serialVersionUID, so Java derives one from each class's shape, and
     * any field change makes bytes stored before it unreadable.
     */
    private int code;
    /**
     * Null until setDatas runs; no empty list is created, so callers must check before iterating.
     */
    private List<NeighborDynamicItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<NeighborDynamicItem> getDatas() {
        return datas;
    }

    public void setDatas(List<NeighborDynamicItem> datas) {
        this.datas = datas;
    }

    public static class NeighborDynamicItem implements MultiItemEntity, Serializable {
        private String sendGive;
        private String labelType;//发布类型
        /**
         * Each boolean defaults to false when never set, so reading false cannot tell an explicit
         * false from a missing value.
         */
        private boolean isActive;
        private boolean isHtml;
        private boolean isZan;//是否点赞
        private boolean isJoin;//求助是否报名
        private boolean isMyDynamic;//是否我发出的邻里动态
        private String helpStatus;//求助状态
        private String dynamicId;
        /**
         * integral is the only numeric field and defaults to 0, while the counts below are Strings
         * that callers must parse; Integer.parseInt throws on null or non-digit text.
         */
        private int integral;
        private String title;
        private String telephone;//发布人电话
        private boolean isGive;
        private String origin;
        private String senderTime;
        private String senderName;
        private String senderHeader;
        private String senderContent;
        /**
         * Null until set; the class never creates an empty image list.
         */
        private List<String> senderImgArr;
        private String shareUrl;
        private String shareCount;
        private String joinCount;
        private String zanCount;
        private String commentCount;
        private String rid;
        private String trading;

        /**
         * isActive() and isIsActive() both read isActive, and setActive and setIsActive both write
         * it, so either pair may be used; the same sharing holds for join, myDynamic and zan.
         */
        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public boolean isJoin() {
            return isJoin;
        }

        public void setJoin(boolean join) {
            isJoin = join;
        }

        public boolean isMyDynamic() {
            return isMyDynamic;
        }

        public void setMyDynamic(boolean myDynamic) {
            isMyDynamic = myDynamic;
        }

        public boolean isZan() {
            return isZan;
        }

        public void setZan(boolean zan) {
            isZan = zan;
        }

        /**
         * isHtml() and isIsHtml() return the same field, and setHtml is its only writer.
         */
        public boolean isHtml() {
            return isHtml;
        }

        public void setHtml(boolean html) {
            isHtml = html;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * isGive has a single pair, getIsGive and setIsGive, named from the whole field name;
         * unlike the flags above, it has no isGive() reader.
         */
        public boolean getIsGive() {
            return isGive;
        }

        public void setIsGive(boolean isGive) {
            this.isGive = isGive;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getSendGive() {
            return sendGive;
        }

        public void setSendGive(String sendGive) {
            this.sendGive = sendGive;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getHelpStatus() {
            return helpStatus;
        }

        public void setHelpStatus(String helpStatus) {
            this.helpStatus = helpStatus;
        }


        /**
         * These are second readers and writers for the flags declared above; each returns or
         * assigns the same field as the shorter-named accessor, so a value set through one pair
         * shows in the other.
         */
        public boolean isIsActive() {
            return isActive;
        }

        public boolean isIsHtml() {
            return isHtml;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public boolean isIsJoin() {
            return isJoin;
        }

        public void setIsJoin(boolean isJoin) {
            this.isJoin = isJoin;
        }

        public boolean isIsMyDynamic() {
            return isMyDynamic;
        }

        public void setIsMyDynamic(boolean isMyDynamic) {
            this.isMyDynamic = isMyDynamic;
        }

        public boolean isIsZan() {
            return isZan;
        }

        public void setIsZan(boolean isZan) {
            this.isZan = isZan;
        }


        public String getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(String joinCount) {
            this.joinCount = joinCount;
        }

        public String getLabelType() {
            return labelType;
        }

        public void setLabelType(String labelType) {
            this.labelType = labelType;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getSenderContent() {
            return senderContent;
        }

        public void setSenderContent(String senderContent) {
            this.senderContent = senderContent;
        }

        public String getSenderHeader() {
            return senderHeader;
        }

        public void setSenderHeader(String senderHeader) {
            this.senderHeader = senderHeader;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderTime() {
            return senderTime;
        }

        public void setSenderTime(String senderTime) {
            this.senderTime = senderTime;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTrading() {
            return trading;
        }

        public void setTrading(String trading) {
            this.trading = trading;
        }

        public String getZanCount() {
            return zanCount;
        }

        public void setZanCount(String zanCount) {
            this.zanCount = zanCount;
        }

        public List<String> getSenderImgArr() {
            return senderImgArr;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getSenderImgArr.
         */
        public void setSenderImgArr(List<String> senderImgArr) {
            this.senderImgArr = senderImgArr;
        }

        @Override
        public int getItemType() {
            // origin may be null. Only the exact,
            // case-sensitive value "wuyeperson" gives 5; anything else, null included, gives 6.
            // ItemAttendanceNameDay and ItemPay return these same two numbers.
            return "wuyeperson".equals(origin) ? 5 : 6;
        }
    }


}
