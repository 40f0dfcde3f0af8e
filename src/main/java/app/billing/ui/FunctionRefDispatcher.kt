@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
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
import app.filter4.CookerHoodFilter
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

class FunctionRefDispatcher(arity: Int, receiver: Any?, owner: java.lang.Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    val kind: Int = kind

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each kind binds one target; the cast on p1 or receiver throws ClassCastException when a
        // kind is paired with the wrong argument type.
        return when (kind) {
            0 -> {
                val field = p1 as AddressField
                AutofillFieldMapper.fieldWeight(field)
            }
            1 -> {
                val field = p1 as AddressField
                // Every field except Email passes this predicate.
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
            6 -> {
                (receiver as WaterHardnessActions).onTextChanged(p1 as String)
                Unit
            }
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
            16 -> {
                val action = p1 as () -> Unit
                val listeners = (receiver as k1.u_2).v1
                // Adds the callback only if it is not already registered, so repeated calls never
                // duplicate it.
                if (!listeners.i(action)) listeners.b(action)
                Unit
            }
            17 -> {
                val direction = (p1 as Q0.c_2).a
                val view = receiver as k1.u_2
                var moved = false
                // Directions 7 and 8 skip the search entirely and report no movement.
                if (!Q0.c_2.a(direction, 7) && !Q0.c_2.a(direction, 8)) {
                    // A direction with no key code mapping is a programming error and throws.
                    val keyCode = Q0.g.K(direction)?.toInt()
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusedRect = view.t()
                    val rect = if (focusedRect != null) S0.L_2.A(focusedRect) else null
                    val finder = FocusFinder.getInstance()
                    // Without a focused rectangle the search starts from the currently focused
                    // view instead.
                    val next = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), keyCode)
                    } else {
                        finder.findNextFocusFromRect(view, rect, keyCode)
                    }
                    if (next != null) {
                        moved = Q0.g.F(next, keyCode, rect)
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
            20 -> {
                (receiver as nC.s_2<Any?, Any?>).a(p1) as mC.a_2?
            }
            21 -> {
                val directive = receiver as nC.n_2<Any?>
                val field = directive.a
                val value = (field.a.a(p1) as Number).toInt()
                // Values are offset by field.b, so with b = 1 the value 3 maps to index 2;
                // out-of-range values yield a message string in place of a name.
                directive.b.getOrNull(value - field.b)
                    ?: "The value $value of ${field.d} does not have a corresponding string representation"
            }
            22 -> {
                (receiver as nC.s_2<Any?, Any?>).a.get(p1)
            }
            23 -> {
                (receiver as nC.r_2<Any?, Any?>).a(p1)
            }
            24 -> {
                true
            }
            25 -> {
                (receiver as nC.s_2<Any?, Any?>).a(p1) as Int?
            }
            26 -> {
                (receiver as nC.s_2<Any?, Any?>).a(p1) as Int?
            }
            27 -> {
                (receiver as MelroZaModel).mapUsage(p1 as ViewStatusUsage)
            }
            28 -> {
                val event = (p1 as b1.b_2).a
                val keyInput = receiver as o0.q0_2
                val command: y1.a_2?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeyState = keyInput.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and 0x80000000.toInt()) != 0) {
                        // This is a dead key; store it so it can be combined with the next key.
                        deadKeyState.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadKey = deadKeyState.a
                        if (deadKey != null) {
                            deadKeyState.a = null
                            // Combine with the stored dead key if possible, else use this key alone.
                            codePoint = KeyCharacterMap.getDeadChar(deadKey, unicodeChar).takeIf { it != 0 }
                                ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        y1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                val selectionState = keyInput.f
                val editable = keyInput.d
                var consumed = false
                if (command != null) {
                    // Typed text is applied only to an editable field; otherwise the key is left
                    // unconsumed.
                    if (editable) {
                        keyInput.a(listOf(command))
                        selectionState.a = null
                        consumed = true
                    }
                } else if (tw.f4_2.b(b1.c_2.e(event), 2)) {
                    val keyCommand = keyInput.j.m(event)
                    // Commands flagged by a() change text and so need an editable field; others
                    // such as cursor moves run anyway.
                    if (keyCommand != null && (!keyCommand.a() || editable)) {
                        val handled = kotlin.jvm.internal.Ref.BooleanRef()
                        handled.element = true
                        val action = Dz.g(keyCommand, keyInput, handled, 21)
                        val textFieldState = keyInput.a.d()
                        val value = keyInput.c
                        val offsetMapping = keyInput.g
                        val selection = s0.G_2(value, offsetMapping, textFieldState, selectionState)
                        action.invoke(selection)
                        // The new value is pushed only when the selection or text actually
                        // changed.
                        if (!s1.O_2.a(selection.f, value.b) || selection.g != value.a) {
                            val newValue = y1.z_2.a(value, selection.g, selection.f, 4)
                            keyInput.k.invoke(newValue)
                        }
                        val undoState = keyInput.h
                        if (undoState != null) {
                            // Marks the undo state so the edit is recorded.
                            undoState.f = true
                        }
                        // The command action may clear the flag to report the key as unhandled.
                        consumed = handled.element
                    }
                }
                consumed
            }
            else -> {
                val point = p1 as FloatPoint
                val editor = receiver as RoomMapEditorB
                // Taps are ignored while a zone is already being edited.
                if (editor.editSession == null) {
                    val pan = editor.pan
                    val negatedPan = FloatPoint(-pan.x, -pan.y)
                    val geometry = editor.geometry
                    // Screen point to map coordinates: remove pan, then undo zoom and rotation.
                    val canvasPos = geometry.transform(
                        GeometryOps.add(point, negatedPan),
                        1f / editor.zoom,
                        -editor.rotation
                    )

                    val candidates = editor.mapState.visibleZones
                        .filter { editor.hitTest(canvasPos, it) != null }

                    val hit = if (candidates.isEmpty()) {
                        null
                    } else {
                        // Score each candidate by how many of its points lie inside the other
                        // candidates and by the distance of its label to the tapped position.
                        val scored = candidates.mapIndexed { index, zone ->
                            var overlapPoints = 0
                            for (other in candidates) {
                                if (zone.id != other.id) {
                                    for (p in zone.points) {
                                        if (editor.hitTest(FloatPoint(p.x, p.y), other) != null) {
                                            overlapPoints++
                                        }
                                    }
                                }
                            }
                            val dist = zone.labelPosition
                                ?.let { GeometryOps.distance(it, canvasPos) }
                                ?: Float.MAX_VALUE
                            Triple(index, overlapPoints, dist)
                        }
                        // Prefers the zone whose points lie most inside other hit zones, i.e. the
                        // one nested within overlaps; ties are broken by the comparator,
                        // presumably on label distance.
                        val maxOverlap = scored.maxOf { it.second }
                        val best = scored
                            .filter { it.second == maxOverlap }
                            .sortedWith(SortComparator(7))
                            .first()
                        candidates[best.first]
                    }

                    if (hit != null) {
                        // The edit session uses the full zone from the map state, not the visible
                        // copy; if it is no longer there nothing happens.
                        val zone = editor.mapState.zones.firstOrNull { it.id == hit.id }
                        if (zone != null) {
                            editor.editSession = editor.createEditSession(
                                target = zone,
                                pan = editor.pan,
                                zoom = editor.zoom,
                                applianceRotation = editor.rotation,
                                homeDiameterPx = editor.mapState.homeDiameterPx
                            )
                            val curPts = editor.prepareZone(zone)
                            val eventSink = editor.eventSink
                            eventSink.send(
                                PathHighlight(
                                    region = zone,
                                    currentPoints = curPts
                                )
                            )
                            // Avoid zones and clean zones open different edit modes.
                            eventSink.send(
                                EditModeEvent(
                                    if (zone.type.isAvoidZone()) MapEditMode.EditAvoidZone
                                    else MapEditMode.EditCleanZone
                                )
                            )
                        }
                    }
                }
                Unit
            }
        }
    }
}
