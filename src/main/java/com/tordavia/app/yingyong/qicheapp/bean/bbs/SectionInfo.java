/*
 * Pass imagePath through PageUtil.toAbsoluteUrl, which accepts both relative and full paths.
 */
package com.tordavia.app.yingyong.qicheapp.bean.bbs;

/**
 * A board's picture and name.
 */
public class SectionInfo {
	public String imagePath;
	public String sectionName;
}
