/*
 * Holds one cost record as five strings and reports view type 6 to a BaseRecyclerViewAdapterHelper
 * multi-type adapter, the same number NeighborDynamicItem returns for any origin other than its
 * single matching value.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ItemPay implements MultiItemEntity {

    private String costId;
    /**
     * costMoney and costTime are kept as text, so sums or date comparisons need parsing by the
     * caller, and that parsing fails on null or malformed values.
     */
    private String costMoney;
    private String costName;
    private String costTime;
    private String costType;

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostTime() {
        return costTime;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }


    @Override
    public int getItemType() {
        return 6;
    }
}
