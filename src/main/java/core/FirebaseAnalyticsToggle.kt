package core

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Switches Firebase analytics collection on or off ([FirebaseAnalytics.setAnalyticsCollectionEnabled]);
 * [enabled] keeps the last choice. Without a context only the choice is kept.
 */
class FirebaseAnalyticsToggle(private val context: Context? = null) {
    @Volatile var enabled: Boolean = false
        private set

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        context?.let { FirebaseAnalytics.getInstance(it).setAnalyticsCollectionEnabled(enabled) }
    }
}
