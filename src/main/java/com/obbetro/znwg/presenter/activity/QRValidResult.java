package com.obbetro.znwg.presenter.activity;

/**
 * Reply of the QR-login code check (codeValid). data.status "1" means the scanned code is still
 * valid; InspectActivity treats anything else as an invalid code.
 */
public class QRValidResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
