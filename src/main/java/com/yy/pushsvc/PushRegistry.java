package com.yy.pushsvc;

import java.util.HashMap;
import java.util.Map;

public class PushRegistry {
	public static class RegistryEntry{
		public int key;
		public String name;
		public int type;

		RegistryEntry(){}

		RegistryEntry(int k , String n, int t){
			key = k;
			name = n;
			type = t;
		}
	}

	private Map<Integer, RegistryEntry> entries = new HashMap<Integer, RegistryEntry>();

	/**
	 * 只有在key不存在的情况下才会put新的键值对
	 * @param key 键
	 * @param name 名称
	 * @param type 类型
	 * @return 是否put成功
	 */
	public boolean addEntryIfAbsent(int key, String name, int type){
		if (name == null)
			return false;
		RegistryEntry entry = entries.get(key);
		if (entry != null)
			return false;
		entry = new RegistryEntry(key, name, type);
		entries.put(key, entry);
		return true;
	}

	/**
	 * 直接put键值对
	 * @param key 键
	 * @param name 名称
	 * @param type 类型
	 * @return 是否put成功
	 */
	public boolean putEntry(int key, String name, int type){
		if (name == null)
			return false;
		RegistryEntry entry = new RegistryEntry(key, name, type);
		entries.put(key, entry);
		return true;
	}
}
