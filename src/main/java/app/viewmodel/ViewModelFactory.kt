/*
 * Builds ViewModels for ViewModelProvider from a Dagger map of providers keyed by class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]
        if (creator == null) {
            // Without an exact key, the first registered subtype of the requested class is used,
            // so asking for a base class can yield a registered subclass.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // An unknown class throws IllegalArgumentException, and provider failures are rethrown
        // wrapped in RuntimeException.
        require(creator != null) { "unknown model class $modelClass" }
        return try {
            creator.get() as T
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }
}
