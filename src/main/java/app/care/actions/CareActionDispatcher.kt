package app.care.actions

import kotlinx.serialization.json.JsonBuilder

/**
 * A merged lambda of the care code: [kind] picks the body. Kind 27 configures the JSON codec that
 * reads the capabilities of an oven's programs (app.loader.PageRepository's lazy codec, built by
 * app.appliance.task.ConstantProvider 15): keys the app does not know are skipped, as the app's
 * other capability codecs do.
 */
class CareActionDispatcher(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (kind) {
            27 -> builder.ignoreUnknownKeys = true
            // The tree builds no other kind of it.
            else -> Unit
        }
    }
}
