package app.remote

import wellbeing.OnOffState

/** The ionizer of an air appliance as its settings row shows it: its [power] state. */
data class ApplianceRemoval(val power: OnOffState)
