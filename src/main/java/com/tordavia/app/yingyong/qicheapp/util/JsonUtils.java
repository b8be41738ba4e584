/*
 * Converts JSON text into maps, strings, or instances of a given class filled by reflection.
 * parseObject and parseList read a two-level envelope, root[head][body]. parseObject maps that
 * inner object onto one instance, while parseList turns each value of the inner object into one
 * instance. Both copy only fields whose names appear as JSON keys, assigning each value as a
 * String. Failures are printed, and the methods return null or the list built so far.
 */
package com.tordavia.app.yingyong.qicheapp.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	
	/**
	 * 
	 * @Title parseObject
	 * @param jsonData 字符串数据 
	 * @param clazz 级实类Class
	 * @param head 第一级目录名
	 * @param body 第二级目录名
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T>T parseObject(String jsonData, Class<T> clazz,String head,String body){
		
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			// A missing head or body key, or a value that is not an object, throws here and leads
			// to a null return.
			JSONObject meta = (JSONObject) jsonObj.get(head);
			JSONObject data = (JSONObject) meta.get(body);
			
			Field[] fields = clazz.getDeclaredFields();
			// clazz needs a no-argument constructor usable by newInstance; otherwise the exception
			// is caught and null is returned.
			T obj = clazz.newInstance();
			
			for (int i = 0; i < fields.length; i++) {
				// Only fields declared on clazz itself are covered, private ones included, not
				// inherited ones. Each is set from getString. For {"name":"a","age":3}, a String
				// field age receives "3", while a non-String field makes set throw and the whole
				// call return null.
				fields[i].setAccessible(true);
				if (data.has(fields[i].getName())) {
					fields[i].set(obj, data.getString(fields[i].getName()));
				}
			}
			return obj;
		} catch (Exception e) {
			System.out.println("----Exception e:" + e.toString());
		}
		return null;
	}
	
	//获取json字符串中的某一个字符串
	public static String getJsonString(String jsonData,String strName) {
		// Null or empty input gives null. A missing key, or a value that is not a String, throws
		// inside the try and yields an empty string instead.
		if(jsonData==null||jsonData.equals("")) {
			return null;
		}else {
			try {
				JSONObject jsonObj = new JSONObject(jsonData);
				return (String) jsonObj.get(strName);
			} catch (Exception e) {
				e.getStackTrace();
			}
			
		}
		return "";
	}
	
	/**
	 * @功能 将map形式的json转换成Map
	 * @param json json字符串
	 * @return
	 */
	public static Map<String , String> parseStringMap(String json){
		// Null input or invalid JSON gives null. Keys and values are trimmed, so keys that differ
		// only by surrounding spaces end up as one entry, and the one iterated last wins.
		if(null!=json){
			Map<String , String> result = new HashMap<String, String>();
			try {
				JSONObject jsonObj = new JSONObject(json);
				Iterator<String> keys = jsonObj.keys();
				while(keys.hasNext()){
					String nextKey = keys.next();
					result.put(nextKey.trim(), jsonObj.getString(nextKey).trim());
				}
				return result;
				
			} catch (JSONException e) {
				return null;
			}
		}else{
			return null;
		}
	}
	
	/**
	 * 
	 * @Title parseList
	 * @param jsonData 字符串数据
	 * @param clazz 级实类Class
	 * @param head 第一级目录名
	 * @param body 第二级目录名
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> parseList(String jsonData, Class<T> clazz,String head,String body) {
		// The list is created before parsing, so a failure part-way returns the items already
		// added instead of null. An empty inner object gives an empty list.
		List<T> listResult = new ArrayList<T>();
		try {
			JSONObject jsonObj = new JSONObject(jsonData);
			JSONObject meta = (JSONObject) jsonObj.get(head);
			JSONObject result = (JSONObject) meta.get(body);
			Iterator keys = result.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				// Each value under body must itself be an object. Its key is only used for lookup
				// and is not stored in the item.
				JSONObject item = (JSONObject) result.get(key);
				
				Field[] fields = clazz.getDeclaredFields();
				// A new instance per entry, filled by the same name-matching rules as parseObject.
				T obj = clazz.newInstance();
				
				for (int i = 0; i < fields.length; i++) {
					fields[i].setAccessible(true);
					if (item.has(fields[i].getName())) {
						fields[i].set(obj, item.getString(fields[i].getName()));
					}
				}
				listResult.add(obj);
			}
		} catch (Exception e) {
			System.out.println("----Exception e:" + e.toString());
		}
		return listResult;
	}
	
}
