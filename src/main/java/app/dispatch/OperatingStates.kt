package app.dispatch

import app.appliance.operating.OperatingState
import app.internal.MelroZaModel

/** The appliance's operating state as its care model reports it. */
internal fun MelroZaModel.toApplianceState(): OperatingState = getOperatingState()
