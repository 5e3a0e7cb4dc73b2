/*
 * Holds a dynamic-template response: an int code plus a list of items, each with a template id, a
 * picture string and an HTML address string. The values are stored as received, with no parsing or
 * checks. Neither class is Serializable.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class DynamicTemplateInfoRes {
    private int code;
    /**
     * Null when the source had no list, which is different from an empty list.
     */
    private List<DynamicTemplateItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DynamicTemplateItem> getDatas() {
        return datas;
    }

    public void setDatas(List<DynamicTemplateItem> datas) {
        this.datas = datas;
    }

    public static class DynamicTemplateItem {
        private String templateId;
        private String templatePic;
        /**
         * Kept as a raw string; nothing here checks it or makes it absolute.
         */
        private String templateHtmlAddress;

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTemplatePic() {
            return templatePic;
        }

        public void setTemplatePic(String templatePic) {
            this.templatePic = templatePic;
        }

        public String getTemplateHtmlAddress() {
            return templateHtmlAddress;
        }

        public void setTemplateHtmlAddress(String templateHtmlAddress) {
            this.templateHtmlAddress = templateHtmlAddress;
        }
    }
}
