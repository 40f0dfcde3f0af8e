package app.screens

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Adds [item] to this list when there is one; a null item is left out. */
fun <T> MutableList<in T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}

/** The text of [key] with its placeholders filled from [args], in order. */
fun formatLabel(key: TextKey, vararg args: String): String = ResourceStrings.formatString(key, *args)

/** The [count] steps of a how-to, built from their numbers 1 to [count] by [step]. */
fun <T> numberedSteps(count: Int, step: (Int) -> T): List<T> = (1..count).map(step)

/** True while the cycle is in its anti-crease phase (the drum turns now and then after the end). */
fun isAntiCrease(phase: program.CyclePhase?): Boolean = phase == program.CyclePhase.ANTICREASE
