/*
 * String key-value cache that stores each entry as its own file in one directory; ints and
 * booleans are written as text and parsed back on read. getInstance keeps one FileCache per
 * absolute directory path in a static map, so callers for the same directory share an instance.
 * I/O errors are printed and swallowed rather than thrown.
 */
package cn.dralafen;

import android.content.Context;

import cn.common.cache.io.FileUtils;
import cn.common.cache.naming.KeyNames;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileCache {
	private File cacheDir;


	public static FileCache getInstance(Context context) {
		return getInstance(CacheDirs.getDirectory(context, false, "appCache"));
	}


	private static Map<String, FileCache> instances = new HashMap<String, FileCache>();

	public static FileCache getInstance(File cacheDir) {
		FileCache instance = instances.get(cacheDir.getAbsolutePath());
		if (instance == null) {
			instance = new FileCache(cacheDir);
			instances.put(cacheDir.getAbsolutePath(), instance);
		}
		return instance;
	}

	private FileCache(File cacheDir) {
		this.cacheDir = cacheDir;
		FileUtils.ensureDirectory(this.cacheDir);
	}

	private File fileFor(String key) {
		return new File(cacheDir, KeyNames.toFileName(key));
	}

	// Returns null when the key is empty or no entry exists for it.
	public String getString(String key) {
		String r = null;
		if (!StringUtils.isEmpty(key)) {
			File f = fileFor(key);
			if (f.exists()) {
				// An existing file yields at least "", which tells an empty entry apart from a
				// missing one (null). Text is appended in 1024-char chunks, and after a read error
				// the text read so far is returned.
				r = "";
				char[] buffer = new char[1024];
				int read;
				BufferedReader reader = null;
				try {
					reader = new BufferedReader(new FileReader(f));
					while ((read = reader.read(buffer)) != -1) {
						r = r + new String(buffer, 0, read);
					}

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return r;
	}

	public void putInt(String key, int value) {
		putString(key, "" + value);
	}


	public void putString(String key, String value) {
		if (!StringUtils.isEmpty(key)) {
			if (StringUtils.isEmpty(value)) {
				// A null value becomes an empty file, which getString reads as "" and getInt or
				// getBoolean treat as the default.
				value = "";
			}
			File f = fileFor(key);
			BufferedWriter bw = null;
			try {
				// FileWriter truncates an existing file, so each put replaces the whole entry.
				FileWriter write = new FileWriter(f);
				bw = new BufferedWriter(write, 1024);
				bw.write(value);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bw != null) {
					try {
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void putBoolean(String key, boolean value) {
		putString(key, "" + value);
	}

	public int getInt(String key, int defaultValue) {
		int r = defaultValue;
		String s = getString(key);
		if (!StringUtils.isEmpty(s)) {
			try {
				// Non-numeric or out-of-range text, such as "abc" or "99999999999", leaves
				// defaultValue in place.
				r = Integer.parseInt(s);
			} catch (Exception ex) {
			}
		}
		return r;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		boolean r = defaultValue;
		String s = getString(key);
		if (!StringUtils.isEmpty(s)) {
			try {
				// parseBoolean never throws. Any text other than "true" (ignoring case) gives
				// false, so a stored "yes" returns false, not defaultValue.
				r = Boolean.parseBoolean(s);
			} catch (Exception ex) {
			}
		}
		return r;
	}
}
