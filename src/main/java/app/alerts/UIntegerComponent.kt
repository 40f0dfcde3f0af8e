/*
 * Report component holding a named unsigned value, used for numbers above the Int range.
 */
package app.alerts

data class UIntegerComponent(
    val name: String,
    val value: UInt,
    val level: String

) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

}
