/*
 * Wraps an int code and one InspectionRecordLayout, which names a route and an address and lists
 * the recorded fields. Each field carries a name, a type string and an untyped value, so readers
 * branch on type before using value.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * One submitted patrol point record.
 */
public class InspectionRecordDetailRes {

    private int code;
    private InspectionRecordLayout data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InspectionRecordLayout getData() {
        return data;
    }

    public void setData(InspectionRecordLayout data) {
        this.data = data;
    }

    public static class InspectionRecordLayout {

        private String route;
        private String address;
        /**
         * The name enent is kept as it stands; the list is null until setEnent runs.
         */
        private List<ItemInspectionRecordLayout> enent;

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<ItemInspectionRecordLayout> getEnent() {
            return enent;
        }

        public void setEnent(List<ItemInspectionRecordLayout> enent) {
            this.enent = enent;
        }

        /**
         * value is text, or a list of picture names for an "image" field.
         */
        public static class ItemInspectionRecordLayout {

            private String name;
            private String type;
            /**
             * Declared as Object, so no type is checked when it is stored; casting it to String
             * when it holds a list throws ClassCastException.
             */
            private Object value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the stored object unchanged, so callers test its runtime type with
             * instanceof before casting.
             */
            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        }
    }
}
