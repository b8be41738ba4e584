/*
 * Public name, int image and selection flag for one list entry.
 */
package com.tordavia.app.yingyong.qicheapp.entity;

/**
 * 日历记事下拉列表实体类
 *
 */
public class CoCalenItem {
	public String name;
	public int image;
	public boolean selectFlag;
}
