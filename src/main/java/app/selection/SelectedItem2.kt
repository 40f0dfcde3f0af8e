package app.selection

import app.api.TextKey

/**
 * The selected item of a labelled choice (the second shape of [SelectedItem]):
 * its [value] gives the text key of the label in force.
 */
class SelectedItem2(val value: SelectedLabel)

/** The label of a selected choice: [current] is its text key. */
class SelectedLabel(private val key: TextKey?) {
    fun current(): TextKey? = key
}
