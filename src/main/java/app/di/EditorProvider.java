/*
 * get() fetches SharedPreferences from its provider on each call and hands them, with the module,
 * to the static provideEditor. That method returns the module's editor and throws if it is null.
 */
package app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Scoped by the component's DoubleCheck, so the SharedPreferences.Editor is made once and shared.
 */
public final class EditorProvider implements Factory {
    public final AppModule module;
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public EditorProvider(AppModule instance, Provider<SharedPreferences> provider) {
        this.module = instance;
        this.sharedPreferencesProvider = provider;
    }

    @Override
    public Object get() {
        // The editor comes from whichever SharedPreferences instance the provider yields at this
        // moment.
        return provideEditor(module, sharedPreferencesProvider.get());
    }

    public static SharedPreferences.Editor provideEditor(AppModule instance, SharedPreferences sharedPreferences) {
        SharedPreferences.Editor value = instance.provideEditor(sharedPreferences);
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

}
