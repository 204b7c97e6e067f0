package app.di;

/**
 * Provides builder for {@link TranslateFragment}.
 */
public class TranslateFragmentBuilderProvider implements k.a.a {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public TranslateFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new TranslateFragmentBuilderImpl();
    }
}
