package n;

public interface b {

  /** An instance that always returns null. */
  b a = new b() {
    public a0 a(h0 route, e0 response) {
      return null;
    }
  };
}
