/*
 * Wraps a storage folder for cached pictures, creating it and any missing parent folders on
 * construction.
 */
package com.brinetor.power.app.util;

import java.io.File;

/**
 * A folder on storage for cached pictures. The folder is made when missing.
 */
public class FileCache {

	private File cacheDir;

	public FileCache(String path) {
		cacheDir = new File(path);
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}
}
