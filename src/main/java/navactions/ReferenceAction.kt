package navactions

import analytics.EventTracker
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the event tracker's tracking function (kind 12), handed to the screens as
 * their event callback (screen, event). The tracker declares no tracking yet, so an event goes
 * nowhere.
 */
class ReferenceAction(private val tracker: EventTracker, private val kind: Int) :
    FunctionReferenceImpl(2, tracker, EventTracker::class.java, "track", "track(Ljava/lang/Object;Ljava/lang/Object;)V", 0),
    (Any?, Any?) -> Any? {
    override fun invoke(screen: Any?, event: Any?): Any? = Unit
}
