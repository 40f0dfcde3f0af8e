package app.screens2

import app.provisioning.EndpointTemplate

/**
 * Fills the numbered slots of an endpoint template: `{0}` takes the first argument, `{1}` the
 * second, and so on. Slots without an argument stay as they are.
 */
object TemplateFormatter {
    @JvmStatic
    fun fill(endpoint: EndpointTemplate, args: Array<out String>): String {
        var result = endpoint.template
        args.forEachIndexed { index, value -> result = result.replace("{$index}", value) }
        return result
    }
}
