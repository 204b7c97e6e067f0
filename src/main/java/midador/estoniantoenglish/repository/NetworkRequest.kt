package midador.estoniantoenglish.repository

import midador.estoniantoenglish.model.HistoryItem

/**
 * Hands the received item to the callback from within the network request coroutine.
 */
suspend fun networkRequest(
        outerCallback: PagingSourceBase,
        request: HistoryItem
) {
    // Suspends until fetch returns; any exception from fetch reaches the caller unchanged.
    outerCallback.fetch(request)
}
