/*
 * Holds a code and a DataBean with title, comment, total, paid, unpaid and money strings plus a
 * list of FeesBean slices, each a type, a fee and a colour. Every number is text, so charting
 * means parsing fee to a number and prefixing '#' to color before any colour parsing.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Fee totals of a day or of a search, with one slice per fee type.
 */
public class PayStatisticsBean {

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

        private String title;
        private String comment;
        /**
         * Total, paid and unpaid are independent strings; nothing here enforces that paid plus
         * unpaid equals total.
         */
        private String total;
        private String paid;
        private String unpaid;
        private String money;
        /**
         * Slices are kept in list order; nothing here sums their fees or compares that sum with
         * total, and an empty list leaves nothing to draw.
         */
        private List<FeesBean> fees;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPaid() {
            return paid;
        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<FeesBean> getFees() {
            return fees;
        }

        public void setFees(List<FeesBean> fees) {
            this.fees = fees;
        }

        public static class FeesBean {

            private String type;
            /** a number as text */
            private String fee;
            /** hex colour without the leading '#' */
            private String color;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            /**
             * For a value such as "ff8800", a parser expecting "#RRGGBB" needs '#' prepended
             * first, giving "#ff8800".
             */
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
