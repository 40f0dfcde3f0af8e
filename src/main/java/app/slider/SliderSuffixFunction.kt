/*
 * Converts a numeric value to a float and passes it, with the formatter and suffix, to
 * resolveLabel.
 */
package app.slider

import app.ui10.resolveLabel

class SliderSuffixFunction(
    val kind: Int,
    val suffix: String,
    val formatter: ((Float) -> String?)?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return resolveLabel(
            formatter,
            suffix,
            (value as Number).toFloat()
        )
    }
}
