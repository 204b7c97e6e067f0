package app.results.ui;

import androidx.lifecycle.LiveData;

import app.state.DataState;
import app.ui.state.MainViewState;

public final class EmptyResultsLiveData extends LiveData<DataState<MainViewState>> {

    /**
     * Each activation sets a success DataState carrying null content.
     */
    @Override
    public void onActive() {
        this.setValue(DataState.factory.ofSuccess(null, null));
    }
}
