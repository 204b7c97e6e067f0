package app.results.ui;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class ResultsViewModelFactory implements AppBarConfiguration.OnNavigateUpListener {

    public final Function0<Boolean> creator;

    public ResultsViewModelFactory(Function0<Boolean> creator) {
        this.creator = creator;
    }

    /**
     * Up is handled only when the creator says so.
     */
    @Override
    public boolean onNavigateUp() {
        return creator.invoke();
    }
}
