/*
 * Report component wrapping a named list of any element type.
 */
package app.alerts

data class ListComponent(
    val name: String,
    val value: List<*>,
    val level: String
) : ReportComponent(value) {
    override fun label(): String {
        return name
    }
}
