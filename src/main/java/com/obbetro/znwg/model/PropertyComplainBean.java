/*
 * Wraps a numeric status code and a list of items, each item holding two strings; the code
 * defaults to 0 and the list to null until they are set.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class PropertyComplainBean {

    private int code;
    private List<PropertyComplaintItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PropertyComplaintItem> getDatas() {
        return datas;
    }

    public void setDatas(List<PropertyComplaintItem> datas) {
        this.datas = datas;
    }

    public static class PropertyComplaintItem {

        /**
         * Kept as a string, not a number, so comparing or sorting on it is textual unless the
         * caller converts it.
         */
        private String optionalNum;
        private String optional;

        public String getOptionalNum() {
            return optionalNum;
        }

        public void setOptionalNum(String optionalNum) {
            this.optionalNum = optionalNum;
        }

        public String getOptional() {
            return optional;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }
    }
}
