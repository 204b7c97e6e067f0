package n;

public abstract class d0 {

  /** Creates a body holding the whole byte array. */
  public static d0 a(v type, byte[] content) {
    // The whole array is used, so a 10-byte array gives offset 0 and length 10.
    int length = content.length;
    n.k0.c_2.a(content.length, 0, length);
    return new c0(type, length, content, 0);
  }

  /** Returns -1 unless a subclass knows the length. */
  public long a() {
    return -1L;
  }

  public abstract void a(o.g_2 output);

  public abstract v b();
}
