/*
 * Wraps a reply that carries a result code, a reason text and a list of convenience entries, all
 * as public fields with matching accessors.
 */
package com.tordavia.app.yingyong.qicheapp.bean.convenience;

import java.util.ArrayList;

public class ConvenienceResult
{
	public String reason;
	public ArrayList<ConvenienceForm> result;
	public String resultcode;

	public String getReason()
	{
		return reason;
	}

	public ArrayList<ConvenienceForm> getResult()
	{
		return result;
	}

	public String getResultcode()
	{
		return resultcode;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getResult.
	 */
	public void setResult(ArrayList<ConvenienceForm> result)
	{
		this.result = result;
	}

	public void setResultcode(String resultcode)
	{
		this.resultcode = resultcode;
	}
}
