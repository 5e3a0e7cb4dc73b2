/*
 * A mutable pair of progress text and progress time, both strings, with a no-argument constructor
 * and one that fills both fields at once.
 */
package com.obbetro.znwg.model;

public class ProcessBean {
    private String progressContent;
    private String progressTime;

    public ProcessBean() {
    }

    /**
     * The time comes first and the content second, the reverse of the field order, so swapping the
     * arguments silently stores each value in the other field.
     */
    public ProcessBean(String progressTime, String progressContent) {
        this.progressContent = progressContent;
        this.progressTime = progressTime;
    }

    public String getProgressContent() {
        return progressContent;
    }

    public void setProgressContent(String progressContent) {
        this.progressContent = progressContent;
    }

    public String getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(String progressTime) {
        this.progressTime = progressTime;
    }
}
