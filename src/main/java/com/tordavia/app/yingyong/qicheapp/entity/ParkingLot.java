/*
 * Holds one parking location with the same private fields and accessors as MapInfo: int jingdu,
 * weidu and pathLength, plus four strings.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

public class ParkingLot {
//停车场位置数据实体类
	// 经度
	private int jingdu;
	// 纬度
	private int weidu;
	// 描述该点的地址
	private String address;
	// 该点id
	private String id;
	// 该点名称
	private String name;
	// 路线距离
	private int pathLength;
	// 电话号码
	private String phoneNum;
	
	public String getAddress() {
		return address;
	}
	public String getId() {
		return id;
	}
	/**
	 * No conversion happens here; the caller must supply jingdu already as an int.
	 */
	public int getJingdu() {
		return jingdu;
	}
	public String getName() {
		return name;
	}
	/**
	 * pathLength is an int that reads 0 when never set, so an unset distance looks the same as a
	 * zero one.
	 */
	public int getPathLength() {
		return pathLength;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public int getWeidu() {
		return weidu;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJingdu(int jingdu) {
		this.jingdu = jingdu;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPathLength(int pathLength) {
		this.pathLength = pathLength;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setWeidu(int weidu) {
		this.weidu = weidu;
	}
}
