/*
 * Reacts to each DataState of the translate screen. It first hands the state to the fragment's
 * state listener for rendering. It then hides the progress bar when the error carries the
 * no-internet message, and forwards any consumed view state. A history result is pushed into the
 * main view model and also hides the progress bar. User details set the fragment's counter. All
 * effects go through the fragment passed in.
 */
package app.translate.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ids.ResourceIds;
import app.model.History;
import app.model.UserDetails;
import app.state.DataState;
import app.state.Event;
import app.state.Response;
import app.state.ResponseData;
import app.state.StateError;
import app.ui.state.MainViewState;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import timber.log.Timber;

public final class DataStateObserver<T> implements Observer {

  public final TranslateFragment fragment;

  public DataStateObserver(TranslateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object o) {
    DataState dataState = (DataState) o;
    Timber.tag("AppDebug").d("DataState Changed");
    // Rendering runs for every state, before any error or data check.
    fragment.getStateChangeListener().render(dataState);

    Event error = dataState.getError();
    String message = null;
    if (error != null) {
      StateError stateError = (StateError) error.content;
      if (stateError != null) {
        Response response = stateError.response;
        if (response != null) {
           message = response.message;
        }
      }
    }
    // The comparison is null-safe, so a missing error, content, response or message leaves the
    // progress bar as it is.
    if (message == null ? false : message.equals("Can't do translation without an internet connection")) {
      fragment.findCachedView(ResourceIds.progressBar).setVisibility(View.GONE);
    }

    ResponseData data = dataState.data;
    if (data != null) {
      Event event = data.data;
      if (event != null) {
          // A null result from consume() skips both the history and the user-details handling.
          MainViewState viewState = (MainViewState) event.consume();
          if (viewState != null) {
          History history = viewState.getHistory();
          if (history != null) {
            // updateState receives only the history; its other two arguments are null.
            fragment.getMainViewModel().updateState(history, null, null);
            Timber.tag("AppDebug").e("Sending data to ViewState");
            fragment.findCachedView(ResourceIds.progressBar).setVisibility(View.GONE);
          }
          UserDetails userDetails = viewState.getUserDetails();
          if (userDetails != null) {
            fragment.setCounter(userDetails.counter);
            Timber.tag("GOOGLE").e("counter value in observer is " + fragment.getCounter());
          }
        }
      }
    }
  }
}
