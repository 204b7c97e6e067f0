/*
 * Runs a translation screen where the user types text, sends it for translation in one of two
 * directions, then copies, shares, speaks or sends the result as a pair. Each direction click
 * clears the output, shows the progress bar and cancels running view-model jobs. It then either
 * sends a translate event to ResultsViewModel or, when counter % 5 is 0, asks the user to watch a
 * rewarded ad whose reward callback sends the same event. Results come back through observers on
 * the view model's state and viewState and on a connectivity LiveData, which reach views via
 * findCachedView. The input, the output and the audio-button visibility are restored from
 * SharedPreferences when the view is created, and the ad's failed-to-show path writes them.
 * factory, sharedPreferences, sharedPrefsEditor and mediaPlayer are not assigned here, so they
 * must be set before the view is created or a direction button is pressed.
 */
package midador.estoniantoenglish.ui.main.translate

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import app.di.AppModule
import app.translator.network.ConnectionLiveData
import app.state.StateHandler
import app.results.ui.BaseScreen
import app.results.ui.ResultsViewModel
import app.translate.observers.BooleanObserver
import app.translate.observers.ClearTextTouchListener
import app.translate.observers.DataStateObserver
import app.translate.observers.ViewStateObserver
import app.ui.state.ViewEvent.OpenSearchEvent
import app.ui.state.ViewEvent.TranslateHomeToOtherEvent
import app.ui.state.ViewEvent.TranslateOtherToHomeEvent
import app.ui.state.ViewEvent.TranslationResultEvent

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.textfield.TextInputEditText
import com.mapzen.speakerbox.Speakerbox

import midador.estoniantoenglish.R

import timber.log.Timber

class TranslateFragment : BaseScreen() {

    /**
     * The host activity, cast in onAttach; each direction click calls reset() on it after
     * dispatching, in both the dialog branch and the direct branch.
     */
    lateinit var stateChangeListener: StateHandler

    /**
     * Assigned in onViewCreated; its current value decides which message the failed-to-show ad
     * callback gives.
     */
    lateinit var connectionLiveData: LiveData<Boolean>

    /**
     * Recreated in onCreateView with every new view; the audio button uses it to speak the
     * translated text.
     */
    lateinit var speakerbox: Speakerbox

    /**
     * The ad shown by showRewardedAd; it must hold an ad (for example from loadRewardedAd) before
     * the first watch-video button is pressed, and it is replaced after the ad closes or fails to
     * show.
     */
    lateinit var rewardedAd: RewardedAd

    /**
     * The editor is written only by the failed-to-show callback, under the same three keys that
     * onViewCreated reads from sharedPreferences.
     */
    lateinit var sharedPrefsEditor: SharedPreferences.Editor
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Used in onViewCreated to get a ResultsViewModel scoped to this fragment, so the view model
     * outlives single views.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var mainViewModel: ResultsViewModel

    /**
     * Started by startLoading on every direction click.
     */
    lateinit var mediaPlayer: MediaPlayer

    /**
     * Gates the ad dialog: with the starting value 1, 1 % 5 = 1 and the translation is sent
     * directly; only a multiple of 5, such as 5 or 10, opens the watch-video dialog.
     */
    var counter: Int = 1

    /**
     * Looks a view of this screen up by id; the observers reach the screen's views through it.
     */
    fun findCachedView(id: Int): View = requireView().findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Built from the activity, so requireActivity throws if the fragment is not attached yet.
        speakerbox = Speakerbox(requireActivity())

        return inflater.inflate(R.layout.fragment_translate, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is expected to implement StateHandler; if it does not, the cast error is only
        // logged and stateChangeListener stays unassigned.
        try {
            stateChangeListener = context as StateHandler
        } catch (e: ClassCastException) {
            Timber.e("must implement StateHandler")
        }
    }

