/*
 * Loads the translation history as a paged LiveData and publishes it as a success state.
 * performCacheRequest does all the work, wrapping TranslationDaoImpl.loadHistory in a
 * LivePagedListBuilder. The other overrides return EmptyLiveData or Unit without doing anything,
 * and setJob passes the running job to the owner under "getHistory".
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
import app.model.History;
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

public final class HistoryPager extends PagingSourceBase<Object, History, MainViewState> {

    /**
     * Its translatorDao must be a TranslationDaoImpl, or the cast in performCacheRequest throws
     * ClassCastException.
     */
    public final MainRepository owner ;

    public HistoryPager(MainRepository owner, boolean isNetworkAvailable, boolean isNetworkRequest, boolean shouldCancelIfNoInternet, boolean shouldLoadFromCache) {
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
        // No cached stream is offered; the list is published from performCacheRequest instead.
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
        owner.replaceJob("getHistory",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull Continuation<? super Unit> continuation) {
        final DataSource.Factory<Integer, History> factory = ((TranslationDaoImpl)owner.translatorDao).loadHistory();
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        // 50-row pages with placeholders; the first fetch asks for 150 rows, and later pages load
        // once the view is within 50 items of the edge, all on the IO executor.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(50).setPrefetchDistance(50)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(50 * 3).build();
        if(factory == null) {
            // Reached only if loadHistory returned null; the exception then leaves
            // performCacheRequest and nothing is published.
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<PagedList<History>> historyList = new LivePagedListBuilder<>(factory, config).setFetchExecutor(executor).build();
            Intrinsics.checkNotNullExpressionValue(historyList, "pagedListBuilder.build()");
            // History fills the second MainViewState slot; the Response has an empty message and
            // an Empty type.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null, historyList, null, null), new Response("", new ResponseType.Empty())));
        }
        return Unit.INSTANCE;
    }

}
