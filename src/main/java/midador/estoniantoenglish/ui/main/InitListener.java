/*
 * A shared listener handed to MobileAds.initialize whose completion callback ignores the status it
 * receives, so initialization results go unchecked.
 */
package midador.estoniantoenglish.ui.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitListener implements OnInitializationCompleteListener {
    public static final InitListener INSTANCE = new InitListener();

    public final void onInitializationComplete(InitializationStatus status) {
    }
}