    /**
     * Returns false for every item, including those handled here, so the selection is not marked
     * consumed and other handlers may also receive it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.policy -> {

                val uri =
                    Uri.parse("https://policies.example/privacy.html")

                val intent = Intent(Intent.ACTION_VIEW, uri)
                val extras = Bundle()
                extras.putBoolean("new_window", true)
                intent.putExtras(extras)
                context?.startActivity(intent)

            }

            R.id.rate -> {
                // Opens the store page through the market scheme; when no app handles it,
                // ActivityNotFoundException is caught and a toast is shown instead.
                val uri = Uri.parse("market://details?id=" + activity?.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "Impossible to find an application for the market",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            R.id.share -> {
                val app = getString(R.string.app_name)

                // The message is the app name, a blank line and a store listing link built from
                // the package name.
                val shareMessage =
                    "$app\n\n https://play.google.com/store/apps/details?id=" + activity?.packageName

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                intent.type = "text/plain"

                startActivity(intent)
            }

        }
        return false
    }


    /**
     * Sends the given text to any app that accepts plain-text ACTION_SEND; the share button passes
     * the translated text, and an empty string is sent as well.
     */
    fun shareText(text: String) {

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    private fun copyTranslation() {

        //getting the systems ClipboardManager
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the translated text under the label "label"; the toast then shows that same text
        // as confirmation.
        val clip = ClipData.newPlainText("label", requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Called first by both direction clicks, before either the event or the ad dialog, so the old
     * translation is blanked and the progress bar shows in both cases.
     */
    private fun startLoading() {
        requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).setText("")

        val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
        prgBar.visibility = View.VISIBLE
        mediaPlayer.start()
    }

    /**
     * Hides the progress bar only when the input is null or empty; with text in the input, the bar
     * stays visible after the event is sent.
     */
    private fun hideProgressIfEmpty() {

        if (requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.isNullOrEmpty()) {
            val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
            prgBar.visibility = View.GONE

        }
    }

    /**
     * eventName must match one of the two strings checked in onUserEarnedReward; any other name
     * makes the reward send nothing.
     */
    private fun showRewardedAdFor(eventName: String) {
        showRewardedAd(eventName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both texts default to an empty string when nothing was saved.
        requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).setText(sharedPreferences.getString("midador.estoniantoenglish.TEXT_ORIGNAL", ""))
        requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).setText(sharedPreferences.getString("midador.estoniantoenglish.TEXT_TRANSLATED", ""))
        // IS_VISIBLE defaults to true, so the audio button is hidden only after the failed-to-show
        // path has stored false.
        if (!sharedPreferences.getBoolean("midador.estoniantoenglish.IS_VISIBLE", true)) {
            val audioButton = requireView().findViewById<Button>(R.id.btnAudio)
            audioButton.visibility = View.GONE

            Timber.tag("SAVE").e("hide audio")
        }

        requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).setOnTouchListener(ClearTextTouchListener(this))
        setHasOptionsMenu(true)

        // Must run before the observers are attached and before sendEvent below, since both use
        // mainViewModel.
        mainViewModel = ViewModelProvider(this, factory).get(ResultsViewModel::class.java)

        // context is force-unwrapped, so this throws if the fragment has no context here.
        connectionLiveData = ConnectionLiveData(context!!)

        // Observers are tied to the view's lifecycle, so they go with the view they update.
        mainViewModel.state.observe(viewLifecycleOwner, DataStateObserver<Any>(this))
        mainViewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver<Any>(this))
        connectionLiveData.observe(viewLifecycleOwner, BooleanObserver<Any>(this))

        // Sent on every view creation, after the observers are registered.
        mainViewModel.sendEvent(OpenSearchEvent())

        requireView().findViewById<Button>(R.id.toHome).setOnClickListener {

            // startLoading clears the translated text and starts mediaPlayer, so mediaPlayer must be
            // initialised before this button is pressed.
            startLoading()
            val audioButton = requireView().findViewById<Button>(R.id.btnAudio)
            audioButton.visibility = View.VISIBLE

            // Called before any new event is sent, as it is also called in onDestroyView.
            mainViewModel.cancelActiveJobs()

            // For example, with counter at 10, 10 % 5 = 0 opens the dialog; with counter at 7, 7 %
            // 5 = 2 sends the event at once.
            when (counter % 5) {
                0 -> {
                    Timber.tag("GOOGLE").e("divisible by 5 counter is $counter")

                    MaterialDialog(requireContext()).show {
                        title(R.string.are_you_sure)
                        message(text = "Watch Video to Unlock Translation")
                        negativeButton(R.string.cancel) {
                            Timber.tag("GOOGLE").e("Cancelled button called")
                        }
                        positiveButton(R.string.watch_video) {
                            showRewardedAdFor("TranslateOtherToHome")
                        }
                    }

                    // The dialog does not block, so the progress bar is hidden right away;
                    // translation starts only from the reward callback.
                    val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                    prgBar.visibility = View.GONE


                }
                else -> {

                    Timber.tag("GOOGLE").e("NOT divisible by 5 counter is $counter")
                    // The input text is read at click time and sent with the event.
                    mainViewModel.sendEvent(TranslateOtherToHomeEvent(requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString()))
                    hideProgressIfEmpty()
                }
            }

            stateChangeListener.reset()

        }



        // Mirrors the toHome handler, but hides the audio button instead of showing it, sends
        // TranslateHomeToOtherEvent and shows the R.string.message text in the dialog.
        requireView().findViewById<Button>(R.id.toOther).setOnClickListener {
            // Hide audio button

            val audioButton = requireView().findViewById<Button>(R.id.btnAudio)
            audioButton.visibility = View.GONE

            startLoading()

            mainViewModel.cancelActiveJobs()

            when (counter % 5) {
                0 -> {
                    Timber.tag("GOOGLE").e("divisible by 5 counter is $counter")

                    MaterialDialog(requireContext()).show {
                        title(R.string.are_you_sure)
                        message(R.string.message)
                        negativeButton(R.string.cancel) { dialog ->
                            Timber.tag("GOOGLE").e("Cancelled button called")
                        }
                        positiveButton(R.string.watch_video) {
                            showRewardedAdFor("TranslateHomeToOther")
                        }
                    }

                    val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                    prgBar.visibility = View.GONE
                }
                else -> {

                    Timber.tag("GOOGLE").e("NOT divisible by 5 counter is $counter")
                    mainViewModel.sendEvent(TranslateHomeToOtherEvent(requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString()))
                    hideProgressIfEmpty()
                }
            }

            stateChangeListener.reset()

        }

