/*
 * Routes one-argument function-reference calls to one of many targets, chosen by the integer kind
 * given at construction. Each branch casts the argument and the bound receiver to the types it
 * needs. Most branches forward to a view model, form helper or field mapper and return Unit, while
 * others return a weight, a Boolean, a formatted string or an accessor result. One branch moves
 * Android view focus inside a Compose view, and the fallback branch turns a tap on a room map into
 * the start of a zone edit session. A kind paired with the wrong receiver or argument fails with a
 * cast exception when invoked, not when constructed.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.billing.ui

import android.view.FocusFinder
import android.view.KeyCharacterMap
import app.address.AddressField
import app.address2.AutofillFieldMapper
import app.address2.ProfileFormHelper
import app.billing.CheckoutAddressViewState
import app.coldstorage2.BaseRemoteViewModel
import app.comments.TaskAction as AppConfig
import app.comments.BaseViewModel
import app.control.SaveViewModel
import app.di.lambdas.DateTimePickerData
import app.dispatch.HoodFilterViewModel as CookerHoodFilter
import app.fridge.holidaytask.TaskViewModel
import app.internal.MelroZaModel
import app.map3.RoomMapEditorB
import app.mapevents.EditModeEvent
import app.mapevents.PathHighlight
import app.map.MapEditMode
import app.power.PowerLevelViewModel
import app.dispatch.FilterStateUpdate
import app.status.ViewStatusUsage
import app.ui.lambdas.SortComparator
import oven.waterhardness.WaterHardnessActions
import androidx.compose.ui.geometry.Offset as FloatPoint
import appliance.config.GeometryOps
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.requestInteropFocus
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.datetime.internal.format.Accessor
import kotlinx.datetime.internal.format.NamedUnsignedIntFieldFormatDirective

/**
 * Every constructor value except kind goes to FunctionReferenceImpl, which keeps the bound
 * receiver that the branches below read as receiver.
 */
