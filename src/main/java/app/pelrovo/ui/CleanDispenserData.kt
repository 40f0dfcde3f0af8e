/*
 * Holds a header, a description, untyped steps and an image name with a fixed default.
 */
package app.pelrovo.ui

data class CleanDispenserData(
    val dispenserImage: String = "Generic_PelroVo_ExtractDrawer",
    val dispenserImageDescription: String? = null,
    val header: String,
    val description: String,
    val steps: List<Any>
)
