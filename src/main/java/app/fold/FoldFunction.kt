package app.fold

import kotlinx.serialization.json.JsonBuilder

/**
 * Configurations of the JSON codecs the app builds lazily (app.appliance.task.ConstantProvider
 * hands them to app.task.CodecFactory), by [kind] (19, 23, 24, 25): each reads server data
 * leniently, skipping keys the target class does not declare, as the app's other codec
 * configurations (app.ui.lambdas.LambdaDispatcher 22, app.filter3.FunctionDispatcher 4 and 5,
 * app.care.actions.CareActionDispatcher 27) do.
 */
class FoldFunction(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            19, 23, 24, 25 -> builder.ignoreUnknownKeys = true
            else -> throw IllegalArgumentException("FoldFunction has no codec configuration of kind $kind")
        }
    }
}
