package app.ui10

import app.appliance2.ApplianceSnippet

/** The id of the appliance a snippet names, under the name the shop's selector reads it by. */
val ApplianceSnippet.applianceId: String get() = id
