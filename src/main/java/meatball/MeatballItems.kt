package meatball

import common.LeftItemType
import common.RightItemType

/** A menu row with nothing at its start. */
object NoLeftItem : LeftItemType() {
    override fun toString(): String = "NoLeftItem"
}

/** A menu row with nothing at its end. */
object NoRightItem : RightItemType() {
    override fun toString(): String = "NoRightItem"
}

/** A menu row that opens another screen, shown with a navigation mark at its end; [flag] is the flag the callers pass (false in every call). */
data class ApplianceFlag(val flag: Boolean) : RightItemType()

/**
 * What tapping a row of the appliance's menu does: nothing, open the screen of one of its filters,
 * or open one of its settings. The same action is named meatball.MeatballAction and
 * menumodel.MenuAction by the menu builders (imported under those names); the settings entries are
 * the ones that app/appliance/nav2/ModeSwitchMap.java and app/navigation9/SettingsKindSwitchMap.java
 * list, and those the builders name.
 */
enum class RoutineListState {
    Empty,
    ShowParticleFilter,
    ShowEvsaTec,
    ShowHumidityFilter,
    ShowMujuPreFilter,
    ShowMultiLayerFilter,
    ChangeDisplayBrightness,
    ChangeWaterHardness,
    ShowAirFilter,
    ShowWaterFilter,
    ShowProduceFilter,
    ChangeSound,
    ShowEnergySettings,
    ShowHobComboFilter,
    ShowHobGreaseFilter,
    ShowHobOdourFilter,
    ShowHobAutoBreeze,
    ShowHobApplianceSounds,
    ShowHobAutoFanSpeed,
    ShowHoodEvsaTecInitialSetup,
    ShowHoodEvsaTec,
    ShowHoodGreaseFilter,
    ShowHoodAutoSenseFilter,
    ShowHoodApplianceSounds,
    MidasVoiceSettings,
    AcVoiceSettings,
    GordiasVoiceSettings,
    GordiasRecalibrate,
    CybeleCarpetSettings,
    CybeleMopEdges,
    CybeleObstacleSettings,
    CybeleDirtSettings,
    CybeleMapLayers,
    ShowMaintenanceGuide,
    ShowCareMaintenanceGuide,
    ShowProductInformation,
    ShowProductGuide,
    DishRinseAidLevel,
    WifiAlwaysOn,
    ShowFaq,
    TuneNotifications,
    ShowUserManual,
    FendeTor,
    // The type-dependent rows of the care appliances' menu (app.ui.mapping.WelveMexBuilder's meatball.MeatballOptionType).
    ShowApplianceShortcut,
    PersistentRemoteControl,
    ChangeWaterElneto,
    ExtraRinseDefaultToggle,
    ExtraRinseDefaultTabs,
    DefaultSoftPlusToggle,
    Pelrovo,
    SchedulerSettings,
    ProgramPersonalisation,
    ShowRestoreDefault,
}
