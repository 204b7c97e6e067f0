/*
 * Serves a counter-style user details record purely from the local database. performCacheRequest
 * makes sure one user details row exists, reads it and publishes it as a success state. The
 * network and cache hooks inherited from PagingSourceBase return empty LiveData or do nothing, and
 * setJob hands the running job to the owner under a fixed key.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.api.ApiResponse
import app.api.ListRequest
import app.common.EmptyLiveData
import app.dao.InsertUserDetailsCallable
import app.dao.UserDetailsDaoImpl
import app.model.UserDetails
import app.repository.PagingSourceBase
import app.state.DataState
import app.ui.state.MainViewState
import kotlinx.coroutines.Job

class UserCounterRepository(val owner: MainRepository, isNetworkAvailable: Boolean, isNetworkRequest: Boolean, shouldCancelIfNoInternet: Boolean, shouldLoadFromCache: Boolean) :
    PagingSourceBase<Any, UserDetails, MainViewState>(
        isNetworkAvailable,
        isNetworkRequest,
        shouldCancelIfNoInternet,
        shouldLoadFromCache
    ) {

    override suspend fun performCacheRequest() {
        // The cast exposes getCount and the __db handle that the transactional insert needs.
        with(owner.userDetailDao as UserDetailsDaoImpl) {
            getCount().let { count ->
                // first run: create the single user details row
                if (count == 0) {
                    // A zero count means no row exists yet; the insert runs inside a transaction
                    // with the counter starting at 1, so later reads find that row.
                    CoroutinesRoom.execute(__db, true, InsertUserDetailsCallable(this@with, UserDetails(1)))
                }
            }
            // Read after the possible insert, so the first run returns the new row.
            val userDetails = getUserDetails()
            publishResult(DataState.factory.ofSuccess(MainViewState(null, null, null, userDetails), null))
        }
    }

    override fun setJob(job: Job) {
        owner.replaceJob("getUserCounter", job)
    }

    override suspend fun handleSuccessResponse(request: ListRequest<List<Any>>) {
    }

    override fun loadFromCache(): LiveData<MainViewState> {
        return EmptyLiveData.companion.create()
    }

    /**
     * Empty, so no network response feeds this resource.
     */
    override fun createCall(): LiveData<ApiResponse<List<Any>>> {
        return EmptyLiveData.companion.create()
    }

    override suspend fun updateLocalDb() {
    }
}
