package app.results.ui;

import dagger.android.support.DaggerFragment;

public abstract class BaseScreen extends DaggerFragment {

    /**
     * Runs each time a screen's view goes; a screen that has nothing to set up keeps this empty.
     */
    public void setupContent() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setupContent();
    }

}