class FunctionRefDispatcher(arity: Int, receiver: Any?, owner: java.lang.Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Fixed for the object's life; any value outside 0 to 28 falls through to the map tap branch.
     */
    val kind: Int = kind

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 itself, so a null or mistyped argument fails with a cast exception
        // inside that branch.
        return when (kind) {
            // Kinds 0 and 4 run the same weight lookup, and kinds 1 and 5 the same Email test.
            0 -> {
                val field = p1 as AddressField
                AutofillFieldMapper.fieldWeight(field)
            }
            // True for every field except Email, so it works as a filter that drops only the email
            // field.
            1 -> {
                val field = p1 as AddressField
                field != AddressField.Email
            }
            2 -> {
                val state = p1 as CheckoutAddressViewState
                (receiver as ProfileFormHelper).getBillingCountry(state)
            }
            3 -> {
                val field = p1 as AddressField
                AutofillFieldMapper.suggestionTypesFor(field)
            }
            4 -> {
                val field = p1 as AddressField
                AutofillFieldMapper.fieldWeight(field)
            }
            5 -> {
                val field = p1 as AddressField
                field != AddressField.Email
            }
            // Kinds 6 to 16 call a receiver method for its effect and return Unit whatever that
            // method returns.
            6 -> {
                (receiver as WaterHardnessActions).onTextChanged(p1 as String)
                Unit
            }
            // A Number argument is narrowed with toInt rather than rejected, so a Long or Double
            // is accepted here and in kind 15.
            7 -> {
                (receiver as WaterHardnessActions).onIndexSelected((p1 as Number).toInt())
                Unit
            }
            8 -> {
                (receiver as BaseRemoteViewModel).onToggleChanged(p1 as Boolean)
                Unit
            }
            9 -> {
                (receiver as (Boolean) -> Unit).invoke(p1 as Boolean)
                Unit
            }
            // The first FilterStateUpdate argument is fixed per branch, 20 here and 28 in kind 11;
            // only the Boolean comes from the caller.
            10 -> {
                (receiver as SaveViewModel).updateState(FilterStateUpdate(20, p1 as Boolean))
                Unit
            }
            11 -> {
                (receiver as CookerHoodFilter).updateState(FilterStateUpdate(28, p1 as Boolean))
                Unit
            }
            12 -> {
                (receiver as TaskViewModel).dispatch(p1 as AppConfig)
                Unit
            }
            13 -> {
                (receiver as TaskViewModel).showError(p1 as String)
                Unit
            }
            14 -> {
                (receiver as TaskViewModel).onEvent(p1 as DateTimePickerData)
                Unit
            }
            15 -> {
                (receiver as PowerLevelViewModel).setSelectedPowerLevel((p1 as Number).toInt())
                Unit
            }
            // The argument is registered as a callback with the view's end-of-apply-changes
            // listeners and is not run here.
            16 -> {
                val action = p1 as () -> Unit
                (receiver as AndroidComposeView).registerOnEndApplyChangesListener(action)
                Unit
            }
            17 -> {
                val direction = p1 as FocusDirection
                val view = receiver as AndroidComposeView
                var moved = false
                // Enter and Exit are never searched for, so they return false without touching
                // focus.
                if (direction != FocusDirection.Enter && direction != FocusDirection.Exit) {
                    // Only the remaining directions map to an Android focus constant; a null
                    // mapping throws.
                    val keyCode = direction.toAndroidFocusDirection()
                        ?: throw IllegalStateException("Invalid focus direction")
                    // With a known Compose focus rectangle, the search starts from that rectangle;
                    // without one, it starts from the view's currently focused child.
                    val focusedRect = view.focusOwner.getFocusRect()
                    val rect = if (focusedRect != null) focusedRect.toAndroidRect() else null
                    val finder = FocusFinder.getInstance()
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), keyCode)
                    } else {
                        finder.findNextFocusFromRect(view, rect, keyCode)
                    }
                    // moved stays false when no next view is found; otherwise it takes the result
                    // of the focus request, which also receives the direction and the rectangle.
                    if (next != null) {
                        moved = next.requestInteropFocus(keyCode, rect)
                    }
                }
                moved
            }
            18 -> {
                (receiver as BaseViewModel).onInputChanged(p1 as String)
                Unit
            }
            19 -> {
                (receiver as BaseViewModel).onConfigSelected(p1 as AppConfig)
                Unit
            }
            // Kinds 20, 22 and 23 return whatever the accessor's getter yields for p1, null
            // included.
            20 -> {
                (receiver as Accessor<Any?, Any?>).getter(p1)
            }
            21 -> {
                val directive = receiver as NamedUnsignedIntFieldFormatDirective<Any?>
                // Values are offset by the field's minimum, so with a minimum of 1 the value 3 maps
                // to index 2; out-of-range values yield a message string in place of a name (the
                // directive's own string value, as its formatter writes it).
                StringBuilder().also { directive.formatter().format(p1, it, false) }.toString()
            }
            22 -> {
                (receiver as Accessor<Any?, Any?>).getter(p1)
            }
            23 -> {
                (receiver as Accessor<Any?, Any?>).getter(p1)
            }
            // Returns true regardless of p1.
            24 -> {
                true
            }
            // Kinds 25 and 26 also read through the accessor but cast the result to Int?, so null
            // passes and any non-Int value throws.
            25 -> {
                (receiver as Accessor<Any?, Any?>).getter(p1) as Int?
            }
            26 -> {
                (receiver as Accessor<Any?, Any?>).getter(p1) as Int?
            }
            // Returns the model's mapping of the usage value rather than Unit.
            27 -> {
                (receiver as MelroZaModel).mapUsage(p1 as ViewStatusUsage)
            }
            28 -> {
                // The text field's hardware key handling (typed characters, dead keys, key
                // commands), run by the text field's own key input.
                (receiver as TextFieldKeyInput).process(p1 as KeyEvent)
            }
            else -> {
                // Fallback for every other kind: p1 is a tap position and the receiver is a room
                // map editor.
                val point = p1 as FloatPoint
                val editor = receiver as RoomMapEditorB
                // Taps are ignored while an edit session exists, and the session stored below
                // makes later taps no-ops until it is cleared.
                if (editor.editSession == null) {
                    val pan = editor.pan
                    val negatedPan = FloatPoint(-pan.x, -pan.y)
                    val geometry = editor.geometry
                    // The tap point minus the pan is passed to the geometry transform with the
                    // reciprocal zoom and the negated rotation, giving the position the zones are
                    // hit-tested in; at zoom 2 the scale passed is 0.5.
                    val canvasPos = geometry.transform(
                        GeometryOps.add(point, negatedPan),
                        1f / editor.zoom,
                        -editor.rotation
                    )

                    // Only visible zones whose hit test at that position is non-null become
                    // candidates.
                    val candidates = editor.mapState.visibleZones
                        .filter { editor.hitTest(canvasPos, it) != null }

                    // With no candidate there is no hit, so nothing below runs.
                    val hit = if (candidates.isEmpty()) {
                        null
                    } else {
                        // Score each candidate by how many of its points lie inside the other
                        // candidates and by the distance of its label to the tapped position.
                        val scored = candidates.mapIndexed { index, zone ->
                            var overlapPoints = 0
                            // For each other candidate, distinguished by id, this counts the
                            // zone's own points that hit-test inside it; a point inside two others
                            // counts twice.
                            for (other in candidates) {
                                if (zone.id != other.id) {
                                    for (p in zone.points) {
                                        if (editor.hitTest(FloatPoint(p.x, p.y), other) != null) {
                                            overlapPoints++
                                        }
                                    }
                                }
                            }
                            // A zone without a label position gets the largest float as its
                            // distance.
                            val dist = zone.labelPosition
                                ?.let { GeometryOps.distance(it, canvasPos) }
                                ?: Float.MAX_VALUE
                            Triple(index, overlapPoints, dist)
                        }
                        // The zone with the most points inside other candidates wins, which
                        // favours a zone lying within another: if A has 4 points in B and B has
                        // none in A, A is chosen. Ties are settled by taking the first element
                        // after sorting with SortComparator(7).
                        val maxOverlap = scored.maxOf { it.second }
                        val best = scored
                            .filter { it.second == maxOverlap }
                            .sortedWith(SortComparator(7))
                            .first()
                        // best.first is the index recorded during scoring, so this maps the
                        // winning score back to its zone.
                        candidates[best.first]
                    }

                    if (hit != null) {
                        // The full zone list is searched by id; if the id is absent, no session is
                        // created and no events are sent.
                        val zone = editor.mapState.zones.firstOrNull { it.id == hit.id }
                        if (zone != null) {
                            // The session captures the pan, zoom, rotation and home diameter as
                            // they are at the moment of the tap.
                            editor.editSession = editor.createEditSession(
                                target = zone,
                                pan = editor.pan,
                                zoom = editor.zoom,
                                applianceRotation = editor.rotation,
                                homeDiameterPx = editor.mapState.homeDiameterPx
                            )
                            val curPts = editor.prepareZone(zone)
                            val eventSink = editor.eventSink
                            // The highlight with the prepared points is sent before the edit mode
                            // event, and both are sent after the session is stored.
                            eventSink.send(
                                PathHighlight(
                                    region = zone,
                                    currentPoints = curPts
                                )
                            )
                            // Avoid zones open in avoid-zone edit mode; every other zone type
                            // opens in clean-zone edit mode.
                            eventSink.send(
                                EditModeEvent(
                                    if (zone.type.isAvoidZone()) MapEditMode.EditAvoidZone
                                    else MapEditMode.EditCleanZone
                                )
                            )
                        }
                    }
                }
                // This branch always returns Unit, whether or not a zone was hit.
                Unit
            }
        }
    }
}
