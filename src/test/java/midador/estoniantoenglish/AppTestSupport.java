package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mapzen.speakerbox.Speakerbox;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import midador.estoniantoenglish.persistence.AppDatabase;
import midador.estoniantoenglish.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import translator.TranslatorStandIn;


/**
 * Starts the app as the host does (the click sound's media known to the player, the translator
 * stand-in running and named by the translator.baseUrl setting) and waits for its work.
 */
public abstract class AppTestSupport {

    protected TranslatorStandIn translator;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private AppDatabase database;

    @Before
    public void startHost() throws Exception {
        // Without this entry Robolectric's player rejects the click sound, MediaPlayer.create
        // returns null and the app's provider throws. The sound is given a duration of 100 ms and
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.click),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        translator = new TranslatorStandIn(0, Paths.get("stubs/translator/words.tsv")).start();
        // Cleared again in stopHost(), so no test sees the previous test's server address.
        System.setProperty("translator.baseUrl", translator.baseUrl());
    }

    @After
    public void stopHost() {
        translator.stop();
        // The database is open only if a test called database().
        if (database != null) {
            database.close();
        }
        // shutdownNow interrupts a read still running, so the read cannot outlive the test.
        background.shutdownNow();
        System.clearProperty("translator.baseUrl");
    }

    protected MainActivity launch() {
        // setup() drives the activity through create, start, resume and visible; settle() then
        // lets the first screen's work arrive.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Runs the main looper, with time moving on, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // The 15 second limit is wall-clock time, because background threads run in real time.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Each idle advances the paused main looper's clock by 20 ms and runs what is due,
            // including posted values.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives the IO threads real time to finish.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets background work that is under way reach the screen. */
    protected void settle() {
        // A fixed 25 rounds give 500 ms of looper time and at least 250 ms of real sleep. It
        // checks no condition, so slower work needs waitFor.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Room refuses the main thread, which is the test's own; database reads go through here. */
    protected <T> T onBackground(Callable<T> work) throws Exception {
        // get() blocks the test until the read ends, and rethrows a failure wrapped in
        // ExecutionException.
        return background.submit(work).get();
    }

    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F currentFragment() {
        // The id names the nav host fragment; the current screen lives in its child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_main_graph);
        return (F) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Presses an item of the bottom navigation; the new screen's work is left to settle(). */
    protected void navigateTo(int itemId) {
        ((BottomNavigationView) view(R.id.bottom_navigation_view)).setSelectedItemId(itemId);
    }

    /** The text of the snackbar on screen, or null. */
    protected String snackbarText() {
        View text = activity.findViewById(R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Every text shown in the latest dialog. */
    protected String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            // Returns an empty string, not null, so contains() checks can run before any dialog
            // exists.
            return "";
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each TextView adds one line; a view that is neither a TextView nor a group adds
            // nothing.
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network changes here; registered network callbacks are not called.
        shadowOf(manager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** The rows a list shows, top first. */
    protected List<View> rows(int listId) {
        RecyclerView list = view(listId);
        List<View> rows = new ArrayList<>();
        // Only children laid out right now are counted, so rows scrolled off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The drawable resource a row's button shows as its background. */
    protected static int background(View row, int buttonId) {
        // This gives an id only for a background that Robolectric created from a resource.
        return shadowOf(row.findViewById(buttonId).getBackground()).getCreatedFromResId();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The search box of the toolbar's search menu: its query is typed and sent as a user does. */
    protected SearchView searchBox() {
        Toolbar toolbar = view(R.id.tool_bar);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    /** Copy puts the text on the clipboard and toasts it, share sends it, speak says it aloud. */
    protected void assertCopiesSharesAndSpeaks(View copy, View share, View speak, Speakerbox speakerbox, String expected) {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard and toast are checked right after copy, before share and speak add effects
        // of their own.
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        share.performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals(expected, shared.getStringExtra(Intent.EXTRA_TEXT));
        speak.performClick();
        ShadowTextToSpeech speech = shadowOf(speakerbox.getTextToSpeech());
        // The test reports the engine's init as success by hand before reading what was spoken.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(expected, speech.getLastSpokenText());
    }

    /** Types the text and presses the button, as a user does. */
    protected void typeAndPress(String text, int buttonId) {
        ((TextView) view(R.id.txtOriginalText)).setText(text);
        view(buttonId).performClick();
    }

    /** The app's own database, opened once more for the test's reads. */
    protected AppDatabase database() {
        if (database == null) {
            // Uses the same file name as the app's module, so this reads the app's data through a
            // second Room instance.
            database = Room.databaseBuilder(activity.getApplication(), AppDatabase.class, "translator_db").build();
        }
        return database;
    }
}
