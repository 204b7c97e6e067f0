package app.state;

import androidx.lifecycle.LiveData;

import i.p.m_2;
import i.p.o_2;
import i.p.s;
import i.p.t;

/**
 * Events pushed with sendEvent are mapped through handleEvent, and the resulting state stream is
 * exposed by getState.
 */
public abstract class StateViewModel<StateEvent, ViewState> extends t {
    public final o_2<StateEvent> events = new o_2<>();
    public final o_2<ViewState> mutableViewState = new o_2<>();
    public final LiveData<DataState<ViewState>> stateLiveData;

    public StateViewModel() {
        // every non-null event is switched to the state returned by handleEvent
        i.c.a.c.a switchFunction = new i.c.a.c.a() {
            public Object a(Object event) {
                // A null event yields no source, so nothing is emitted for it.
                return event != null ? StateViewModel.this.handleEvent((StateEvent) event) : null;
            }
        };
        m_2<DataState<ViewState>> mediator = new m_2<>();
        mediator.a(events, new s(switchFunction, mediator));
        stateLiveData = mediator;
    }

    public abstract LiveData<DataState<ViewState>> handleEvent(StateEvent event);

    public final void sendEvent(StateEvent event) {
        // Replaces the current event; observers of getState then switch to the state returned for
        // it.
        events.b(event);
    }

    public final LiveData<DataState<ViewState>> getState() {
        return stateLiveData;
    }

    public final LiveData<ViewState> getViewState() {
        return mutableViewState;
    }

    public final o_2<ViewState> getMutableViewState() {
        return mutableViewState;
    }
}
