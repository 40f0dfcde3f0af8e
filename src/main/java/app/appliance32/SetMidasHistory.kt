/*
 * Command setting an appliance's history and its optional last AltaRoMidas value.
 */
package app.appliance32

import app.cleaning3.AltaRoMidas
import wellbeing.Identifier

data class SetMidasHistory(
    val applianceId: String,
    val history: Identifier,
    val lastAltaRo: AltaRoMidas?,
) : ApplianceCommand()
