package typecheck

import errortypes.ErrorTypes
import kotlin.jvm.internal.Lambda

class SupertypeFunction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? =
        when (this.kind) {
            0 -> SupertypeState(listOf(ErrorTypes.placeholder))
            else -> (argument as TypeNode).toString()
        }

    companion object {
        /**
         * Shared instances: one builds a placeholder state, the other renders a type node as text;
         * any kind other than 0 renders.
         */
        @JvmField val EMPTY_FACTORY: SupertypeFunction = SupertypeFunction(1, 0)
        @JvmField val TO_STRING: SupertypeFunction = SupertypeFunction(1, 1)
    }
}
