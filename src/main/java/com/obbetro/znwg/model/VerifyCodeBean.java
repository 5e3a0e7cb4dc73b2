/*
 * Holds a verification-code response: a message, an int code and a VerifyCode pair of id and code
 * strings, all stored and returned unchanged.
 */
package com.obbetro.znwg.model;

public class VerifyCodeBean {

  private String msg;
  private VerifyCode data;
  private int code;


  /**
   * msg has a getter but no setter, so no method here assigns it; it stays null unless the field
   * is filled directly.
   */
  public String getMsg() {
    return msg;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }


  public VerifyCode getData() {
    return data;
  }

  public void setData(VerifyCode data) {
    this.data = data;
  }


  public static class VerifyCode {

    private String verityId;
    private String verityCode;

    public String getVerityCode() {
      return verityCode;
    }

    public void setVerityCode(String verityCode) {
      this.verityCode = verityCode;
    }

    public String getVerityId() {
      return verityId;
    }

    public void setVerityId(String verityId) {
      this.verityId = verityId;
    }

  }
}
