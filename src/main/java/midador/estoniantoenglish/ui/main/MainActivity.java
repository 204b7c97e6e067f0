/*
 * Sets up the main screen. onCreate installs the toolbar, starts the mobile ads SDK and loads a
 * rewarded ad when the session allows ads. It then ties the bottom navigation and the action bar
 * to the navigation controller. Every destination change expands the app bar and starts
 * mediaPlayer, so that field must be set before navigation begins, and rewardedAd must be set
 * before loadRewardedAd runs. Views are looked up through a lazily built map, so each id goes
 * through findViewById only until a view is found.
 */
package midador.estoniantoenglish.ui.main;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ids.ResourceIds;
import app.paging.MainRepository;
import app.results.ui.ResultsViewModelFactory;
import app.state.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import midador.estoniantoenglish.R;

public final class MainActivity extends BaseActivity {

    /**
     * Read only through getMediaPlayer, which throws while this field is null.
     */
    public MediaPlayer mediaPlayer;
    public MainRepository mainRepository;

    /**
     * Must be assigned before loadRewardedAd runs, because that method only calls loadAd on it and
     * never creates one.
     */
    public RewardedAd rewardedAd;
    public NavController navController;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The first lookup of tool_bar calls findViewById and stores the result, so the next line
        // gets the toolbar from the map.
        setSupportActionBar((Toolbar) findCachedViewById(ResourceIds.tool_bar));
        ((Toolbar) findCachedViewById(ResourceIds.tool_bar)).setTitleTextColor(ContextCompat.getColor(this, R.color.icons));
        MobileAds.initialize(this, InitListener.INSTANCE);
        if (getSessionManager().isAdsEnabled()) {
            loadRewardedAd();
        }
        // A missing controller makes findNavController throw an IllegalStateException.
        NavController foundController = Navigation.findNavController(this, R.id.nav_main_graph);
        if (foundController != null) {
            Intrinsics.checkNotNullExpressionValue(foundController, "Navigation.findNavContro\u2026his, R.id.nav_main_graph)");
            this.navController = foundController;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedViewById(ResourceIds.bottom_navigation_view);
            Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "bottom_navigation_view");
            // Keeps the bottom navigation and the nav controller in sync; the destination
            // listener holds the bottom bar weakly, so it does not keep it alive after the
            // activity goes.
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
            // The listener may run immediately for the current destination when it is added. So
            // mediaPlayer must already be set here, or getMediaPlayer throws
            // UninitializedPropertyAccessException.
            navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                @Override
                public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                    MainActivity.this.expandAppBar();
                    MainActivity.this.getMediaPlayer().start();
                }
            });
            Integer[] topLevelIds = new Integer[3];
            topLevelIds[0] = R.id.translateFragment;
            topLevelIds[1] = R.id.historyFragment;
            topLevelIds[2] = R.id.favoriteFragment;
            // Set of the top-level destinations
            Collection topLevelDestinations;
            // With the three ids above the length is 3, so the LinkedHashSet branch runs and
            // yields translateFragment, historyFragment and favoriteFragment. The empty and
            // singleton branches are used only for other array sizes.
            if (topLevelIds.length > 0) {
                int length = topLevelIds.length;
                if (length != 0) {
                    if (length != 1) {
                        topLevelDestinations = new LinkedHashSet<>(topLevelIds.length);
                        for (int index = 0; index < topLevelIds.length; index++) {
                            topLevelDestinations.add(topLevelIds[index]);
                        }
                    } else {
                        topLevelDestinations = Collections.singleton(topLevelIds[0]);
                    }
                } else {
                    topLevelDestinations = Collections.emptySet();
                }
            } else {
                topLevelDestinations = Collections.emptySet();
            }
            // Copying into a plain HashSet drops the insertion order, but only membership matters
            // here: the destinations in the set are the ones treated as top level.
            HashSet hashSet = new HashSet();
            hashSet.addAll(topLevelDestinations);
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(hashSet)
                    .setFallbackOnNavigateUpListener(new ResultsViewModelFactory(AlwaysFalse.INSTANCE)).build();
            Intrinsics.checkNotNullExpressionValue(appBarConfiguration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
            // Runs after the controller is found and wired to the bottom bar, so the action bar's
            // title and Up button follow each destination.
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
            return;
        }
        // Reached only when findNavController returns null instead of throwing.
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_main_graph);
    }

    /**
     * Starts a load into the existing rewardedAd and returns it. It throws an
     * UninitializedPropertyAccessException when the field is null.
     */
    public final RewardedAd loadRewardedAd() {
        AdLoadCallback callback = new AdLoadCallback();
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ad.loadAd(adRequest, callback);
            return ad;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAd");
        throw null;
    }

    /**
     * Call this only after setContentView. A null result from findViewById is stored too, but
     * since the map then returns null, the next call for that id searches the layout again. Found
     * views stay in the map for the activity's life, so a replaced layout would still return the
     * old views.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Finds the app bar directly on each call rather than through the cache, then expands it.
     */
    public void expandAppBar() {
        ((AppBarLayout) findViewById(R.id.app_bar)).setExpanded(true);
    }

    public final MediaPlayer getMediaPlayer() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            return player;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
        throw null;
    }
}
