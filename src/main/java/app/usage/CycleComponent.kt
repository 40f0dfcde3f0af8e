/*
 * Ties one component value to an animation category and an untyped value.
 */
package app.usage

import componentvalue.ComponentValue

data class CycleComponent(
    val component: ComponentValue,
    val category: AnimationCategory,
    val value: Any,
)
