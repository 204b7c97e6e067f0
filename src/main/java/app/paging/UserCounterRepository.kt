package app.paging

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.api.HistoryItem
import app.api.NetworkResponse
import app.dao.InsertUserDetailsCallable
import app.dao.UserDetailsDaoImpl
import app.model.CacheEntity
import app.model.UserDetails
import app.repository.PagingSourceBase
import app.state.DataState
import app.ui.state.MainViewState
import app.util.AbsentLiveData
import kotlinx.coroutines.Job

class UserCounterRepository(val owner: MainRepository, prefetch: Boolean, cache: Boolean, retry: Boolean, refresh: Boolean) :
    PagingSourceBase<Any, CacheEntity, MainViewState>(
        prefetch = prefetch,
        cache = cache,
        retry = retry,
        refresh = refresh
    ) {

    override suspend fun loadUserCounter() {
        with(owner.userDetailsDao as UserDetailsDaoImpl) {
            getCount().let { count ->
                // first run: create the single user details row
                if (count == 0) {
                    // A zero count means no row exists yet; the insert runs inside a transaction
                    // with id fixed at 1, so later reads find that row.
                    CoroutinesRoom.execute(db, true, InsertUserDetailsCallable(this@with, UserDetails(id = 1)))
                }
            }
            // Read after the conditional insert, so a first run still publishes a row.
            val userDetails = getUserDetails()
            // Only the user details slot of the view state is filled; the other three are null.
            publish(DataState.ofSuccess(MainViewState(null, null, null, userDetails)))
        }
    }

    override fun attachJob(job: Job) {
        // Registered under a fixed key, so a new counter job is stored in place of the previous
        // one under "getUserCounter".
        owner.replaceJob(key = "getUserCounter", job = job)
    }

    override suspend fun saveResult(result: NetworkResponse<List<Any>>) {
    }

    override fun loadDbResult(): LiveData<MainViewState> {
        return AbsentLiveData.create()
    }

    override fun loadCachedLiveData(): LiveData<HistoryItem<List<Any>>> {
        return AbsentLiveData.create()
    }

    override suspend fun fetchNetwork() {
    }
}
