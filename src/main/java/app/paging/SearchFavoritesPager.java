/*
 * Publishes a paged LiveData of favorites filtered by a keyword as a success state.
 * performCacheRequest passes the keyword to TranslationDaoImpl.searchFavorites and wraps the
 * returned factory in a LivePagedListBuilder. The other overrides return EmptyLiveData or Unit
 * without doing anything, and setJob passes the running job to the owner under "searchInFavorite".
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

public final class SearchFavoritesPager extends PagingSourceBase<Object, History, MainViewState> {

    public final MainRepository owner ;
    /**
     * Passed to searchFavorites unchanged; how it matches rows is decided by that query.
     */
    public final String keyword ;

    public SearchFavoritesPager(MainRepository owner, String keyword, boolean isNetworkAvailable, boolean isNetworkRequest, boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
        super(isNetworkAvailable, isNetworkRequest, shouldCancelIfNoInternet, shouldLoadFromCache);
        this.owner = owner;
        this.keyword = keyword;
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
        // Every search is filed under the same key, whatever the keyword.
        owner.replaceJob("searchInFavorite",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull Continuation<? super Unit> continuation) {
        final DataSource.Factory<Integer, Favorite> factory = ((TranslationDaoImpl)owner.translatorDao).searchFavorites(keyword);
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // 50-row pages with placeholders; the first fetch asks for 150 rows, and later pages load
        // once the view is within 50 items of the edge, all on the IO executor.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        if(factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            // Each call builds a new LiveData; lists published by earlier searches are not changed
            // by this one.
            LiveData<PagedList<Favorite>> favoriteList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
            Intrinsics.checkNotNullExpressionValue(favoriteList, "pagedListBuilder.build()");
            // Favorites go in the third MainViewState slot, and no Response is attached, unlike
            // FavoritesPager.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null, null, favoriteList, null), null));
        }
        return Unit.INSTANCE;
    }

}
