/*
 * Report component holding a named string; the two-argument constructor leaves the level empty.
 */
package app.alerts

data class StringComponent(
    val name: String,
    val value: String,
    val level: String
) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

    constructor(name: String, value: String) : this(name, value, "")

}
