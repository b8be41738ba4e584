/*
 * Holds one convenience-service entry as a mutable bean: store, seller, type, contact details,
 * position and distance. Every field is public and also has a plain getter and setter, so code may
 * read or write either way with the same effect. Nothing here validates, converts or cross-checks
 * the values.
 */
package com.tordavia.app.yingyong.qicheapp.bean.convenience;

/**
 * 便民类型
 * 
 */

public class ConvenienceForm
{

	public String address;
	public String convenienceType;
	public String convenienceTypeName;
	public String description;
	/**
	 * The only numeric field. An instance that never had it set reports 0, which cannot be told
	 * apart from a real distance of 0.
	 */
	public int distance;
	public String id;
	/**
	 * Coordinates are kept as text, so callers must parse them before any arithmetic and must
	 * handle null or non-numeric strings themselves.
	 */
	public String latitude;
	public String longitude;
	public String sellerUserId;
	public String sellerUserName;
	public String storeName;
	public String telephone;

	public String getAddress()
	{
		return address;
	}

	public String getConvenienceType()
	{
		return convenienceType;
	}

	public String getConvenienceTypeName()
	{
		return convenienceTypeName;
	}

	public String getDescription()
	{
		return description;
	}

	public int getDistance()
	{
		return distance;
	}

	public String getId()
	{
		return id;
	}

	public String getLatitude()
	{
		return latitude;
	}

	public String getLongitude()
	{
		return longitude;
	}

	public String getSellerUserId()
	{
		return sellerUserId;
	}

	public String getSellerUserName()
	{
		return sellerUserName;
	}

	public String getStoreName()
	{
		return storeName;
	}

	public String getTelephone()
	{
		return telephone;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public void setConvenienceType(String convenienceType)
	{
		this.convenienceType = convenienceType;
	}

	public void setConvenienceTypeName(String convenienceTypeName)
	{
		this.convenienceTypeName = convenienceTypeName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/**
	 * Stores the value exactly as given; negative numbers are accepted without complaint.
	 */
	public void setDistance(int distance)
	{
		this.distance = distance;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}

	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}

	public void setSellerUserId(String sellerUserId)
	{
		this.sellerUserId = sellerUserId;
	}

	public void setSellerUserName(String sellerUserName)
	{
		this.sellerUserName = sellerUserName;
	}

	public void setStoreName(String storeName)
	{
		this.storeName = storeName;
	}

	public void setTelephone(String telephone)
	{
		this.telephone = telephone;
	}
}
