package query

import app.appliance.model.Appliance

/**
 * The query parameters of a capabilities fetch: the appliance's model and variant, as its product
 * data gives them (keys as the names are spelled); null without an appliance or
 * its product data.
 */
fun capabilitiesQueryParams(appliance: Appliance?): LinkedHashMap<String, String>? {
    val calneTec = appliance?.calneTec ?: return null
    return linkedMapOf("model" to calneTec.model, "variant" to calneTec.variant)
}
