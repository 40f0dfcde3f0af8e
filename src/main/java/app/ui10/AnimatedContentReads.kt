package app.ui10

import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Modifier

// The members of compose-animation's Transition and androidx.collection's MutableScatterMap under
// the names the hand copy of AnimatedContent (AnimatedContentKt) calls them by.

/** The state the transition is at. */
fun Transition<*>.c(): Any? = currentState

/** The state the transition goes to, as a value holder. */
class TransitionTarget(private val transition: Transition<*>) {
    val value: Any? get() = transition.targetState
}

/** The state the transition goes to. */
val Transition<*>.d: TransitionTarget get() = TransitionTarget(this)

/** The segment the transition runs through. */
fun Transition<*>.f(): Transition.Segment<*> = segment

/** How many entries the map holds. */
val MutableScatterMap<Any?, Any?>.e: Int get() = size

/** The entry of [key], or null. */
fun MutableScatterMap<Any?, Any?>.e(key: Any?): Any? = get(key)

/** Whether the map holds [key]. */
fun MutableScatterMap<Any?, Any?>.b(key: Any?): Boolean = containsKey(key)

/** Empties the map. */
fun MutableScatterMap<Any?, Any?>.a() = clear()

/** Sets the entry of [key] to [value]. */
fun MutableScatterMap<Any?, Any?>.i(key: Any?, value: Any?) = set(key, value)

/** This modifier followed by [other]. */
fun Modifier.h(other: Modifier): Modifier = then(other)
