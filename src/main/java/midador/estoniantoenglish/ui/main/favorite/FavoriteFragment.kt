/*
 * Shows the saved favorites in a list, drives a toolbar search field, and handles the list's copy,
 * speak, share, star and delete callbacks. onCreateView builds the Speakerbox and inflates the
 * layout. onViewCreated gets a ResultsViewModel, subscribes the data and view-state observers,
 * attaches a FavoriteAdapter and then sends ShowFavoriteEvent. Star and delete clicks go back to
 * the view model as events, while copy, speak and share are handled directly in the fragment.
 * onDestroyView cancels the view model's active jobs.
 */
package midador.estoniantoenglish.ui.main.favorite

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.state.StateHandler
import app.results.ui.BaseScreen
import app.results.ui.FavoriteAdapter
import app.results.ui.ResultsViewModel
import app.ui.favorite.FavoriteAddClickListener
import app.ui.favorite.FavoriteDataStateObserver
import app.ui.favorite.FavoriteEditorActionListener
import app.ui.favorite.FavoriteSearchCloseListener
import app.ui.favorite.FavoriteViewStateObserver
import app.ui.state.ViewEvent.DeleteItemClickedEvent
import app.ui.state.ViewEvent.FavoriteStarClickedEvent
import app.ui.state.ViewEvent.ShowFavoriteEvent

import com.mapzen.speakerbox.Speakerbox

import midador.estoniantoenglish.R

import timber.log.Timber

class FavoriteFragment : BaseScreen(), FavoriteAdapter.FavoriteListener {

    /**
     * Assigned in onAttach by casting the host context. If that cast fails, the error is only
     * logged and the field stays unset, so reading it later would throw.
     */
    lateinit var stateChangeListener: StateHandler
    lateinit var recyclerAdapter: FavoriteAdapter
    lateinit var searchView: SearchView
    lateinit var speakerbox: Speakerbox
    lateinit var mainViewModel: ResultsViewModel

    /**
     * Must be assigned before onViewCreated runs, because the view model lookup there reads it.
     */
    lateinit var factory: ViewModelProvider.Factory


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // and the same LiveData.
        mainViewModel = ViewModelProvider(this, factory).get(ResultsViewModel::class.java)
        // Observers are tied to the view lifecycle, so they go with the view they update.
        mainViewModel.state.observe(viewLifecycleOwner, FavoriteDataStateObserver<Any>(this))
        mainViewModel.viewState.observe(viewLifecycleOwner, FavoriteViewStateObserver<Any>(this))
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView2)
        recyclerView.layoutManager = layoutManager
        // The fragment is passed in as the adapter's FavoriteListener, so the row actions call
        // back into the overrides below.
        recyclerAdapter = FavoriteAdapter(this@FavoriteFragment)
        recyclerView.adapter = recyclerAdapter
        // Without this call the framework never invokes onCreateOptionsMenu, and the search view
        // is never set up.
        setHasOptionsMenu(true)
        // Asks for the favorite list only after the observers and the adapter exist to receive it.
        mainViewModel.sendEvent(ShowFavoriteEvent())
    }


    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)
        try {
            stateChangeListener = context as StateHandler
        } catch (e: ClassCastException) {
            // The hosting activity is expected to implement the state listener
            Timber.e(
                "must implement StateHandler"
            )
        }
    }


    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.search_menu, menu)
        activity?.let {
            val searchManager =
                it.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchMenuItem: MenuItem = menu.findItem(R.id.action_search)
            searchView = (searchMenuItem.actionView as SearchView)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(it.componentName))
            // Lets the expanded search field use the whole toolbar width instead of the default
            // cap.
            searchView.maxWidth = Int.MAX_VALUE
            searchView.setIconifiedByDefault(true)
            val txtSearch = searchView.findViewById<EditText>(R.id.search_src_text)
            txtSearch.setTextColor(ContextCompat.getColor(it.applicationContext, R.color.icons))
            searchView.setOnCloseListener(
                FavoriteSearchCloseListener(this, menu)
            )
            searchView.isSubmitButtonEnabled = true
        }
        // This is the same text field as txtSearch. The keyboard action key is handled by
        // FavoriteEditorActionListener, and the go button by FavoriteAddClickListener, which is
        // given this field.
        val searchPlate =
            searchView.findViewById(R.id.search_src_text) as EditText
        searchPlate.setOnEditorActionListener(
            FavoriteEditorActionListener(this)
        )
        val searchPlateBtn =
            searchView.findViewById(R.id.search_go_btn) as View
        searchPlateBtn.setOnClickListener(FavoriteAddClickListener(this, searchPlate))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onSpeak uses this instance. requireActivity throws if the fragment is not attached.
        speakerbox = Speakerbox(requireActivity())
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }


    /**
     * Puts the text on the clipboard as plain text and shows the same text in a short toast.
     */
    override fun onCopy(builder: StringBuilder) {
        val clipboardManager: ClipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("label", builder.toString())
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(activity, builder.toString(), Toast.LENGTH_SHORT).show()
    }


    override fun onSpeak(string: String) {
        speakerbox.play(string)
    }


    override fun onShare(builder: StringBuilder) {
        val shareBody = builder.toString()
        // Sends the text as EXTRA_TEXT with type text/plain. The intent is started directly,
        // without a chooser.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(sharingIntent)
    }


    /**
     * Stars are identified by numeric id, while delete below identifies the item by its text.
     */
    override fun onStarClicked(id: Int) {
        mainViewModel.sendEvent(
            FavoriteStarClickedEvent(id)
        )
    }

    override fun onDeleteClicked(text: String) {
        mainViewModel.sendEvent(
            DeleteItemClickedEvent(text)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's running jobs whenever the view is torn down, even though the
        // view model itself outlives the view.
        mainViewModel.cancelActiveJobs()
        Timber.tag("AppDebug").d("onDestroyView")
    }
}
