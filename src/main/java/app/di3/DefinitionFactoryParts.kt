package app.di3

import app.appliance.state2.ApplianceStateFactory

/** The one appliance state factory, under the name that DefinitionFactory (index 14) reads it by. */
val ApplianceStateFactory.instance: ApplianceStateFactory
    get() = this
