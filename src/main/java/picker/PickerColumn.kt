package picker

/**
 * A column of a double picker: the picked entry ([selected], a key or a label), the [labels] shown,
 * the [keys] they stand for (by position) and what a pick does ([onSelect], given the key).
 */
class PickerColumn(val selected: String, val labels: List<String>, val keys: List<String>, val onSelect: (String) -> Unit) {
    /** The label shown as picked. */
    fun selectedLabel(): String {
        val byKey = keys.indexOf(selected)
        return labels.getOrNull(byKey) ?: selected.takeIf { it in labels } ?: labels.firstOrNull().orEmpty()
    }

    /** The key of the label [label]. */
    fun keyOf(label: String): String = keys.getOrNull(labels.indexOf(label)) ?: label
}
