package com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase

import app.flow12.OptionalValue
import care2.ApplianceCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand

/** Runs [command] through the use case (its invoke form). */
internal suspend operator fun SendExecuteCommand.invoke(command: ApplianceCommand): OptionalValue = executeCommand(command)
