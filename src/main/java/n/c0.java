/*
 * Body over a slice of a byte array: b bytes starting at offset d, written to the sink in one
 * call.
 */
package n;

public class c0 extends d0 {

  public final okhttp3.MediaType a;
  public final int b;
  public final byte[] c;
  public final int d;

  public c0(okhttp3.MediaType type, int length, byte[] content, int offset) {
    a = type;
    b = length;
    c = content;
    d = offset;
  }

  /**
   * The reported length is the slice length, not the array's.
   */
  @Override public long a() {
    return b;
  }

  @Override public void a(okio.BufferedSink output) throws java.io.IOException {
    output.write(c, d, b);
  }

  @Override public okhttp3.MediaType b() {
    return a;
  }
}
