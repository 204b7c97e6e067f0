package app.results.ui;

import androidx.lifecycle.LiveData;

import g.a.c1;

import java.util.Map;

import l.p.c.h_2;

import app.model.Favorite;
import app.model.History;
import app.repository.ClassJobRegistry;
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
import app.state.DataState;
import app.state.StateViewModel;
import app.ui.state.MainViewState;
import app.ui.state.ViewEvent;

public final class ResultsViewModel extends StateViewModel<ViewEvent, MainViewState> {

    public final MainRepository repository;

    /**
     * Each call builds a whole new MainViewState instead of editing the current one.
     */
    public final void updateState(History history, LiveData<i.s.i_2<History>> historyList, LiveData<i.s.i_2<Favorite>> favoriteList) {
        getMutableViewState().b(new MainViewState(history, historyList, favoriteList, null, 8));
    }

    @Override
    public LiveData<DataState<MainViewState>> handleEvent(ViewEvent stateEvent) {
        // A null event is rejected before any branch runs.
        if (stateEvent == null) {
            h_2.a("stateEvent");
            throw null;
        }

        // Each language code must stay paired with its display name: et with Estonian, en with
        // English. The reverse event swaps both pairs.
        if (stateEvent instanceof ViewEvent.TranslateHomeToOtherEvent) {
            return this.repository.translate("et", "en", ((ViewEvent.TranslateHomeToOtherEvent) stateEvent).text
                    , "Estonian", "English");
        } else if (stateEvent instanceof ViewEvent.TranslateOtherToHomeEvent) {

            return this.repository.translate("en", "et", ((ViewEvent.TranslateOtherToHomeEvent) stateEvent).text
                    , "English", "Estonian");
        } else if (stateEvent instanceof ViewEvent.ResetSearchEvent) {
            // Reset does not touch the repository; it returns a fresh EmptyResultsLiveData.
            return new EmptyResultsLiveData();
        } else if (stateEvent instanceof ViewEvent.ShowHistoryEvent) {

            q.a.a.b tree = q.a.a.a("AppDebug");
            String message = "GetHistoryList State Event Called";
            tree.b(message);
            // From here on, every event builds a new pager, which reads sessionManager.status() at
            // the moment the event is handled.
            return (new HistoryPager(repository, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.ShowFavoriteEvent) {

            q.a.a.a("AppDebug").b("GetFavoriteList State Event Called");
            return (new FavoritesPager(repository, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.TranslationResultEvent) {

            return repository.saveToFavorite(((ViewEvent.TranslationResultEvent) stateEvent).text, ((ViewEvent.TranslationResultEvent) stateEvent).resultText);

        } else if (stateEvent instanceof ViewEvent.FavoriteStarClickedEvent) {

            q.a.a.a("AppDebug").c("View model handle state event " + ((ViewEvent.FavoriteStarClickedEvent) stateEvent).id + ' ');
            return (new FavoriteStarDataSource(repository, ((ViewEvent.FavoriteStarClickedEvent) stateEvent).id
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.HistoryStarClickedEvent) {

            q.a.a.a("AppDebug").c("View model handle state event " + ((ViewEvent.HistoryStarClickedEvent) stateEvent).id + ' ');
            return (new HistoryStarDataSource(repository, ((ViewEvent.HistoryStarClickedEvent) stateEvent).id, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.HistoryHeartClickedEvent) {

            q.a.a.a("AppDebug").c("View model handle state event " + ((ViewEvent.HistoryHeartClickedEvent) stateEvent).id + ' ');
            return (new UpdateHeartInHistoryPager(repository, ((ViewEvent.HistoryHeartClickedEvent) stateEvent).id, repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.DeleteItemClickedEvent) {

            q.a.a.b tree = q.a.a.a("AppDebug");
            String message = "View model handle state event " + ((ViewEvent.DeleteItemClickedEvent) stateEvent).text + ' ';
            tree.c(message);
            String text = ((ViewEvent.DeleteItemClickedEvent) stateEvent).text;
            // A null text is rejected before a pager is built; the same rule holds for both search
            // queries below.
            if (text == null) {
                h_2.a("text");
                throw null;
            }
            return (new DeleteItemInFavoritePager(repository, text
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.OpenSearchEvent) {

            return (new UserCounterRepository(repository, repository.sessionManager.status()
                    , false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.SearchInHistoryEvent) {

            String query = ((ViewEvent.SearchInHistoryEvent) stateEvent).query;
            if (query == null) {
                h_2.a("query");
                throw null;
            }
            return (new SearchHistoryPager(repository, query
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else if (stateEvent instanceof ViewEvent.SearchInFavoriteEvent) {

            String query = ((ViewEvent.SearchInFavoriteEvent) stateEvent).query;
            if (query == null) {
                h_2.a("query");
                throw null;
            }
            return (new SearchFavoritesPager(repository, query
                    , repository.sessionManager.status(), false, false, true)).asLiveData();
        } else {

            // Any ViewEvent subtype without its own branch ends here, so a new event type needs a
            // branch above.
            throw new l.e();
        }
    }

    /**
     * Sends ResetSearchEvent before any job is touched. Then it goes over every job in the
     * repository's registry, keyed by method name.
     */
    public final void f() {
        this.sendEvent(new ViewEvent.ResetSearchEvent());
        ClassJobRegistry jobRegistry = this.repository;
        for (Map.Entry<String, c1> entry : jobRegistry.jobs.entrySet()) {
            String methodName = entry.getKey();
            c1 job = entry.getValue();
            // Only jobs whose i() returns true are logged and passed to c.c.b.b.d.q.d.a; all
            // others are left as they are.
            if (job.i()) {
                q.a.a.a("AppDebug").b(jobRegistry.tag + ": cancelling job in method: '" + methodName + "'");
                c.c.b.b.d.q.d.a(job, null, 1, null);
            }
        }
        q.a.a.a("AppDebug").a("cancelling jobs in view model");
    }

    /**
     * A null repository is rejected, so repository is never null afterwards.
     */
    public ResultsViewModel(MainRepository mainRepository) {
        if (mainRepository == null) {
            h_2.a("mainRepository");
            throw null;
        } else {
            this.repository = mainRepository;
        }
    }
}
