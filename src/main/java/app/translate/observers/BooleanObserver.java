package app.translate.observers;

import i.p.p_2;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

public final class BooleanObserver<T> implements p_2 {

  public final TranslateFragment fragment;

  public BooleanObserver(TranslateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(Object o) {
    Boolean options = (Boolean) o;
    // Null and false are both ignored.
    if (options != null && (options)) {
      // A new ad is loaded only when this check on the current ad returns false.
      if (!fragment.getRewardedAd().a.a()) {
        fragment.setRewardedAd(fragment.loadRewardedAd());
      }
    }
  }
}
