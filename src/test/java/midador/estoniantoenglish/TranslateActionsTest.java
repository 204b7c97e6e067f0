package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import app.dao.TranslationDaoImpl;
import app.model.Favorite;
import app.model.History;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateActionsTest extends AppTestSupport {

    @Test
    public void copySharesSpeakSaveAndClear() throws Exception {
        launch();
        TranslateFragment fragment = currentFragment();
        // a text but no translation yet: the heart has nothing to save
        typeAndPress("Ilus päike", R.id.btnHeart);
        waitFor("the not-saved message", () -> "Not Saved !!".equals(snackbarText()));

        typeAndPress("Ilus päike", R.id.toHome);
        waitFor("the translation", () -> text(R.id.txtTranslatedText).equals("Beautiful sun"));

        view(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Beautiful sun", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Beautiful sun", ShadowToast.getTextOfLatestToast());

        view(R.id.btnShare).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Beautiful sun", shared.getStringExtra(Intent.EXTRA_TEXT));

        view(R.id.btnAudio).performClick();
        ShadowTextToSpeech speech = shadowOf(fragment.getSpeakerbox().getTextToSpeech());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Beautiful sun", speech.getLastSpokenText());

        view(R.id.btnHeart).performClick();
        waitFor("the saved message", () -> "Saved in Favorite".equals(snackbarText()));
        TranslationDaoImpl dao = (TranslationDaoImpl) database().historyDao();
        History latest = onBackground(dao::getLatestHistory);
        assertTrue(latest.favorite);
        Favorite saved = onBackground(() -> dao.getFavoriteById(latest.id));
        assertEquals("Beautiful sun", saved.result_text);

        // a touch on the text stays with the field; one on the clear icon at its right end empties it
        View original = view(R.id.txtOriginalText);
        touchUp(original, original.getLeft() + 2);
        assertEquals("Ilus päike", text(R.id.txtOriginalText));
        touchUp(original, original.getRight() - 2);
        assertEquals("", text(R.id.txtOriginalText));
    }

    private static void touchUp(View view, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }
}
