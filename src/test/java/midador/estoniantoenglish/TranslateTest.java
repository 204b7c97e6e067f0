/*
 * Checks translation on the translate screen. A translation in each direction is checked for its
 * result, the speaker button, the usage counter, the stored history row and the texts kept in
 * preferences, and the texts are checked again after leaving the screen and coming back. A text
 * translated before is answered from history while offline, but only in its own direction. Empty
 * input, input over the length limit and a missing connection each produce their own message.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.dao.TranslationDaoImpl;
import app.model.History;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends AppTestSupport {

    @Test
    public void translatesBothWaysStoresHistoryAndRestoresTheTexts() throws Exception {
        launch();
        TranslateFragment fragment = currentFragment();
        // The usage counter starts at 1 and rises by one after a completed translation.
        assertEquals(1, fragment.getCounter());

        typeAndPress("Tere hommikust, sõber", R.id.toHome);
        waitFor("the English text", () -> text(R.id.txtTranslatedText).equals("Hello morning, friend"));
        // Once an Estonian-to-English result is shown, the progress bar is hidden and the speaker
        // button is visible.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btnAudio).getVisibility());
        waitFor("the counter", () -> fragment.getCounter() == 2);

        History stored = onBackground(() -> ((TranslationDaoImpl) database().historyDao()).getLatestHistory());
        assertEquals("Tere hommikust, sõber", stored.text_to_translate);
        assertEquals("Hello morning, friend", stored.result_text);
        assertEquals("Estonian", stored.from);
        assertEquals("English", stored.to);
        // Estonian-to-English rows are stored with audio 1. The English-to-Estonian result below
        // hides the speaker button.
        assertEquals(1, stored.audio);

        typeAndPress("Good morning friend", R.id.toOther);
        waitFor("the Estonian text", () -> text(R.id.txtTranslatedText).equals("Head hommikust sõber"));
        assertEquals(View.GONE, view(R.id.btnAudio).getVisibility());
        SharedPreferences preferences = activity.getSharedPreferences("midador.estoniantoenglish", Context.MODE_PRIVATE);
        assertEquals("Head hommikust sõber", preferences.getString("midador.estoniantoenglish.TEXT_TRANSLATED", null));
        // The last result and the speaker flag are kept in preferences, and the texts shown again
        // below match them.
        assertFalse(preferences.getBoolean("midador.estoniantoenglish.IS_VISIBLE", true));

        // the texts come back when the screen opens again
        navigateTo(R.id.historyFragment);
        settle();
        navigateTo(R.id.translateFragment);
        settle();
        assertEquals("Good morning friend", text(R.id.txtOriginalText));
        assertEquals("Head hommikust sõber", text(R.id.txtTranslatedText));
        assertEquals(View.GONE, view(R.id.btnAudio).getVisibility());
    }

    @Test
    public void aTextTranslatedBeforeIsServedFromHistoryWithoutTheNetwork() {
        launch();
        typeAndPress("kass ja koer", R.id.toHome);
        waitFor("the first translation", () -> text(R.id.txtTranslatedText).equals("cat and dog"));

        // With the service stopped and the device offline, only the stored history can answer.
        translator.stop();
        setOnline(false);
        typeAndPress("kass ja koer", R.id.toHome);
        // The result field is cleared at once and filled only when the history lookup returns.
        assertEquals("", text(R.id.txtTranslatedText));
        waitFor("the cached translation", () -> text(R.id.txtTranslatedText).equals("cat and dog"));
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());

        // the stored row answers only its own direction
        typeAndPress("kass ja koer", R.id.toOther);
        // The reverse direction finds no stored row and falls through to the offline dialog,
        // leaving the result empty.
        waitFor("the offline dialog", () -> latestDialogText().contains("Can't do translation without an internet connection"));
        assertEquals("", text(R.id.txtTranslatedText));
    }

    @Test
    public void inputAndConnectionErrorsAreShown() {
        launch();
        typeAndPress("", R.id.toHome);
        // An empty text is refused with a snackbar.
        waitFor("the empty-text message", () -> "Please enter at least 1 character".equals(snackbarText()));

        typeAndPress("This sentence is certainly longer than fifty characters.", R.id.toOther);
        // A text over the limit of 50 characters is refused with its own snackbar.
        waitFor("the too-long message", () -> "Characters should be less than 50".equals(snackbarText()));

        setOnline(false);
        typeAndPress("meri", R.id.toHome);
        waitFor("the offline dialog", () -> latestDialogText().contains("Can't do translation without an internet connection"));
        assertTrue(latestDialogText().contains("Error"));
        // After the offline dialog, the progress bar is hidden again.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
    }
}
