package app.care.cycle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.appliance.ui.ChillDrinksViewState
import app.connectivity2.ResourceStrings
import app.gauge.GaugeSize
import app.householdmodel.HouseholdInvite
import app.householdmodel.HouseholdMemberDetails
import app.householdmodel.HouseholdMembers
import app.linkedmodel.DeeplinkUrl
import app.listitem.BadgeContent
import app.listitem.ItemDescription
import app.listitem.ItemDescriptionList
import app.listitem.ItemTitle
import app.listitem.ItemToggleState
import app.oven.viewmodel.AssistedFoodProbeRunningViewState
import app.shortcuts.ShortcutDisplayModel
import app.strings.Strings
import app.text.TextKeys
import delayedstart.DelayStartViewModel

/*
 * The composables behind the Java bridges that the care cycle's content lambda calls in compiled
 * form (app.listitems.ListItems, app.gauge.ProgressGauge, app.screens.*, app.widgets.BoostControls,
 * app.listitems.ChillDrinksContent), as top-level functions of CycleContentViewsKt. Each one takes
 * no default, so its compiled form is its parameters, the Composer and one changed int.
 */
/** Packed value of a Color passed as an object (Color.Unspecified for anything else). */
fun packedColor(color: Any?): Long = ((color as? Color) ?: Color.Unspecified).value.toLong()

/** One list row: optional header over the title, description lines, trailing text or control, divider under it. */
@Composable
fun listItem(
    modifier: Modifier?,
    highlighted: Boolean,
    header: String?,
    title: ItemTitle?,
    description: Any?,
    trailingText: String?,
    trailing: Any?,
    hasDivider: Boolean,
    onClick: (() -> Unit)?,
) {
    val rowModifier = (modifier ?: Modifier).let { if (onClick != null) it.clickable(onClick = onClick) else it }
    ListItem(
        headlineContent = { Text(title?.text.orEmpty(), style = title?.style ?: androidx.compose.material3.LocalTextStyle.current) },
        modifier = rowModifier,
        overlineContent = if (header != null) { { Text(header) } } else null,
        supportingContent = when (description) {
            is ItemDescription -> { { Text(description.text) } }
            is ItemDescriptionList -> { { Column { description.lines.forEach { line -> Text(line.text) } } } }
            else -> null
        },
        trailingContent = when {
            trailing is ItemToggleState -> { { Switch(checked = trailing.isChecked, onCheckedChange = trailing.onToggle) } }
            trailing is BadgeContent -> { { Icon(painterResource(trailing.icon), null, tint = trailing.tint ?: Color.Unspecified) } }
            trailingText != null -> { { Text(trailingText) } }
            highlighted -> null
            else -> null
        },
    )
    if (hasDivider) HorizontalDivider()
}

/** A round progress gauge of [value] out of [max], with [label] under it. */
@Composable
fun progressGauge(modifier: Modifier?, value: Float, max: Float, size: GaugeSize?, label: String?) {
    val diameter = when (size) { GaugeSize.BIG -> 160.dp; GaugeSize.MEDIUM -> 96.dp; else -> 48.dp }
    Column(modifier ?: Modifier) {
        CircularProgressIndicator(
            progress = { if (max > 0f) (value / max).coerceIn(0f, 1f) else 0f },
            modifier = Modifier.size(diameter),
        )
        if (!label.isNullOrEmpty()) Text(label)
    }
}

/** The width and padding of the extended warranty screen's button. */
fun warrantyButtonModifier(): Modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)

/** A button with [text] that runs [onClick]. */
@Composable
fun textButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) { Text(text) }
}

/** Stop button of a running boost mode: shown while [isActive]. */
@Composable
fun stopButton(isLoading: Boolean, isActive: Boolean, label: Any?, onStop: () -> Unit) {
    if (isActive) textButton(Strings.getString(label as? app.api.TextKey), !isLoading, onStop)
}

/** Shortcut details: its title and description. */
@Composable
fun shortcutDetails(model: ShortcutDisplayModel) {
    Column(Modifier.fillMaxWidth()) {
        Text(model.title)
        Text(model.description)
    }
}

