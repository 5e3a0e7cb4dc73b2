package com.obbetro.znwg.model;

/**
 * One patrol point of a task detail: its name and whether it has been visited (has == 1).
 */
public class AddresState {

    private String name;
    private int has;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas() {
        return has;
    }

    public void setHas(int has) {
        this.has = has;
    }
}
