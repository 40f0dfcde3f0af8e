/*
 * A right item type holding enabled and checked flags and a callback that takes a Boolean.
 */
package meatball

import common.RightItemType

data class Toggle(
    val isEnabled: Boolean,
    val isChecked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
) : RightItemType()
