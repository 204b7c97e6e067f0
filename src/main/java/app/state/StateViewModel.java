/*
 * Base ViewModel that turns incoming events into state: each event passed to sendEvent goes to the
 * subclass's handleEvent, and getState follows whatever LiveData that returns, dropping the
 * previous one. View state lives in a separate LiveData, exposed read-only by getViewState and
 * writable by getMutableViewState.
 */
package app.state;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

public abstract class StateViewModel<StateEvent, ViewState> extends ViewModel {
    public final MutableLiveData<StateEvent> events = new MutableLiveData<>();
    public final MutableLiveData<ViewState> mutableViewState = new MutableLiveData<>();
    public final LiveData<DataState<ViewState>> stateLiveData;

    public StateViewModel() {
        // every non-null event is switched to the state returned by handleEvent
        Function<StateEvent, LiveData<DataState<ViewState>>> switchFunction = new Function<StateEvent, LiveData<DataState<ViewState>>>() {
            public LiveData<DataState<ViewState>> apply(StateEvent event) {
                // A null event gives switchMap no source, so the state stops following the
                // previous event's LiveData.
                return event != null ? StateViewModel.this.handleEvent(event) : null;
            }
        };
        stateLiveData = Transformations.switchMap(events, switchFunction);
    }

    public abstract LiveData<DataState<ViewState>> handleEvent(StateEvent event);

    public final void sendEvent(StateEvent event) {
        // setValue must be called on the main thread.
        events.setValue(event);
    }

    public final LiveData<DataState<ViewState>> getState() {
        return stateLiveData;
    }

    public final LiveData<ViewState> getViewState() {
        return mutableViewState;
    }

    public final MutableLiveData<ViewState> getMutableViewState() {
        return mutableViewState;
    }
}
