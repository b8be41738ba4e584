/*
 * Holds the string codes and messages used in server replies, plus the JSON key names result,
 * resultcode and reason; "200" marks success and the codes 201 to 206 mark failures.
 */
package com.tordavia.app.yingyong.qicheapp.network;

/**
 * 后台常量，resultcode，error_code等
 */
public class HouTaiConstants {
	/** resultcode code 表示成功 */
	public static final String RESULTCODE_SUCCESS = "200";
	public static final String RESULTCODE_SUCCESS_MESSAGE = "查询成功";
	public static final String RESULT = "result";
	public static final String RESULTCODE = "resultcode";
	public static final String REASON = "reason";
	/** 错误提示 */

	public static final String ERROR_CODE_ELR = "201";

	/**
	 * Has the same value "201" as ERROR_CODE_ELR, so a reply code of "201" matches both constants.
	 */
	public static final String ERROR_CODE_ELY = "201";
	public static final String ERROR_MESSAGE_ELY = "查询不到结果";

	/** 账号不存在 */
	public static final String ERROR_CODE_ELW = "205";
	public static final String ERROR_MESSAGE_ELW = "账号错误";

	/** 密码错误 */
	public static final String ERROR_CODE_ELSI = "204";
	public static final String ERROR_MESSAGE_ELSI = "密码错误";

	/** 没有权限 */
	public static final String ERROR_CODE_ELS = "203";
	public static final String ERROR_MESSAGE_ELS = "没有权限";

	/** 没有数据 */
	public static final String ERROR_MESSAGE_ELE = "没有数据";

	/** 账号重名 */
	public static final String ERROR_CODE_ELL = "206";
	public static final String ERROR_MESSAGE_ELL = "账号已经存在";

}
