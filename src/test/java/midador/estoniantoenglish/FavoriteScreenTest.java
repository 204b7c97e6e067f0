/*
 * Drives the favorite screen end to end. Two translations, one in each direction, are saved with
 * the heart button. The list is then checked for order and contents, and the star on the newest
 * row is turned on, read back from the DAO, and turned off again. Copy, share and speech are
 * checked on the older row, and a search narrows the list until closing it restores both rows.
 * Deleting a row removes its favorite record and clears the favorite flag on its history row. Each
 * click is followed by a wait or a settle before the next step reads the screen.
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

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest extends AppTestSupport {

    /**
     * The translation must appear before the heart is pressed, because the heart saves nothing
     * without a result. Waiting for the snackbar makes sure the save has run before the next text
     * is typed.
     */
    private void translateAndSave(String text, int button, String expected) {
        typeAndPress(text, button);
        waitFor(expected, () -> text(R.id.txtTranslatedText).equals(expected));
        view(R.id.btnHeart).performClick();
        waitFor("the saved message", () -> "Saved in Favorite".equals(snackbarText()));
    }

    @Test
    public void favoritesListStarDeleteShareAndSearch() throws Exception {
        launch();
        // toHome goes from Estonian to English and toOther the other way. The second save is the
        // newer one, so it is listed first.
        translateAndSave("Väike maja", R.id.toHome, "Small house");
        translateAndSave("Good night", R.id.toOther, "Head ööd");

        navigateTo(R.id.favoriteFragment);
        settle();
        FavoriteFragment fragment = currentFragment();
        List<View> rows = rows(R.id.recyclerView2);
        assertEquals(2, rows.size());
        assertEquals("Good night", text(rows.get(0), R.id.txtTextToTranslate2));
        assertEquals("Head ööd", text(rows.get(0), R.id.txtResultText2));
        // The word label reads "Words 2" for the two-word pair.
        assertEquals("Words 2", text(rows.get(0), R.id.txtWordLenght2));
        assertEquals("Small house", text(rows.get(1), R.id.txtResultText2));

        // The newest history row's id is also the key of its favorite row, which is what the
        // getFavoriteById(newest.id) checks below rely on.
        TranslationDaoImpl dao = (TranslationDaoImpl) database().historyDao();
        History newest = onBackground(dao::getLatestHistory);
        rows.get(0).findViewById(R.id.btnStar2).performClick();
        // Rows are fetched again after each click, since the list may rebind them. The star's
        // state is read from its background drawable id.
        waitFor("the star", () -> background(rows(R.id.recyclerView2).get(0), R.id.btnStar2) == R.drawable.ic_star_black_24dp);
        assertTrue(onBackground(() -> dao.getFavoriteById(newest.id)).star);
        rows(R.id.recyclerView2).get(0).findViewById(R.id.btnStar2).performClick();
        waitFor("the star off", () -> background(rows(R.id.recyclerView2).get(0), R.id.btnStar2) == R.drawable.ic_star_border_black_24dp);

        View row = rows(R.id.recyclerView2).get(1);
        assertCopiesSharesAndSpeaks(row.findViewById(R.id.btnCopy2), row.findViewById(R.id.btnShare2),
                row.findViewById(R.id.btnAudio2), fragment.getSpeakerbox(), "Small house");

        // Taken before searching, so the test can check that a search moves the screen off this
        // LiveData and stops observing it.
        LiveData<?> wholeList = fragment.getMainViewModel().getViewState().getValue().getFavoriteList();
        SearchView search = searchBox();
        search.setIconified(false);
        EditText query = search.findViewById(R.id.search_src_text);
        query.setText("house");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows(R.id.recyclerView2).size());
        assertEquals("Väike maja", text(rows(R.id.recyclerView2).get(0), R.id.txtTextToTranslate2));
        assertFalse(wholeList.hasObservers());
        query.setText("");
        search.findViewById(R.id.search_close_btn).performClick();
        settle();
        // Closing the search with an empty query brings both favorites back.
        assertEquals(2, rows(R.id.recyclerView2).size());

        // delete goes by the text, and the history row is no longer a favorite
        rows(R.id.recyclerView2).get(0).findViewById(R.id.btnDelete2).performClick();
        settle();
        assertEquals(1, rows(R.id.recyclerView2).size());
        assertNull(onBackground(() -> dao.getFavoriteById(newest.id)));
        assertFalse(onBackground(() -> dao.getHistoryById(newest.id)).favorite);
    }
}
