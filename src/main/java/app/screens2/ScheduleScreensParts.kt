@file:JvmName("ScheduleScreensParts")

package app.screens2

import acs.AcsType
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dalvolia.ClimateStateFactory
import app.model.UpdateModel
import app.navigation4.ScreenType
import app.routine2.RoutineEventsState
import app.state.CoreState
import app.state.SleepSetting
import app.state.TimerSetting
import app.websocket.ApplianceListState
import settings.OnOffState
import wellbeing.RunState2
import app.ui5.Panel
import app.ui5.FullPanel
import app.header.BackNavigation
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState
import topbar.TopBarType

/*
 * The pieces that app/screens2/ScheduleScreens.kt (hand-compiled: it passes the Composer itself)
 * calls through the Java bridges in ScheduleScreensBridges: the AC expanded sheet's tiles and
 * sections, the routine event's weekday picker and section heading, and the values they show.
 */

/** The routine event can be saved: it has a trigger that says its kind. */
val RoutineEventsState.g: Boolean
    get() = trigger?.marker != null

/** The appliance list under the short name that hand-compiled screens read. */
val CoreState.X: ApplianceListState
    get() = applianceListState

/** The appliance of [id] in the list, none when the list lacks it. */
fun ApplianceListState.g(id: String?) = findAppliance(id)

/** One day of the routine's weekday picker: its name as the routine keeps it, and whether the routine runs on it. */
data class WeekdayItem(val day: String, val selected: Boolean)

/** The seven week days, each marked when [days] holds it. */
fun weekdayItems(days: List<String>): List<WeekdayItem> =
    java.time.DayOfWeek.entries.map { WeekdayItem(it.name, days.any { d -> d.equals(it.name, ignoreCase = true) }) }

/**
 * The part of the running timer that has passed (0 to 1), none while the appliance is not running
 * or the timer has no start and stop time.
 */
@Suppress("UNUSED_PARAMETER")
fun timerFraction(climate: ClimateStateFactory, power: RunState2, timer: TimerSetting?): Float? {
    if (power != RunState2.On && power != RunState2.DelayedStart) return null
    val start = timer?.startTime ?: return null
    val stop = timer.stopTime ?: return null
    if (stop <= start) return null
    val now = System.currentTimeMillis()
    return ((now - start).toFloat() / (stop - start).toFloat()).coerceIn(0f, 1f)
}

/** The power tile: the power state, switching it on a click while [enabled]. */
@Composable
fun AcPowerTile(modifier: Modifier, enabled: Boolean, power: RunState2, onClick: () -> Unit) {
    Column(modifier.clickable(enabled = enabled, onClick = onClick)) {
        Text(text = power.name)
    }
}

/** The mode tile: the mode asked for (else the one reported), opening the mode choice on a click while [enabled]. */
@Composable
fun AcModeTile(modifier: Modifier, enabled: Boolean, value: UpdateModel, onClick: () -> Unit) {
    Column(modifier.clickable(enabled = enabled, onClick = onClick)) {
        Text(text = value.current?.toString().orEmpty())
    }
}

/**
 * The target temperature section: the temperature in the user's unit with a step down ([onDecrease])
 * and up ([onIncrease]) button, usable while [enabled] and not [readonly]; the timer's progress
 * below it while it runs. The appliance being off ([isOff]) shows no temperature.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AcTemperatureSection(
    modifier: Modifier,
    screenType: ScreenType,
    enabled: Boolean,
    readonly: Boolean,
    timerFraction: Float?,
    displayTemp: Int?,
    isOff: Boolean,
    onIncrease: (Any?) -> Unit,
    onDecrease: (Any?) -> Unit,
) {
    val usable = enabled && !readonly
    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { onDecrease(1) }, enabled = usable && displayTemp != null) { Text(text = "-") }
            Text(text = if (isOff || displayTemp == null) "" else displayTemp.toString())
            TextButton(onClick = { onIncrease(1) }, enabled = usable && displayTemp != null) { Text(text = "+") }
        }
        if (timerFraction != null) {
            LinearProgressIndicator(progress = { timerFraction }, modifier = Modifier.fillMaxWidth())
        }
    }
}

/** A row with a switch: on when [on], usable while [enabled]; [onChange] takes the new state (a Boolean). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AcSwitchSection(modifier: Modifier, screenType: ScreenType, enabled: Boolean, on: OnOffState, onChange: (Any?) -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {
        Switch(checked = on == OnOffState.ON, onCheckedChange = { onChange(it) }, enabled = enabled)
    }
}

/** The eco/silent section: a switch row for the eco setting ([acsType] is the AC project). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AcEcoSection(modifier: Modifier, screenType: ScreenType, enabled: Boolean, eco: OnOffState, acsType: AcsType, onChange: (Any?) -> Unit) {
    AcSwitchSection(modifier, screenType, enabled, eco, onChange)
}

/** The sleep section: the sleep setting, opening its sheet ([onClick]) while [enabled] and the appliance runs. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AcSleepSection(modifier: Modifier, screenType: ScreenType, enabled: Boolean, sleep: SleepSetting, power: RunState2, acsType: AcsType, onClick: () -> Unit) {
    Column(modifier.clickable(enabled = enabled && power != RunState2.Off, onClick = onClick)) {
        Text(text = sleep.setting.name)
    }
}

/** A horizontal gap of [widthDp] between two tiles. */
@Composable
fun TileGap(widthDp: Float) {
    Spacer(Modifier.width(widthDp.dp))
}

/** A section heading with [text]. */
@Composable
fun SectionHeading(text: String) {
    Text(text = text)
}

/** The weekday picker: one button per day, marked days in brackets; [onDayPick] takes the day's name. */
@Composable
fun WeekdayPicker(modifier: Modifier, items: List<WeekdayItem>, onDayPick: (Any?) -> Unit) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        for (item in items) {
            TextButton(onClick = { onDayPick(item.day) }) {
                Text(text = if (item.selected) "[" + item.day.take(2) + "]" else item.day.take(2))
            }
        }
    }
}

/** [modifier] with [color] behind it. */
fun withBackground(modifier: Modifier, color: Color): Modifier = modifier.background(color)

/**
 * The screen scaffold as the hand-compiled screens fill it: its sixteen slots are app.ui5's FullPanel's
 * (slot 9 the snackbar host, 10 the power mode, 11 the insets, 12 the bottom bar, 13 the content), so it is
 * that FullPanel: [style] header with [title] and a back arrow from [back], [footer] as the snackbar host,
 * [handle] as the bottom bar (a screen's save button) and [side] as the screen's content.
 */
@Composable
fun SchedulePanel(
    modifier: Modifier?,
    scrollEnabled: Boolean,
    allowExpand: Boolean,
    style: TopBarType?,
    title: String?,
    back: BackHandlerState?,
    footer: (@Composable () -> Unit)?,
    background: PowerModeSetting?,
    handle: (@Composable () -> Unit)?,
    side: (@Composable () -> Unit)?,
) {
    FullPanel(
        modifier = modifier ?: Modifier,
        isScrollable = scrollEnabled,
        topBarType = style ?: TopBarType.INLINE,
        title = title,
        backHandlerState = back,
        snackbarHost = footer ?: {},
        powerMode = background ?: LowPowerMode.INSTANCE,
        bottomBar = handle,
        content = side ?: {},
    )
}
