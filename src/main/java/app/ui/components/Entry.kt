/*
 * A UI component wrapping a click callback, with hand-written value equality.
 */
package app.ui.components

import app.ui.UiComponent

class Entry(
	val onClick: () -> Unit
) : UiComponent() {

	val testTag: String? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Entry) return false
		if (testTag != other.testTag) return false
		if (onClick != other.onClick) return false
		return true
	}
	
	override fun hashCode(): Int {
		// testTag is always null, so equality and the hash both rest on onClick alone; a lambda
		// compares by identity.
		var result = testTag?.hashCode() ?: 0
		result = 31 * result + onClick.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "Entry(testTag=${testTag}, onClick=${onClick})"
	}

}
