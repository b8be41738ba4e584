/*
 * Public string fields for QQ's simple profile, null until assigned.
 */
package com.tordavia.app.yingyong.qicheapp.bean;

/**
 * QQ的简单用户信息 (user/get_simple_userinfo)
 */
public class QQSimple {
	public String nickname;
	public String gender;
	public String figureurl_qq_1;
	public String figureurl_qq_2;
}
