package app.di.module;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

/**
 * Stores translate fragment subcomponent along with built method for use with DI
 */
public interface TranslateFragmentSubcomponent extends j.b.a<TranslateFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends j.b.a.a_2<TranslateFragment> {}
}
