package midador.estoniantoenglish.repository

import app.api.ApiResponse
import app.repository.PagingSourceBase

/**
 * Hands the received item to the callback from within the network request coroutine.
 */
suspend fun <T> networkRequest(
        outerCallback: PagingSourceBase<T, *, *>,
        request: ApiResponse<List<T>>
) {
    // Suspends until the callback returns; any exception from it reaches the caller unchanged.
    outerCallback.networkRequest(request)
}
