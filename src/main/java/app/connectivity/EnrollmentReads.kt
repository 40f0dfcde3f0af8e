@file:JvmName("EnrollmentReads")

package app.connectivity

import app.state.CoreState
import app.websocket.ApplianceListState
import wellbeing.ApplianceValueItem
import wellbeing.UpdateState

/*
 * The reads of EnrollmentStatusPoller in the form it makes them: the store's appliance list under
 * the core state, and an appliance's members by their getter names.
 */

/** The account's appliance list in the store's core state. */
internal val CoreState.coreState: ApplianceListState get() = applianceListState

internal fun ApplianceValueItem.getName(): String = name

internal fun ApplianceValueItem.getName2(): String? = name2

internal fun ApplianceValueItem.getValues(): List<Any?> = values

internal fun ApplianceValueItem.getLabel(): String? = label

/** The state of the appliance's firmware update (none while no update is known). */
internal fun ApplianceValueItem.getType(): UpdateState? = fwUpdateState
