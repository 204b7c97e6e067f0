package app.di;

import android.app.Application;

import dagger.android.AndroidInjector;

import midador.estoniantoenglish.BaseApplication;

/**
 * The application's component: it injects BaseApplication and is made by its Builder.
 */
public interface AppInjector extends AndroidInjector<BaseApplication> {

    interface Builder {

        /**
         * Binds the Application that the module's providers take as their argument.
         */
        Builder application(Application application);

        AppInjector build();
    }
}
