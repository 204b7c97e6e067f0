package app.api

import retrofit2.Response

/**
 * What a call to the translator API gives back: its body, an empty body, or an error message.
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiResponse<T> =
            ApiErrorResponse(error.message ?: "Unknown error.")

        fun <T> create(response: Response<T>): ApiResponse<T> {
            if (!response.isSuccessful) {
                val errorText = response.errorBody()?.string()
                // An error body that is absent or empty falls back to the HTTP status message, so
                // the error text is never null.
                return ApiErrorResponse(if (errorText.isNullOrEmpty()) response.message() else errorText)
            }
            val body = response.body()
            // A 204 counts as empty even when a body was parsed.
            return if (body == null || response.code() == 204) ApiEmptyResponse() else ListRequest(body)
        }
    }
}

/** A successful call with a body. */
class ListRequest<T>(val data: T) : ApiResponse<T>()

/** A successful call with nothing in its body. */
class ApiEmptyResponse<T> : ApiResponse<T>()

/** A failed call, with the failure's message. */
class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
