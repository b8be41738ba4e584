/*
 * Plain bean for one menu row; its fields are public and also wrapped by getters and setters, and
 * an image left unset reads as 0.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * A menu row: its icon, its arrow and its title.
 */
public class MainFragViewEntity {
	public int image1;
	public int image2;
	public String tileString;

	public int getImage1() {
		return image1;
	}

	public void setImage1(int image1) {
		this.image1 = image1;
	}

	public int getImage2() {
		return image2;
	}

	public void setImage2(int image2) {
		this.image2 = image2;
	}

	public String getTileString() {
		return tileString;
	}

	public void setTileString(String tileString) {
		this.tileString = tileString;
	}
}
