package componentvalue

/**
 * Keys of the components (options, settings and states) that an appliance reports and takes
 * commands on; [key] is the component's name on the wire (the EWX1493A options carry the
 * "EWX1493A_" prefix of their firmware). None stands for no component.
 */
enum class OptionKey(val key: String) {
    Program("program"),
    StartTime("startTime"),
    DryingTime("dryingTime"),
    AnalogSpinSpeed("analogSpinSpeed"),
    HumidityTarget("humidityTarget"),
    EWX1943WetMode("EWX1493A_wetMode"),
    EWX1943ARinseHold("EWX1493A_rinseHold"),
    EWX1943ANightCycle("EWX1493A_nightCycle"),
    NightCycle("nightCycle"),
    QuickSelect("quickSelect"),
    ApplianceState("applianceState"),
    AnalogTemperature("analogTemperature"),
    ChildLock("childLock"),
    StopTime("stopTime"),
    RinseHold("rinseHold"),
    EWX1943DryMode("EWX1493A_dryMode"),
    None(""),
    AntiCrease("antiCrease"),
    WetMode("wetMode"),
    DryMode("dryMode"),
    EWX1493AAntiCreaseNoSteam("EWX1493A_antiCreaseNoSteam"),
    MemoryId("memoryId"),
    SteamValue("steamValue"),
    EWX1943ASteamMode("EWX1493A_steamMode"),
    TimeManagerLevel("timeManagerLevel"),
    ExtraRinse("extraRinse"),
    CycleMemory1("cycleMemory1"),
    ShortcutProgramList("shortcutProgramList"),
    Alert("alert"),
    WaterHardness("waterHardness"),
    PersistentRemoteControl("persistentRemoteControl"),
    DrynessValue("drynessValue"),
    ExecuteCommand("executeCommand"),
    Rinse("rinse"),
    TurboDrying("turboDrying"),
    TurboAgitation("turboAgitation"),
    WashLevel("washLevel"),
    ShortcutProgramListCommand("shortcutProgramListCommand"),
    PelrovoTankAState("pelrovoTankAState"),
    PelrovoTankBState("pelrovoTankBState"),
    SensorWash("sensorWash"),
    MinFinishInTime("minFinishInTime"),
    NetworkInterfaceAlwaysOn("networkInterfaceAlwaysOn"),
    RemoteControl("remoteControl"),
    DefaultExtraRinse("defaultExtraRinse"),
    CycleMemory2("cycleMemory2"),
    CycleMemory3("cycleMemory3"),
    PelrovoTankAConfiguration("pelrovoTankAConfiguration"),
    PelrovoTankBConfiguration("pelrovoTankBConfiguration"),
    MidDrawerCavityTargetTemperatureC("midDrawerCavityTargetTemperatureC"),
    FreezerCavityTargetTempC("freezerCavityTargetTempC"),
    ChillDrinksTimer("chillDrinksTimer"),
    PhaseAdvance("phaseAdvance"),
    DisplayBrightness("displayBrightness"),
    EndOfCycleSound("endOfCycleSound"),
    EWX1493APlusSteam("EWX1493A_plusSteam"),
    EWX1943AStain("EWX1493A_stain"),
    PelrovoFineTuning("pelrovoFineTuning"),
    PelrovoTankADetergentStandardDose("pelrovoTankADetergentStandardDose"),
    PelrovoTankBDetergentStandardDose("pelrovoTankBDetergentStandardDose"),
    PelrovoTankBElnetoStandardDose("pelrovoTankBElnetoStandardDose"),
    MidDrawerCavityCloneTargetTemperatureMode("midDrawerCavityCloneTargetTemperatureMode"),
    ChillCavityTargetTempC("chillCavityTargetTempC"),
    ChillCavityBoostMode("chillCavityBoostMode"),
    FreezerCavityBoostMode("freezerCavityBoostMode"),
    AntiCreaseNoSteam("antiCreaseNoSteam"),
    EWX1493APod("EWX1493A_pod"),
    FavoriteCycleNickname("favoriteCycleNickname"),
    SaveAppFavorite("saveAppFavorite"),
    WaterReuse("waterReuse"),
    SprayZoneOption("sprayZoneOption"),
    ExtraPowerOption("extraPowerOption"),
    GlassCareOption("glassCareOption"),
    SanitizeOption("sanitizeOption"),
    OneRackOption("oneRackOption"),
    XtraDryOption("xtraDryOption"),
    ZoneCleanOption("zoneCleanOption"),
    AutoDoorOpener("autoDoorOpener"),
    WaterHardnessSensorEnable("waterHardnessSensorEnable"),
    DefaultSoftPlus("defaultSoftPlus"),
    RinseAidLevel("rinseAidLevel"),
    EWX1943APreWashPhase("EWX1493A_preWashPhase"),
    Refresh("refresh"),
    EconomyQuick("economyQuick"),
    EWX1943AUltraMix("EWX1493A_ultraMix"),
    UltraMix("ultraMix"),
    PelrovoTankAReserveState("pelrovoTankAReserveState"),
    PelrovoTankBReserveState("pelrovoTankBReserveState"),
    EnergySavingMode("energySavingMode"),
    ChillCavityTargetTempF("chillCavityTargetTempF"),
    FreezerCavityTargetTempF("freezerCavityTargetTempF"),
    UI2LockMode("UI2LockMode"),
    FridgeAirFilterLifeTimeBuyThreshold("fridgeAirFilterLifeTimeBuyThreshold"),
    DryingNominalLoadWeight("dryingNominalLoadWeight"),
    WashingNominalLoadWeight("washingNominalLoadWeight"),
    Stain("stain"),
    WMEconomoy("WMEconomoy"),
    EWX1943AWMEconomy("EWX1493A_WMEconomy"),
    PlusSteam("plusSteam"),
    SoftPlus("softPlus"),
    OtaState("otaState"),
    DoorState("doorState"),
    ExtraSilentOption("extraSilentOption"),
    TimeToEnd("timeToEnd"),
    AdFineTuneDetLevel("adFineTuneDetLevel"),
    AdFineTuneSoftLevel("adFineTuneSoftLevel"),
    IceMakerExecuteCommand("iceMakerExecuteCommand"),
    FridgeAirFilterStateReset("fridgeAirFilterStateReset"),
    FridgeWaterFilterStateReset("fridgeWaterFilterStateReset"),
    FridgeAirFilterState("fridgeAirFilterState"),
    MidDrawerCavityFoodProgramsDuration("midDrawerCavityFoodProgramsDuration"),
    ChillCavityFoodProgramsDuration("chillCavityFoodProgramsDuration"),
    ChillCavityApplianceState("chillCavityApplianceState"),
    ChillCavityBoostModeTime("chillCavityBoostModeTime"),
    ChillCavityAlerts("chillCavityAlerts"),
    FreezerCavityApplianceState("freezerCavityApplianceState"),
    FreezerCavityBoostModeTime("freezerCavityBoostModeTime"),
    FreezerCavityAlerts("freezerCavityAlerts"),
    FreezerConvertibleState("freezerConvertibleState"),
    MidDrawerCavityAlerts("midDrawerCavityAlerts"),
    FridgeAirFilterLifeTimeChangeThreshold("fridgeAirFilterLifeTimeChangeThreshold"),
    SabbathMode("sabbathMode"),
    KeySoundTone("keySoundTone"),
    AccentLight("accentLight"),
    EcoLevel("ecoLevel"),
    EconomyNight("economyNight"),
    EconomyEco("economyEco"),
    DisplayOnFloor("displayOnFloor"),
    MeasuredLoadWeight("measuredLoadWeight"),
    PreWashPhase("preWashPhase"),
    Soak("soak"),
    EWX1493ATcSensor("EWX1493A_tcSensor"),
    EWX1943AIntensive("EWX1493A_intensive"),
    EWX1943AEasyIron("EWX1493A_easyIron"),
    DwywState("dwywState"),
    CycleSubPhase("cycleSubPhase"),
    LinkQualityIndicator("linkQualityIndicator"),
    FinishIn("finishIn"),
    WaterElneto("waterElneto"),
    FirmwareVersion("firmwareVersion"),
    CyclePersonalizationProgram("cyclePersonalizationProgram"),
    MidDrawerCavityFoodProgramsTargetTemperatureC("midDrawerCavityFoodProgramsTargetTemperatureC"),
    MidDrawerCavityFoodProgramsTargetTemperatureF("midDrawerCavityFoodProgramsTargetTemperatureF"),
    ChillCavityDoorStateValue("chillCavityDoorStateValue"),
    FreezerCavityDoorStateValue("freezerCavityDoorStateValue"),
    IceMakerApplianceState("iceMakerApplianceState"),
    IceMakerDefrostTemperatureC("iceMakerDefrostTemperatureC"),
    IceMakerDefrostTemperatureF("iceMakerDefrostTemperatureF"),
    IceMakerEvaporatorFanState("iceMakerEvaporatorFanState"),
    IceMakerIceDispenserState("iceMakerIceDispenserState"),
    IceMakerIceTrayWaterFillSetting("iceMakerIceTrayWaterFillSetting"),
    MidDrawerCavityApplianceState("midDrawerCavityApplianceState"),
    MidDrawerCavityTemperatureAdjustingState("midDrawerCavityTemperatureAdjustingState"),
    MidDrawerCavityDoorState("midDrawerCavityDoorState"),
    VacationHolidayMode("vacationHolidayMode"),
    FridgeWaterFilterState("fridgeWaterFilterState"),
    FridgeWaterFilterLifeTime("fridgeWaterFilterLifeTime"),
    FridgeWaterFilterLifeTimeChangeThreshold("fridgeWaterFilterLifeTimeChangeThreshold"),
    FridgeWaterFilterLifeTimeBuyThreshold("fridgeWaterFilterLifeTimeBuyThreshold"),
    FridgeWaterFilterFlowChangeThreshold("fridgeWaterFilterFlowChangeThreshold"),
    FridgeWaterFilterFlowBuyThreshold("fridgeWaterFilterFlowBuyThreshold"),
    FridgeWaterFilterType("fridgeWaterFilterType"),
    ApplianceFactoryReset("applianceFactoryReset"),
    DigitalChillDrinks("digitalChillDrinks"),
    RestModeState("restModeState"),
    FridgeAirFilterLifeTime("fridgeAirFilterLifeTime"),
    CoolingValveState("coolingValveState"),
    ReversePlus("reversePlus"),
    WashingTimeToEnd("washingTimeToEnd"),
    DryingTimeToEnd("dryingTimeToEnd"),
    ConnectionState("connectivityState"),
    DishApplianceFeatureIrisEU("dishApplianceFeatureIrisEU"),
    StartOTACommand("startOTACommand"),
    TimeZoneDatabaseName("timeZoneDatabaseName"),
    ClearCyclePersonalization("clearCyclePersonalization"),
    DwywSelectWmSn("dwywSelectWmSn"),
    DwywSelectCommand("dwywSelectCommand"),
    DwywProgramUID("dwywProgramUID"),
    DwywWMLoadWeight("dwywWMLoadWeight"),
    DwywWMLoadMoisture("dwywWMLoadMoisture"),
    /** The middle drawer's target temperature in Fahrenheit (the fridge middleware's key). */
    MidDrawerCavityTargetTemperatureF("midDrawerCavityTargetTemperatureF"),
    DwywRoomTemperature("dwywRoomTemperature");

