/*
 * Collects log entries as INFO child nodes, each filled in by a ProgramBuilder lambda.
 */
package app.logging

import welvevia.WelveViaChildNode2 as WelveViaChildNode
import welvevia.OptionKind

class LogBuilder {
    var tag: String = ""
    var message: String = ""
    val entries = ArrayList<WelveViaChildNode>()

    fun log(builder: ProgramBuilder.() -> Unit) {
        val step = ProgramBuilder().apply { description = "" }
        // The lambda can overwrite the preset empty description; a null value becomes an empty
        // contentLabel but stays null as encodedValue.
        step.builder()

        entries.add(
            WelveViaChildNode(
                kind = OptionKind.INFO,
                label = step.description,
                contentLabel = step.value ?: "",
                encodedValue = step.value,
                tooltipText = step.tooltip,
                enabledTooltip = step.description,
                itemsOfListOption = emptyList()
            )
        )
    }
}
