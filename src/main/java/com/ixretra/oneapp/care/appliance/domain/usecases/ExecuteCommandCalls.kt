package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance.command.ApplianceCommandHandler
import app.appliance.command.ErrorState
import app.appliance.command.StoreProvider
import app.appliance.command.SuccessState
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import appliance.clean.CareAdvisorState
import commands.CommandType
import componentvalue.OptionKey

/* The care command use case's calls in the form it makes them. */

/** The command that runs [this] command type on an appliance: the execute command with the type's name. */
internal fun CommandType.toControlCommand(appliance: ApplianceModel): ControlCommand =
    ControlCommand(OptionKey.ExecuteCommand.key, name)

/** Puts [model] into the app's store (the appliance models are the store's appliances). */
internal fun UpdateApplianceFromModel(model: ApplianceModel) = app.core2.UpdateApplianceFromModel(model as Appliance)

/**
 * Sends the command [type] to [appliance] without waiting for the appliance to report it (the
 * advisor state only matters to the analytics of the pessimistic path): SuccessState when it was
 * sent, else ErrorState.
 */
internal suspend fun ApplianceCommandHandler.sendCommand(
    appliance: ApplianceModel,
    type: CommandType,
    advisorState: CareAdvisorState,
): StoreProvider =
    if (sendCommand(type.toControlCommand(appliance), appliance)) {
        SuccessState(appliance)
    } else {
        ErrorState(appliance, "Sending ${type.name} failed")
    }

/** The appliance the send result holds. */
internal val StoreProvider.appliance: ApplianceModel get() = store

/** The components an appliance reports, by name (null when it reports none). */
internal class ReportedComponents(val components: Map<Any?, Any?>?)

/** The appliance's reported state: its properties, by name. */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.melroZa: ReportedComponents
    get() = ReportedComponents(properties as Map<Any?, Any?>?)

/** The value a reported component holds now (the component itself where it is a plain value). */
internal val Any.currentValue: Any?
    get() = when (this) {
        is app.alerts.ReportComponent -> payload
        is componentvalue.EcpApplianceComponent -> value
        else -> this
    }
