/*
 * Carries an int code and a list of ItemCommunity entries, each seven strings with matching
 * accessors; nothing is computed, validated or defaulted. Neither class implements Serializable,
 * unlike list items in sibling models such as NeighborDynamicItem.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class MyCommunityRes {

    private int code;
    /**
     * Null until setDatas runs; the class never substitutes an empty list, so a missing list and
     * an empty one remain different.
     */
    private List<ItemCommunity> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemCommunity> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemCommunity> datas) {
        this.datas = datas;
    }

    public static class ItemCommunity {

        /**
         * accountType is plain text rather than an enum, so any value, null included, is stored
         * unchanged.
         */
        private String accountType;
        private String communityAddress;
        private String communityId;
        private String communityImg;
        private String communityName;
        /**
         * Held as a String, not a boolean, so a check for the default entry is a string
         * comparison, and calling equals on this value throws NullPointerException when it was
         * never set.
         */
        private String defaultCommunity;
        private String organizationTitle;

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getCommunityAddress() {
            return communityAddress;
        }

        public void setCommunityAddress(String communityAddress) {
            this.communityAddress = communityAddress;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getDefaultCommunity() {
            return defaultCommunity;
        }

        public void setDefaultCommunity(String defaultCommunity) {
            this.defaultCommunity = defaultCommunity;
        }

        public String getOrganizationTitle() {
            return organizationTitle;
        }

        public void setOrganizationTitle(String organizationTitle) {
            this.organizationTitle = organizationTitle;
        }
    }
}
