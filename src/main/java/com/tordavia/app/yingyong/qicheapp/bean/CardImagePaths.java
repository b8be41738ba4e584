/*
 * Public list of picture paths, null until something assigns it.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

import java.util.List;

/**
 * The pictures of a discount card.
 */
public class CardImagePaths {
	public List<String> imagePaths;
}
