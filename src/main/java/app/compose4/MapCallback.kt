/*
 * One function object whose behaviour is chosen by caseIndex. Case 3 builds a map view from a
 * context and wires its memory callbacks and lifecycle observer. Every other case casts its
 * argument and runs block only for its side effect, returning Unit.
 */
package app.compose4

import android.content.Context
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import app.compose4.MapLifecycleEventObserver
import app.compose4.MapTagData
import androidx.lifecycle.findViewTreeLifecycleOwner

class MapCallback(
    val caseIndex: Int,
    val block: () -> Any?
) : Function1<Any, Any> {
    /**
     * A wrong argument type for the case throws ClassCastException before block runs: cases 0, 1,
     * 2 and 5 and any unlisted index expect a Boolean, and case 4 expects an Offset.
     */
    override fun invoke(arg: Any): Any = when (caseIndex) {
        0 -> {
            arg as Boolean
            block()
            Unit
        }

        1 -> {
            arg as Boolean
            block()
            Unit
        }

        2 -> {
            arg as Boolean
            block()
            Unit
        }

        3 -> {
            // Builds the map view and ties its component callbacks and lifecycle observer to it
            val context = arg as Context
            // Here block must return GoogleMapOptions, unlike the other cases, where its result is
            // dropped.
            val mapView = MapView(context, block() as GoogleMapOptions)
            val componentCallbacks = object : android.content.ComponentCallbacks2 {
                override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {}

                override fun onLowMemory() {
                    mapView.onLowMemory()
                }

                // Every trim level is handled like low memory.
                override fun onTrimMemory(level: Int) {
                    mapView.onLowMemory()
                }
            }
            // The callbacks stay registered on the context; the tag below keeps a handle to them
            // together with the observer.
            context.registerComponentCallbacks(componentCallbacks)
            val lifecycleObserver = MapLifecycleEventObserver(mapView)
            mapView.tag = MapTagData(componentCallbacks, lifecycleObserver)
            mapView.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
                private var lifecycle: androidx.lifecycle.Lifecycle? = null

                override fun onViewAttachedToWindow(mapView: android.view.View) {
                    // Throws if the attached view has no view tree lifecycle owner.
                    val lifecycle = mapView.findViewTreeLifecycleOwner()!!.lifecycle
                    lifecycle.addObserver(lifecycleObserver)
                    // Kept so that detaching removes the observer from the same lifecycle it was
                    // added to.
                    this.lifecycle = lifecycle
                }

                override fun onViewDetachedFromWindow(v: android.view.View) {
                    lifecycle?.removeObserver(lifecycleObserver)
                    lifecycle = null
                    // Runs after the observer is removed, so no lifecycle event reaches it during
                    // the reset.
                    lifecycleObserver.moveToBaseState()
                }
            })
            mapView
        }

        4 -> {
            arg as androidx.compose.ui.geometry.Offset
            block()
            Unit
        }

        5 -> {
            arg as Boolean
            block()
            Unit
        }

        else -> {
            arg as Boolean
            block()
            Unit
        }
    }
}
