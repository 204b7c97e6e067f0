/*
 * Shows the search history in a RecyclerView and turns user actions into events for a
 * ResultsViewModel. onViewCreated gets the view model from the injected factory, attaches
 * observers to its state and viewState, sets up the adapter with this fragment as its listener,
 * and only then sends ShowHistoryEvent. The options menu builds a SearchView whose editor action,
 * submit button and close handling are separate listener objects that are given this fragment.
 * Speech, clipboard and share requests are handled by overridden callbacks.
 */
package midador.estoniantoenglish.ui.main.history

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import androidx.core.content.ContextCompat
import com.mapzen.speakerbox.Speakerbox
import midador.estoniantoenglish.R
import app.state.StateHandler
import app.results.ui.BaseScreen
import app.results.ui.HistoryAdapter
import app.results.ui.ResultsViewModel
import app.ui.history.HistoryAddClickListener
import app.ui.history.HistoryDataStateObserver
import app.ui.history.HistoryEditorActionListener
import app.ui.history.HistorySearchCloseListener
import app.ui.history.HistoryViewStateObserver
import app.ui.state.ViewEvent.HistoryHeartClickedEvent
import app.ui.state.ViewEvent.HistoryStarClickedEvent
import app.ui.state.ViewEvent.ShowHistoryEvent
import timber.log.Timber

/**
 * A fragment for displaying the user's history search list.
 */
class HistoryFragment : BaseScreen(), HistoryAdapter.HistoryListener {

    /**
     * Must be injected before onViewCreated, which reads it; an uninitialised lateinit throws on
     * access.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned only in onViewCreated, so onDestroyView relies on that having run.
     */
    lateinit var mainViewModel: ResultsViewModel

    lateinit var recyclerAdapter: HistoryAdapter
    /**
     * Set only when the host context implements StateHandler; otherwise an error is logged and the
     * field stays unset, so reading it would throw.
     */
    lateinit var stateChangeListener: StateHandler

    /**
     * Built again in each onCreateView from the activity; speakText plays through this instance.
     */
    lateinit var speakerbox: Speakerbox
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's running jobs when the view is destroyed, even though the view
        // model itself is kept by the fragment.
        mainViewModel.cancelActiveJobs()
        Timber.tag("AppDebug").d("onDestroyView")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            stateChangeListener = context as StateHandler
        } catch (e: ClassCastException) {
            Timber.e("must implement StateHandler")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        speakerbox = Speakerbox(requireActivity())
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model instance survives view recreation while
        // the fragment lives.
        mainViewModel = ViewModelProvider(this, factory).get(ResultsViewModel::class.java)
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and not stacked on recreation.
        mainViewModel.state.observe(viewLifecycleOwner, HistoryDataStateObserver<Any>(this))
        mainViewModel.viewState.observe(viewLifecycleOwner, HistoryViewStateObserver<Any>(this))
        view.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.run {
            layoutManager =
                LinearLayoutManager(this@HistoryFragment.context, LinearLayoutManager.VERTICAL, false)
            recyclerAdapter =
                HistoryAdapter(this@HistoryFragment)
            adapter = recyclerAdapter
        }
        }

        setHasOptionsMenu(true)
        // Sent last, after the observers and adapter exist, so the state it produces can be
        // rendered.
        mainViewModel.sendEvent(ShowHistoryEvent())
    }

    override fun onHeartClicked(id: Int) {
        mainViewModel.sendEvent(HistoryHeartClickedEvent(id))
    }

    override fun onStarClicked(id: Int) {
        mainViewModel.sendEvent(HistoryStarClickedEvent(id))
    }

    /**
     * Assigned only inside activity?.let below, so the lookups after that block need an attached
     * activity.
     */
    lateinit var searchView: SearchView
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        activity?.let {
            val searchManager: SearchManager =
                it.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView = (menu.findItem(R.id.action_search).actionView as SearchView).apply {
                setSearchableInfo(searchManager.getSearchableInfo(it.componentName))
                // Removes the default width cap so the expanded field can take the whole toolbar.
                setMaxWidth(Integer.MAX_VALUE)
                setIconifiedByDefault(true)
                (findViewById<EditText>(R.id.search_src_text)).apply {
                    setTextColor(ContextCompat.getColor(it.applicationContext, R.color.icons))
                }
                setOnCloseListener(HistorySearchCloseListener(this@HistoryFragment, menu))
                isSubmitButtonEnabled = true
            }
        }

        val input: EditText = searchView.findViewById(R.id.search_src_text)
        // The keyboard action and the go button get separate handlers, and the button handler also
        // receives the input field.
        input.setOnEditorActionListener(HistoryEditorActionListener(this@HistoryFragment))
        searchView.findViewById<View>(R.id.search_go_btn)
            .setOnClickListener(HistoryAddClickListener(this@HistoryFragment, input))

    }

    override fun speakText(string: String) {
        speakerbox.play(string)
    }

    override fun copyToClipboard(builder: StringBuilder) {
        val string = builder.toString()
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("label", string)
        clipboard.setPrimaryClip(clip)
        // The toast echoes the copied text itself as confirmation.
        Toast.makeText(activity, string, Toast.LENGTH_SHORT).show()
    }

    override fun shareText(builder: StringBuilder) {
        val text = builder.toString()
        // The send intent is started directly, with no chooser, and carries the text as plain
        // text.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
            startActivity(this)
        }
    }


}
