/*
 * Flips the favorite flag of one history entry by id and keeps the favorites table in step:
 * turning it on inserts a Favorite copied from that entry, and turning it off deletes the favorite
 * with that id. performCacheRequest reads the entry, writes the new flag, builds a fresh paged
 * history list, changes the favorites table, and only then publishes the list as a success state.
 * The other overrides do no work, and setJob gives the running job to the owner under
 * "updateHeartInHistory".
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

import timber.log.Timber;

/*
 * Add/Remove to Favorite
 */

public final class UpdateHeartInHistoryPager extends PagingSourceBase<Object, History, MainViewState> {

    public final MainRepository owner ;
    /**
     * Used both to find the history row and as the id of the favorite that is inserted or deleted.
     */
    public final int itemId ;

    public UpdateHeartInHistoryPager(MainRepository owner, int itemId , boolean isNetworkAvailable, boolean isNetworkRequest, boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
        super(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache);
        this.owner = owner;
        this.itemId= itemId;
    }

    @Nullable
    @Override
    public Object handleSuccessResponse(@NotNull ListRequest<List<Object>> request, @NotNull Continuation<? super Unit> continuation) {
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
        owner.replaceJob("updateHeartInHistory",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull Continuation<? super Unit> continuation) {
        TranslationDaoImpl translationDaoImpl = (TranslationDaoImpl) owner.translatorDao;
        // Blocking read on the calling thread; if it returns null, the field read on the next line
        // throws NullPointerException.
        History history = translationDaoImpl.getHistoryById(this.itemId);
        boolean isFavorite  = history.favorite;
        Timber.tag("DBLOG").i("value of isFavorite : " + isFavorite);
        // Example: an entry stored with favorite false becomes true, is written back, and then
        // gets a Favorite row.
        boolean toggled = !isFavorite;
        translationDaoImpl.setHistoryFavorite(toggled, this.itemId);
        Timber.tag("AppDebug").i("Updating DB " + toggled);
        DataSource.Factory<Integer, History> factory = translationDaoImpl.loadHistory();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        if(factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<PagedList<History>> historyList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
            Intrinsics.checkNotNullExpressionValue(historyList, "pagedListBuilder.build()");
            if(toggled) {
                // Copies the history fields one to one, keeping the same id, with star always
                // false for a new favorite.
                Favorite favorite = new Favorite(history.id,history.result_text,history.text_to_translate,history.from,history.to,history.sentenceCount,history.wordCount,false,history.audio);
                translationDaoImpl.insertFavorite(favorite);

            } else {
                // This statement blocks on the calling thread, so Room first checks that it is not
                // inside a suspending transaction.
                translationDaoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement _stmt = translationDaoImpl.deleteFavoriteAdapter.acquire();
                // The favorite is matched by itemId, the same id the insert branch gives it.
                _stmt.bindLong(1, itemId);
                translationDaoImpl.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    translationDaoImpl.database.setTransactionSuccessful();
                } finally {
                    translationDaoImpl.database.endTransaction();
                    translationDaoImpl.deleteFavoriteAdapter.release(_stmt);
                }
            }
            // Published after the favorites change, with history in the second slot and no
            // Response.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null, historyList, null, null), null));
        }
        return Unit.INSTANCE;
    }

}
