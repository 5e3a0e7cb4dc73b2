/*
 * Holds an update-check response: an int code plus a DataBean with a version name and code, an
 * explanation text, an install link and a flag saying whether the update is mandatory. Values are
 * only stored and read back, and both classes have a toString that prints every field.
 */
package com.obbetro.znwg.model;

public class UpdateInfo {

  private DataBean data;
  private int code;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  /**
   * Nests DataBean's own toString in the output. A fresh instance prints UpdateInfo{data=null,
   * code=0}, because string concatenation turns a null reference into the text null.
   */
  @Override
  public String toString() {
    return "UpdateInfo{" +
        "data=" + data +
        ", code=" + code +
        '}';
  }

  public static class DataBean {

    private String version_name;
    private String update_verion_explain;
    private String install_url;
    /**
     * The version code is held as a String, so comparing it with a numeric version needs parsing
     * first; compared as text, "10" sorts before "9".
     */
    private String version_code;
    private boolean isMustUpdate; //是否必须更新

    @Override
    public String toString() {
      return "DataBean{" +
          "version_name='" + version_name + '\'' +
          ", update_verion_explain='" + update_verion_explain + '\'' +
          ", install_url='" + install_url + '\'' +
          ", version_code='" + version_code + '\'' +
          ", isMustUpdate=" + isMustUpdate +
          '}';
    }

    public boolean isMustUpdate() {
      return isMustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
      isMustUpdate = mustUpdate;
    }

    public String getVersion_name() {
      return version_name;
    }

    public void setVersion_name(String version_name) {
      this.version_name = version_name;
    }

    public String getUpdate_verion_explain() {
      return update_verion_explain;
    }

    public void setUpdate_verion_explain(String update_verion_explain) {
      this.update_verion_explain = update_verion_explain;
    }

    public String getInstall_url() {
      return install_url;
    }

    public void setInstall_url(String install_url) {
      this.install_url = install_url;
    }

    public String getVersion_code() {
      return version_code;
    }

    public void setVersion_code(String version_code) {
      this.version_code = version_code;
    }
  }
}
