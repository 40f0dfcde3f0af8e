package meatball

import common.LeftItemType
import common.RightItemType

/** A row that shows its value on the right (as [ValueItemType]). */
typealias DefaultOptionStyle = ValueItemType

/** A row that opens another screen, with a navigation mark on the right (as [ApplianceFlag]). */
typealias SubMenuOptionStyle = ApplianceFlag

/** A row with nothing at its start (as [NoLeftItem]). */
typealias NoIndicator = NoLeftItem

/** A row with a warning mark at its start. */
object WarningIndicator : LeftItemType() {
    override fun toString(): String = "WarningIndicator"
}

/**
 * What a row of the type-dependent part of an appliance's menu opens. [action] is the menu action
 * of the same name.
 */
enum class MeatballOptionType(val action: RoutineListState) {
    ShowApplianceShortcut(RoutineListState.ShowApplianceShortcut),
    PersistentRemoteControl(RoutineListState.PersistentRemoteControl),
    ChangeSound(RoutineListState.ChangeSound),
    ChangeWaterElneto(RoutineListState.ChangeWaterElneto),
    ExtraRinseDefaultToggle(RoutineListState.ExtraRinseDefaultToggle),
    ExtraRinseDefaultTabs(RoutineListState.ExtraRinseDefaultTabs),
    WifiAlwaysOn(RoutineListState.WifiAlwaysOn),
    DefaultSoftPlusToggle(RoutineListState.DefaultSoftPlusToggle),
    Pelrovo(RoutineListState.Pelrovo),
    SchedulerSettings(RoutineListState.SchedulerSettings),
    ProgramPersonalisation(RoutineListState.ProgramPersonalisation),
    ShowRestoreDefault(RoutineListState.ShowRestoreDefault),
}

/**
 * A menu row in the form the type-dependent menu builder writes it (an
 * overload): [group] is what the row shows on its right, [indicator] at its start, [type] what it
 * opens, [title] its text, [titleResId] its accessibility tag and [titleText] the value shown on
 * its right.
 */
fun MeatballOption(
    group: RightItemType,
    type: MeatballOptionType,
    title: String,
    titleResId: String,
    titleText: String = "",
    indicator: LeftItemType = NoLeftItem,
): MeatballOption = MeatballOption(
    rightItemType = group,
    leftItemType = indicator,
    action = type.action,
    text = title,
    accessibilityTag = titleResId,
    rightText = titleText,
)
