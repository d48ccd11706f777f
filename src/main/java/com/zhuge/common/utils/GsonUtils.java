package com.zhuge.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson操平台工具封装类，只是主要使用了Google的方法
 */
public class GsonUtils {

	// 创建一个全局Gson
	private static Gson mGson = new GsonBuilder().disableHtmlEscaping().create();

	/**
	 * 支持 通过Gsom 将对象转JSON
	 * 
	 * @param object
	 * @return
	 */
	public static String toJson(Object object) {
        // Returns null rather than the string "null" for a null object.
        if (object == null) {
            return null;
        }
		// HTML escaping is off, so characters such as < > & = stay literal in the output.
		return mGson.toJson(object);
	}

	/**
	 * 支持 通过Gsom 将JSON 转对象
	 * 
	 * @param json
	 * @param cls
	 * @return 当json数据或类型有误时返回null
	 */
	public static <T> T fromJson(String json, Class<T> cls)
			throws RuntimeException {
		// Any parse or type error yields null, so null means either failure or a JSON null.
		try {
			return mGson.fromJson(json, cls);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * 判断字符串是否是json数组
	 * @param jsonStr
	 * @return
	 */
	public static boolean isJsonArray(String jsonStr) {
		// Leading whitespace makes this false, and a null string throws.
		if (jsonStr.startsWith("[")) {
			return true;
		}
		return false;
	}

}
