/*
 * Packs many small state writers into one function object, where the kind code picks how the
 * argument is cast and what happens to the shared MutableState. Most kinds cast the argument to a
 * fixed type, store it and return Unit, so the object can serve as a click or change callback.
 * Kinds 2 and 3 rebuild a StableButtonsPageState with one field replaced, and kinds 21 to 24 read
 * the state to write an accessibility description. Kinds 11 and 12 return objects built from the
 * state instead of Unit.
 */
package app.feed.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.presets.PresetDetails
import app.presets.PresetTitle
import app.render.TriangleRenderer
import app.render.TriangleSurfaceView
import app.scheduler.info.SchedulerInfo
import app.settings2.FanControlMode
import app.ui11.readFlag
import ui.animation.DisposableEffectResultImpl

/**
 * The caller fixes the kind code; DryingOptionsContent, for one, uses kind 1 for its switch.
 */
class StateSetter(
    val kind: Int,
    val state: MutableState<Any?>,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            // The cast checks the type before storing, so a non-Int argument throws and leaves the
            // state as it was.
            0 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            1 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            // Copies showOneButton from the current page state so only the enabled flag changes;
            // the state must already hold a StableButtonsPageState.
            2 -> {
                (value as Boolean).let { isEnabled ->
                    val prev = state.value as StableButtonsPageState
                    state.value = StableButtonsPageState(
                        isEnabled,
                        prev.showOneButton,
                    )
                }
                Unit
            }

            // Mirror of kind 2: keeps showButtonsAsEnabled and replaces showOneButton.
            3 -> {
                (value as Boolean).let { showOne ->
                    val prev = state.value as StableButtonsPageState
                    state.value = StableButtonsPageState(
                        prev.showButtonsAsEnabled,
                        showOne,
                    )
                }
                Unit
            }

            4 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            5 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            6 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            7 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            8 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            9 -> {
                (value as Int).also { state.value = it }
                Unit
            }

            10 -> {
                (value as String).also { state.value = it }
                Unit
            }

            // Returns a new TriangleSurfaceView built from the renderer stored in the state and
            // the given Context, leaving the state untouched.
            11 -> {
                (value as Context).let { ctx ->
                    TriangleSurfaceView(state.value as TriangleRenderer, ctx)
                }
            }

            // Acts as a DisposableEffect body: it sets the state to true when readFlag(state) is
            // false, then returns a DisposableEffectResultImpl bound to the same state.
            12 -> {
                (value as DisposableEffectScope).let {
                    if (!readFlag(state)) state.value = true
                    DisposableEffectResultImpl(0, state)
                }
            }

            13 -> {
                (value as FanControlMode).also { state.value = it }
                Unit
            }

            14 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            15 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            16 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            17 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            18 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            19 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            20 -> {
                (value as Boolean).also { state.value = it }
                Unit
            }

            21 -> {
                (value as SemanticsPropertyReceiver).let {
                    val title = state.value as PresetTitle
                    // Prefix and suffix are joined with no separator, so "Eco" and "40" give
                    // "Eco40".
                    it.contentDescription = title.prefix + title.suffix
                }
                Unit
            }

            22 -> {
                (value as SemanticsPropertyReceiver).let {
                    val info = state.value as SchedulerInfo
                    // Name and summary are joined by one space, so "Night" and "Daily" give "Night
                    // Daily".
                    it.contentDescription = info.name + " " + info.summary
                }
                Unit
            }

            23 -> {
                (value as SemanticsPropertyReceiver).let {
                    val info = state.value as SchedulerInfo
                    // Each missing message, text, title or body becomes an empty string, so with
                    // no message the description is a single space.
                    it.contentDescription =
                        info.message?.text?.title.orEmpty() + " " + info.message?.text?.body.orEmpty()
                }
                Unit
            }

            24 -> {
                (value as SemanticsPropertyReceiver).let {
                    val details = state.value as PresetDetails
                    // The label comes from info when both info and its label are non-null,
                    // otherwise from fallbackLabel, and is appended to the name directly.
                    it.contentDescription =
                        details.name + (details.info?.label ?: details.fallbackLabel)
                }
                Unit
            }

            25 -> {
                (value as String).also { state.value = it }
                Unit
            }

            26 -> {
                (value as Invitation).also { state.value = it }
                Unit
            }

            27 -> {
                (value as HouseholdUser).also { state.value = it }
                Unit
            }

            28 -> {
                (value as String).also { state.value = it }
                Unit
            }

            else -> {
                (value as Boolean).also { state.value = it }
                // Reached for every kind outside 0 to 28, negatives included, after the argument
                // has been stored as a Boolean.
                Unit
            }
        }
}
