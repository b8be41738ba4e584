package com.tordavia.app.yingyong.qicheapp.network;

/**
 * 全局统一的请求回调接口
 */
public interface HttpCallback
{
    /**
     * 结果返回接口
     * 
     * @param result 请求结果
     */
    void onResult(Object result);
    
}
