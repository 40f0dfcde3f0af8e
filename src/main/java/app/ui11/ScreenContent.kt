/*
 * Hosts a screen composable that builds a LabelResolver and passes it, with the screen state and
 * view model, to ScreenBody inside j1_2.a. Also holds a composable column of detail items, a
 * parser from a JSON object to ViewEventSession, and accessors for three Preset values.
 */
package app.ui11

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.setup.ScreenState
import com.google.android.gms.internal.measurement.j1_2
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.ItemColumn
import model.StartReason
import model.ViewEventSession
import com.datadog.android.rum.model.ViewEvent.ViewEventSessionType
import presets.Preset

@Composable
fun ScreenContent(
    screenState: ScreenState,
    viewModel: ActionViewModel
) {
    // A fresh resolver is created on every recomposition because it is not wrapped in remember.
    val resolver = LabelResolver()

    j1_2.a(
        showBackButton = false,
        title = screenState.title(),
        content = {
            ScreenBody(resolver, screenState, viewModel)
        },
    )
}

@Composable
fun DetailsList(first: Int, second: Int, start: Long, end: Long) {
    // The column sizes itself to its content in both directions; the four values reach detailItems
    // unchanged.
    ItemColumn(
        modifier = Modifier.wrapContentWidth().wrapContentHeight(),
    ) {
        detailItems(first, second, start, end)
    }
}

fun parseViewEventSession(jsonObject: JsonObject): ViewEventSession {
    try {
        // id and type are required: a missing member makes get return null and the access throw
        // NullPointerException, and a non-primitive value throws IllegalStateException, both
        // rethrown as JsonParseException with the cause kept.
        val id = jsonObject.get("id").asString
        val type = ViewEventSessionType.fromJson(jsonObject.get("type").asString)
        // Optional members: when absent, get returns null and the safe calls leave the field null
        // instead of failing.
        val hasReplay = jsonObject.get("has_replay")?.asBoolean
        val startReason = jsonObject.get("start_reason")?.asString?.let {
            StartReason.fromJson(it)
        }
        val isActive = jsonObject.get("is_active")?.asBoolean
        return ViewEventSession(id, type, hasReplay, startReason, isActive)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ViewEventSession", e)
    }
}

fun thirdPreset(): Preset = Preset.Third

fun fourthPreset(): Preset = Preset.Fourth

fun fifteenthPreset(): Preset = Preset.Fifteenth
