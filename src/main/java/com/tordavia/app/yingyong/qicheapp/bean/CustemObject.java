/*
 * Holds one string and returns it from toString; it is empty until assigned.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

public class CustemObject {
	public String data = "";
	public String toString() {
		return data;
	}
}
