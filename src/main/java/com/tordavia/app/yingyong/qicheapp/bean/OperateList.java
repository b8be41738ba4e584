/*
 * Holds a content string, the int image id and an int flag. Both ints default to 0 until set, so 0
 * also stands for unset.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class OperateList {

	private int drawableId;  //图片id
	private String content;
	private int flag; 

	public String getContent() {
		return content;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public int getFlag() {
		return flag;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
   
}