/** One member's details, with the remove action. */
@Composable
fun memberDetails(details: HouseholdMemberDetails, onRemoveMember: (HouseholdMemberDetails) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        listItem(null, details.isOwner, null, ItemTitle(details.name), ItemDescription(details.email), null, null, true, null)
        if (!details.isOwner) textButton(Strings.getString(TextKeys.of("Household_RemoveMember_Button")), true) { onRemoveMember(details) }
    }
}

/** The household's members and join requests, with the add action. */
@Composable
fun householdMembers(
    members: HouseholdMembers,
    onShowJoinRequest: (HouseholdMemberDetails) -> Unit,
    onShowMemberDetails: (HouseholdMemberDetails) -> Unit,
    onAddMember: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        members.joinRequests.forEach { request ->
            listItem(null, false, null, ItemTitle(request.name), ItemDescription(request.email), null, null, true) { onShowJoinRequest(request) }
        }
        members.members.forEach { member ->
            listItem(null, member.isOwner, null, ItemTitle(member.name), ItemDescription(member.email), null, null, true) { onShowMemberDetails(member) }
        }
        textButton(Strings.getString(TextKeys.of("Household_AddMember_Button")), true, onAddMember)
    }
}

/** The household invite: its code, with the accept and decline actions handed to [onInviteAction]. */
@Composable
fun householdInvite(invite: HouseholdInvite, onInviteAction: (Any?, Any?, Any?) -> Any?) {
    Column(Modifier.fillMaxWidth()) {
        listItem(null, false, invite.householdName, ItemTitle(invite.code), null, null, null, false, null)
        textButton(Strings.getString(TextKeys.of("Household_Invite_Accept_Button")), true) { onInviteAction(true, invite.code, invite.householdName) }
        TextButton(onClick = { onInviteAction(false, invite.code, invite.householdName) }) {
            Text(Strings.getString(TextKeys.of("Household_Invite_Decline_Button")))
        }
    }
}

/** The food probe's running rows, one per item key. [onValue] is the optional row callback. */
@Composable
fun foodProbeActions(state: AssistedFoodProbeRunningViewState, strings: ResourceStrings, onValue: (Any?) -> Any?) {
    Column(Modifier.fillMaxWidth()) {
        state.items.forEachIndexed { index, key ->
            listItem(null, false, null, ItemTitle(strings.formatString(key)), null, null, null, index != state.items.lastIndex) { onValue(key) }
        }
    }
}

/** Linked services: one row per link; [onLink] gets the link clicked. */
@Composable
fun linkedServices(url: DeeplinkUrl, onLink: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        url.links.forEachIndexed { index, link ->
            listItem(null, false, null, ItemTitle(link), null, null, null, index != url.links.lastIndex) { onLink(link) }
        }
    }
}

/** Delayed start: its current message, with its action reloading the screen. */
@Composable
fun delayStart(viewModel: DelayStartViewModel, strings: ResourceStrings) {
    val message = viewModel.messageState.value
    Column(Modifier.fillMaxWidth()) {
        if (message.message.isNotEmpty()) Text(message.message)
        val action = message.actionLabel
        if (action != null) textButton(action, true) { viewModel.reload() }
    }
}

/** Chill drinks while running: the cooling section title and the time left. */
@Composable
fun chillDrinksRunning(state: ChillDrinksViewState) {
    Column(Modifier.fillMaxWidth()) {
        Text(state.coolingTimeSectionTitle)
        progressGauge(null, state.progressTimer, 1f, GaugeSize.BIG, state.remainingTime.toString())
    }
}

/** Chill drinks selector: one row per size and one per temperature; the selected ones are checked. */
@Composable
fun chillDrinksSelector(state: ChillDrinksViewState, onSizeChange: (Int) -> Any?, onTemperatureChange: (Int) -> Any?) {
    Column(Modifier.fillMaxWidth()) {
        Text(state.drinkSizeTitle)
        state.drinkSizesList.forEachIndexed { index, size ->
            val checked = index == state.selectedSizeTabIndex
            listItem(null, checked, null, ItemTitle(size.toString()), null, null, ItemToggleState(null, checked), true) { onSizeChange(index) }
        }
        Text(state.drinkTemperatureTitle)
        state.drinkTemperaturesList.forEachIndexed { index, level ->
            val checked = index == state.selectedTemperatureListIndex
            listItem(null, checked, null, ItemTitle(level.name), null, null, ItemToggleState(null, checked), true) { onTemperatureChange(index) }
        }
    }
}