        requireView().findViewById<Button>(R.id.btnCopy).setOnClickListener {
            copyTranslation()
        }

        requireView().findViewById<Button>(R.id.btnShare).setOnClickListener {
            shareText(requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).text.toString())
        }

        requireView().findViewById<Button>(R.id.btnAudio).setOnClickListener {

            // Speaks whatever the output field holds at click time, even when it is empty.
            speakerbox.play(requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).text)

        }

        // Sends the current input and output together in one TranslationResultEvent.
        requireView().findViewById<Button>(R.id.btnHeart).setOnClickListener {
            mainViewModel.sendEvent(
                TranslationResultEvent(
                    requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.txtTranslatedText).text.toString()
                )
            )
        }

    }

    /**
     * Starts an asynchronous load and returns the new ad at once, before loading ends; the load
     * result is only logged.
     */
    fun loadRewardedAd(): RewardedAd {
        val adLoadCallback = object : RewardedAdLoadCallback() {

            override fun onRewardedAdLoaded() {
                Timber.tag("GOOGLE").e("ad is loaded !!")
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                Timber.tag("GOOGLE").e("failed to load ad $errorCode")
            }
        }

        val adRequest = AdRequest.Builder().build()
        // A rewarded ad is used once, so each load goes into a new one; the load result is
        // reported only through adLoadCallback.
        rewardedAd = AppModule().provideRewardedAd(requireActivity().application)
        rewardedAd.loadAd(
            adRequest,
            adLoadCallback
        )

        return rewardedAd
    }

    /**
     * The callback captures eventName, so the reward sends the event for the button that opened
     * the dialog.
     */
    private fun showRewardedAd(eventName: String) {


        var rewardedAdCallback = object : RewardedAdCallback() {

            // A new ad is requested first; what the user then sees depends on connectivity.
            override fun onRewardedAdFailedToShow(errorCode: Int) {
                Timber.tag("GOOGLE").e("onRewardedAdFailedToShow called")

                rewardedAd = loadRewardedAd()

                // The value is null before the first emission, and null takes the else branch with
                // the no-internet toast.
                when (connectionLiveData.getValue()) {
                    true -> {
                        val originalText =
                            requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString()
                        // Saves the input, blanks the saved output and stores IS_VISIBLE as false,
                        // so the next onViewCreated restores the input with the audio button
                        // hidden; apply writes in the background.
                        sharedPrefsEditor.putString("midador.estoniantoenglish.TEXT_ORIGNAL", originalText)
                        sharedPrefsEditor.putString("midador.estoniantoenglish.TEXT_TRANSLATED", "")
                        sharedPrefsEditor.putBoolean("midador.estoniantoenglish.IS_VISIBLE", false)
                        sharedPrefsEditor.apply()
                        val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                        prgBar.visibility = View.GONE

                        Toast.makeText(activity, "Unable to load", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(activity, "No Internet !!", Toast.LENGTH_SHORT).show()
                        val prgBar = requireView().findViewById<ProgressBar>(R.id.progressBar)
                        prgBar.visibility = View.GONE
                    }
                }

            }

            // A new ad is loaded on every close, whether or not a reward was earned.
            override fun onRewardedAdClosed() {
                Timber.tag("GOOGLE").e("ad closed")
                rewardedAd = loadRewardedAd()
            }

            // Reads the input when the reward arrives and sends the event that matches eventName.
            override fun onUserEarnedReward(rewardItem: RewardItem) {

                Timber.tag("GOOGLE").e("ad reward")
                when (eventName) {

                    "TranslateHomeToOther" -> {
                        Timber.tag("GOOGLE").e("state event TranslateHomeToOther")
                        mainViewModel.sendEvent(
                            TranslateHomeToOtherEvent(
                                requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString()
                            )
                        )
                    }

                    "TranslateOtherToHome" -> {
                        Timber.tag("GOOGLE").e("state event TranslateOtherToHome")

                        mainViewModel.sendEvent(
                            TranslateOtherToHomeEvent(
                                requireView().findViewById<TextInputEditText>(R.id.txtOriginalText).text.toString()
                            )
                        )
                    }
                }

            }
        }

        // Throws UninitializedPropertyAccessException if rewardedAd was never assigned.
        rewardedAd.show(this.activity, rewardedAdCallback)

    }

    /**
     * Cancels running jobs when the view goes away, while the fragment-scoped view model itself
     * remains.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainViewModel.cancelActiveJobs()
        Timber.tag("AppDebug").d("onDestroyView")
    }
}
