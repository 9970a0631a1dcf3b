/*
 * Stand-in for the UMeng analytics SDK's cache-file callback type that u.aly.iy implements.
 * Nothing here sends anything.
 */
package com.umeng.analytics;

import java.io.File;

public class h {

	public interface b {
		void a(File f);

		boolean b(File f);

		void c(File f);
	}
}
