package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.api.ApiEmptyResponse
import app.api.ApiErrorResponse
import app.api.ApiResponse
import app.api.ListRequest
import app.common.NetworkErrors
import app.state.DataState
import app.state.Response
import app.state.ResponseType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One request of a repository. It runs on its own job, from the cache or the network, and its
 * states reach the screen through asLiveData(): loading first, then the result or an error.
 * The request starts when asLiveData() is first called, once the subclass is fully built.
 */
abstract class PagingSourceBase<ResponseObject, CacheObject, ViewState>(
    private val isNetworkAvailable: Boolean,
    private val isNetworkRequest: Boolean,
    private val shouldCancelIfNoInternet: Boolean,
    private val shouldLoadFromCache: Boolean
) {

    val mediator = MediatorLiveData<DataState<ViewState>>()
    private lateinit var job: CompletableJob
    private lateinit var coroutineScope: CoroutineScope
    private var started = false

    private fun start() {
        setJob(initNewJob())
        // mediator.value may only be set on the main thread, so the first asLiveData() call must
        // be made there.
        mediator.value = DataState.factory.ofLoading(true, null)

        if (shouldLoadFromCache) {
            val cacheSource = loadFromCache()
            // The cache is read once: the source is removed on its first value, which is shown
            // still marked as loading.
            mediator.addSource(cacheSource) { cached ->
                mediator.removeSource(cacheSource)
                mediator.value = DataState.factory.ofLoading(true, cached)
            }
        }

        // A network request with no network shows the offline dialog if it may cancel, else falls
        // back to the cache request, as non-network requests always do.
        if (isNetworkRequest && isNetworkAvailable) {
            coroutineScope.launch { networkRequestCoroutine(this@PagingSourceBase) }
        } else if (isNetworkRequest && shouldCancelIfNoInternet) {
            reportError(NO_INTERNET, displayByToast = false, displayDialog = true)
        } else {
            coroutineScope.launch { performCacheRequest() }
        }
    }

    private fun initNewJob(): Job {
        job = Job()
        // The handler is registered before any work is launched, so it runs however the job ends.
        job.invokeOnCompletion(CancelJobHandler(this))
        // Work runs on IO and is tied to this job, so completing or cancelling the job stops it.
        coroutineScope = CoroutineScope(Dispatchers.IO + job)
        return job
    }

    fun getJob(): Job = job

    fun requestScope(): CoroutineScope = coroutineScope

    /**
     * Takes the API's answer: a body goes to handleSuccessResponse, anything else is an error.
     */
    suspend fun networkRequest(apiResponse: ApiResponse<List<@JvmSuppressWildcards ResponseObject>>?) {
        // A null answer is handled the same way as an empty body.
        when (apiResponse) {
            is ListRequest -> handleSuccessResponse(apiResponse)
            is ApiErrorResponse -> {
                // An unresolved host is treated as being offline and shows the same message as no
                // connection.
                if (NetworkErrors.companion.isUnresolvedHost(apiResponse.errorMessage)) {
                    reportError(NO_INTERNET, displayByToast = false, displayDialog = true)
                } else {
                    reportError(apiResponse.errorMessage, displayByToast = false, displayDialog = true)
                }
            }
            is ApiEmptyResponse, null -> reportError(EMPTY_RESPONSE, displayByToast = false, displayDialog = true)
        }
    }

    /**
     * Completes the job and hands the state to the screen, on the main thread.
     */
    fun publishResult(dataState: DataState<ViewState>) {
        GlobalScope.launch(Dispatchers.Main) {
            // The job is completed before the state is published, and both happen on the main
            // thread.
            job.complete()
            mediator.value = dataState
        }
    }

    /**
     * A dialog shows the message, a toast-like snackbar shows it, or with neither it is only logged.
     */
    fun reportError(message: String?, displayByToast: Boolean, displayDialog: Boolean) {
        // When both flags are set, the dialog wins over the toast.
        val responseType = when {
            displayDialog -> ResponseType.Error()
            displayByToast -> ResponseType.Success()
            else -> ResponseType.Empty()
        }
        publishResult(DataState.factory.ofResponse(Response(message ?: UNKNOWN_ERROR, responseType)))
    }

    fun asLiveData(): LiveData<DataState<ViewState>> {
        // Later calls return the same mediator without starting a second request.
        if (!started) {
            started = true
            start()
        }
        return mediator
    }

    abstract suspend fun performCacheRequest()

    abstract fun setJob(job: Job)

    abstract suspend fun handleSuccessResponse(request: ListRequest<List<@JvmSuppressWildcards ResponseObject>>)

    abstract fun createCall(): LiveData<ApiResponse<List<@JvmSuppressWildcards ResponseObject>>>

    abstract fun loadFromCache(): LiveData<ViewState>

    abstract suspend fun updateLocalDb()

    companion object {
        const val NO_INTERNET = "Can't do translation without an internet connection"
        const val EMPTY_RESPONSE = "The translator sent back nothing."
        const val UNKNOWN_ERROR = "Unknown error."
    }
}
