package app.paging;

import androidx.lifecycle.LiveData;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.dao.TranslationDaoImpl;
import app.model.History;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.ui.state.MainViewState;
import app.util.livedata.LiveDataUtils;

import g.a.c1;

import java.util.List;
import java.util.concurrent.Executor;

import l.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Searches history by keyword and publishes the matches as a paged list in the history slot.
 */
public final class SearchHistoryPager extends PagingSourceBase<Object, History, MainViewState> {

    public final MainRepository owner ;
    public final String keyword ;

    public SearchHistoryPager(MainRepository owner, String keyword, boolean loading, boolean isDisplayed , boolean isHistory, boolean removed) {
        super(loading, isDisplayed, isHistory,removed);
        this.owner = owner;
        this.keyword = keyword;
    }

    @Nullable
    @Override
    public Object handleSuccessResponse(@NotNull ListRequest<List<Object>> request, @NotNull l.n.c_2<? super l_2> continuation) {
        return l_2.a;
    }

    @Nullable
    @Override
    public LiveData<MainViewState> loadFromCache() {
        return LiveDataUtils.empty();
    }

    @Nullable
    @Override
    public LiveData<ApiResponse<List<Object>>> createCall() {
        return LiveDataUtils.empty();
    }

    @Nullable
    @Override
    public Object updateLocalDb(@NotNull l.n.c_2<? super l_2> continuation) {
        return l_2.a;
    }

    @Override
    public void setJob(@NotNull c1 job) {
        // Typing a new keyword cancels the search still running for the previous one.
        owner.replaceJob("searchInHistory",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull l.n.c_2<? super l_2> continuation) {
        // The keyword is handed to the DAO as is, with no trimming or empty check here.
        final i.s.f.a<Integer, History> it2 = ((TranslationDaoImpl)owner.translatorDao).searchHistory(keyword);
        Executor executor = i.c.a.a.a.b();
        // Pages of 50, prefetch 50, placeholders on, first load 150 rows.
        i.s.i_2.d _defaultConfig = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        if(it2 == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<i.s.i_2<History>> lodaHistoryList  = new i.s.g_2(executor, null, it2, _defaultConfig, i.c.a.a.a.d(), executor).b;
            l.p.c.h_2.a(lodaHistoryList, "pagedListBuilder.build()");
            // mask 2: the response keeps its default value
            publishResult(DataState.Factory.ofSuccess$default(DataState.factory, new MainViewState(null,lodaHistoryList, null, null), null, 2));
        }
        return l_2.a;
    }

}
