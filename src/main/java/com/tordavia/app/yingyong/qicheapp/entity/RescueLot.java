/*
 * Public fields for one map marker; latitude, longitude and pathLength are ints, while radius is a
 * string.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 救援地图汽修厂位置坐标实体类
 * 
 *
 */
public class RescueLot {
	public int latitude;        // 纬度
	public int longitude;       // 经度
	public String id;           // 标记ID
	public String address; 		// 标记描述
	public String name;
	public String radius;
	public String phoneNum;
	public int pathLength;//路线距离
}
