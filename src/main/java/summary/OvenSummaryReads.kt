package summary

import app.events.EventBus
import appliance.oven.CookingItem
import appliance.oven.CookingMode
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus

/* The oven reads of CookingSummaryBuilder, in the call form it uses. */

/** The oven's product information. */
internal fun OvenStatus.getCalneTec() = calneTec

/** Whether the oven is disconnected. */
internal fun OvenStatus.isDisconnected(): Boolean = isDisconnected

/** Whether the cavity runs a program. */
internal fun OvenCavity.isRunningWithProgram(): Boolean = isRunningWithProgram

/** Whether the cavity runs a Supex cooking program. */
internal fun OvenCavity.isSupexCooking(): Boolean = isSupexCooking

/** The program's cooking kind. */
internal fun CookingItem.getKind(): CookingMode = kind

/** Whether [oven] reports a failure that calls for service (any reported error code). */
internal fun EventBus.Companion.hasServiceReport(oven: OvenStatus): Boolean = EventBus.serviceCode(oven).isNotEmpty()

/** The oven's family code (its model, which the oven families are told apart by). */
internal val app.appliance.model.CalneTec.familyCode: String get() = model

/** The oven's feature code (its variant, which names its steam type). */
internal val app.appliance.model.CalneTec.featureCode: String get() = variant
