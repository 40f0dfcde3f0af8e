/*
 * Holds a duration's display text together with its matching accessibility label text.
 */
package app.device

data class DescribedAccessibilityLabelResult(val description: String, val accessibilityLabel: String)
