/*
 * Server reply listing reactions to the user's own posts, with a status code. Each entry names the
 * post, the person reacting with their avatar, the time, the comment text, a like flag and the
 * post's picture. All values except the flag are text kept as received. The list and its string
 * fields may be null when the reply omits them.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Comments made on the user's own neighbourhood posts.
 */
public class DynamicCommentRes {

    private int code;
    private List<CommentItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CommentItem> getDatas() {
        return datas;
    }

    public void setDatas(List<CommentItem> datas) {
        this.datas = datas;
    }

    /**
     * One reaction on a post; dynamicId ties it to the post it was made on.
     */
    public static class CommentItem {

        private String dynamicId;
        private String name;
        /** a full address */
        private String headerUrl;
        /**
         * Text as sent, not parsed to a date, so ordering by time would need parsing.
         */
        private String commentTime;
        /**
         * For a like entry, where like is 1, this text may carry nothing to show; display code
         * chooses between comment and like by the flag.
         */
        private String comment;
        /** 1 when the entry is a like rather than a comment */
        private int like;
        /** a full address; empty when the post has no picture */
        private String dynamicPicUrl;

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public String getDynamicPicUrl() {
            return dynamicPicUrl;
        }

        public void setDynamicPicUrl(String dynamicPicUrl) {
            this.dynamicPicUrl = dynamicPicUrl;
        }
    }
}
