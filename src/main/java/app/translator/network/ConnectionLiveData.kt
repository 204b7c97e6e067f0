/*
 * Only while it has active observers does this hold a network callback with ConnectivityManager.
 * Activation posts the current state first, so a new observer gets a value before any change.
 * Afterwards, onAvailable posts true and onLost posts false.
 */
package app.translator.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Follows the device's connectivity while observed: true when a network comes, false when it goes.
 */
class ConnectionLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(false)
        }
    }

    override fun onActive() {
        // With no active network the nullable chain yields null, and the == true check turns that
        // into false.
        postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        // Unregistering on each deactivation pairs with the registration in onActive, so a
        // callback is never left registered after its observers go.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
