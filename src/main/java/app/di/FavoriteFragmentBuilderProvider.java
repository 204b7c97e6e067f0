package app.di;

/**
 * Provides builder for {@link FavoriteFragment}.
 */
public class FavoriteFragmentBuilderProvider implements k.a.a {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public FavoriteFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new FavoriteFragmentBuilderImpl();
    }
}
