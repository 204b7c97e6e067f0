/*
 * Turns DataState updates into user feedback: render passes the state's error event and then its
 * data's response event, on the main dispatcher, to two handlers that use the same mapping by
 * response type. Empty is only logged, Error opens a dialog with an OK button, and Success shows a
 * long snackbar. An Error or Success without a message shows nothing. reset hides the soft
 * keyboard.
 */
package app.state

import app.di2.SessionManager
import android.content.Context
import android.view.inputmethod.InputMethodManager

import app.state.ResponseType.Empty
import app.state.ResponseType.Error
import app.state.ResponseType.Success
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

import midador.estoniantoenglish.R

abstract class BaseActivity : DaggerAppCompatActivity(), StateHandler {
    /**
     * Filled by DaggerAppCompatActivity's member injection in onCreate, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * If consume yields null, nothing happens. The branch follows the wrapped response's type, so
     * an error event typed Success still shows a snackbar.
     */
    private fun handleStateError(event: Event<StateError>) {
        event.consume()?.let { stateError ->
            when (stateError.response.responseType) {
                is Empty -> {
                    Timber.d("handleStateError: ${stateError.response.message}")
                }

                is Error -> {
                    stateError.response.message?.let {
                        MaterialDialog(this).show {
                            title(R.string.text_error)
                            message(text = it)
                            positiveButton(R.string.text_ok)
                        }
                    }
                }

                is Success -> {
                    stateError.response.message?.let { snackbar(it) }
                }
            }
        }
    }

    private fun handleStateResponse(event: Event<Response>) {
        event.consume()?.let { response ->
            when (response.responseType) {
                is Empty -> {
                    Timber.d("handleStateResponse: ${response.message}")
                }

                is Error -> {
                    response.message?.let {
                        MaterialDialog(this).show {
                            title(R.string.text_error)
                            message(text = it)
                            positiveButton(R.string.text_ok)
                        }
                    }
                }

                is Success -> {
                    response.message?.let { snackbar(it) }
                }
            }
        }
    }

    /**
     * A null state does nothing. Dialogs and snackbars touch views, so handling runs on the main
     * dispatcher, and the error is handled before the data's response.
     */
    override fun render(dataState: DataState<*>?) {
        dataState?.let {
            GlobalScope.launch(Dispatchers.Main) {

                dataState.error?.let { event ->
                    handleStateError(event)
                }

                dataState.data?.let { data ->
                    data.response?.let { event ->
                        handleStateResponse(event)
                    }
                }
            }
        }
    }

    /**
     * Shows the message for a while at the bottom of the screen.
     */
    fun snackbar(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * If no view has focus, nothing happens; otherwise the keyboard is hidden using the focused
     * view's window token.
     */
    override fun reset() {
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
