/*
 * Checks the app's frame and its navigation. After launch, the toolbar reads "Translate", the
 * translate fragment is shown and the bottom bar has three items. Each move between the three
 * screens restarts the click sound, updates the navigation destination, the fragment and the
 * toolbar title, and shows no Up arrow on these top-level screens.
 */
package midador.estoniantoenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import midador.estoniantoenglish.ui.main.favorite.FavoriteFragment;
import midador.estoniantoenglish.ui.main.history.HistoryFragment;
import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;


@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void startShowsTheToolbarAndMovesBetweenTheThreeScreensWithTheClickSound() {
        launch();
        Toolbar toolbar = view(R.id.tool_bar);
        assertEquals("Translate", toolbar.getTitle().toString());
        assertTrue(currentFragment() instanceof TranslateFragment);
        BottomNavigationView bottomNavigation = view(R.id.bottom_navigation_view);
        assertEquals(3, bottomNavigation.getMenu().size());

        // the sound played for the first screen, and has ended
        ShadowMediaPlayer sound = shadowOf(activity.getMediaPlayer());
        // The sound played for the first screen has already finished when launch returns.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, sound.getState());

        NavController navController = Navigation.findNavController(activity, R.id.nav_main_graph);
        navigateTo(R.id.historyFragment);
        // Navigation starts the sound again at once, before the looper is settled.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        settle();
        // The NavController found on the nav host reports the new destination once the looper has
        // settled.
        assertEquals(R.id.historyFragment, navController.getCurrentDestination().getId());
        assertTrue(currentFragment() instanceof HistoryFragment);
        assertEquals("History", toolbar.getTitle().toString());

        navigateTo(R.id.favoriteFragment);
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        settle();
        assertTrue(currentFragment() instanceof FavoriteFragment);
        assertEquals("Favorite", toolbar.getTitle().toString());
        ActionBar actionBar = activity.getSupportActionBar();
        assertNotNull(actionBar);
        // top-level screens show no Up arrow
        assertFalse((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        navigateTo(R.id.translateFragment);
        settle();
        assertTrue(currentFragment() instanceof TranslateFragment);
    }
}
