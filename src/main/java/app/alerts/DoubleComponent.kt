/*
 * Report component holding a named double; the two-argument constructor leaves the level empty.
 */
package app.alerts

data class DoubleComponent(
    val name: String,
    val value: Double,
    val level: String
) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

    constructor(name: String, value: Double) : this(name, value, "")
}
