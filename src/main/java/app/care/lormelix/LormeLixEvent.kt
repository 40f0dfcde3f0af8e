package app.care.lormelix

import presentation.SideEffectEvent

/**
 * A one-off event of the suggestion card that is no side effect itself (the [DefaultSingleton]
 * dismissal), wrapped so that it goes out on the view model's side effects.
 */
data class LormeLixEvent(val event: Any) : SideEffectEvent