    /** The component's name on the wire; the same as [key], for callers that call it. */
    fun key(): String = key

    /** The component's name on the wire; the same as [key], under the name the care use cases read. */
    val value: String get() = key

    /** The component's name on the wire; the same as [key], under the name the delay start use case reads. */
    val id: String get() = key

    /** The component's name on the wire, as the key components are looked up by. */
    fun asKey(): String = key

    /** A component name that is no option of its own (a prefix or a capability), with its [key] on the wire. */
    class ComponentName(val key: String)

    companion object {
        /** The prefix of the cycle memories (cycleMemory1 ... cycleMemory3). */
        val CycleMemoryPrefix: ComponentName = ComponentName("cycleMemory")

        /** The prefix of the cycle personalization components (cyclePersonalizationProgram ...). */
        val CyclePersonalization: ComponentName = ComponentName("cyclePersonalization")

        /** The capability listing the order of the program options (placeholder key: its name). */
        val ProgramsOrder: ComponentName = ComponentName("programsOrder")

        /** The key tone setting, under the name the dishwasher settings give it: the key sound tone. */
        val KeyTone: OptionKey get() = KeySoundTone

        /** The entry whose key is [id]; an id that matches no entry gives None. */
        fun fromId(id: String?): OptionKey = entries.firstOrNull { it != None && it.key == id } ?: None

        fun fromCode(code: String?): OptionKey = fromId(code)

        /** Only the three economy options (eco, night, quick) count as economy modes. */
        fun isEconomyMode(name: String?): Boolean =
            name == EconomyEco.key || name == EconomyNight.key || name == EconomyQuick.key
    }
}
