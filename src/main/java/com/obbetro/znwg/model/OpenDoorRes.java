/*
 * Wraps an int code with one OpenCode object holding three strings, name, guardCodeId and
 * guardType; every accessor simply reads or writes its field.
 */
package com.obbetro.znwg.model;

public class OpenDoorRes {

    private int code;
    /**
     * Null until setData runs, so callers must check it before reading guardCodeId or guardType;
     * guardType is free text, not an enum, and nothing here validates it.
     */
    private OpenCode data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public OpenCode getData() {
        return data;
    }

    public void setData(OpenCode data) {
        this.data = data;
    }

    public static class OpenCode {

        private String name;
        private String guardCodeId;
        private String guardType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGuardCodeId() {
            return guardCodeId;
        }

        public void setGuardCodeId(String guardCodeId) {
            this.guardCodeId = guardCodeId;
        }

        public String getGuardType() {
            return guardType;
        }

        public void setGuardType(String guardType) {
            this.guardType = guardType;
        }
    }


}
