/*
 * result stays unparsed text here, so nested data must be parsed again by whoever reads it.
 */
package com.tordavia.app.yingyong.qicheapp.bean.weizhang;

/**
 * 违章接口的回复：结果码和结果（嵌套的对象或数组以 JSON 文本保存）
 */
public class WeiZhang
{
	public String resultcode;
	public String result;
	public String getResultcode()
	{
		return resultcode;
	}
	public String getResult()
	{
		return result;
	}
}
