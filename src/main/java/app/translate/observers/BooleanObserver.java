/*
 * Watches a connectivity flag and, when it turns true, replaces the fragment's rewarded ad with a
 * freshly loaded one if the current one is not loaded.
 */
package app.translate.observers;

import androidx.lifecycle.Observer;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

public final class BooleanObserver<T> implements Observer {

  public final TranslateFragment fragment;

  public BooleanObserver(TranslateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    Boolean isConnected = (Boolean) o;
    // A null or false value does nothing.
    if (isConnected != null && isConnected) {
      if (!fragment.getRewardedAd().isLoaded()) {
        fragment.setRewardedAd(fragment.loadRewardedAd());
      }
    }
  }
}
