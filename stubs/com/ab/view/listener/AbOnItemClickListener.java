/*
 * Stand-in for AndBase's AbOnItemClickListener: a tap on a page of a sliding play view.
 */
package com.ab.view.listener;

public interface AbOnItemClickListener {
	void onClick(int position);
}
