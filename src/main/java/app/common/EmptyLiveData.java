package app.common;

import androidx.lifecycle.LiveData;

import l.p.c.f;

public final class EmptyLiveData<T> extends LiveData<T> {

  /**
   * The argument is ignored; create() always passes null.
   */
  public EmptyLiveData(f marker) {
    a(null);
  }

  public final static Companion companion = new Companion(null);

  public static final class Companion {

      public Companion(f marker) {
      }

      public final <T> LiveData<T> create() {
        return new EmptyLiveData<>(null);
      }
    }
}
