package app.account

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/** The model of an appliance as the menu's analytics name it: its product model. */
internal data class ApplianceModelName(val name: String)

/** The appliance's product model, where its product data gives one. */
internal fun Appliance.model(): ApplianceModelName? = calneTec?.model?.let { ApplianceModelName(it) }

/** The appliance's product number (PNC); empty without product data. */
internal fun Appliance.pnc(): String = calneTec?.pnc.orEmpty()

/** The appliance's type. */
internal fun Appliance.type(): ApplianceType = type

/** The type's name in analytics events (its name; empty for none). */
internal fun ApplianceType?.analyticsName(): String = this?.name.orEmpty()

/** The family of appliance types a type belongs to (placeholder: each type is its own family). */
internal fun ApplianceType.family(): ApplianceFamily = ApplianceFamily(name)

/** A family of appliance types, known by its code. */
internal data class ApplianceFamily(private val familyCode: String) {
    fun code(): String = familyCode
}

/** Tracks [event] where there is one. */
internal fun AnalyticsTracker.track(event: AnalyticsEvent?) {
    if (event != null) track(event)
}

/**
 * Whether a hood filter of [type] in [status] is cleaned and regenerated rather than changed: an
 * odor filter whose state is known.
 */
internal fun app.brightness.FilterKind.Companion.shouldRegenerate(type: app.brightness.FilterKind, status: hood.HoodFilterStatus): Boolean =
    type == app.brightness.FilterKind.ODOR && status != hood.HoodFilterStatus.UNAVAILABLE
