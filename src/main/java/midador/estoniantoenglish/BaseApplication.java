package midador.estoniantoenglish;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import app.di.DaggerAppComponent;

public final class BaseApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder(); // builder of the generated Dagger component
        builder.application(this); //register Application here with the builder
        return builder.build(); //build the component
    }
}
