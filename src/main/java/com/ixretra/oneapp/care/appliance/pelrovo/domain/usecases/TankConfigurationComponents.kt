package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.galrora.PelrovoTankConfiguration
import appliance.ApplianceOption
import commands.CommandEntry

/**
 * The components of one tank configuration in the shape [ToggleTankEnabledUseCase] reads them
 * (`tankConfiguration.components.getTankState().option`): the tank state component of
 * [PelrovoTankConfiguration], whose option is the setting sent to the appliance.
 */
internal val PelrovoTankConfiguration.components: TankConfigurationComponents
    get() = TankConfigurationComponents(this)

internal class TankConfigurationComponents(private val tank: PelrovoTankConfiguration) {
    fun getTankState(): TankComponentOption = TankComponentOption(tank.tankState.component)
}

/** One tank component; [option] is null where the appliance reports no component. */
internal class TankComponentOption(private val component: ApplianceOption?) {
    val option: CommandEntry?
        get() = component?.let { TankOptionEntry(it.value) }
}

/** The component's current value as the setting to send. */
internal class TankOptionEntry(override val value: Any?) : CommandEntry
