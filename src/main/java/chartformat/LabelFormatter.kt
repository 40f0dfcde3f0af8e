// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package chartformat

/** Formats a chart's value labels ([kind] 6: the value as it is). */
class LabelFormatter(val kind: Int) : (Any?) -> String {
    override fun invoke(value: Any?): String = value?.toString().orEmpty()
}
