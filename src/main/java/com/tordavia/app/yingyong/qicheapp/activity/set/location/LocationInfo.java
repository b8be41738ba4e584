package com.tordavia.app.yingyong.qicheapp.activity.set.location;

/**
 * Plain holder for one city name and its initial letter; both stay null until set.
 */
public class LocationInfo {
    private String name;
    private String letter;
    
    public LocationInfo() {
	}
    
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLetter() {
		return letter;
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
}
