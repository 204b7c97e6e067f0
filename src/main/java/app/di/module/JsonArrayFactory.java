package app.di.module;

import c.c.d.l_2;

/**
 * Unscoped factory: every get() returns a new instance.
 */
public final class JsonArrayFactory implements j.c.b {
    public final ServiceModule module;

    public JsonArrayFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideJsonArray(module);
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static l_2 provideJsonArray(ServiceModule instance) {
        l_2 jsonArray = instance.provideJsonArray();
        c.c.b.b.d.q.d.b(jsonArray, "Cannot return null from a non-@Nullable @Provides method");
        return jsonArray;
    }

}
