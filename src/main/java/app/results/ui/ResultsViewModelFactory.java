/*
 * Adapts a Kotlin Function0<Boolean> to AppBarConfiguration.OnNavigateUpListener. onNavigateUp
 * calls the stored function and returns its Boolean as the result.
 */
package app.results.ui;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class ResultsViewModelFactory implements AppBarConfiguration.OnNavigateUpListener {

    public final Function0<Boolean> fallback;

    public ResultsViewModelFactory(Function0<Boolean> fallback) {
        this.fallback = fallback;
    }

    /**
     * Up is handled only when the fallback says so.
     */
    @Override
    public boolean onNavigateUp() {
        return fallback.invoke();
    }
}
