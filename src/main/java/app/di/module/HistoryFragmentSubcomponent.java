package app.di.module;

import midador.estoniantoenglish.ui.main.history.HistoryFragment;

/**
 * Stores history fragment subcomponent along with built method for use with DI
 */
public interface HistoryFragmentSubcomponent extends j.b.a<HistoryFragment> {
    /**
     * Builder key registered in the activity's fragment injector map.
     */
    interface Builder extends j.b.a.a_2<HistoryFragment> {}
}
