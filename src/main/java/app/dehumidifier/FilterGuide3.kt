package app.dehumidifier

/** A filter's guide button in the shape app.ui.actions.ActionLambda (kind 25) reads it: its title and value text ("-" while unknown). */
data class FilterGuide3(val title: String, val value: String = "-")
