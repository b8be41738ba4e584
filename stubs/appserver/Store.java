/*
 * Part of the backend server's stand-in (see AppServer): the in-memory tables, seeded from
 * data.json, and the reply shapes the app parses.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Store {
	/** data.json holds one object per group of screens, each naming its tables; a table name is unique. */
	final JSONObject tables = new JSONObject();

	Store(File data) throws IOException {
		JSONObject groups = JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		for (String group : groups.keySet()) {
			tables.putAll(groups.getJSONObject(group));
		}
	}

	/** The table's rows; a table not in the data starts empty. */
	public List<JSONObject> table(String name) {
		JSONArray rows = tables.getJSONArray(name);
		if (rows == null) {
			rows = new JSONArray();
			tables.put(name, rows);
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.size(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}

	/** The rows whose field equals value. */
	public List<JSONObject> where(String name, String field, String value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : table(name)) {
			if (value.equals(row.getString(field))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The row with this id, or null. */
	public JSONObject find(String name, String id) {
		List<JSONObject> found = where(name, "id", id);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds the row under the next free numeric id, which it returns. */
	public String insert(String name, JSONObject row) {
		int max = 0;
		for (JSONObject r : table(name)) {
			try {
				max = Math.max(max, Integer.parseInt(r.getString("id")));
			} catch (NumberFormatException e) {
				// ids that are no numbers take no part
			}
		}
		String id = String.valueOf(max + 1);
		row.put("id", id);
		tables.getJSONArray(name).add(row);
		return id;
	}

	/** Removes the row with this id; false when there is none. */
	public boolean delete(String name, String id) {
		JSONObject row = find(name, id);
		return row != null && tables.getJSONArray(name).remove(row);
	}

	/** The page of rows that starts at offset (the app's pagerOffset), size rows at most. */
	public static <T> List<T> page(List<T> rows, int offset, int size) {
		int from = Math.max(0, Math.min(offset, rows.size()));
		return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	/** {"resultcode":"200","reason":..,"result":result}. */
	public static String ok(Object result) {
		return reply("200", "查询成功", result);
	}

	public static String reply(String code, String reason, Object result) {
		JSONObject reply = new JSONObject(true);
		reply.put("resultcode", code);
		reply.put("reason", reason);
		reply.put("result", result);
		return JSON.toJSONString(reply);
	}
}
