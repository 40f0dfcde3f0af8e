package app.hoodautobreeze

import kotlinx.serialization.json.JsonBuilder

/**
 * One-argument lambdas of the hood and detergent dosing screens, one [kind] per call site: 5
 * configures the JSON of the hood's stored state to skip unknown keys (as the other codecs of
 * app.appliance.task.ConstantProvider do); 18 keys the dosing state by the state itself, so only a
 * changed state passes; 19 and 20 hand the state on unchanged as the page's props.
 */
class HoodStateLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            (value as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        else -> value
    }
}
