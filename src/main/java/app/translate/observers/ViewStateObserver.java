package app.translate.observers;

import com.google.android.material.textfield.TextInputEditText;

import i.p.p_2;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import app.ids.ResourceIds;
import app.model.History;
import app.ui.state.MainViewState;

import q.a.a;

public final class ViewStateObserver<T> implements p_2 {

  public final TranslateFragment fragment;

  public ViewStateObserver(TranslateFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void a(Object o) {
    MainViewState viewState = (MainViewState) o;
    a.a("AppDebug").b("ViewState Changed");
    History history = viewState.getHistory();
    // Only the translated text field is set here; a null history leaves its current text in place.
    if (history != null) {
      a.a("AppDebug").b("Updating Widgets " + history.resultText);
      ((TextInputEditText) fragment.findCachedView(ResourceIds.txtTranslatedText)).setText(history.resultText);
    }
    viewState.getUserDetails();
  }
}
