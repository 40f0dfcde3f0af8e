/*
 * Before each activity is created, replaces its window callback with a WrappingWindowCallback that
 * holds the previous callback and a RouterView. The RouterView carries a gesture listener and a
 * GestureDetector, both built from the handlers and target adapter in the tracking configuration.
 * The listener reaches the window and activity only through weak references. Equality, hashing and
 * text form depend only on the configuration.
 */
package rum.instrumentation

import android.app.Activity
import android.os.Bundle
import android.view.GestureDetector
import rum.gestures.ActivityGestureListener
import rum.gestures.EmptyWindowCallback
import rum.gestures.TrackingConfig
import rum.gestures.WrappingWindowCallback
import rum.lifecycle.BaseActivityCallbacks
import view.gesture.GestureDetectorHolder
import view.loading.ResultHandler
import view.router.RouterView
import java.lang.ref.WeakReference

internal class UserActionTrackingStrategyApi29(
    val configuration: TrackingConfig
) : BaseActivityCallbacks(),
    ResultHandler {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        with(configuration) {
            // Activities without a window are left untouched.
            activity.window?.let { window ->
                val windowCallback = window.callback ?: EmptyWindowCallback()
                val gestureListener = ActivityGestureListener(
                    WeakReference(window),
                    handlers,
                    actionTargetAdapter,
                    WeakReference(activity)
                )
                val detectorHolder = GestureDetectorHolder()
                // The detector goes in a holder so the RouterView refers to the holder rather than
                // the detector itself.
                detectorHolder.detector = GestureDetector(activity, gestureListener, null)
                val routerView = RouterView()
                routerView.listener = gestureListener
                routerView.detector = detectorHolder
                window.callback = WrappingWindowCallback(
                    window,
                    windowCallback,
                    routerView,
                    actionTargetAdapter,
                    handlers
                )
            }
        }
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    /**
     * Two strategies with equal configurations compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UserActionTrackingStrategyApi29
        if (configuration != other.configuration) return false
        return true
    }

    override fun hashCode(): Int = configuration.hashCode()

    override fun toString(): String = "UserActionTrackingStrategyApi29($configuration)"
}
