package app.core.api

import androidx.lifecycle.LiveData
import app.api.ApiResponse
import com.google.gson.JsonArray
import midador.estoniantoenglish.api.network_response.TranslateResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The translator text API: the body is the JSON array of {"text": ...} objects to translate.
 */
interface TranslatorTextApi {

    /**
     * Returns LiveData, so Retrofit can build this method only with DataCallAdapterFactory
     * registered.
     */
    @POST("translate")
    fun translate(
        @Query("api-version") apiVersion: Float,
        @Query("to") to: String,
        @Query("from") from: String,
        @Query("includeSentenceLength") includeSentenceLength: Boolean,
        @Body body: JsonArray
    ): LiveData<ApiResponse<List<TranslateResponse>>>
}
