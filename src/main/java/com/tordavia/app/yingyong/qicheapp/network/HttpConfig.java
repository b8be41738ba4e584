package com.tordavia.app.yingyong.qicheapp.network;

 /**
 * 基础配置
 */
public class HttpConfig {
    /**
     * HttpReqApp always takes its host and port from here. The system properties
     * qicheapp.server.host and qicheapp.server.port point the app at another server.
     */
    public static final String CRM_SERVER_NAME = System.getProperty("qicheapp.server.host", "192.168.1.24");
	public static final int CRM_SERVER_PORT = Integer.getInteger("qicheapp.server.port", 8080);
}
