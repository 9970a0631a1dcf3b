/*
 * Callbacks of h.b for the owner ix: b opens the file, passes the stream to gs.b, runs the result
 * through a.f and picks a mode; c forwards to a.e.f.
 */
package u.aly;

import com.umeng.analytics.h;

import java.io.File;
import java.io.FileInputStream;

class iy implements h.b {
	final ix a;

	iy(ix owner)
	{
		this.a=owner;
	}
	@Override
	public void c(File f) {
		a.e.f();
	}

	@Override
	public boolean b(File f) {
		boolean result = true;
		FileInputStream fis = null;
		byte[] bytes;
		// Any error in opening the file, in gs.b or in gs.c makes b return false before any
		// further steps run.
		try {
			fis = new FileInputStream(f);
			bytes = gs.b(fis);
		} catch (Exception e) {
			return false;
		} finally {
			try {
				gs.c(fis);
			} catch(Exception e) {
				return false;
			}
		}

		try {
			bytes = a.f.a(bytes);
			int mode = 0;
			// A null result from a.f counts as mode 1; otherwise a.a picks the mode.
			if (bytes == null) {
				mode = 1;
			} else {
				mode = a.a(bytes);
			}
			if (mode == 2) {
				if (a.e.h()) {
					a.e.g();
				}
			}
			// Only mode 1 with a.i false, or an exception in these steps, makes b return false.
			if (a.i == false && mode == 1) result = false;
		} catch(Exception e) {
			result = false;
		}
		return result;
	};

	@Override
	public void a(File f) {
	}
}
