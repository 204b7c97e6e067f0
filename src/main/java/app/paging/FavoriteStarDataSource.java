/*
 * Toggles the star flag of one stored favorite, then publishes a freshly built paged list of all
 * favorites as a successful state. The network call, success handler, local update and cache load
 * overrides return empty results, so every output this class produces comes from
 * performCacheRequest. setJob files the running job with the repository under a fixed key.
 */
package app.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.common.EmptyLiveData;
import app.dao.TranslationDaoImpl;
import app.model.Favorite;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.ui.state.MainViewState;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import timber.log.Timber;

public final class FavoriteStarDataSource extends PagingSourceBase<Object, Favorite, MainViewState> {
    public final MainRepository repository;
    public final int itemId;

    @Override
    public Object performCacheRequest(Continuation<? super Unit> continuation) {
        // The DAO is cast to its generated implementation to reach the database and the prepared
        // update statement directly.
        TranslationDaoImpl dao = (TranslationDaoImpl) repository.translatorDao;
        // Inverts the stored flag: a row with star false gets 1 and a row with star true gets 0;
        // the row must exist, since its field is read directly.
        int star = !dao.getFavoriteById(itemId).star ? 1 : 0;
        // write the toggled star flag inside a transaction
        dao.database.assertNotSuspendingTransaction();
        // Binding order follows the statement's placeholders: index 1 is the new flag, index 2 the
        // item id.
        SupportSQLiteStatement statement = dao.updateFavoriteStarAdapter.acquire();
        statement.bindLong(1, star);
        statement.bindLong(2, itemId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction and releasing the statement run even if the update throws, so
            // the adapter's statement is handed back in every case.
            dao.database.endTransaction();
            dao.updateFavoriteStarAdapter.release(statement);
        }
        // Logs true when the item has just been starred, false when it was unstarred.
        Timber.tag("AppDebug").i("Updating DB " + (star != 0));
        DataSource.Factory<Integer, Favorite> factory = dao.loadFavorites();
        // Pages of 50 rows, prefetching 50 ahead, with an initial load of 150 rows and
        // placeholders for rows not yet loaded.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        // Pages are fetched on the architecture components IO executor, not on the calling thread.
        LiveData pagedList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
        // The paged list goes into the third MainViewState slot, the other slots stay null, and
        // the success carries no Response.
        publishResult(DataState.factory.ofSuccess(
                new MainViewState(null, null, pagedList, null), null));
        return Unit.INSTANCE;
    }

    @Override
    public void setJob(Job job) {
        // Key identifying this operation's job inside the repository.
        repository.replaceJob("updateStarInFavorite", job);
    }

    public FavoriteStarDataSource(MainRepository repository, int itemId, boolean isNetworkAvailable, boolean isNetworkRequest,
            boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
        super(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache);
        this.repository = repository;
        this.itemId = itemId;
    }

    @Override
    public Object handleSuccessResponse(ListRequest<List<Object>> response, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public LiveData<ApiResponse<List<Object>>> createCall() {
        return EmptyLiveData.companion.create();
    }

    @Override
    public Object updateLocalDb(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public LiveData<MainViewState> loadFromCache() {
        return EmptyLiveData.companion.create();
    }
}
