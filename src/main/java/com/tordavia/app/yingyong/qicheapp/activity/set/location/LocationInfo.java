package com.tordavia.app.yingyong.qicheapp.activity.set.location;

/**
 * Plain holder for one province and city pair; both stay null until set.
 */
public class LocationInfo {
    private String province;
    private String city;
    
    public LocationInfo() {
	}
    
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
}
