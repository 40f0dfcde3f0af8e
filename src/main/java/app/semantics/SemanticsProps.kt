package app.semantics

/**
 * The values of a quantity stepper in the form app.compose4.DefaultsInvoker (kind 2) restarts
 * app.screens2.QuantityStepper with: the current value [mode], its bounds [min] and [max], and the
 * [step] of one press (as [TemperatureSemantics2]).
 */
data class SemanticsProps(val mode: Int, val min: Int, val max: Int, val step: Int)
