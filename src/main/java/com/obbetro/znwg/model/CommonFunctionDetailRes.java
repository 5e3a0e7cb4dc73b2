/*
 * Server reply wrapping a single entry's document text together with the status code.
 */
package com.obbetro.znwg.model;

/**
 * One FAQ entry; functionDoc is HTML.
 */
public class CommonFunctionDetailRes {

    private int code;
    private CommonFunctionDetail data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CommonFunctionDetail getData() {
        return data;
    }

    public void setData(CommonFunctionDetail data) {
        this.data = data;
    }

    public static class CommonFunctionDetail {

        /**
         * Held as one raw string with no escaping or parsing here; it is null when the reply has
         * no such key.
         */
        private String functionDoc;

        public String getFunctionDoc() {
            return functionDoc;
        }

        public void setFunctionDoc(String functionDoc) {
            this.functionDoc = functionDoc;
        }
    }
}
