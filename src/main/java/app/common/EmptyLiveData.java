/*
 * LiveData whose constructor posts null, so an active observer gets one null value; the
 * companion's create returns a fresh instance.
 */
package app.common;

import androidx.lifecycle.LiveData;

public final class EmptyLiveData<T> extends LiveData<T> {

  public EmptyLiveData() {
    postValue(null);
  }

  public final static Companion companion = new Companion();

  public static final class Companion {

      public Companion() {
      }

      public final <T> LiveData<T> create() {
        return new EmptyLiveData<>();
      }
    }
}
