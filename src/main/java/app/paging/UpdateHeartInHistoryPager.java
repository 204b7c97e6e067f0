package app.paging;

import androidx.lifecycle.LiveData;

import app.api.ApiResponse;
import app.api.ListRequest;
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
 * Add/Remove to Favorite
 */

public final class UpdateHeartInHistoryPager extends PagingSourceBase<Object, History, MainViewState> {

    /**
     * Flips the favorite flag of one history entry and adds or removes the matching favorite row
     * to keep the two tables in step.
     */
    public final MainRepository owner ;
    public final int itemId ;

    public UpdateHeartInHistoryPager(MainRepository owner, int itemId , boolean loading, boolean isDisplayed , boolean isHistory, boolean removed) {
        super(loading, isDisplayed, isHistory,removed);
        this.owner = owner;
        this.itemId= itemId;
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
        owner.replaceJob("updateHeartInHistory",job);
    }


    @Nullable
    @Override
    public Object performCacheRequest(@NotNull l.n.c_2<? super l_2> continuation) {
        // Throws if no history entry has this id, because the result is read without a null check.
        History history = ((TranslationDaoImpl)owner.translatorDao).getHistoryById(this.itemId);
        boolean isFavorite  = history.favorite;
        q.a.a.a("DBLOG").c("value of isFavorite : " +  isFavorite,new Object[0]);
        // The stored flag is inverted, so calling twice restores the original state.
        boolean toggled = !isFavorite;
        ((TranslationDaoImpl)owner.translatorDao).setHistoryFavorite(toggled,this.itemId);
        q.a.a.a("AppDebug").c("Updating DB " + toggled , new Object[0]);
        i.s.f.a<Integer, History> it2 = ((TranslationDaoImpl)owner.translatorDao).loadHistory();
        Executor executor = i.c.a.a.a.b();
        i.s.i_2.d _defaultConfig = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        if(it2 == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            LiveData<i.s.i_2<History>> lodaHistoryList  = new i.s.g_2(executor, null, it2, _defaultConfig, i.c.a.a.a.d(), executor).b;
            l.p.c.h_2.a(lodaHistoryList, "pagedListBuilder.build()");
            // The paged history list is built before the favorite row changes, but it reads lazily
            // so it still sees the change.
            if(toggled) {
                // The favorite copies the history entry's id, which is why removal below can
                // delete by the same id; star starts false.
                Favorite _Favorite = new Favorite(history.id,history.resultText,history.textToTranslate,history.from,history.to,history.sentenceCount,history.wordCount,false,history.audio);
                ((TranslationDaoImpl)owner.translatorDao).insertFavorite(_Favorite);

            } else {
                int id = this.itemId;
                TranslationDaoImpl translationDaoImpl = (TranslationDaoImpl) owner.translatorDao;
                translationDaoImpl.database.b();
                i.w.a.f _stmt = translationDaoImpl.deleteFavoriteAdapter.a();
                // Binds the history item id to the delete statement; the favorite row shares that
                // id.
                _stmt.a(1, id);
                translationDaoImpl.database.c();
                try {
                    _stmt.a();
                    translationDaoImpl.database.n();
                } finally {
                    translationDaoImpl.database.e();
                    translationDaoImpl.deleteFavoriteAdapter.a(_stmt);
                }
            } // inner else END

            // mask 2: the response keeps its default value
            publishResult(DataState.Factory.ofSuccess$default(DataState.factory, new MainViewState(null,lodaHistoryList, null, null, 8), null, 2));
        }
        return l_2.a;
    }

}
