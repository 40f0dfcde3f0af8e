package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.flow12.OptionalValue
import app.optimistic.UiUpdateStrategy

/** The control command that sets the component [code] to the user's selection [userSelection]. */
internal fun ControlCommand(code: String, userSelection: String, processCommandType: UiUpdateStrategy): ControlCommand =
    ControlCommand(commandId = code, commandValue = userSelection, processCommandType = processCommandType)

/** The appliance this outcome carries; null for a failure or another value. */
internal fun OptionalValue.get(): ApplianceModel? = value as? ApplianceModel
