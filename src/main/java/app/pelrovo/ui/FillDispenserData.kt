/*
 * Groups an image name, its accessibility label, a header, a description and button text.
 */
package app.pelrovo.ui

data class FillDispenserData(
    val dispenserImage: String,
    val dispenserImageAccessibilityLabel: String,
    val header: String,
    val description: String,
    val buttonText: String
)
