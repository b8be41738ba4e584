/*
 * Describes one display entry: id, image path, name, lunboType, startType, redrectId and url, all
 * private strings with getters and setters.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class SlidingForm {
	private String id;
	private String imagePath;
	private String name;
	private String lunboType;
	private String startType;
	/**
	 * redrectId and url are stored side by side and set separately. Nothing here chooses between
	 * them, so the caller decides which one applies.
	 */
	private String redrectId;
	private String url;
	public String getId() {
		return id;
	}
	public String getImagePath() {
		return imagePath;
	}
	public String getName() {
		return name;
	}
	
	public String getStartType() {
		return startType;
	}
	public String getRedrectId() {
		return redrectId;
	}
	public String getUrl() {
		return url;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setStartType(String startType) {
		this.startType = startType;
	}
	public void setRedrectId(String redrectId) {
		this.redrectId = redrectId;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getLunboType() {
		return lunboType;
	}
	public void setLunboType(String lunboType) {
		this.lunboType = lunboType;
	}
	
}
