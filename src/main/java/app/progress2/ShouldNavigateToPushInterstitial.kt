/*
 * Event wrapping one ApplianceModel, held in the field named solroNix.
 */
package app.progress2

import app.appliance13.ApplianceModel
import app.events.Event

data class ShouldNavigateToPushInterstitial(val solroNix: ApplianceModel) : Event()
