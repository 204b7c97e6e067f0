package midador.estoniantoenglish.ui.main;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ids.ResourceIds;
import app.paging.MainRepository;
import app.state.BaseActivity;
import app.results.ui.ResultsViewModelFactory;

import c.c.b.b.h.a.k42;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import i.b.k.w;
import i.r.f;
import i.r.i_2;
import i.r.w.c_2;
import i.r.w.d;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;

import l.p.c.h_2;

import midador.estoniantoenglish.R;

/**
 * Hosts the toolbar, the bottom navigation and the nav graph. It plays the media player on every
 * destination change.
 */
public final class MainActivity extends BaseActivity {

    public MediaPlayer mediaPlayer;
    public MainRepository navigationHost;

    public c.c.b.b.a.u.b rewardedAd;
    public f navController;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The toolbar is looked up through the view cache, so both calls here get the same view.
        a((Toolbar) findCachedViewById(ResourceIds.tool_bar));
        ((Toolbar) findCachedViewById(ResourceIds.tool_bar)).setTitleTextColor(i.i.f.a.a(this, R.color.icons));
        // The listener ignores the status, so startup goes on without waiting for initialisation.
        k42.a().a(this, null, InitListener.INSTANCE);
        // The rewarded ad is loaded only when the session has ads enabled.
        if (getSessionManager().isAdsEnabled()) {
            loadRewardedAd();
        }
        // A missing controller falls through to the IllegalStateException at the end of this
        // method.
        f foundController = w.a((View) i.i.e.a.a(this, R.id.nav_main_graph));
        if (foundController != null) {
            h_2.a((Object) foundController, "Navigation.findNavContro\u2026his, R.id.nav_main_graph)");
            this.navController = foundController;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) findCachedViewById(ResourceIds.bottom_navigation_view);
            h_2.a((Object) bottomNavigationView, "bottom_navigation_view");
            f bottomBarController = this.navController;
            if (bottomBarController != null) {
                // Keeps the bottom navigation and the nav controller in sync
                bottomNavigationView.setOnNavigationItemSelectedListener(new d(bottomBarController));
                // A weak reference, so the destination listener does not keep the bottom bar alive
                // after the activity goes.
                WeakReference reference = new WeakReference<>(bottomNavigationView);
                bottomBarController.a(new i.r.w.e(reference, bottomBarController));
                f destinationController = this.navController;
                if (destinationController != null) {
                    destinationController.a(new f.b() {
                        @Override
                        public final void a(f controller, i_2 destination, Bundle arguments) {
                            // Runs on every destination change. It expands the app bar and then
                            // restarts playback. getMediaPlayer throws if no player has been set.
                            MainActivity.this.expandAppBar();
                            MainActivity.this.getMediaPlayer().start();
                        }
                    });
                    f appBarController = this.navController;
                    if (appBarController != null) {
                        // The three bottom-bar screens are treated as top level, so they show no
                        // Up arrow.
                        Integer[] topLevelIds = new Integer[3];
                        topLevelIds[0] = R.id.translateFragment;
                        topLevelIds[1] = R.id.historyFragment;
                        topLevelIds[2] = R.id.favoriteFragment;
                        // Set of the top-level destinations
                        Collection topLevelDestinations;
                        // With exactly three ids the LinkedHashSet branch is always taken here.
                        // The empty and single-id branches cover other lengths.
                        if (topLevelIds.length > 0) {
                            int length = topLevelIds.length;
                            if (length != 0) {
                                if (length != 1) {
                                    topLevelDestinations = new LinkedHashSet<>(c.c.b.b.d.q.d.d(topLevelIds.length));
                                    for (int index = 0; index < topLevelIds.length; index++) {
                                        topLevelDestinations.add(topLevelIds[index]);
                                    }
                                } else {
                                    topLevelDestinations = c.c.b.b.d.q.d.h(topLevelIds[0]);
                                }
                            } else {
                                topLevelDestinations = l.m.e.e_3;
                            }
                        } else {
                            topLevelDestinations = l.m.e.e_3;
                        }
                        AlwaysFalse alwaysFalse = AlwaysFalse.INSTANCE;
                        // The ids are copied into a plain HashSet, so their order is not kept.
                        HashSet hashSet = new HashSet();
                        hashSet.addAll(topLevelDestinations);
                        // AlwaysFalse is the fallback Up handler given to the configuration. It
                        // always returns false.
                        ResultsViewModelFactory factory = new ResultsViewModelFactory(alwaysFalse);
                        c_2 appBarConfiguration = new c_2(hashSet, null, factory, null);
                        h_2.a((Object) appBarConfiguration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
                        appBarController.a((f.b) new i.r.w.b(this, appBarConfiguration));
                        // Returning here skips the IllegalStateException below, which is reached
                        // only when no controller is found.
                        return;
                    }
                    h_2.b("navController");
                    throw null;
                }
                h_2.b("navController");
                throw null;
            }
            h_2.b("navController");
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_main_graph);
    }

    /**
     * Starts a load into the existing rewardedAd and returns it. It throws through h_2.b when the
     * field is null, both before and after the request.
     */
    public final c.c.b.b.a.u.b loadRewardedAd() {
        AdLoadCallback callback = new AdLoadCallback();
        c.c.b.b.a.u.b ad = this.rewardedAd;
        if (ad != null) {
            c.c.b.b.a.d adRequest = new c.c.b.b.a.d.a().a();
            ad.a.a(adRequest.a, callback);
            c.c.b.b.a.u.b loadedAd = this.rewardedAd;
            if (loadedAd != null) {
                return loadedAd;
            }
            h_2.b("rewardedAd");
            throw null;
        }
        h_2.b("rewardedAd");
        throw null;
    }

    /**
     * A lazy map from id to view. A null result is stored too, but it is looked up again on the
     * next call because null counts as a miss.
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
     * Looks the view up directly each time, not through the cache.
     */
    public void expandAppBar() {
        ((AppBarLayout) findViewById(R.id.app_bar)).setExpanded(true);
    }

    /**
     * Throws instead of returning null when no player has been set.
     */
    public final MediaPlayer getMediaPlayer() {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            return player;
        }
        h_2.b("mp");
        throw null;
    }
}
