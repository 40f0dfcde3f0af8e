package app.dalvolia

import wellbeing.ListItemState

/**
 * The merged lambda class in the form that captures a value (app/appliance32/ApplyZonesCoroutine.kt
 * builds it): [id] selects the body, [captured] is what it was built with. Kind 23 gives a
 * robot (wellbeing.ListItemState) with the zones it captured; any other kind gives its argument back.
 */
class LambdaFunction2<in T, out R>(@JvmField val id: Int, @JvmField val captured: Any?) : Function1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(viewState: T): R = when (id) {
        23 -> (viewState as ListItemState).copy(zoneItems = captured as List<*>?) as R
        else -> viewState as R
    }
}
