/*
 * Translates texts of up to 50 characters and saves the latest history entry as a favorite,
 * returning LiveData of DataState<MainViewState> for the UI. Both public entry points validate the
 * input first and, on failure, return a small LiveData that only carries the message; otherwise
 * they build a PagingSourceBase and return its asLiveData(). A translation can be served from an
 * earlier history row with the same text, or from a TranslatorTextApi response handled in
 * handleSuccessResponse. Both paths bump the user's counter, insert a new History row and store
 * the latest text pair in SharedPreferences before publishing.
 */
package app.paging

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import app.api.ApiResponse
import app.api.ListRequest
import app.common.EmptyLiveData
import app.core.api.TranslatorTextApi
import app.dao.TranslationDao
import app.dao.TranslationDaoImpl
import app.dao.UserDetailsDao
import app.dao.UserDetailsDaoImpl
import app.di2.SessionManager
import app.model.Favorite
import app.model.History
import app.repository.ClassJobRegistry
import app.repository.PagingSourceBase
import app.state.DataState
import app.state.Response
import app.state.ResponseType
import app.ui.state.MainViewState
import app.ui.state.UiMessages
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import midador.estoniantoenglish.api.network_response.TranslateResponse
import timber.log.Timber

/**
 * Jobs started by its paging sources are handed to the inherited replaceJob, keyed by
 * "saveToFavorite" or "translate".
 */
class MainRepository
/**
 * body and text are held by the repository and reused by every TranslateResource, so each
 * createCall writes into the same two JSON objects.
 */
