/*
 * Report component holding a named Int; the two-argument constructor sets an empty level.
 */
package app.alerts

data class IntegerComponent(
    val name: String,
    val value: Int,
    val level: String

) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

    constructor(name: String, value: Int) : this(name, value, "")
}
