/*
 * Wraps an int code, a message and one DataBean describing a neighbourhood post: its sender,
 * content, images, share link, counts of zan, comments and shares, two flags and a list of
 * comments. Each comment holds its own list of replies, so the data forms a three-level tree of
 * post, comment and reply. Every value is stored and returned without change, and lists are kept
 * by reference.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * A neighbourhood post with its comments.
 */
public class LinliDetailsCommentBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so readers check it before reaching any post field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The post id is kept as a string.
         */
        private String dynamicId;
        private String senderName;
        /** HTML */
        private String senderContent;
        /**
         * Holds image strings in order; null until set, and the getter returns the same list
         * object.
         */
        private List<String> senderImgArr;
        /**
         * A link kept as text; nothing here builds or checks it.
         */
        private String shareUrl;
        /**
         * All three counts are strings, not numbers, so changing one in place means parsing,
         * adding and writing text back; a non-numeric value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String zanCount;
        private String commentCount;
        private String shareCount;
        /**
         * Both flags are primitive booleans, so they read false until set.
         */
        private boolean isZan;
        private boolean isMyDynamic;
        /**
         * Null until setCommentary runs, and may also be an empty list, so readers have to handle
         * both null and empty.
         */
        private List<CommentaryBean> commentary;

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderContent() {
            return senderContent;
        }

        public void setSenderContent(String senderContent) {
            this.senderContent = senderContent;
        }

        public List<String> getSenderImgArr() {
            return senderImgArr;
        }

        public void setSenderImgArr(List<String> senderImgArr) {
            this.senderImgArr = senderImgArr;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getZanCount() {
            return zanCount;
        }

        public void setZanCount(String zanCount) {
            this.zanCount = zanCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        /**
         * Named getIsZan because the field itself begins with "is"; it returns the primitive value
         * as stored.
         */
        public boolean getIsZan() {
            return isZan;
        }

        public void setIsZan(boolean isZan) {
            this.isZan = isZan;
        }

        /**
         * Follows the same pattern and returns the stored flag.
         */
        public boolean getIsMyDynamic() {
            return isMyDynamic;
        }

        public void setIsMyDynamic(boolean isMyDynamic) {
            this.isMyDynamic = isMyDynamic;
        }

        public List<CommentaryBean> getCommentary() {
            return commentary;
        }

        public void setCommentary(List<CommentaryBean> commentary) {
            this.commentary = commentary;
        }

        /**
         * One comment with its id, author name, header, text, date and a nested list of replies.
         */
        public static class CommentaryBean {

            private String commentId;
            private String commentName;
            /**
             * Kept as a string and not interpreted here.
             */
            private String commentHeader;
            private String commentContent;
            private String commentDate;
            /**
             * Replies hang off their comment; the list is null until setReplyArr runs.
             */
            private List<ReplyArrBean> replyArr;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCommentName() {
                return commentName;
            }

            public void setCommentName(String commentName) {
                this.commentName = commentName;
            }

            public String getCommentHeader() {
                return commentHeader;
            }

            public void setCommentHeader(String commentHeader) {
                this.commentHeader = commentHeader;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public void setCommentDate(String commentDate) {
                this.commentDate = commentDate;
            }

            public List<ReplyArrBean> getReplyArr() {
                return replyArr;
            }

            public void setReplyArr(List<ReplyArrBean> replyArr) {
                this.replyArr = replyArr;
            }

            /**
             * A reply reuses the commentName, commentContent and commentDate field names but has
             * no id or header field, so a reply cannot be addressed by id through this type.
             */
            public static class ReplyArrBean {

                private String commentName;
                private String commentContent;
                /**
                 * Plain text in whatever form it arrives.
                 */
                private String commentDate;

                public String getCommentName() {
                    return commentName;
                }

                public void setCommentName(String commentName) {
                    this.commentName = commentName;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public String getCommentDate() {
                    return commentDate;
                }

                public void setCommentDate(String commentDate) {
                    this.commentDate = commentDate;
                }
            }
        }
    }
}
