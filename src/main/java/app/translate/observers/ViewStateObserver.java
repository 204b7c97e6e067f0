/*
 * Copies the translated text from each view-state change into the fragment's result field.
 */
package app.translate.observers;

import androidx.lifecycle.Observer;

import app.ids.ResourceIds;
import app.model.History;
import app.ui.state.MainViewState;

import com.google.android.material.textfield.TextInputEditText;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import timber.log.Timber;

public final class ViewStateObserver<T> implements Observer {

  public final TranslateFragment fragment;

  public ViewStateObserver(TranslateFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    // Expects a non-null MainViewState, because getHistory is called on it without a check.
    MainViewState viewState = (MainViewState) o;
    Timber.tag("AppDebug").e("ViewState Changed");
    History history = viewState.getHistory();
    // A null history leaves the result field unchanged.
    if (history != null) {
      Timber.tag("AppDebug").e("Updating Widgets " + history.result_text);
      ((TextInputEditText) fragment.findCachedView(ResourceIds.txtTranslatedText)).setText(history.result_text);
    }
    viewState.getUserDetails();
  }
}
