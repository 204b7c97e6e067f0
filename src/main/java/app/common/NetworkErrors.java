package app.common;

import l.p.c.f;
import l.t.e;

public final class NetworkErrors {

  public NetworkErrors() {
  }

  public final static Companion companion = new Companion(null);

  public static final class Companion {

    public Companion(f marker) {
    }

    /**
     * True when the text appears anywhere in msg, since any non-negative index counts as a match.
     */
    public final boolean isUnresolvedHost(String msg) {
      return e.a((CharSequence) msg, (CharSequence) "Unable to resolve host",
          0, false, 2) >= 0;
    }
  }
}
