/*
 * Pairs an integer dosage value with its display text.
 */
package app.pelrovo.ui

data class Dosage(
    val value: Int,
    val valueText: String
)
