package com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase

import app.appliance13.ApplianceModel

/** What an appliance is made of, as these use cases read it: its components by name. */
internal class ApplianceDefinition(val components: Map<String, Any>)

/** The definition of this appliance: its components are its properties. */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.definition: ApplianceDefinition
    get() = ApplianceDefinition((properties ?: emptyMap<String, Any>()) as Map<String, Any>)

/** The values of this appliance's settings by component name (its properties). */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.settingValues: Map<String, Any?>
    get() = (properties ?: emptyMap<String, Any?>()) as Map<String, Any?>
