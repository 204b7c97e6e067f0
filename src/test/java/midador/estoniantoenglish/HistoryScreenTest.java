/*
 * Checks the history screen through its whole cycle. It starts with an empty list, runs two
 * translations in opposite directions, and then checks each row's texts, counts, date and speaker
 * button. It toggles the star and the heart on the newest row and confirms each change in both the
 * DAO and the row's drawables. It checks copy, share and speech on the older row. Finally it
 * searches by the keyboard action, by the go button, and by closing the search.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;

import app.dao.TranslationDaoImpl;
import app.model.History;

import java.util.List;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest extends AppTestSupport {

    @Test
    public void historyListsTogglesSharesAndSearches() throws Exception {
        launch();
        navigateTo(R.id.historyFragment);
        settle();
        List<View> rows = rows(R.id.recyclerView);
        assertEquals(1, rows.size());
        // An empty history shows a single placeholder row, a plain TextView, rather than an empty
        // list.
        assertEquals("Nothing here yet", ((android.widget.TextView) rows.get(0)).getText().toString());

        navigateTo(R.id.translateFragment);
        settle();
        typeAndPress("kass ja koer", R.id.toHome);
        waitFor("the first translation", () -> text(R.id.txtTranslatedText).equals("cat and dog"));
        typeAndPress("Hello world. How goes", R.id.toOther);
        // The second translation goes from English to Estonian and becomes the first row.
        waitFor("the second translation", () -> text(R.id.txtTranslatedText).equals("Tere maailm. Kuidas läheb"));

        navigateTo(R.id.historyFragment);
        settle();
        HistoryFragment fragment = currentFragment();
        rows = rows(R.id.recyclerView);
        assertEquals(2, rows.size());
        View newest = rows.get(0);
        assertEquals("Hello world. How goes", text(newest, R.id.txtTextToTranslate));
        assertEquals("Tere maailm. Kuidas läheb", text(newest, R.id.txtResultText));
        // The two spaces after "Sentence" are part of the label. The count 2 matches the two
        // sentences in "Hello world. How goes".
        assertEquals("Sentence  2", text(newest, R.id.txtSentenceLenght));
        assertEquals("Words 4", text(newest, R.id.txtWordLenght));
        assertFalse(text(newest, R.id.txtDate).isEmpty());
        // The speaker button is hidden on the English-to-Estonian row and shown on the
        // Estonian-to-English one.
        assertEquals(View.GONE, newest.findViewById(R.id.btnAudio).getVisibility());
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.btnAudio).getVisibility());

        TranslationDaoImpl dao = (TranslationDaoImpl) database().historyDao();
        // The newest history row's id is used below to look up both its history record and its
        // favorite record.
        History latest = onBackground(dao::getLatestHistory);

        newest.findViewById(R.id.btnStar).performClick();
        // The test waits here instead of settling once, so the star's write and the row's rebind
        // can both finish.
        waitFor("the star", () -> background(rows(R.id.recyclerView).get(0), R.id.btnStar) == R.drawable.ic_star_black_24dp);
        assertTrue(onBackground(() -> dao.getHistoryById(latest.id)).star);

        // On this screen the heart adds a favorite carrying the row's result text, and a second
        // press removes it.
        rows(R.id.recyclerView).get(0).findViewById(R.id.btnHeart).performClick();
        settle();
        assertEquals("Tere maailm. Kuidas läheb", onBackground(() -> dao.getFavoriteById(latest.id)).result_text);
        assertEquals(R.drawable.heart, background(rows(R.id.recyclerView).get(0), R.id.btnHeart));
        rows(R.id.recyclerView).get(0).findViewById(R.id.btnHeart).performClick();
        settle();
        assertNull(onBackground(() -> dao.getFavoriteById(latest.id)));
        assertFalse(onBackground(() -> dao.getHistoryById(latest.id)).favorite);
        // the row shown again for the item drops the filled heart and star it showed before
        assertEquals(R.drawable.heart_border, background(rows(R.id.recyclerView).get(0), R.id.btnHeart));
        rows(R.id.recyclerView).get(0).findViewById(R.id.btnStar).performClick();
        waitFor("the star off", () -> background(rows(R.id.recyclerView).get(0), R.id.btnStar) == R.drawable.ic_star_border_black_24dp);

        // The older row is the Estonian-to-English one, so its speaker button is visible and
        // speech can be checked on it.
        View row = rows(R.id.recyclerView).get(1);
        assertCopiesSharesAndSpeaks(row.findViewById(R.id.btnCopy), row.findViewById(R.id.btnShare),
                row.findViewById(R.id.btnAudio), fragment.getSpeakerbox(), "cat and dog");

        // search by the keyboard's search action, by the go button, and close the search; the list
        // shown before a search is no longer followed
        LiveData<?> wholeList = fragment.getMainViewModel().getViewState().getValue().getHistoryList();
        SearchView search = searchBox();
        search.setIconified(false);
        EditText query = search.findViewById(R.id.search_src_text);
        query.setText("koer");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(R.id.recyclerView).size());
        assertEquals("kass ja koer", text(rows(R.id.recyclerView).get(0), R.id.txtTextToTranslate));
        // The search replaces the observed list, so the full-list LiveData has no observers left.
        assertFalse(wholeList.hasObservers());

        query.setText("maailm");
        // The go button runs the same search as the keyboard's search action, this time matching
        // the Estonian result text.
        search.findViewById(R.id.search_go_btn).performClick();
        settle();
        assertEquals("Hello world. How goes", text(rows(R.id.recyclerView).get(0), R.id.txtTextToTranslate));
        assertEquals(1, rows(R.id.recyclerView).size());

        query.setText("");
        search.findViewById(R.id.search_close_btn).performClick();
        settle();
        // Closing the search with an empty query shows both history rows again.
        assertEquals(2, rows(R.id.recyclerView).size());
    }
}
