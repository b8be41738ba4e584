/*
 * Gathers the details of one failure report in seven private strings: an id, the stack and
 * exception text, version code and name, phone model and system info. Each is read and written
 * only through its getter and setter. No field has a default, so each stays null until a caller
 * sets it.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class ExceptionBean {

	private String id;
	private String heapStackInfo;
	private String exceptionInfo;
	private String versionCode;
	private String versionName;
	private String phoneModel;
	private String systemInfo;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getHeapStackInfo() {
		return heapStackInfo;
	}
	public void setHeapStackInfo(String heapStackInfo) {
		this.heapStackInfo = heapStackInfo;
	}
	public String getExceptionInfo() {
		return exceptionInfo;
	}
	public void setExceptionInfo(String exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public String getPhoneModel() {
		return phoneModel;
	}
	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}
	public String getSystemInfo() {
		return systemInfo;
	}
	public void setSystemInfo(String systemInfo) {
		this.systemInfo = systemInfo;
	}
}
