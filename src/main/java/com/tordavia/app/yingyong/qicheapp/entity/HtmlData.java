package com.tordavia.app.yingyong.qicheapp.entity;

public class HtmlData {
	private String htmlString;
	/**
	 * htmlflg defaults to false and htmlString to null until they are set.
	 */
	private boolean htmlflg;
	/**
	 * @return the htmlString
	 */
	public String getHtmlString() {
		return htmlString;
	}
	/**
	 * @return the htmlflg
	 */
	public boolean isHtmlflg() {
		return htmlflg;
	}
	/**
	 * @param htmlString the htmlString to set
	 */
	public void setHtmlString(String htmlString) {
		this.htmlString = htmlString;
	}
	/**
	 * @param htmlflg the htmlflg to set
	 */
	public void setHtmlflg(boolean htmlflg) {
		this.htmlflg = htmlflg;
	}
}
