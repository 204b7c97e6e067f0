package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.api.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T, P, V> CoroutineScope.networkRequestCoroutine(resource: PagingSourceBase<T, P, V>) {
  resource.fetchNetwork()

  // The mediator must be touched on the main thread, hence the switch after fetchNetwork.
  withContext(Dispatchers.Main) {
    // take the first cached value only, then continue with it in the resource's own scope
    val dbSource: LiveData<HistoryItem<List<T>>> = resource.loadCachedLiveData()
    val dbSourceObserver = Observer<HistoryItem<List<T>>> {
      // Detaching inside the observer means later emissions from the cached source never reach
      // this callback, so networkRequest runs at most once per call.
      resource.mediator.removeSource(dbSource)
      resource.requestScope().launch { resource.networkRequest(dbResult = it) }
    }

    resource.mediator.addSource(dbSource, dbSourceObserver)
  }
}
