package n;

public interface b {

  /** An instance that always returns null. */
  b a = new b() {
    public okhttp3.Request a(okhttp3.Route route, okhttp3.Response response) {
      return null;
    }
  };
}
