package app.semantics

/**
 * The values of a quantity stepper (app.screens2.QuantityStepper): the current value [mode], its
 * bounds [min] and [max], and the [step] of one press. Beside TemperatureSemantics, whose name the
 * stepper also gives.
 */
data class TemperatureSemantics2(val mode: Int, val min: Int, val max: Int, val step: Int)
