package app.di.module;

import p.e0;

/**
 * Unscoped factory: every get() returns a new, separately configured builder.
 */
public final class RetrofitBuilderFactory implements j.c.b {
    public final ServiceModule module;

    public RetrofitBuilderFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideRetrofitBuilder(module);
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static e0.a provideRetrofitBuilder(ServiceModule instance) {
        e0.a builder = instance.provideRetrofitBuilder();
        c.c.b.b.d.q.d.b(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
