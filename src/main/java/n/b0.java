/*
 * Body backed by an okio ByteString: its length is the string's size, and writing sends every byte
 * to the sink.
 */
package n;

public class b0 extends d0 {

  public final okhttp3.MediaType a;
  public final okio.ByteString b;

  public b0(okhttp3.MediaType type, okio.ByteString content) {
    a = type;
    b = content;
  }

  @Override public long a() {
    return b.size();
  }

  @Override public void a(okio.BufferedSink output) throws java.io.IOException {
    output.write(b);
  }

  @Override public okhttp3.MediaType b() {
    return a;
  }
}
