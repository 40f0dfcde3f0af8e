package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.connectivity.OperationResult
import app.connectivity.WifiConnector

/**
 * Activity callbacks registered while a Wi-Fi connection is pending (kind 1, [WifiConnector]): an
 * activity destroyed before the connection is settled interrupts it. WifiConnector.finishConnection
 * unregisters them.
 */
class ActivityLifecycleTracker(
    val kind: Int,
    private val connector: WifiConnector,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        connector.finishConnection(OperationResult.INTERRUPTED, "")
    }
}
