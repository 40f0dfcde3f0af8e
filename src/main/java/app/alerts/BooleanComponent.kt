/*
 * Report component holding a named boolean; the two-argument constructor leaves the level empty.
 */
package app.alerts

data class BooleanComponent(
    val name: String,
    val value: Boolean,
    val level: String
) : ReportComponent(value) {
    override fun label(): String {
        return name
    }

    constructor(name: String, value: Boolean) : this(name, value, "")
}
