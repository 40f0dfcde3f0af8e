package app.ui11

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.combinedClickable
import app.api.TextKey
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The header of a rule card: its [title]. */
class RuleHeader(val title: String)

/** The body of a rule card: one line for each of its settings. */
class RuleEntry(val lines: List<String>)

/** The rule cards of the robot and favorite screens, called by object from Kotlin. */
object RobotScreens {
    /**
     * The headline of a favourite card, in the compiled form that app.airpurifier.ui.ParameterAdapter
     * calls: its text (read out by its content description when it has one) and the slot text
     * beside it; a disabled card dims it, a selected one shows it in the primary colour, and a
     * collapsed one keeps it to one line.
     */
    @JvmStatic
    @Composable
    fun showHeadline(data: app.di.lambdas.FavoriteCardHeadlineData, enabled: Boolean, selected: Boolean, expanded: Boolean) {
        val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.38f)) {
            Text(
                text = data.headLine,
                color = color,
                style = MaterialTheme.typography.titleMedium,
                maxLines = if (expanded) Int.MAX_VALUE else 1,
                modifier = Modifier.semantics { contentDescription = data.headLineContentDescription ?: data.headLine },
            )
            if (data.slotText.isNotEmpty()) {
                Text(text = data.slotText, color = color, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * A card with an optional [header] above the lines of [entry]; an [isEmpty] card shows only
     * its header. A selected card has an outline; a tap calls [onClick]. [isExpanded] shows every
     * line, otherwise the first three.
     */
    @Composable
    fun RuleCard(
        modifier: Modifier,
        header: RuleHeader?,
        entry: RuleEntry,
        isEmpty: Boolean,
        isSelected: Boolean,
        isExpanded: Boolean,
        onClick: () -> Unit,
    ) {
        Card(
            modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
            border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (header != null) {
                    Text(text = header.title, style = MaterialTheme.typography.titleMedium)
                }
                if (!isEmpty) {
                    val lines = if (isExpanded) entry.lines else entry.lines.take(3)
                    lines.forEach { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                }
            }
        }
    }

    /**
     * The robot screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
     * file gives its content: it shows its title key and a back button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RobotScreen(changed: Int, viewModel: Any?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
        app.navigation9.showPlainDestination("RobotScreen", navController, composer, changed)
    }

    /**
     * The cleaning scope choice (everywhere or zones) that app.lorlator.DialogLambda (kind 0) replays: the
     * robot's [CleaningScopeSelector] with the same arguments.
     */
    @JvmStatic
    @Composable
    fun showCleanEverywhere(labelResolver: app.connectivity2.LabelResolver, enabled: Boolean, index: Int, onSelect: (String) -> Unit) {
        CleaningScopeSelector(labelResolver, enabled, index, onSelect)
    }

    /**
     * The robot's do-not-disturb card that app.ui5.ConditionalContent (kind 1) replays: [title] and,
     * while [isOn], [body] on the colours of [tone], then [content]; a disabled card is dimmed and a
     * [isHighlighted] one shows its title in the primary colour.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun showDontDisturb(title: String, enabled: Boolean, isOn: Boolean, isHighlighted: Boolean, body: String, tone: app.progress.MaterialTheme, labelResolver: app.connectivity2.LabelResolver, content: @Composable () -> Unit) {
        val color = when (tone) {
            app.progress.MaterialTheme.OnSurface -> MaterialTheme.colorScheme.onSurface
            app.progress.MaterialTheme.OnBackground -> MaterialTheme.colorScheme.onBackground
        }
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.38f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = title, color = if (isHighlighted) MaterialTheme.colorScheme.primary else color, style = MaterialTheme.typography.titleMedium)
            if (isOn && body.isNotEmpty()) Text(text = body, color = color, style = MaterialTheme.typography.bodyMedium)
            content()
        }
    }

    /**
     * The robot's suction power choice that app.ui5.LabeledContent (kind 2) replays: [title] (while
     * [showTitle]) over one line per entry of [modes], the one matching [power] for a robot of [type]
     * in the primary colour, then [content]; a disabled choice is dimmed and a [compact] one uses the
     * smaller text.
     */
    @JvmStatic
    @Composable
    fun showModeSelector(modes: List<*>, title: String, type: app.appliance.model.ApplianceType, power: cleaning.Gravity2, enabled: Boolean, compact: Boolean, showTitle: Boolean, tone: app.progress.MaterialTheme, content: @Composable () -> Unit) {
        val color = when (tone) {
            app.progress.MaterialTheme.OnSurface -> MaterialTheme.colorScheme.onSurface
            app.progress.MaterialTheme.OnBackground -> MaterialTheme.colorScheme.onBackground
        }
        val style = if (compact) MaterialTheme.typography.bodySmall else MaterialTheme.typography.bodyMedium
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.38f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (showTitle) Text(text = title, color = color, style = MaterialTheme.typography.titleMedium)
            modes.forEach { mode ->
                val selected = mode == power || (mode != null && mode.toString() == power.apiValue(type))
                Text(text = mode.toString(), color = if (selected) MaterialTheme.colorScheme.primary else color, style = style)
            }
            content()
        }
    }

    /**
     * The rooms of the robot's map [activeItem] that app.lorlator.ActionLambda replays: each room's name
     * and whether it is chosen for the next run. While [isEnabled] and not [isBusy], a tap on a room
     * reports it (onItemClick: the robot's id, the map's id, the room's id), its check box changes
     * its choice (onSelectionChanged: the robot's id, the map's id, the room's id, the new choice) and,
     * while [isEditing], its arrow moves it one place up (onOrderChanged: the robot's id, the map's id,
     * the positions from and to, as app.lorlator.RangeChangeCallback reports a move); the close
     * button calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun showRoomsMap(
        robot: cleaning.ApplianceWrapper,
        activeItem: app.map.ActiveItem,
        isEnabled: Boolean,
        isEditing: Boolean,
        isBusy: Boolean,
        onSelectionChanged: (Any?, Any?, Any?, Any?) -> Unit,
        onOrderChanged: (Any?, Any?, Any?, Any?) -> Unit,
        onItemClick: (Any?, Any?, Any?) -> Unit,
        onDismiss: () -> Unit,
    ) {
        val active = isEnabled && !isBusy
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = activeItem.name ?: robot.name, style = MaterialTheme.typography.titleMedium)
            activeItem.items.orEmpty().forEachIndexed { index, room ->
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(enabled = active) { onItemClick(robot.id, activeItem.id, room.id) },
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.material3.Checkbox(
                        checked = room.isSelected,
                        enabled = active,
                        onCheckedChange = { onSelectionChanged(robot.id, activeItem.id, room.id, it) },
                    )
                    Text(text = room.name, modifier = Modifier.weight(1f))
                    if (isEditing && index > 0) {
                        androidx.compose.material3.TextButton(enabled = active, onClick = { onOrderChanged(robot.id, activeItem.id, index, index - 1) }) {
                            Text(text = "\u2191")
                        }
                    }
                }
            }
            RobotActionButton("Button_Close", true, onDismiss)
        }
    }

    /**
     * The robot's cleaning content that app.lorlator.SectionLambda replays: the robot's name and state
     * (docked, charging, paused), its settings (cleaning type, suction, mop level, repetition, mop
     * route; the mop level only with a mop), its rooms and zones (a tap reports the item and its
     * position to onRoomClick or its long press to onRoomLongClick; zones report to onRoomClick as
     * well) and the actions: start, or while [isEditing] save, cancel and delete, else edit.
     * Nothing is offered while the robot is not [isActive].
     */
    @JvmStatic
    @Composable
    fun showRobotContent(
        robot: cleaning.ApplianceWrapper,
        isActive: Boolean,
        theme: app.progress.MaterialTheme,
        isEditing: Boolean,
        rooms: List<*>,
        gravity: cleaning.Gravity2,
        hasMop: Boolean,
        alignment: cleaning.Alignment,
        isDocked: Boolean,
        isCharging: Boolean,
        isPaused: Boolean,
        repetition: cleaning.CleaningRepetition,
        isMultiFloor: Boolean,
        tag: app.connectivity2.LogTag,
        cleaningType: cleaning.CleaningType,
        zones: List<*>,
        mopRoute: cleaning.MopRoute,
        onRoomClick: (Any?, Any?) -> Unit,
        onRoomLongClick: (Any?, Any?) -> Unit,
        onStart: () -> Unit,
        onEdit: () -> Unit,
        onSave: () -> Unit,
        onCancel: () -> Unit,
        onDelete: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = robot.name, style = MaterialTheme.typography.titleMedium)
            val states = listOfNotNull(
                "Docked".takeIf { isDocked }, "Charging".takeIf { isCharging }, "Paused".takeIf { isPaused },
            )
            if (states.isNotEmpty()) Text(text = states.joinToString(", ") { tag.getString(TextKey.textKey(it)) })
            Text(text = cleaningType.name)
            Text(text = gravity.name)
            if (hasMop) {
                Text(text = alignment.name)
                Text(text = mopRoute.name)
            }
            Text(text = repetition.name)
            RobotItemList(rooms, isActive, onRoomClick, onRoomLongClick)
            RobotItemList(zones, isActive, onRoomClick, onRoomLongClick)
            RobotEditActions(isEditing, isActive, onStart, onEdit, onSave, onCancel, onDelete)
        }
    }

    /**
     * The robot screen that app.lorlator.PageContentLambda replays: its [title] and [subtitle] with a
     * back button, the robot's cleaning content ([showRobotContent], while [showMap] its rooms), the
     * choices of cleaning type (onTypeSelected: the type), suction and water level
     * (onSuctionChanged / onWaterChanged: the robot's id, the map's id, the selected room's position,
     * the next level), repetition (onRepetitionChanged: the robot's id, the map's id, the next
     * repetition) and mop route, the zones (onZoneClick: the zone and its position), and a retry
     * while the robot is not [isOnline]. On its first composition it reports the robot and its map
     * (onInitialLoad).
     */
    @JvmStatic
    @Composable
    fun showRobotScreen(
        modifier: Modifier,
        robot: cleaning.ApplianceWrapper,
        isActive: Boolean,
        isOnline: Boolean,
        isBusy: Boolean,
        theme: app.progress.MaterialTheme,
        isEditing: Boolean,
        isExpanded: Boolean,
        selectedIndex: Int,
        showMap: Boolean,
        rooms: List<*>,
        gravity: cleaning.Gravity2,
        hasMop: Boolean,
        alignment: cleaning.Alignment,
        isDocked: Boolean,
        isCharging: Boolean,
        isPaused: Boolean,
        repetition: cleaning.CleaningRepetition,
        isMultiFloor: Boolean,
        canSelectRooms: Boolean,
        activeItem: app.map.ActiveItem?,
        showSuction: Boolean,
        showWater: Boolean,
        showRepetition: Boolean,
        title: String,
        cleaningType: cleaning.CleaningType,
        zones: List<*>,
        mopRoute: cleaning.MopRoute,
        showMopRoute: Boolean,
        subtitle: String?,
        onBack: () -> Unit,
        onRoomClick: (Any?, Any?) -> Unit,
        onRoomLongClick: (Any?, Any?) -> Unit,
        onStart: () -> Unit,
        onTypeSelected: (Any?) -> Unit,
        onInitialLoad: (Any?, Any?) -> Unit,
        onSuctionChanged: (Any?, Any?, Any?, Any?) -> Unit,
        onWaterChanged: (Any?, Any?, Any?, Any?) -> Unit,
        onRepetitionChanged: (Any?, Any?, Any?) -> Unit,
        onMopRouteClick: () -> Unit,
        onZoneClick: (Any?, Any?) -> Unit,
        onEdit: () -> Unit,
        onSave: () -> Unit,
        onCancel: () -> Unit,
        onDelete: () -> Unit,
        onRetry: () -> Unit,
    ) {
        androidx.compose.runtime.LaunchedEffect(robot.id) { onInitialLoad(robot.id, activeItem?.id) }
        val enabled = isActive && !isBusy
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            RobotActionButton("Button_Back", true, onBack)
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            if (!subtitle.isNullOrEmpty()) Text(text = subtitle)
            if (!isOnline) {
                RobotActionButton("Button_Retry", true, onRetry)
                return@Column
            }
            RobotNextChoice(cleaningType, cleaning.CleaningType.values(), enabled) { onTypeSelected(it) }
            if (showSuction) {
                RobotNextChoice(gravity, cleaning.Gravity2.values(), enabled) { onSuctionChanged(robot.id, activeItem?.id, selectedIndex, it) }
            }
            if (showWater && hasMop) {
                RobotNextChoice(alignment, cleaning.Alignment.values(), enabled) { onWaterChanged(robot.id, activeItem?.id, selectedIndex, it) }
            }
            if (showRepetition) {
                RobotNextChoice(repetition, cleaning.CleaningRepetition.values(), enabled) { onRepetitionChanged(robot.id, activeItem?.id, it) }
            }
            if (showMopRoute && hasMop) RobotActionButton(mopRoute.name, enabled, onMopRouteClick)
            if (showMap && canSelectRooms) RobotItemList(rooms, enabled, onRoomClick, onRoomLongClick)
            RobotItemList(zones, enabled, onZoneClick, onZoneClick)
            RobotEditActions(isEditing, enabled, onStart, onEdit, onSave, onCancel, onDelete)
        }
    }

    /** A list of rooms or zones: each one's name; a tap or long press reports it and its position. */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Composable
    private fun RobotItemList(items: List<*>, enabled: Boolean, onClick: (Any?, Any?) -> Unit, onLongClick: (Any?, Any?) -> Unit) {
        items.forEachIndexed { index, item ->
            val name = when (item) {
                is app.map.ConnectionState -> item.name
                is app.map.ActiveItem -> item.name.orEmpty()
                else -> item.toString()
            }
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).combinedClickable(
                    enabled = enabled,
                    onLongClick = { onLongClick(item, index) },
                    onClick = { onClick(item, index) },
                ),
            )
        }
    }

    /** The actions of the robot's content: save, cancel and delete while [isEditing], else start and edit. */
    @Composable
    private fun RobotEditActions(
        isEditing: Boolean,
        enabled: Boolean,
        onStart: () -> Unit,
        onEdit: () -> Unit,
        onSave: () -> Unit,
        onCancel: () -> Unit,
        onDelete: () -> Unit,
    ) {
        if (isEditing) {
            RobotActionButton("Button_Save", enabled, onSave)
            RobotActionButton("Button_Cancel", enabled, onCancel)
            RobotActionButton("Button_Delete", enabled, onDelete)
        } else {
            RobotActionButton("Button_Start", enabled, onStart)
            RobotActionButton("Button_Edit", enabled, onEdit)
        }
    }

    /** A button named by [value] (one of [entries]); a tap hands on the entry after it, the first after the last. */
    @Composable
    private fun <E : Enum<E>> RobotNextChoice(value: E, entries: Array<E>, enabled: Boolean, onNext: (E) -> Unit) {
        RobotActionButton(value.name, enabled) { onNext(entries[(value.ordinal + 1) % entries.size]) }
    }

    /** A text button whose label is the text of [key]. */
    @Composable
    private fun RobotActionButton(key: String, enabled: Boolean, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(enabled = enabled, onClick = onClick) {
            Text(text = localization.translate(TextKey.textKey(key)))
        }
    }

    /**
     * The settings of the map zone [zone] as lines of text: its name, then what the robot does
     * there, the suction power, the mop's water level and route and how often it is cleaned; a
     * disabled list is dimmed, an [active] one shows the name in the primary colour, and a tap
     * while [enabled] runs [onClick].
     */
    @JvmStatic
    @Composable
    fun showTextList(zone: app.map.ConnectionState, enabled: Boolean, active: Boolean, onClick: () -> Unit) {
        Column(modifier = Modifier.alpha(if (enabled) 1f else 0.38f).clickable(enabled = enabled) { onClick() }) {
            Text(zone.name, color = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
            listOf(zone.cleaningType, zone.suctionLevel, zone.mopLevel, zone.mopRoute, zone.repetition).forEach { Text(it.toString()) }
        }
    }
}
