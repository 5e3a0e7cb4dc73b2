/*
 * Models a reply listing the community's buildings. code is the outcome, and datas holds one
 * ItemBuild, an id and a name, per building. Only ItemBuild is Serializable, so a single building
 * can be passed on through Java serialization while the outer reply cannot.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Buildings of the community for the fee statistics.
 */
public class StaticPayBuildRes {

    private int code;
    private List<ItemBuild> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemBuild> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBuild> datas) {
        this.datas = datas;
    }

    public static class ItemBuild implements Serializable {

        private String buildId;
        private String buildName;

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }
    }
}
