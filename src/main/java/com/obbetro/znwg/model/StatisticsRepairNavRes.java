/*
 * Holds a response of per-employee statistics: an int status code plus a list of
 * ItemStatisticsRepairNav entries. Each entry holds an employee's id, name, photo link, a
 * percentage kept as text and five integer counters. The classes only store and return values;
 * nothing is computed or checked here.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class StatisticsRepairNavRes {

  private int code;
  /**
   * Stays null until setDatas is called, so code that iterates it has to handle that case as well
   * as an empty list.
   */
  private List<ItemStatisticsRepairNav> datas;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public List<ItemStatisticsRepairNav> getDatas() {
    return datas;
  }

  public void setDatas(List<ItemStatisticsRepairNav> datas) {
    this.datas = datas;
  }

  public static class ItemStatisticsRepairNav {

    private String EmployeeId;
    private String EmployeeName;
    private String photoUrl;
    private String percentage;
    /**
     * The counters are primitive ints, so an unset counter reads 0 rather than null. The
     * percentage is a String and reads null until set, so a value such as "40%" must be parsed
     * before any arithmetic.
     */
    private int allotCount;
    private int eportCount;
    private int grabCount;
    private int overCount;
    private int replayCount;

    public String getPercentage() {
      return percentage;
    }

    public void setPercentage(String percentage) {
      this.percentage = percentage;
    }

    public String getEmployeeId() {
      return EmployeeId;
    }

    public void setEmployeeId(String EmployeeId) {
      this.EmployeeId = EmployeeId;
    }

    public String getEmployeeName() {
      return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
      this.EmployeeName = EmployeeName;
    }

    public int getAllotCount() {
      return allotCount;
    }

    public void setAllotCount(int allotCount) {
      this.allotCount = allotCount;
    }

    public int getEportCount() {
      return eportCount;
    }

    public void setEportCount(int eportCount) {
      this.eportCount = eportCount;
    }

    public int getGrabCount() {
      return grabCount;
    }

    public void setGrabCount(int grabCount) {
      this.grabCount = grabCount;
    }

    public int getOverCount() {
      return overCount;
    }

    public void setOverCount(int overCount) {
      this.overCount = overCount;
    }

    public String getPhotoUrl() {
      return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
      this.photoUrl = photoUrl;
    }

    public int getReplayCount() {
      return replayCount;
    }

    public void setReplayCount(int replayCount) {
      this.replayCount = replayCount;
    }
  }
}
