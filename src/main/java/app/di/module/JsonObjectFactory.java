package app.di.module;

import c.c.d.r;

/**
 * Unscoped factory: every get() returns a new instance.
 */
public final class JsonObjectFactory implements j.c.b {
    public final ServiceModule module;

    public JsonObjectFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideJsonObject(module);
    }

    /**
     * Throws with the given message if the module returns null.
     */
    public static r provideJsonObject(ServiceModule instance) {
        r jsonObject = instance.provideJsonObject();
        c.c.b.b.d.q.d.b(jsonObject, "Cannot return null from a non-@Nullable @Provides method");
        return jsonObject;
    }

}
