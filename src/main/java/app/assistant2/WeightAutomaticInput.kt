/*
 * Pairs a program name with a weight, as WeightInputs produces and reads it.
 */
package app.assistant2

data class WeightAutomaticInput(
    val programName: String,
    val weight: Int
)
