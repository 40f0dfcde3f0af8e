/*
 * Acts as a one-argument function whose behaviour is chosen by arity: it either stores the
 * argument in the shared reference or compares ActiveItem ids against it.
 */
package app.render

import app.capture.CapturedValue
import app.map.ActiveItem
import kotlin.jvm.internal.Ref

 class ReferenceHandler(
    private val `ref`: Ref.ObjectRef<Any?>,
    private val `arity`: Int
) : Function1<Any?, Any?> {
    override fun invoke(`value`: Any?): Any? {
        when (arity) {
            0 -> {
                // A null or differently typed argument fails this cast with an exception before
                // ref changes.
                ref.element = value as TriangleSurfaceView
                return Unit
            }
            1 -> {
                // With both items null the ids compare equal, so the result is true.
                val activeItem = value as ActiveItem?
                val currentItem = ref.element as ActiveItem?
                return (currentItem?.id == activeItem?.id)
            }
            2 -> {
                val activeItem = value as ActiveItem?
                val currentItem = ref.element as ActiveItem?
                return (currentItem?.id == activeItem?.id)
            }
            else -> {
                ref.element = value as CapturedValue
                return Unit
            }
        }
    }
}
