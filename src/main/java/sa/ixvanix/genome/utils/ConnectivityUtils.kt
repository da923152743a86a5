package sa.ixvanix.genome.utils

import android.content.Context
import android.net.ConnectivityManager

class ConnectivityUtils(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
