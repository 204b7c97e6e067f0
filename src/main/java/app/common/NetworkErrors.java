/*
 * Checks error message text for an unresolved-host failure, reached through the shared companion
 * instance.
 */
package app.common;

import kotlin.text.StringsKt;

public final class NetworkErrors {

  public NetworkErrors() {
  }

  public final static Companion companion = new Companion();

  public static final class Companion {

    public Companion() {
    }

    /**
     * True when the text appears anywhere in msg.
     */
    public final boolean isUnresolvedHost(String msg) {
      // The false flag makes the match case-sensitive.
      return StringsKt.contains(msg, "Unable to resolve host",
          false);
    }
  }
}
