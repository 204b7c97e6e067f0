package app.di;

/**
 * Provides builder for {@link HistoryFragment}.
 */
public class HistoryFragmentBuilderProvider implements k.a.a {

    public final DaggerAppComponent.MainActivitySubcomponentImpl subcomponent;

    public HistoryFragmentBuilderProvider(DaggerAppComponent.MainActivitySubcomponentImpl subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get(){
        return subcomponent.new HistoryFragmentBuilderImpl();
    }
}
