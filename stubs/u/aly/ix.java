/*
 * Stand-in for the UMeng analytics SDK's sender that u.aly.iy reads: it holds no cache, decodes
 * nothing and sends nothing. Only the members that iy uses.
 */
package u.aly;

public class ix {

	public interface Cache {
		void f();

		boolean h();

		void g();
	}

	public interface Codec {
		byte[] a(byte[] data);
	}

	Cache e;
	Codec f;
	boolean i;

	int a(byte[] data) {
		return 0;
	}
}
