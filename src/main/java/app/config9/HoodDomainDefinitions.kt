@file:JvmName("HoodDomainDefinitions")

package app.config9

import app.appliance.filter.ApplianceStateSource
import app.connectivity2.StringProvider
import hooddomain.ApplianceRepository
import hooddomain.CommandUseCase
import hooddomain.ConfigUseCase
import hooddomain.FilterUseCase
import hooddomain.SettingsRepository
import hooddomain.UpdateUseCase
import org.koin.core.module.Module
import status.StatusUseCase

/**
 * The services that the hood control view model (app.filter4.EvlaTorViewModel, kind 16 of the hood
 * module) takes from the root scope, added to the hood module ([Singletons]). One of each serves
 * the app, so the settings that [ApplianceRepository] holds are shared by every hood screen.
 */
fun addHoodDomain(module: Module) {
    module.single { StringProvider() }
    module.single { StatusUseCase() }
    module.single { CommandUseCase() }
    module.single { ApplianceRepository() }
    module.single { SettingsRepository() }
    module.single { ConfigUseCase() }
    module.single { FilterUseCase(get()) }
    module.single { UpdateUseCase(get<ApplianceStateSource>()) }
}
