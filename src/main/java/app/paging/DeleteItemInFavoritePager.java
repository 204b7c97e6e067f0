/*
 * Deletes favorites by the given text, resets the favorite value of history rows with that text,
 * then publishes a fresh paged favorites list as a success state. All of this happens in
 * performCacheRequest. Two prepared statements from TranslationDaoImpl run one after another, each
 * in its own transaction, and then a LivePagedListBuilder wraps loadFavorites. The other overrides
 * do no work, and setJob files the running job with the owner under one fixed key.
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
import app.model.History;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.ui.state.MainViewState;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * Remove Item in Favorite
 */

public final class DeleteItemInFavoritePager extends PagingSourceBase<Object, History, MainViewState> {

    /**
     * Supplies translatorDao, which is cast to TranslationDaoImpl, and the replaceJob used by
     * setJob.
     */
    public final MainRepository owner ;
    /**
     * Bound as the match value of both statements; may be null, in which case SQL NULL is bound
     * instead.
     */
    public final String text ;

    public DeleteItemInFavoritePager(MainRepository owner, String text, boolean isNetworkAvailable, boolean isNetworkRequest, boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
        super(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache);
        this.owner = owner;
        this.text = text;
    }

    @Nullable
    @Override
    public Object handleSuccessResponse(@NotNull ListRequest<List<Object>> request, @NotNull Continuation<? super Unit> continuation) {
        // Returns Unit at once; the deletion happens in performCacheRequest.
        return Unit.INSTANCE;
    }


    @Nullable
    @Override
    public LiveData<MainViewState> loadFromCache() {
        return EmptyLiveData.companion.create();
    }

    @Nullable
    @Override
    public LiveData<ApiResponse<List<Object>>> createCall() {

        return EmptyLiveData.companion.create();
    }

    @Nullable
    @Override
    public Object updateLocalDb(@NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void setJob(@NotNull Job job) {
        // Keyed by a fixed name, so every run of this pager is filed under the same entry in the
        // owner.
        owner.replaceJob("deleteItemInFavorite",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull Continuation<? super Unit> continuation) {
        TranslationDaoImpl translationDaoImpl = (TranslationDaoImpl) owner.translatorDao;
        // The statements run blocking on the calling thread, so Room checks that this is not
        // inside a suspending transaction.
        translationDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = translationDaoImpl.deleteFavoriteByTextAdapter.acquire();
        if (text == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, text);
        }
        translationDaoImpl.database.beginTransaction();
        try {
            // Commits on its own before the history update starts, so if that update throws, the
            // deleted favorites stay deleted.
            _stmt.executeUpdateDelete();
            translationDaoImpl.database.setTransactionSuccessful();
        } finally {
            translationDaoImpl.database.endTransaction();
            translationDaoImpl.deleteFavoriteByTextAdapter.release(_stmt);
        }
        translationDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt1 = translationDaoImpl.updateHistoryFavoriteByTextAdapter.acquire();
        // Placeholder 1 of the history update gets 0 and placeholder 2 gets the text.
        _stmt1.bindLong(1, 0);
        if (text == null) {
            _stmt1.bindNull(2);
        } else {
            _stmt1.bindString(2, text);
        }
        translationDaoImpl.database.beginTransaction();
        try {
            _stmt1.executeUpdateDelete();
            translationDaoImpl.database.setTransactionSuccessful();
        } finally {
            translationDaoImpl.database.endTransaction();
            translationDaoImpl.updateHistoryFavoriteByTextAdapter.release(_stmt1);
        }
        // The paged list is built only after both writes have committed.
        DataSource.Factory<Integer, Favorite> factory = translationDaoImpl.loadFavorites();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // Pages of 50 rows with placeholders; the first load asks for 150 rows, three pages, and
        // the next page is fetched once the view comes within 50 items of the loaded edge.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        if(factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<PagedList<Favorite>> favoriteList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
            Intrinsics.checkNotNullExpressionValue(favoriteList, "pagedListBuilder.build()");
            // The favorites list fills the third MainViewState slot, the others stay null, and no
            // Response is attached.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null, null, favoriteList, null), null));
        }
        return Unit.INSTANCE;
    }

}
