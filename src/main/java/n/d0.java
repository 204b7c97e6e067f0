package n;

public abstract class d0 {

  /** Creates a body holding the whole byte array. */
  public static d0 a(okhttp3.MediaType type, byte[] content) {
    // The whole array is used, so a 10-byte array gives offset 0 and length 10.
    int length = content.length;
    okhttp3.internal.Util.checkOffsetAndCount(content.length, 0, length);
    return new c0(type, length, content, 0);
  }

  /** Returns -1 unless a subclass knows the length. */
  public long a() {
    return -1L;
  }

  public abstract void a(okio.BufferedSink output) throws java.io.IOException;

  public abstract okhttp3.MediaType b();
}
