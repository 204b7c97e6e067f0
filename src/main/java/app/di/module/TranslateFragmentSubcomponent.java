package app.di.module;

import dagger.android.AndroidInjector;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

/**
 * Stores translate fragment subcomponent along with built method for use with DI
 */
public interface TranslateFragmentSubcomponent extends AndroidInjector<TranslateFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends AndroidInjector.Factory<TranslateFragment> {}
}
