package app.compose4

import android.content.ComponentCallbacks

/**
 * What [MapCallback] keeps in the tag of the map view it builds: the memory callbacks registered
 * with the context and the lifecycle observer, so both can be found again (and unregistered) from
 * the view when it is released.
 */
data class MapTagData(
    val componentCallbacks: ComponentCallbacks,
    val lifecycleObserver: MapLifecycleEventObserver,
)
