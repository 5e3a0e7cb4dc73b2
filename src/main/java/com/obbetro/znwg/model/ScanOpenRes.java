/*
 * Models the reply for a door-opening QR code. code is the outcome, and data holds one
 * ScanOpenBean with the code, its validity and a list of BannerArrBean entries, each pairing an
 * image with a link. Every value is a String, so a countdown built from indate has to parse it
 * first.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * A door-opening QR code: the picture name, how long it stays valid and the banners shown
 * under it.
 */
public class ScanOpenRes {

    private int code;
    private ScanOpenBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ScanOpenBean getData() {
        return data;
    }

    public void setData(ScanOpenBean data) {
        this.data = data;
    }

    public static class ScanOpenBean {

        private String qrCode;
        /** validity in seconds */
        private String indate;
        /**
         * Null until set and possibly empty, so a screen showing banners must check it before use.
         */
        private List<BannerArrBean> bannerArr;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * Seconds as text. For example, "60" gives 60 through Integer.parseInt, which is 60000 ms
         * for a millisecond timer.
         */
        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public List<BannerArrBean> getBannerArr() {
            return bannerArr;
        }

        public void setBannerArr(List<BannerArrBean> bannerArr) {
            this.bannerArr = bannerArr;
        }

        public static class BannerArrBean {

            private String bannerImg;
            private String bannerUrl;

            public String getBannerImg() {
                return bannerImg;
            }

            public void setBannerImg(String bannerImg) {
                this.bannerImg = bannerImg;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
        }
    }
}
