/*
 * Holds a response made of an int code and one FunctionControl, which splits FunctionItem entries
 * into two lists, bot and top, each item being just two strings, ascs and dict. No method computes
 * anything: every accessor reads or writes its field unchanged.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class FunctionControlRes {

    private int code;
    private FunctionControl data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FunctionControl getData() {
        return data;
    }

    public void setData(FunctionControl data) {
        this.data = data;
    }

    public static class FunctionControl {
        /**
         * Neither list is created here, so bot and top stay null until set, and callers must check
         * them before iterating.
         */
        private List<FunctionItem> bot;
        private List<FunctionItem> top;

        public List<FunctionItem> getBot() {
            return bot;
        }

        public void setBot(List<FunctionItem> bot) {
            this.bot = bot;
        }

        public List<FunctionItem> getTop() {
            return top;
        }

        public void setTop(List<FunctionItem> top) {
            this.top = top;
        }

        public static class FunctionItem {

            private String ascs;
            private String dict;

            public String getAscs() {
                return ascs;
            }

            public void setAscs(String ascs) {
                this.ascs = ascs;
            }

            public String getDict() {
                return dict;
            }

            public void setDict(String dict) {
                this.dict = dict;
            }
        }
    }
}
