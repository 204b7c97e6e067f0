package app.results.ui;

import androidx.lifecycle.LiveData;

import app.state.DataState;
import app.ui.state.MainViewState;

public final class EmptyResultsLiveData extends LiveData<DataState<MainViewState>> {

    /**
     * Each b() call sets a success DataState carrying null content.
     */
    @Override
    public void b() {
        DataState<MainViewState> emptyState = DataState.Factory.ofSuccess$default(DataState.factory, null, null, 2);
        this.b(emptyState);
    }
}
