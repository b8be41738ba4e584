package com.tordavia.app.yingyong.qicheapp.network;

 /**
 * 基础配置
 */
public class HttpConfig {
    /**
     * HttpReqApp always takes its host and port from here.
     */
    public static final String CRM_SERVER_NAME = "192.168.1.24";
	public static final int CRM_SERVER_PORT = 8080;
}
