@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.filters.FilterViewModel
import app.format.ValueFormatter

// Composer steps in the form that ContentLambda's compiled code calls them.

/** Opens a replace group under [key]. */
fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Closes a node ([node]) or a replace group. */
fun Composer.endGroup(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The composite key hash of the current position. */
val Composer.compositeKeyHash: Int
    get() = compoundKeyHash

/** The composition locals at the current position. */
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** Whether [value] differs from the one kept at this slot. */
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/** The filter state a filter notice shows: the view model itself where it is one, else none. */
fun FilterViewModel.viewState(): Any? = this

/** [value] as text. */
fun ValueFormatter.format(value: Any?): String = value?.toString().orEmpty()
