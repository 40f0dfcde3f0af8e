package app.render

import app.map.ActiveItem
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether a robot map is the one held now: maps are the same when their ids are. */
class ReferenceHandlerTest {

    @Test
    fun aMapIsTheHeldOneWhenItsIdMatches() {
        for (arity in 1..2) {
            val held = Ref.ObjectRef<Any?>().apply { element = ActiveItem(7, "Ground floor", true) }
            val check = ReferenceHandler(held, arity)

            assertEquals(true, check(ActiveItem(7, "Renamed", false)))
            assertEquals(false, check(ActiveItem(8, "Ground floor", true)))
            // Nothing held yet: only a map without id counts as the same.
            val empty = ReferenceHandler(Ref.ObjectRef<Any?>(), arity)
            assertEquals(false, empty(ActiveItem(7, "Ground floor", true)))
            assertEquals(true, empty(null))
        }
    }
}
