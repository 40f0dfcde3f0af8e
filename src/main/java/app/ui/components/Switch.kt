/*
 * A toggle component holding its on state, disabled flag, whether it manages its own state, and an
 * optional test tag. The click callback receives a Boolean. Equality, hashing and toString are
 * written by hand over all five properties.
 */
package app.ui.components

import app.ui.UiComponent

class Switch(
	val isOn: Boolean,

	val disabled: Boolean,

	val selfManageState: Boolean = true,

	val testTag: String? = null,

	val onClick: (Boolean) -> Unit
) : UiComponent() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Switch) return false
		if (isOn != other.isOn) return false
		if (disabled != other.disabled) return false
		if (selfManageState != other.selfManageState) return false
		if (testTag != other.testTag) return false
		// onClick compares with its own equals, which for a lambda is identity, so two otherwise
		// identical Switches built from separate lambdas are unequal.
		if (onClick != other.onClick) return false
		return true
	}
	
	override fun hashCode(): Int {
		// The hash folds fields in equals order, multiplying by 31 each step; a null testTag
		// contributes 0.
		var result = isOn.hashCode()
		result = 31 * result + disabled.hashCode()
		result = 31 * result + selfManageState.hashCode()
		result = 31 * result + (testTag?.hashCode() ?: 0)
		result = 31 * result + onClick.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "Switch(isOn=${isOn}, disabled=${disabled}, selfManageState=${selfManageState}, testTag=${testTag}, onClick=${onClick})"
	}

}
