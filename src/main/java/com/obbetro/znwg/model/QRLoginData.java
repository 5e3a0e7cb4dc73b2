/*
 * Wraps a sign-in QR code's payload in one DataBean holding the code id. Only the inner DataBean
 * is Serializable, so it alone can be passed on through Java serialization.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;

/**
 * The content of a PC sign-in QR code.
 */
public class QRLoginData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String codeId;

        public String getCodeId() {
            return codeId;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }
    }
}
