package com.tordavia.app.yingyong.qicheapp.network;

import org.apache.commons.httpclient.methods.PostMethod;

    /** 
     * PostMethod子类，请求字符集固定为UTF-8
     */  
    class UTF8PostMethod extends PostMethod  
    {  
        public UTF8PostMethod(String url)  
        {  
            super(url);  
        }  
  
        /**
         * Overridden so request parameters are encoded as UTF-8 whatever the Content-Type header
         * says.
         */
        @Override  
        public String getRequestCharSet()  
        {  
            return "UTF-8";  
        }  
    }
