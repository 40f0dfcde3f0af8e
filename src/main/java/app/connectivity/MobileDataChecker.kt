package app.connectivity

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager

class MobileDataChecker {

    var application: Application? = null

    /** The application the checker reads the connectivity service from (as [application]). */
    var app: Application?
        get() = application
        set(value) {
            application = value
        }

    // Reads the setting through ConnectivityManager's hidden getMobileDataEnabled method.
    @SuppressLint("DiscouragedPrivateApi")
    fun isMobileDataEnabled(): Boolean? {
        return try {
            // A null application makes the cast throw, which the catch below turns into false.
            val conn = application?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val method = Class.forName(conn.javaClass.name).getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true
            method.invoke(conn) as Boolean
        } catch (e: Exception) {
            false
        }
    }
}
