package app.common

import app.api.Keys
import app.api.TextKey
import app.appliance6.ApplianceComponentSet
import app.di.ServiceRegistry
import app.drying.DryLevel

// The dry level's icon and title: named after its wire value.

fun dryLevelIcon(level: DryLevel): String = "iconDryLevel" + level.value

fun alternateDryLevelIcon(level: DryLevel): String = "iconDryLevelAlt" + level.value

fun dryLevelTitle(level: DryLevel): TextKey = Keys.of("DryLevel_" + level.value)

/** The components of the program [programId]. */
internal fun ApplianceComponentSet.programComponents(programId: String): Map<String, Any> = componentsFor(programId)

/** The app's service registry (the Koin container). */
fun defaultRegistry(): ServiceRegistry = ServiceRegistry()
