/*
 * sectionInfo describes the board once for the page, while list carries only this page's topics.
 */
package com.tordavia.app.yingyong.qicheapp.bean.bbs;

import java.util.List;

/**
 * One page of a board's topics: the total, the board's picture and name, and the page's topics.
 */
public class CardResult {
	public int dataSize;
	public SectionInfo sectionInfo;
	public List<Card> list;
}
