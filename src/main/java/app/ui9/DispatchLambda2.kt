package app.ui9

import kotlin.jvm.internal.Ref

/**
 * A switch's change handler ([DispatchLambda] is a state update of another
 * shape), picked by [kind]:
 * - 12: the air quality light toggle (app.ui.screens.SwitchContent): the new value goes into the
 *   shared [ref] and to [callback] with the toggled [item].
 */
class DispatchLambda2(
    val callback: Function2<*, *, *>,
    val item: Any?,
    val ref: Ref.ObjectRef<*>,
    val kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        when (kind) {
            12 -> {
                (ref as Ref.ObjectRef<Any?>).element = checked
                (callback as Function2<Any?, Any?, Any?>).invoke(item, checked)
            }
        }
    }
}
