/*
 * Supplies a JsonArray from ServiceModule. get delegates to the static provideJsonArray, which
 * injectMainActivity also calls directly. Each call yields a new empty array, and a null result
 * throws NullPointerException.
 */
package app.di.module;

import com.google.gson.JsonArray;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonArrayFactory implements Factory {
    public final ServiceModule module;

    public JsonArrayFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideJsonArray(module);
    }

    public static JsonArray provideJsonArray(ServiceModule instance) {
        JsonArray jsonArray = instance.provideJsonArray();
        Preconditions.checkNotNull(jsonArray, "Cannot return null from a non-@Nullable @Provides method");
        return jsonArray;
    }

}
