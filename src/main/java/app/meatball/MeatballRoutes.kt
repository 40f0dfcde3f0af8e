package app.meatball

import app.navigation13.Destination
import app.navigation13.SchedulerAction
import meatball.RoutineListState

/**
 * The route of the care appliances' graph (app/ui11/CareNavigation.kt) that a row of the care menu
 * opens: the graph's Destination of the same name as the row's [action] (a
 * relation pairs what the names on both sides match); null for an action that the graph has no
 * screen for.
 */
fun careMenuRoute(action: RoutineListState): String? = when (action) {
    RoutineListState.ShowCareMaintenanceGuide -> Destination.ToMaintenanceCareGuidesScreen.name
    RoutineListState.ChangeWaterHardness -> Destination.ToWaterHardnessScreen.name
    RoutineListState.ChangeDisplayBrightness -> Destination.ToDisplayBrightnessScreen.name
    RoutineListState.ChangeSound -> Destination.ToEndOfCycleSoundScreen.name
    RoutineListState.WifiAlwaysOn -> Destination.ToWifiAlwaysOn.name
    RoutineListState.DishRinseAidLevel -> Destination.ToRinseAidLevel.name
    RoutineListState.ShowApplianceShortcut -> Destination.ToApplianceShortcutScreen.name
    RoutineListState.PersistentRemoteControl -> Destination.ToPersistentRemoteControl.name
    RoutineListState.ChangeWaterElneto -> Destination.ToWaterElnetoScreen.name
    RoutineListState.ExtraRinseDefaultToggle -> Destination.ToExtraRinseDefaultScreen.name
    RoutineListState.ExtraRinseDefaultTabs -> Destination.ToExtraRinseDefaultTabsScreen.name
    RoutineListState.DefaultSoftPlusToggle -> Destination.ToSoftPlusScreen.name
    RoutineListState.Pelrovo -> Destination.ToPelrovoMenu.name
    RoutineListState.SchedulerSettings -> "${Destination.ToSchedulerSettingsScreen.name}?from=${SchedulerAction.MEATBALL_MENU}"
    RoutineListState.ProgramPersonalisation -> Destination.ToProgramPersonalisation.name
    else -> null
}
