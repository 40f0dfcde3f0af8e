package webshop.ui

import app.appliance.model.Appliance
import app.feed12.ExtendedDescription
import app.ui11.DescriptionParser
import app.websocket.ApplianceListState

/*
 * What WebShopInterstitialViewModel reads, under the names it gives them.
 */

/** The appliance [applianceId] of the list, if it holds it. */
internal fun ApplianceListState.find(applianceId: String): Appliance? = findAppliance(applianceId)

/** An extended description whose body is [text]. */
internal fun DescriptionParser.parse(text: String): ExtendedDescription = ExtendedDescription(bodyContent = text)

/** Appends [lines], each on a line of its own. */
internal fun StringBuilder.appendLines(vararg lines: String): StringBuilder {
    lines.forEach { appendLine(it) }
    return this
}
