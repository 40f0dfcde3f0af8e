/*
 * Picks the data mapper for an appliance model by its runtime type, and holds helpers for option
 * groups and Koin view-model parameters.
 */
@file:JvmName("ApplianceMapper2")
package app.ui11

import app.appliance13.ApplianceCommands
import app.appliance13.ApplianceDetails
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.WasherDryerAppliance
import app.data.mapper.ApplianceDataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Branches are checked in order; any model outside the four listed types falls back to
 * AdditionalTest, as ApplianceCommands does, and only the ApplianceDetails branch also passes the
 * model itself as its identifier.
 */
fun createApplianceView(appliance: ApplianceModel): ApplianceDataMapper = when (appliance) {
    is ApplianceDetails -> ApplianceDetailsView(
        appliance.routerService,
        appliance.capabilities,
        applianceIdentifier = appliance
    )

    is ApplianceCommands -> AdditionalTest(appliance.routerService, appliance.capabilities)
    is WasherDryerAppliance -> AdditionalTest2(
        routerService = appliance.routerService,
        viewMapper = appliance.capabilities
    )

    is DishwasherAppliance -> AdditionalTest3(appliance.routerService, appliance.capabilities)
    else -> AdditionalTest(appliance.routerService, appliance.capabilities)
}

/**
 * Drops every pair whose a equals the current selection and casts each remaining d to
 * ApplianceOptionValue; if nothing matches the selection, every pair is kept.
 */
fun ApplianceOptionGroup.description(): ArrayList<ApplianceOptionValue> =
    optionPairs().filter { it.a != selectedOption() }.mapTo(ArrayList()) { it.d as ApplianceOptionValue }

/**
 * Private to this file, so it shadows Kotlin's listOf only here; the arguments become a list
 * inside DefinitionParams with type 2.
 */
private fun listOf(vararg pairs: Any?) = DefinitionParams(
    pairs = pairs.toList(),
    type = 2
)

/** The Koin parameters of a screen's view model: its [keys], in order. */
fun toSequence(vararg keys: String): ParametersHolder = parametersOf(*keys)

/** The Koin parameters of a screen's view model: its [key] and the value it opens with. */
fun toSequence(key: String, value: Any?): ParametersHolder = parametersOf(key, value)