constructor(
    private val translatorTextApi: TranslatorTextApi,
    @JvmField val translatorDao: TranslationDao,
    val userDetailDao: UserDetailsDao,
    @JvmField val sessionManager: SessionManager,
    var body: JsonArray,
    var text: JsonObject,
    private val sharedPrefsEditor: SharedPreferences.Editor
) : ClassJobRegistry("MainRepository") {

    // Counts the space separated words, line breaks are treated as spaces
    fun countWords(text: String): Int {
        // Lines are joined with spaces before splitting, e.g. "a b\nc" becomes "a b c" and gives
        // 3. Every space starts a new piece, so "" gives 1 and "a  b" gives 3.
        val words =
            text.split("\n").joinToString(" ").split(" ")
        return words.size

    }



    // Copies the most recent history row into the favorites table; the text arguments are only
    // used for validation.
    fun saveToFavorite(
        text: String,
        resultText: String
    ): LiveData<DataState<MainViewState>> {
        // The first matching rule wins: empty text, then text over 50 characters (exactly 50
        // passes), then an empty result. For example, a 51-character text yields "Characters
        // should be less than 50".
        val errorMessage = if (text.length < 1) {
            UiMessages.messages.emptyInputMessage()
            "Please enter at least 1 character"
        } else if (text.length > 50) {
            UiMessages.messages.tooLongMessage()
            "Characters should be less than 50"
        } else if (resultText.length < 1) {
            UiMessages.messages.notSavedMessage()
            "Not Saved !!"
        } else {
            UiMessages.messages.noneText()
            "None"
        }
        UiMessages.messages.noneText()

        // Only the exact "None" string from the final branch lets the request go on.
        val shouldProceed = errorMessage == "None"

        // Invalid input never reaches the DAO; the returned LiveData just emits the message.
        if(!shouldProceed){
            return InputErrorLiveData(errorMessage)
        }
        // No network call or cached source is used. createCall and loadFromCache return absent
        // data, so the work happens in performCacheRequest, which this request runs.
        return object : PagingSourceBase<Any, History, MainViewState>(
            sessionManager.isConnectedToInternet(),
            false,
            false,
            true
        ) {
            /**
             * Uses a different key from translate, so a favorite save and a translation keep
             * separate jobs.
             */
            override fun setJob(job: Job) {
                replaceJob("saveToFavorite", job)
            }

            override fun createCall(): LiveData<ApiResponse<List<Any>>> {
                return EmptyLiveData.companion.create()
            }




            override fun loadFromCache(): LiveData<MainViewState> {
                return EmptyLiveData.companion.create()
            }


            /**
             * Reads the newest history row and builds a Favorite from its fields in the same
             * order. The new favorite's boolean is set to false and the audio flag is copied.
             */
            override suspend fun performCacheRequest() {
                val newEntry = (translatorDao as TranslationDaoImpl).getLatestHistory()


                // insert into favorite
                val favorite = Favorite(
                    newEntry.id,
                    newEntry.result_text,
                    newEntry.text_to_translate,
                    newEntry.to,
                    newEntry.from,
                    newEntry.sentenceCount,
                    newEntry.wordCount,
                    false,
                    newEntry.audio
                )
                // After inserting, the source history row is flagged as a favorite by its id, so
                // both tables reflect the save.
                val row = (translatorDao as TranslationDaoImpl).insertFavorite(favorite)
                (translatorDao as TranslationDaoImpl).setHistoryFavorite(true, newEntry.id)
                // Success, with an empty view state and the "Saved in Favorite" message, is
                // published only when the insert returns a row id of 0 or more; otherwise nothing
                // is published.
                if (row > -1) {
                    publishResult(
                        DataState.factory.ofSuccess(
                            MainViewState(
                                null,
                                null,
                                null,
                                null
                            ),
                            Response(
                                "Saved in Favorite",
                                ResponseType.Success()
                            )
                        )
                    )
                }
            }


            /**
             * Nothing is fetched from the network here, so there is no local update or response to
             * handle.
             */
            override suspend fun updateLocalDb() {}


            override suspend fun handleSuccessResponse(request: ListRequest<List<Any>>) {

            }
        }.asLiveData()
    }




    // Validates the text, then returns the LiveData of a new TranslateResource built with the
    // current connectivity state.
    fun translate(
        to: String,
        from: String,
        textToTranslate: String,
        toLanguageName: String,
        fromLanguageName: String
    ): LiveData<DataState<MainViewState>> {
        // Same length rules as saveToFavorite. The third branch compares two constants, so only
        // the empty and over-50 cases produce an error here.
        val errorMessage = if (textToTranslate.length < 1) {
            UiMessages.messages.emptyInputMessage()
            "Please enter at least 1 character"
        } else if (textToTranslate.length > 50) {
            UiMessages.messages.tooLongMessage()
            "Characters should be less than 50"
        } else if (5 < 1) {
            UiMessages.messages.notSavedMessage()
            "Not Saved !!"
        } else {
            UiMessages.messages.noneText()
            "None"
        }
        UiMessages.messages.noneText()

        val shouldProceed = errorMessage == "None"

        // The rejected input comes back as a TranslateErrorLiveData carrying only the message.
        if(!shouldProceed){
            return TranslateErrorLiveData(errorMessage)
        }



        Timber.tag("GOOGLE").e("Tranlsate method called")
        return TranslateResource(
            textToTranslate,
            to,
            from,
            toLanguageName,
            fromLanguageName,
            sessionManager.isConnectedToInternet()
        ).asLiveData()
    }


    // Stores the original text, the translation and a visibility flag through the shared editor.
    // apply() writes them asynchronously without reporting failure.
    private fun saveTranslationToPrefs(
        inputText: String,
        resultText: String,
        to: String
    ) {
        sharedPrefsEditor.putString("midador.estoniantoenglish.TEXT_ORIGNAL", inputText)
        sharedPrefsEditor.putString("midador.estoniantoenglish.TEXT_TRANSLATED", resultText)

        // The flag is true only when the target language code is exactly "en"; every other code
        // clears it.
        if (to == "en") {

            sharedPrefsEditor.putBoolean("midador.estoniantoenglish.IS_VISIBLE", true)
            Timber.tag("SAVE").e("setting value to true ")
        } else {
            sharedPrefsEditor.putBoolean("midador.estoniantoenglish.IS_VISIBLE", false)
        }

        sharedPrefsEditor.apply()
    }

    // Paging source for one translation request. The inner class is needed because it reaches the
    // repository's DAOs, API, shared JSON objects and prefs editor.
    inner class TranslateResource(
        private val textToTranslate: String,
        private val to: String,
        private val from: String,
        private val toLanguageName: String,
        private val fromLanguageName: String,
        isNetworkAvailable: Boolean
    ) : PagingSourceBase<TranslateResponse, History, MainViewState>(isNetworkAvailable, true, false, false) {
        override fun setJob(job: Job) {
            replaceJob("translate", job)
            Timber.tag("AppDebug").d("seting job in setJob in Repository")
        }

        override fun createCall(): LiveData<ApiResponse<List<TranslateResponse>>> {
            // Sets the "text" property on the shared object and appends that object to the shared
            // array, which is then sent as the request body.
            text.addProperty("text", textToTranslate)
            body.add(this@MainRepository.text)

            return translatorTextApi.translate(3f, to, from, true, body)

        }

        /**
         * The local update step reuses the cache lookup instead of writing anything itself.
         */
        override suspend fun updateLocalDb() {
           performCacheRequest()
        }



        /**
         * Handles a network result by counting the use, storing a new History row and publishing
         * it together with the user details.
         */
        override suspend fun handleSuccessResponse(request: ListRequest<List<TranslateResponse>>) {
            Timber.tag("DB CHECK").e("handle api success response")
            val userDetailsDao = userDetailDao as UserDetailsDaoImpl
            // The counter is incremented before it is read back, so the logged value already
            // includes this translation.
            userDetailsDao.updateCounter()
            val counter = userDetailsDao.getUserDetails().counter
            Timber.tag("GOOGLE").e("value of counter is $counter")

            // Audio is 1 for English targets and 0 otherwise, matching the prefs visibility flag.
            val audio = if (to == "en") 1 else 0

            // update history table
            val translations = request.data[0].translations[0]
            // The id is 0 for the new row. The sentence count is the number of entries in
            // transSentLen, and the word count comes from countWords on the translated text.
            val entry = History(
                0,
                translations.text,
                textToTranslate,
                fromLanguageName,
                toLanguageName,
                System.currentTimeMillis(),
                translations.sentLen.transSentLen.size,
                countWords(translations.text),
                false,
                false,
                audio
            )
            // Only the first translation of the first response item is stored; its row id decides
            // below whether a result is published.
            val row = (translatorDao as TranslationDaoImpl).insertHistory(entry)
            Timber.tag("AppDebug").e("inserted row number is $row")
// get count
            val count = (userDetailDao as UserDetailsDaoImpl).getUserDetails()

            // Keep the latest translation in the shared preferences
            saveTranslationToPrefs(textToTranslate, translations.text, to)

            // A negative row id means no result is published, though the counter and prefs have
            // already been updated.
            if (row > -1) {
                publishResult(
                    DataState.factory.ofSuccess(
                        MainViewState(
                            entry,
                            null,
                            null,
                            count

                        ), null
                    )
                )

            }
        }

        /**
         * Looks up a previous history row for the same input text and, when it is usable, answers
         * from it without the API.
         */
        override suspend fun performCacheRequest() {
            Timber.tag("DB CHECK").e("FOUND IN Cache method called")
            val cache = (translatorDao as TranslationDaoImpl).getHistoryByText(textToTranslate)
            // A cached row is ignored when its source language name equals the requested target
            // name. For example, text stored from English is not reused when translating into
            // English.
            val cachedEntry = if (cache?.from == toLanguageName) null else cache
            // A missing row or an empty result counts as a miss. With a connection nothing is
            // published here; offline, an error is reported as a dialog rather than a toast.
            if (cachedEntry?.result_text.isNullOrEmpty()) {
                Timber.tag("DB CHECK").e("NOT FOUND IN DB")
                if (!sessionManager.isConnectedToInternet()) {
                    reportError(
                        "Can't do translation without an internet connection",
                        displayByToast = false,
                        displayDialog = true

                    )
                }

            } else {
                // On a hit, the counter, history and prefs are updated the same way as after a
                // network response.
                val userDetailsDao = userDetailDao as UserDetailsDaoImpl
                userDetailsDao.updateCounter()
                val counter = userDetailsDao.getUserDetails().counter
                Timber.tag("GOOGLE").e("value of counter is $counter")
                Timber.tag("DB CHECK").e("FOUND IN DB")

                val audio = if (to == "en") 1 else 0



                // update history table
                val entry = History(
                    0,
                    cachedEntry?.result_text!!,
                    textToTranslate,
                    fromLanguageName,
                    toLanguageName,
                    System.currentTimeMillis(),
                    cachedEntry.sentenceCount,
                    countWords(cachedEntry.result_text),
                    false,
                    false,
                    audio
                )
                (translatorDao as TranslationDaoImpl).insertHistory(entry)

                // get count
                val count = (userDetailDao as UserDetailsDaoImpl).getUserDetails()
                // Keep the latest translation in the shared preferences
                saveTranslationToPrefs(
                    textToTranslate,
                    cachedEntry.result_text.toString(),
                    to
                )


                // The published view state holds the cached row itself, not the newly inserted
                // copy with its fresh timestamp.
                publishResult(
                    DataState.factory.ofSuccess(
                        MainViewState(
                            cachedEntry,
                            null,
                            null,
                            count
                        ), null
                    ))

                // Cancelling the request scope after publishing ends any remaining work in this
                // request once the cache has answered.
                requestScope().cancel()
            }

        }





        override fun loadFromCache(): LiveData<MainViewState> {
            return EmptyLiveData.companion.create()
        }
    }

    // Emits the given message as a response when it becomes active and again on each later
    // activation. It uses ResponseType.Success even though the message reports an error.
    class TranslateErrorLiveData(private val message: String) :
        LiveData<DataState<MainViewState>>() {
        override fun onActive() {
            value = DataState.factory.ofResponse(
                Response(
                    message,
                    ResponseType.Success()
                )
            )
        }

    }

    // Same pattern as TranslateErrorLiveData, returned by saveToFavorite when validation fails.
    class InputErrorLiveData(private val message: String) : LiveData<DataState<MainViewState>>() {
        override fun onActive() {
            value = DataState.factory.ofResponse(
                Response(
                    message,
                    ResponseType.Success()
                )
            )
        }

    }

}
