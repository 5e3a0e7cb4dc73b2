/*
 * Server reply for one level of the address book, wrapping an organisation title and three lists.
 * The lists are sub-departments, the level's people and frequent contacts. Both row types
 * implement MultiItemEntity, so one adapter can show departments and people in a single list and
 * pick a layout from each row's type. Frequent contacts reuse the person type, so they appear with
 * the same layout as ordinary people. Opening a sub-department presumably fetches another reply of
 * this kind for that department. Any list may be null when the reply omits it.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One level of the address book: its sub-departments, its people and the frequent contacts.
 */
public class DepartmentRes {

    private int code;
    private AddressItem data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AddressItem getData() {
        return data;
    }

    public void setData(AddressItem data) {
        this.data = data;
    }

    /**
     * A level's content; lists are kept in reply order, and nothing here removes duplicates or
     * merges frequent contacts with personArray.
     */
    public static class AddressItem {

        /**
         * The heading text for this level, as received.
         */
        private String organizationTitle;
        private List<DepartmentArrayBean> departmentArray;
        private List<PersonArrayBean> personArray;
        /**
         * Same element type as personArray, so these rows also report view type 6.
         */
        private List<PersonArrayBean> frequentPersonArray;

        public String getOrganizationTitle() {
            return organizationTitle;
        }

        public void setOrganizationTitle(String organizationTitle) {
            this.organizationTitle = organizationTitle;
        }

        public List<DepartmentArrayBean> getDepartmentArray() {
            return departmentArray;
        }

        public void setDepartmentArray(List<DepartmentArrayBean> departmentArray) {
            this.departmentArray = departmentArray;
        }

        public List<PersonArrayBean> getPersonArray() {
            return personArray;
        }

        public void setPersonArray(List<PersonArrayBean> personArray) {
            this.personArray = personArray;
        }

        public List<PersonArrayBean> getFrequentPersonArray() {
            return frequentPersonArray;
        }

        public void setFrequentPersonArray(List<PersonArrayBean> frequentPersonArray) {
            this.frequentPersonArray = frequentPersonArray;
        }

        /**
         * A department row (view type 5 of AddressBookAdapter).
         */
        public static class DepartmentArrayBean implements MultiItemEntity {

            private String departmentId;
            private String departmentName;
            /**
             * A count held as text, so it is shown as given; arithmetic on it would need parsing.
             */
            private String departmentCount;

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public String getDepartmentCount() {
                return departmentCount;
            }

            public void setDepartmentCount(String departmentCount) {
                this.departmentCount = departmentCount;
            }

            /**
             * The value only needs to differ from the person row's type so the adapter can choose
             * a layout per row; changing it means changing the layout mapped to this type as well.
             */
            @Override
            public int getItemType() {
                return 5;
            }
        }

        /**
         * A person row (view type 6 of AddressBookAdapter). personRid is the chat user id.
         */
        public static class PersonArrayBean implements MultiItemEntity {

            /**
             * personId identifies the person within the address book, separately from personRid.
             */
            private String personId;
            private String personName;
            /**
             * Kept as text, so leading zeros and separators survive as sent.
             */
            private String personTelephone;
            private String personRid;
            /** a file name, or a full address when it contains "http" */
            private String personHeadImage;

            public String getPersonId() {
                return personId;
            }

            public void setPersonId(String personId) {
                this.personId = personId;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonTelephone() {
                return personTelephone;
            }

            public void setPersonTelephone(String personTelephone) {
                this.personTelephone = personTelephone;
            }

            public String getPersonRid() {
                return personRid;
            }

            public void setPersonRid(String personRid) {
                this.personRid = personRid;
            }

            public String getPersonHeadImage() {
                return personHeadImage;
            }

            public void setPersonHeadImage(String personHeadImage) {
                this.personHeadImage = personHeadImage;
            }

            /**
             * Must stay distinct from the department row's 5, or mixed lists would render people
             * with the department layout.
             */
            @Override
            public int getItemType() {
                return 6;
            }
        }
    }
}
