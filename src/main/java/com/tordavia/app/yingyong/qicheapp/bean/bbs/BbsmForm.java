/*
 * bbsNum is a count kept as text; FormatUtil.toIntOrZero reads it as a number.
 */
package com.tordavia.app.yingyong.qicheapp.bean.bbs;

/**
 * One forum board: its id, name and number of topics.
 */
public class BbsmForm {
	public String id;
	public String bbsName;
	public String bbsNum;
}
