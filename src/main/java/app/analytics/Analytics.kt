package app.analytics

import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType
import org.koin.core.context.GlobalContext

/**
 * The app's analytics entry point for places that hold no tracker of their own: user actions go
 * to the real-user monitoring (Datadog RUM, which records nothing until its SDK is started), user
 * properties to the [AnalyticsTracker] of the running program.
 */
object Analytics {

    /** Records a user action of [type] named [name] (a tap on "joinBetaButton" ...). */
    fun track(type: RumActionType, name: String, attributes: Map<String, Any?>) {
        GlobalRumMonitor.get().addAction(type, name, attributes)
    }

    /** Sets the user property [name] to [value]. */
    fun setUserProperty(name: String, value: String?) {
        GlobalContext.get().get<AnalyticsTracker>().setUserProperty(name, value)
    }
}
