package app.analytics

import app.appliance.model.Appliance
import app.ui11.applyApplianceCode as replaceApplianceCodes
import app.ui11.putScreenNames

/**
 * Fills every "[applianceCode]" placeholder of the event (path, parameter keys and values) with
 * the code of the appliance's type; see app.ui11.applyApplianceCode.
 */
fun AnalyticsEvent.applyApplianceCode(appliance: Appliance?) = replaceApplianceCodes(appliance)

/**
 * Names the screen element a screen_view event is about: screen_name and screen_class both get
 * [name] (for example "Meatball.AirFilterPage1.[applianceCode]").
 */
fun AnalyticsEvent.applyElementName(name: String): AnalyticsEvent = putScreenNames(name)
