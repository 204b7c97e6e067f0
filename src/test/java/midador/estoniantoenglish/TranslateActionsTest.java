package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.dao.TranslationDaoImpl;
import app.model.Favorite;
import app.model.History;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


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

        assertCopiesSharesAndSpeaks(view(R.id.btnCopy), view(R.id.btnShare), view(R.id.btnAudio),
                fragment.getSpeakerbox(), "Beautiful sun");

        view(R.id.btnHeart).performClick();
        waitFor("the saved message", () -> "Saved in Favorite".equals(snackbarText()));
        TranslationDaoImpl dao = (TranslationDaoImpl) database().historyDao();
        History latest = onBackground(dao::getLatestHistory);
        // The saved translation flags its history row, and the favorite shares that row's id.
        assertTrue(latest.favorite);
        Favorite saved = onBackground(() -> dao.getFavoriteById(latest.id));
        assertEquals("Beautiful sun", saved.result_text);

        // a touch on the text, just left of the clear icon, stays with the field; one on the icon at
        // its right end empties it
        View original = view(R.id.txtOriginalText);
        // A point 40 pixels from the right edge falls on the text, while one 2 pixels from the
        // edge falls on the clear icon.
        touchUp(original, original.getWidth() - 40);
        assertEquals("Ilus päike", text(R.id.txtOriginalText));
        touchUp(original, original.getWidth() - 2);
        assertEquals("", text(R.id.txtOriginalText));
    }

    /** A release at x in the view, in a window 100 pixels from the screen's left edge, as in split screen. */
    private static void touchUp(View view, float x) {
        long now = SystemClock.uptimeMillis();
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        // The raw x includes a 100 pixel window offset. With the view at screen x 0 and 500 wide,
        // x 498 gives a raw x of 598.
        float screenX = 100 + onScreen[0] + x;
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, screenX, view.getHeight() / 2f, 0);
        // Shifts only the view-local x back to x, so getX() and getRawX() differ by the window
        // offset.
        up.offsetLocation(x - screenX, 0);
        view.dispatchTouchEvent(up);
        // The event is returned to the pool and not used again.
        up.recycle();
    }
}
