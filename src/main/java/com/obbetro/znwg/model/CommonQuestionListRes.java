/*
 * Server reply with the list of common questions, each an id and a display name, plus the status
 * code.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The FAQ list.
 */
public class CommonQuestionListRes {

    private int code;
    private List<ItemCommonFunction> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemCommonFunction> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemCommonFunction> datas) {
        this.datas = datas;
    }

    /**
     * functionId is the value that identifies an entry, and functionName is the text shown; both
     * are strings and may be null if the reply omits them.
     */
    public static class ItemCommonFunction {

        private String functionId;
        private String functionName;

        public String getFunctionId() {
            return functionId;
        }

        public void setFunctionId(String functionId) {
            this.functionId = functionId;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }
    }
}
