/*
 * Turns a quoted, any-case option string into its RunState2, else NotSet.
 */
package wellbeing

object OptionParser {

    fun parse(value: String?) : RunState2 {

        val stringValue = value?.replace("\"", "")?.uppercase()

        return RunState2.values().find { it.stringValue == stringValue } ?: RunState2.NotSet
    }

}
