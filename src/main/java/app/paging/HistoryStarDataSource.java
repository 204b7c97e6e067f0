package app.paging;

import androidx.lifecycle.LiveData;

import app.translator.api.ApiResult;
import app.translator.api.ApiSuccess;
import app.dao.TranslationDaoImpl;
import app.model.History;
import app.repository.PagingSourceBase;
import app.state.DataState;
import app.ui.state.MainViewState;
import app.translator.util.livedata.LiveDataUtils;

import g.a.c1;

import i.u.m_2;

import java.util.List;
import java.util.concurrent.Executor;

import l.l_2;

/**
 * Toggles the star flag of one history row, then posts a fresh paged list of history entries.
 */
public final class HistoryStarDataSource extends PagingSourceBase<Object, History, MainViewState> {
    public final MainRepository repository;
    public final int itemId;

    @Override
    public Object runCacheRequest(l.n.c_2<? super l_2> continuation) {
        // The new value is the negation of the stored flag, so a second call undoes the first.
        int star = !((TranslationDaoImpl) repository.translatorDao).getHistoryById(itemId).star ? 1 : 0;
        TranslationDaoImpl dao = (TranslationDaoImpl) repository.translatorDao;
        // write the toggled star flag inside a transaction
        dao.database.b();
        i.w.a.d statement = dao.updateHistoryStarStatement.a();
        statement.a(1, star);
        statement.a(2, itemId);
        // Binding happens before the transaction opens; only the execute and the success mark run
        // inside it.
        dao.database.c();
        i.w.a.g.f frameworkStatement = (i.w.a.g.f) statement;
        try {
            frameworkStatement.a();
            // Marking success before the finally block is what lets the end call commit instead of
            // rolling back.
            dao.database.n();
        } finally {
            dao.database.e();
            m_2 sharedStatement = dao.updateHistoryStarStatement;
            // Only the cached statement instance is released back to the shared holder for reuse.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }
        }
        q.a.a.a("AppDebug").c("Updating DB " + (star != 0));
        i.s.f.a<Integer, History> factory = ((TranslationDaoImpl) repository.translatorDao).loadHistory();
        // Page size 50, prefetch 50, placeholders on, initial load 150 rows, which is three pages.
        i.s.i_2.d config = new i.s.i_2.d(50, 50, true, 50 * 3, null);
        Executor executor = i.c.a.a.a.b();
        if (factory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        Executor fetchExecutor = i.c.a.a.a.d();
        LiveData pagedList = new i.s.g_2(executor, null, factory, config, fetchExecutor, executor).b;
        postResult(DataState.Factory.ofSuccessWithDefaults(DataState.factory,
                new MainViewState(null, pagedList, null, null, 8), null, 2));
        return l_2.a;
    }

    @Override
    public void addJobToList(c1 job) {
        // A fixed key means a new toggle replaces any job still running from an earlier one.
        repository.replaceJob("updateStarInHistory", job);
    }

    public HistoryStarDataSource(MainRepository repository, int itemId, boolean screenLoad, boolean fromStoryTypeDb,
            boolean isDarkMode, boolean proMode) {
        super(screenLoad, fromStoryTypeDb, isDarkMode, proMode);
        this.repository = repository;
        this.itemId = itemId;
    }

    @Override
    public Object handleSuccessResponse(ApiSuccess<List<Object>> response, l.n.c_2<? super l_2> continuation) {
        return l_2.a;
    }

    @Override
    public LiveData<ApiResult<List<Object>>> createRequest() {
        return LiveDataUtils.empty();
    }

    @Override
    public Object updateCache(l.n.c_2<? super l_2> continuation) {
        return l_2.a;
    }

    @Override
    public LiveData<MainViewState> loadCached() {
        return LiveDataUtils.empty();
    }
}
