package app.paging;

import androidx.lifecycle.LiveData;

import app.api.ApiResponse;
import app.api.ListRequest;
import app.dao.TranslationDao;
import app.dao.TranslationDaoImpl;
import app.model.Favorite;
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

/*
 * Remove Item in Favorite
 */

public final class DeleteItemInFavoritePager extends PagingSourceBase<Object, History, MainViewState> {

    /**
     * Removes the favorite whose text matches, clears the favorite flag on matching history
     * entries, then publishes a fresh paged favorites list.
     */
    public final MainRepository owner ;
    public final String text ;

    public DeleteItemInFavoritePager(MainRepository owner, String text, boolean loading, boolean isDisplayed , boolean isHistory, boolean removed) {
        super(loading, isDisplayed, isHistory,removed);
        this.owner = owner;
        this.text = text;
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
        // Using a fixed key means a second delete request cancels one still running.
        owner.replaceJob("deleteItemInFavorite",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull l.n.c_2<? super l_2> continuation) {
        TranslationDao translationDao = this.owner.translatorDao;
        String str = this.text;
        TranslationDaoImpl translationDaoImpl = (TranslationDaoImpl)translationDao;
        // Both statements each run in their own transaction, so a failure in the history update
        // leaves the favorite already deleted.
        translationDaoImpl.database.b();
        i.w.a.f _stmt = translationDaoImpl.deleteFavoriteByTextAdapter.a();
        // A null text is bound as SQL NULL rather than as a string.
        if (str == null) {
            _stmt.a(1);
        } else {
            _stmt.a(1, str);
        }
        translationDaoImpl.database.c();
        try {
            _stmt.a();
             translationDaoImpl.database.n();
        } finally {
             translationDaoImpl.database.e();
             translationDaoImpl.deleteFavoriteByTextAdapter.a(_stmt);
        }
        translationDao = this.owner.translatorDao;
        str = this.text;
        translationDaoImpl = (TranslationDaoImpl)translationDao;
        translationDaoImpl.database.b();
        i.w.a.f _stmt1 = translationDaoImpl.updateHistoryFavoriteByTextAdapter.a();
        // The flag is always bound as 0, so matching history entries are marked not favorite.
        _stmt1.a(1, 0 != 0 ? 1 : 0);
        if (str == null) {
            _stmt1.a(2);
        } else {
            _stmt1.a(2, str);
        }
        translationDaoImpl.database.c();
        try {
            _stmt1.a();
            translationDaoImpl.database.n();
        } finally {
            translationDaoImpl.database.e();
            translationDaoImpl.updateHistoryFavoriteByTextAdapter.a(_stmt1);
        }
        i.s.f.a<Integer, Favorite> it2 = ((TranslationDaoImpl)owner.translatorDao).loadFavorites();
        Executor executor = i.c.a.a.a.b();
        // Pages of 50 with placeholders enabled; the initial load is 3 pages, 150 items.
        i.s.i_2.d _defaultConfig = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        if(it2 == null) {
            // Thrown only when the DAO returns no factory; nothing is published then.
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<i.s.i_2<Favorite>> lodaFavoriteList  = new i.s.g_2(executor, null, it2, _defaultConfig, i.c.a.a.a.d(), executor).b;
            l.p.c.h_2.a(lodaFavoriteList, "pagedListBuilder.build()");
            // mask 2: the response keeps its default value
            publishResult(DataState.Factory.ofSuccess$default(DataState.factory, new MainViewState(null,null, lodaFavoriteList, null, 8), null, 2));
        }
        return l_2.a;
    }

}
