/*
 * Turns each ViewEvent into the LiveData of DataState<MainViewState> that answers it, using the
 * MainRepository given at construction. handleEvent checks the event's class in a fixed order. It
 * then either calls the repository directly, for translation and for saving a favorite, or builds
 * a paging or update object from the repository and its session status and returns that object's
 * asLiveData(). updateState writes a whole new MainViewState. cancelActiveJobs sends a reset event
 * and then cancels every active coroutine Job registered on the repository.
 */
package app.results.ui;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import app.model.Favorite;
import app.model.History;
import app.paging.DeleteItemInFavoritePager;
import app.paging.FavoriteStarDataSource;
import app.paging.FavoritesPager;
import app.paging.HistoryPager;
import app.paging.HistoryStarDataSource;
import app.paging.MainRepository;
import app.paging.SearchFavoritesPager;
import app.paging.SearchHistoryPager;
import app.paging.UpdateHeartInHistoryPager;
import app.paging.UserCounterRepository;
import app.repository.ClassJobRegistry;
import app.state.DataState;
import app.state.StateViewModel;
import app.ui.state.MainViewState;
import app.ui.state.ViewEvent;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class ResultsViewModel extends StateViewModel<ViewEvent, MainViewState> {

    /**
     * cancelActiveJobs also reads this field as a ClassJobRegistry and goes through its jobs map.
     */
    public final MainRepository repository;

    public final void updateState(History history, LiveData<PagedList<History>> historyList, LiveData<PagedList<Favorite>> favoriteList) {
        // A new MainViewState replaces the old one, so any field not passed here is lost. The
        // fourth argument is always null.
        getMutableViewState().setValue(new MainViewState(history, historyList, favoriteList, null));
    }

    @Override
    public LiveData<DataState<MainViewState>> handleEvent(ViewEvent stateEvent) {
        Intrinsics.checkNotNullParameter(stateEvent, "stateEvent");

        // The translation direction is fixed by the event type. Home-to-other passes the codes et
        // to en with the names Estonian and English; other-to-home swaps both pairs.
        if (stateEvent instanceof ViewEvent.TranslateHomeToOtherEvent) {
            return this.repository.translate("et", "en", ((ViewEvent.TranslateHomeToOtherEvent) stateEvent).text
                    , "Estonian", "English");
        } else if (stateEvent instanceof ViewEvent.TranslateOtherToHomeEvent) {

            return this.repository.translate("en", "et", ((ViewEvent.TranslateOtherToHomeEvent) stateEvent).text
                    , "English", "Estonian");
        } else if (stateEvent instanceof ViewEvent.ResetSearchEvent) {
            // A reset is answered without using the repository.
            return new EmptyResultsLiveData();
        } else if (stateEvent instanceof ViewEvent.ShowHistoryEvent) {

            Timber.tag("AppDebug").e("GetHistoryList State Event Called");
            // Every paging branch reads sessionManager.status() at the moment the event is handled
            // and passes the same three flags: false, false, true. A new object is built for each
            // event, so nothing is reused between calls.
            return (new HistoryPager(repository, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.ShowFavoriteEvent) {

            Timber.tag("AppDebug").e("GetFavoriteList State Event Called");
            return (new FavoritesPager(repository, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.TranslationResultEvent) {

            // The item is saved directly through the repository, using the event's source text and
            // its translation.
            return repository.saveToFavorite(((ViewEvent.TranslationResultEvent) stateEvent).text, ((ViewEvent.TranslationResultEvent) stateEvent).resultText);

        } else if (stateEvent instanceof ViewEvent.FavoriteStarClickedEvent) {

            Timber.tag("AppDebug").i("View model handle state event " + ((ViewEvent.FavoriteStarClickedEvent) stateEvent).id + ' ');
            return (new FavoriteStarDataSource(repository, ((ViewEvent.FavoriteStarClickedEvent) stateEvent).id
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.HistoryStarClickedEvent) {

            Timber.tag("AppDebug").i("View model handle state event " + ((ViewEvent.HistoryStarClickedEvent) stateEvent).id + ' ');
            return (new HistoryStarDataSource(repository, ((ViewEvent.HistoryStarClickedEvent) stateEvent).id, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.HistoryHeartClickedEvent) {

            Timber.tag("AppDebug").i("View model handle state event " + ((ViewEvent.HistoryHeartClickedEvent) stateEvent).id + ' ');
            return (new UpdateHeartInHistoryPager(repository, ((ViewEvent.HistoryHeartClickedEvent) stateEvent).id, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.DeleteItemClickedEvent) {

            Timber.tag("AppDebug").i("View model handle state event " + ((ViewEvent.DeleteItemClickedEvent) stateEvent).text + ' ');
            String text = ((ViewEvent.DeleteItemClickedEvent) stateEvent).text;
            // A null text throws a NullPointerException here, before any DeleteItemInFavoritePager
            // is built. The two search branches below check query in the same way.
            Intrinsics.checkNotNullParameter(text, "text");
            return (new DeleteItemInFavoritePager(repository, text
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.OpenSearchEvent) {

            return (new UserCounterRepository(repository, repository.sessionManager.status()
                    , false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.SearchInHistoryEvent) {

            String query = ((ViewEvent.SearchInHistoryEvent) stateEvent).query;
            Intrinsics.checkNotNullParameter(query, "query");
            return (new SearchHistoryPager(repository, query
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.SearchInFavoriteEvent) {

            String query = ((ViewEvent.SearchInFavoriteEvent) stateEvent).query;
            Intrinsics.checkNotNullParameter(query, "query");
            return (new SearchFavoritesPager(repository, query
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else {

            // Reached only by a ViewEvent subtype that none of the branches above matches, so
            // handleEvent never returns null.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void cancelActiveJobs() {
        // handleEvent answers ResetSearchEvent with an EmptyResultsLiveData. This event is sent
        // before any job is cancelled.
        this.sendEvent(new ViewEvent.ResetSearchEvent());
        ClassJobRegistry jobRegistry = this.repository;
        // Entries are keyed by method name. The loop cancels jobs but never removes them, so
        // finished or cancelled jobs stay in the map and are skipped by the isActive check on
        // later calls.
        for (Map.Entry<String, Job> entry : jobRegistry.jobs.entrySet()) {
            String methodName = entry.getKey();
            Job job = entry.getValue();
            // Only jobs that are still active are logged and cancelled; all
            // others are left as they are.
            if (job.isActive()) {
                Timber.tag("AppDebug").e(jobRegistry.className + ": cancelling job in method: '" + methodName + "'");
                // With a null cause, the Job uses its default CancellationException.
                job.cancel((CancellationException) null);
            }
        }
        Timber.tag("AppDebug").d("cancelling jobs in view model");
    }

    public ResultsViewModel(MainRepository mainRepository) {
        // A null repository throws a NullPointerException at construction.
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository = mainRepository;
    }
}
