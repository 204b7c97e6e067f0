package n;

public class b0 extends d0 {

  public final v a;
  public final o.i_2 b;

  public b0(v type, o.i_2 content) {
    a = type;
    b = content;
  }

  @Override public long a() {
    return b.e();
  }

  /**
   * The whole content is written in one call to the given output.
   */
  @Override public void a(o.g_2 output) {
    output.a(b);
  }

  @Override public v b() {
    return a;
  }
}
