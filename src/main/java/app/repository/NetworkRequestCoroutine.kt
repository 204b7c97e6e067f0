package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T, P, V> CoroutineScope.networkRequestCoroutine(resource: PagingSourceBase<T, P, V>) {
  resource.updateLocalDb()

  // The mediator must be touched on the main thread, hence the switch after updateLocalDb.
  withContext(Dispatchers.Main) {
    // take the call's first value only, then continue with it in the resource's own scope
    val apiSource: LiveData<ApiResponse<List<T>>> = resource.createCall()
    val apiSourceObserver = Observer<ApiResponse<List<T>>> {
      // Detaching inside the observer means later emissions from the call's source never reach
      // this callback, so networkRequest runs at most once per call.
      resource.mediator.removeSource(apiSource)
      resource.requestScope().launch { resource.networkRequest(apiResponse = it) }
    }

    resource.mediator.addSource(apiSource, apiSourceObserver)
  }
}
