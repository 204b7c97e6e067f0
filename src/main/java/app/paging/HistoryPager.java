package app.paging;

import androidx.lifecycle.LiveData;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.dao.TranslationDaoImpl;
import app.model.History;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.state.Response;
import app.state.ResponseType;
import app.ui.state.MainViewState;
import app.util.livedata.LiveDataUtils;

import g.a.c1;

import java.util.List;
import java.util.concurrent.Executor;

import l.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the whole history as a paged live list and publishes it in the history slot of the view
 * state.
 */
public final class HistoryPager extends PagingSourceBase<Object, History, MainViewState> {

    public final MainRepository owner ;

    public HistoryPager(MainRepository owner, boolean loading, boolean isDisplayed , boolean isHistory, boolean removed) {
        super(loading, isDisplayed, isHistory,removed);
        this.owner =owner;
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
        // Each new history load cancels the previous one still registered under this key.
        owner.replaceJob("getHistory",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull l.n.c_2<? super l_2> continuation) {
        final i.s.f.a<Integer, History> it2 = ((TranslationDaoImpl)owner.translatorDao).loadHistory();
        Executor executor = i.c.a.a.a.b();
        // Same paging setup as the favorites loaders: pages of 50, first load 150, placeholders
        // on.
        i.s.i_2.d _defaultConfig = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        if(it2 == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<i.s.i_2<History>> lodaHistoryList  = new i.s.g_2(executor, null, it2, _defaultConfig, i.c.a.a.a.d(), executor).b;
            l.p.c.h_2.a(lodaHistoryList, "pagedListBuilder.build()");
            // Unlike the favorites pager, the response message here is an empty string.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null,lodaHistoryList, null, null, 8), new Response("", new ResponseType.Empty())));
        }
        return l_2.a;
    }

}
