package app.callback2

import app.support.ValueSupplier
import kotlin.coroutines.Continuation

/**
 * The combining step of two flows in its compiled form (a suspending two-argument function), by
 * [kind] (the kinds its callers build): kind 1 (app.recipes.RecipeDataSource)
 * tells whether recipes can be offered: the cached recipes of the appliance type are a non-empty
 * list and the oven's programs have loaded. [target] and [key] are the data source and the
 * appliance type it was built for.
 */
class SendLambda(
    val target: Any?,
    val key: String?,
    completion: Continuation<*>?,
    val kind: Int,
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {

    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? = when (kind) {
        1 -> {
            val recipes = (first as? ValueSupplier<*>)?.get() as? Collection<*>
            val programs = (second as? ValueSupplier<*>)?.get()
            !recipes.isNullOrEmpty() && programs != null
        }
        else -> null
    }
}
