/*
 * Bundles the checkbox's disabled and selection flags with its label's style and text.
 */
package app.ui7

import labels.LabelStyle

data class CheckboxPageState(
	val checkboxDisabled: Boolean,
	val checkboxIsSelected: Boolean,
	val checkboxGroupIsSelected: Boolean,
	val labelStyle: LabelStyle,
	val labelText: String,
)
