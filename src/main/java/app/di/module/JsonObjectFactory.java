/*
 * Supplies a JsonObject from ServiceModule. get delegates to the static provideJsonObject, which
 * injectMainActivity also calls directly. Each call yields a new empty object, and a null result
 * throws NullPointerException.
 */
package app.di.module;

import com.google.gson.JsonObject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JsonObjectFactory implements Factory {
    public final ServiceModule module;

    public JsonObjectFactory(ServiceModule instance) {
        this.module = instance;
    }

    @Override
    public Object get() {
        return provideJsonObject(module);
    }

    public static JsonObject provideJsonObject(ServiceModule instance) {
        JsonObject jsonObject = instance.provideJsonObject();
        Preconditions.checkNotNull(jsonObject, "Cannot return null from a non-@Nullable @Provides method");
        return jsonObject;
    }

}
