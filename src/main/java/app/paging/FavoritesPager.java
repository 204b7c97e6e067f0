package app.paging;

import androidx.lifecycle.LiveData;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.dao.TranslationDaoImpl;
import app.model.Favorite;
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
 * Loads all favorites as a paged live list and publishes it without touching the database
 * otherwise.
 */
public final class FavoritesPager extends PagingSourceBase<Object, Favorite, MainViewState> {

    public final MainRepository owner ;

    public FavoritesPager(MainRepository owner, boolean loading, boolean isDisplayed , boolean isHistory, boolean removed) {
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
        // Replaces any earlier favorites load still running under the same key.
        owner.replaceJob("getFavorite",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull l.n.c_2<? super l_2> continuation) {
        final i.s.f.a<Integer, Favorite> it2 = ((TranslationDaoImpl)owner.translatorDao).loadFavorites();
        Executor executor = i.c.a.a.a.b();
        // Page size and prefetch distance are both 50; the first load fetches 150 rows and nulls
        // stand in for rows not loaded yet.
        i.s.i_2.d _defaultConfig = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        if(it2 == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<i.s.i_2<Favorite>> lodaFavoriteList  = new i.s.g_2(executor, null, it2, _defaultConfig, i.c.a.a.a.d(), executor).b;
            l.p.c.h_2.a(lodaFavoriteList, "pagedListBuilder.build()");
            // The paged list goes in the favorites slot of the view state; the response text is
            // "loaded" with an empty type.
            publishResult(DataState.factory.ofSuccess(new MainViewState(null,null, lodaFavoriteList, null, 8), new Response("loaded", new ResponseType.Empty())));
        }
        return l_2.a;
    }

}
