package midador.estoniantoenglish.repository

import app.api.ApiResponse
import app.repository.PagingSourceBase

/**
 * Hands the received item to the resource from within the network request coroutine.
 */
suspend fun <T> networkRequest(
        resource: PagingSourceBase<T, *, *>,
        request: ApiResponse<List<T>>
) {
    // Suspends until the resource returns; any exception from it reaches the caller unchanged.
    resource.networkRequest(request)
}
