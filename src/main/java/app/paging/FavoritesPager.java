/*
 * Loads the saved favorites as a paged LiveData and publishes it as a success state with a
 * "loaded" message. performCacheRequest does all the work, building the list from
 * TranslationDaoImpl.loadFavorites. The other overrides return EmptyLiveData or Unit without doing
 * anything, and setJob hands the running job to the owner under "getFavorite".
 */
package app.paging;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.common.EmptyLiveData;
import app.dao.TranslationDaoImpl;
import app.model.Favorite;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.state.Response;
import app.state.ResponseType;
import app.ui.state.MainViewState;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoritesPager extends PagingSourceBase<Object, Favorite, MainViewState> {

    /**
     * Its translatorDao must be a TranslationDaoImpl, or the cast in performCacheRequest throws
     * ClassCastException.
     */
    public final MainRepository owner ;

    public FavoritesPager(MainRepository owner, boolean isNetworkAvailable, boolean isNetworkRequest, boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
        super(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache);
        this.owner =owner;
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
        // No request is built here; the data comes from the local database in performCacheRequest.
        return EmptyLiveData.companion.create();
    }

    @Nullable
    @Override
    public Object updateLocalDb(@NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void setJob(@NotNull Job job) {
        owner.replaceJob("getFavorite",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull Continuation<? super Unit> continuation) {
        final DataSource.Factory<Integer, Favorite> factory = ((TranslationDaoImpl)owner.translatorDao).loadFavorites();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // 50-row pages with placeholders; the first fetch asks for 150 rows, and later pages load
        // once the view is within 50 items of the edge, all on the IO executor.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        if(factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            // Rows are read on the executor when the LiveData is observed, not while this method
            // runs.
            LiveData<PagedList<Favorite>> favoriteList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
            Intrinsics.checkNotNullExpressionValue(favoriteList, "pagedListBuilder.build()");
            // Unlike the search pagers, this success carries a "loaded" message with an Empty
            // response type.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null, null, favoriteList, null), new Response("loaded", new ResponseType.Empty())));
        }
        return Unit.INSTANCE;
    }

}
