package app.pelrovo.ui2

import app.flow12.OptionalValue
import app.galrora.PelrovoSettingConfiguration
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import pelrovo.ToggleTankEnabledParams

/**
 * What [ToggleTankEnabledAction] reads: the loaded configuration of the tank selection's state (its
 * view model's state is a [PelrovoViewState], held untyped by the Java view model), and the use case
 * called as a function.
 */
internal val Any?.configuration: PelrovoSettingConfiguration?
    get() = (this as? PelrovoViewState)?.configuration

/** Runs the use case: switches the tank of [params] on or off. */
internal suspend operator fun ToggleTankEnabledUseCase.invoke(params: ToggleTankEnabledParams): OptionalValue =
    toggleTankEnabled(params)
