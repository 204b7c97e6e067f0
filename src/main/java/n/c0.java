package n;

public class c0 extends d0 {

  public final v a;
  public final int b;
  public final byte[] c;
  public final int d;

  /**
   * Only length bytes starting at offset are written, so the array may be larger than the body.
   */
  public c0(v type, int length, byte[] content, int offset) {
    a = type;
    b = length;
    c = content;
    d = offset;
  }

  @Override public long a() {
    // The reported length is the stored count, not the array's size.
    return b;
  }

  @Override public void a(o.g_2 output) {
    output.write(c, d, b);
  }

  @Override public v b() {
    return a;
  }
}
