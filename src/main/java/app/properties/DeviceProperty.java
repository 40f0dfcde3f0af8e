/*
 * Enumerates the device properties the app reads, each tied to the key string it is reported
 * under. The key is kept in stringValue and returned by getStringValue. Turning a key back into an
 * entry is left to the companion object, which fromName, find and from all call. Static lists sort
 * entries into telemetry readings and per-model error sets, and isTelemetryWsMessage and
 * isDisplayable answer by checking membership in those lists. Extra static fields give second
 * names to existing entries without adding constants.
 */
package app.properties;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keys are not unique. VmNo_NIU and VmNo_MCU each belong to three entries, and applianceState,
 * uiLockMode, displayLight, mode, voiceVolume, sensorHumidity, pm25, pm10, pm25Approximate and
 * cleanAirMode each belong to two. A key alone therefore does not single out one entry, while each
 * entry stays distinct by identity and ordinal.
 */
public enum DeviceProperty {
    CONNECTION_STATE("ConnectionState"),
    FIRMWARE_VERSION_NIU("FrmVer_NIU"),
    WORK_MODE("Workmode"),
    FAN_SPEED("Fanspeed"),
    SAFETY_LOCK("SafetyLock"),
    UI_LIGHT("UILight"),
    IONIZER("Ionizer"),
    SIGNAL_STRENGTH("SignalStrength"),
    VM_NO_MCU("VmNo_MCU"),
    VM_NO_NIU("VmNo_NIU"),
    PM2_5("PM2_5"),
    PM1("PM1"),
    PM10("PM10"),
    TVOC("TVOC"),
    CO2("CO2"),
    HUMIDITY("Humidity"),
    TEMP("Temp"),
    FILTER_LIFE_1("FilterLife_1"),
    FILTER_TYPE_1("FilterType_1"),
    FILTER_LIFE_2("FilterLife_2"),
    FILTER_TYPE_2("FilterType_2"),
    ERR_COMM_SENSOR_UI_BRD("ErrCommSensorUIBrd"),
    ERR_NFC_TAG_NOT_PRES_1("ErrNfcTagNotPres_1"),
    ERR_NFC_TAG_PRES_NOT_VALID_1("ErrNfcTagPresNotValid_1"),
    ERR_NFC_TRANSCEIVER_1("ErrNfcTransceiver_1"),
    ERR_NFC_TAG_NOT_PRES_2("ErrNfcTagNotPres_2"),
    ERR_NFC_PRES_NOT_VALID_2("ErrNfcTagPresNotValid_2"),
    ERR_NFC_TRANSCEIVER_2("ErrNfcTransceiver_2"),
    ERR_IMPELLER_STUCK("ErrImpellerStuck"),
    ERR_GAS_NOT_RESP("ErrGasNotResp"),
    ERR_PM_NOT_RESP("ErrPmNotResp"),
    ERR_TEMP_RH_NOT_RESP("ErrTempRhNotResp"),
    HUMIDIFICATION("Humidification"),
    HUMIDITY_TARGET("HumidityTarget"),
    AQI_LIGHT("AQILight"),
    FAN_SWING("LouverSwing"),
    MONITORING("Monitoring"),
    QUIET_FAN("QuietFan"),
    HEATING("Heating"),
    TEMPERATURE_TARGET("TemperatureTarget"),
    PM_LEADING_MODE("PMLeadingMode"),
    UV_WATER_STATE("UVWaterState"),
    ERR_IMPELLER_SPEED_TOO_LOW("ErrImpellerSpdTooLow"),
    DOOR_OPEN("DoorOpen"),
    FILTER_LIFE("FilterLife"),
    FILTER_TYPE("FilterType"),
    ERR_PM2_5("ErrPM2_5"),
    ERR_TVOC("ErrTVOC"),
    ERR_TEMP_HUMIDITY("ErrTempHumidity"),
    ERR_FAN_MTR("ErrFanMtr"),
    ERR_COMM_SENSOR_DISPLAY_BRD("ErrCommSensorDisplayBrd"),
    ERR_RFID("ErrRFID"),

    /**
     * AC_VM_NO_NIU and AC_VM_NO_MCU reuse the keys of VM_NO_NIU and VM_NO_MCU. Of the three
     * entries keyed VmNo_MCU, only VM_NO_MCU is in the displayable list.
     */
    AC_VM_NO_NIU("VmNo_NIU"),
    AC_VM_NO_MCU("VmNo_MCU"),

    WB_STATUS_LIGHT("displayLight"),
    AC_DUST_FILTER_STATE("filterState"),
    AC_HEPA_FILTER_STATE("hepaFilterState"),
    AC_HEPA_FILTER_INSERTED_STATE("hepaFilterInsertedState"),
    AC_HEPA_FILTER_LIFETIME("hepaFilterLifeTime"),
    AC_VM_NO_NIU_ECP("niuSwUpdateCurrentDescription"),
    AC_VM_NO_MCU_ECP("swVersion"),
    WB_POWER("applianceState"),
    WB_MODE("mode"),
    /**
     * Only the Celsius ambient entry is in the displayable list, while both target temperature
     * entries are, so isDisplayable returns false for WB_AMB_TEMP_F.
     */
    WB_AMB_TEMP_C("ambientTemperatureC"),
    WB_AMB_TEMP_F("ambientTemperatureF"),
    WB_TARGET_TEMP_C("targetTemperatureC"),
    WB_TARGET_TEMP_F("targetTemperatureF"),
    WB_FAN_SPEED_SETTING("fanSpeedSetting"),
    WB_SIGNAL_STRENGTH("linkQualityIndicator"),
    WB_START_TIME("startTime"),
    WB_STOP_TIME("stopTime"),
    WB_UI_LOCK_MODE("uiLockMode"),
    WB_VERTICAL_SWING("verticalSwing"),
    WB_HORIZONTAL_SWING("horizontalSwing"),
    WB_WIND_AVOID_ME_SWING("flapPositionAvoidUser"),
    WB_SLEEP_MODE("sleepMode"),
    WB_FILTER_RUNTIME("filterRuntime"),
    WB_ERRORS("alerts"),
    WB_OTA_STATE("otaState"),
    WB_INDIRECT_AIR("comfortAir"),
    WB_AUTO_SENSE("autoSenseMode"),
    WB_IONIZER("cleanAirMode"),
    AC_ECO("energySavingMode"),
    AC_TURBO("turboFunction"),
    AC_SELF_CLEAN("autoCleanTrigger"),
    SELF_CLEAN_SEA("iClean"),
    SELF_DRY("xFan"),
    WB_AIR_QUALITY_STATE("airQualityState"),
    WB_FLAP_POSITION("flapPosition"),
    WB_FLAP_OSCILLATE("flapOscillate"),
    WB_AC_SOUND_VOLUME("soundVolume"),
    WB_AC_PM25APPROXIMATE("pm25Approximate"),
    WB_AC_PM25("pm25"),
    WB_AC_PM10("pm10"),
    AC_SENSOR_HUMIDITY("sensorHumidity"),

    AVAILABLE_LANGUAGES("availableLanguages"),
    CAPABILITIES("capabilities"),
    FIRMWARE_VERSION("firmwareVersion"),
    MUTE("mute"),
    DUSTBIN_STATUS("dustbinStatus"),
    MESSAGE_LIST("messageList"),
    CLEANING_SESSION("altaRo"),
    MAP_DATA("mapData"),
    PERSISTENT_MAPS_CREATED("persistentMapsCreated"),
    BATTERY_STATUS("batteryStatus"),
    ROBOT_STATUS("robotStatus"),
    POWER_MODE("powerMode"),
    ECO_MODE("ecoMode"),
    LANGUAGE("language"),
    /**
     * APPLIANCE_STATE shares the applianceState key with WB_POWER, but only WB_POWER is in the
     * displayable list.
     */
    APPLIANCE_STATE("applianceState"),
    CARE_REMOTE_CONTROL("remoteControl"),
    CARE_PROGRAM("programUID"),
    CARE_NIGHT_MODE("tDEconomy_Night"),
    CARE_REFRESH("refresh"),
    CARE_REVERSE_PLUS("reversePlus"),
    CARE_DRYING_TIME("dryingTime"),
    CARE_DRYNESS_VALUE("drynessValue"),
    CARE_ANTICREASE("antiCreaseValue"),
    /**
     * CHILD_LOCK_MODE shares the uiLockMode key with WB_UI_LOCK_MODE, and only WB_UI_LOCK_MODE is
     * displayable.
     */
    CHILD_LOCK_MODE("uiLockMode"),
    CYCLE_PHASE("cyclePhase"),
    CARE_LOAD_WEIGHT("dryingNominalLoadWeight"),
    USER_SELECTIONS("userSelections"),
    NETWORK_INTERFACE("networkInterface"),
    TIME_TO_END("timeToEnd"),
    WATER_HARDNESS("waterHardness"),
    ANALOG_SPIN_SPEED("analogSpinSped"),
    ANALOG_TEMPERATURE("analogTemperature"),
    NIGHT_CYCLE("nightCycle"),
    RINSE_HOLD("rinseHold"),

    RVC_UPGRADE_STATE("upgradeState"),
    RVC_NIU_STATUS("niuStatus"),
    RVC_NIU("VmNo_NIU"),
    RVC_MCU("VmNo_MCU"),
    CLEANING_MODE("cleaningMode"),
    RVC_STATE("state"),
    VACUUM_MODE("vacuumMode"),
    WATER_PUMP_RATE("waterPumpRate"),
    RVC_CHARGING("chargingStatus"),
    MOP_INSTALLED("mopInstalled"),
    RVC_CLEAN_TIME("cleanTime"),
    RVC_CLEAN_SIZE("cleanSize"),
    FAULT_CODE("faultCode"),
    MIDAS_SESSION("session"),
    MIDAS_MAP_POINTS("mapPoints"),
    RVC_CLEANING_STARTED("cleaningStarted"),
    MIDAS_LIVE_SESSION_ID("sessionId"),
    MIDAS_VOICE_VOLUME("voiceVolume"),
    MIDAS_ROBOT_POSITION("transform"),
    GORDIAS_MAP_DATA("RealTimeMap"),
    GORDIAS_ROBOT_POSITION("RealTimePoseTrace"),
    GORDIAS_MAP_LIST_INFO("mapListInfo"),
    GORDIAS_VOICE_VOLUME("voiceVolume"),
    GORDIAS_IS_IN_CHARGER("inCharger"),

    IS_ROOM_CLEANING("roomSelected"),
    CYBELE_CLEANING_TYPE("cleaningType"),
    CYBELE_MOP_ROUTE("mopRoute"),
    CYBELE_STATION_COLLECTING_DUST("stationCollectingDust"),
    CYBELE_WATER_STATION_ACTION("waterStationAction"),
    CYBELE_AUTO_DUST_COLLECTION("autoDustCollection"),
    CYBELE_DUST_COLLECTION_FREQ("dustCollectionFreq"),
    CYBELE_AUTO_MOP_WASH("autoMopWash"),
    CYBELE_MOP_WASH_FREQ_TYPE("mopWashFreqType"),
    CYBELE_MOP_WASH_FREQ_TIME("mopWashFreqTime"),
    CYBELE_WASH_MOP_WITH_HOT_WATER("washMopWithHotWater"),
    CYBELE_AUTO_DETERGENT_USAGE("autoDetergentUsage"),
    CYBELE_AUTO_MOP_DRY("autoMopDry"),
    CYBELE_MOP_DRY_TIME("mopDryTime"),
    CYBELE_NUM_CLEANING_REPETITIONS("numberOfCleaningRepetitions"),
    CYBELE_AUTO_MOP_ARM_EXTENSION("autoMopArmExtension"),
    CYBELE_MOP_ARM_EXTENSION_FREQ("mopArmExtensionFreq"),
    CYBELE_OBSTACLE_AVOIDANCE_MODE("obstacleAvoidanceMode"),
    CYBELE_AI_RECOGNITION("aiRecognition"),
    CYBELE_DIRT_RECOGNITION("dirtRecognition"),

    UV_LIGHT("UVState"),
    PM2_5_APPROXIMATE("PM2_5_approximate"),
    PM10_APPROXIMATE("PM10_approximate"),
    
    CONNECTIVITY_STATE("connectivityState"),
    COMPRESSOR_STATE("compressorState"),
    TARGET_HUMIDITY("targetHumidity"),
    SENSOR_HUMIDITY("sensorHumidity"),
    DEHUMIDIFIER_WATER_BUCKET_LEVEL("waterBucketLevel"),
    DEHUMIDIFIER_WATER_TANK_FULL("waterTankFull"),
    DEHUMIDIFIER_FAN_SPEED_SETTING("fanSpeedState"),
    DEHUMIDIFIER_MODE("mode"),
    DEHUMIDIFIER_CLEAN_AIR_MODE("cleanAirMode"),
    DEHUMIDIFIER_OPERATIVE_MODE("operativeMode"),
    /**
     * Both displayLight entries, this one and WB_STATUS_LIGHT, are in the displayable list, and so
     * are both cleanAirMode entries.
     */
    DEHUMIDIFIER_DISPLAY_LIGHT("displayLight"),
    DEHUMIDIFIER_PM1("pm1"),
    DEHUMIDIFIER_PM10("pm10"),
    /**
     * DEHUMIDIFIER_PM25 is displayable but not telemetry. WB_AC_PM25, with the same pm25 key, is
     * in neither list.
     */
    DEHUMIDIFIER_PM25("pm25"),
    DEHUMIDIFIER_PM25APPROXIMATE("pm25Approximate"),
    DEHUMIDIFIER_AIR_QUALITY_LEVEL("airQualityLevel"),
    // The robot's live properties (no file gives their keys; each key is the entry's name).
    SERIAL_NUMBER("SERIAL_NUMBER"),
    MAP_ZONES("MAP_ZONES"),
    ROBOT_POSITION("ROBOT_POSITION"),
    CLEANING_REPETITION("CLEANING_REPETITION"),
    CLEANING_STATUS("CLEANING_STATUS"),
    PLACEMENT("PLACEMENT"),
    LOCK_ENABLED("LOCK_ENABLED"),
    ALIGNMENT("ALIGNMENT"),
    DIRECTION("DIRECTION"),
    BATTERY_LEVEL("BATTERY_LEVEL"),
    CLEANED_AREA("CLEANED_AREA"),
    APPLIANCE_MODE("APPLIANCE_MODE"),
    MOP_MODE("MOP_MODE"),
    LAST_EVENT("LAST_EVENT"),
    LAST_EVENT_NAME("LAST_EVENT_NAME"),
    STRETCH("STRETCH"),


    ;

    /**
     * Built from values(), so it holds the constants above in declaration order and none of the
     * alias fields below. Inserting or moving a constant shifts every later ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds the key lookups that fromName, find and from hand off to. It is created after every
     * constant has been constructed, so it can refer to any of them.
     */
    public static final DevicePropertyCompanion Companion = new DevicePropertyCompanion();

    /** The purifier's properties under the names its state mapper gives them (the same entries). */
    public static final DeviceProperty FRM_VER_NIU = FIRMWARE_VERSION_NIU;
    /**
     * Each alias is a plain static field holding an existing constant. So PM25 == PM2_5 is true,
     * PM25.name() returns "PM2_5", and neither values() nor $ENTRIES lists the aliases.
     */
    public static final DeviceProperty PM25 = PM2_5;
    public static final DeviceProperty ECO2 = CO2;
    public static final DeviceProperty TEMPERATURE = TEMP;
    public static final DeviceProperty PARTICLE_FILTER_LIFE = FILTER_LIFE_1;
    public static final DeviceProperty PARTICLE_FILTER_TYPE = FILTER_TYPE_1;
    public static final DeviceProperty VOC_FILTER_LIFE = FILTER_LIFE_2;
    public static final DeviceProperty VOC_FILTER_TYPE = FILTER_TYPE_2;
    public static final DeviceProperty ERR_COMM_SENSOR_UI_BOARD = ERR_COMM_SENSOR_UI_BRD;
    public static final DeviceProperty ERR_NFC_TAG_NOT_PRESENT_PARTICLE = ERR_NFC_TAG_NOT_PRES_1;
    public static final DeviceProperty ERR_NFC_TAG_PRESENT_NOT_VALID_PARTICLE = ERR_NFC_TAG_PRES_NOT_VALID_1;
    public static final DeviceProperty ERR_NFC_TRANSCEIVER_PARTICLE = ERR_NFC_TRANSCEIVER_1;
    public static final DeviceProperty ERR_NFC_TAG_NOT_PRESENT_VOC = ERR_NFC_TAG_NOT_PRES_2;
    public static final DeviceProperty ERR_NFC_TAG_PRESENT_NOT_VALID_VOC = ERR_NFC_PRES_NOT_VALID_2;
    public static final DeviceProperty ERR_NFC_TRANSCEIVER_VOC = ERR_NFC_TRANSCEIVER_2;

    /** The property reported under [name]; see {@link DevicePropertyCompanion#fromText}. */
    public static DeviceProperty fromName(String name) {
        // Passes the name straight to the companion, so handling of unknown or shared keys happens
        // there and not here.
        return Companion.fromName(name);
    }

    /** The same as {@link #fromName}. */
    public static DeviceProperty find(String name) {
        return Companion.find(name);
    }

    /** The same as {@link #fromName}. */
    public static DeviceProperty from(String name) {
        return Companion.from(name);
    }
    /**
     * Nine readings count as telemetry, including the two approximate PM entries. The dehumidifier
     * and WB_AC particle entries are not in it, so those give false.
     */
    private static final List<DeviceProperty> telemetryWsMessages = CollectionsKt.listOf(new DeviceProperty[]{PM2_5, PM1,
            PM10, TVOC, CO2, HUMIDITY, TEMP, PM2_5_APPROXIMATE, PM10_APPROXIMATE});
    /**
     * Per-model error sets, read only by isDisplayable, which concatenates them with the general
     * list.
     */
    private static final List<DeviceProperty> aspenErrors = CollectionsKt.listOf(new DeviceProperty[]{
            ERR_COMM_SENSOR_UI_BRD, ERR_NFC_TAG_NOT_PRES_1, ERR_NFC_TAG_PRES_NOT_VALID_1, ERR_NFC_TRANSCEIVER_1,
            ERR_NFC_TAG_NOT_PRES_2, ERR_NFC_PRES_NOT_VALID_2, ERR_NFC_TRANSCEIVER_2, ERR_IMPELLER_STUCK,
            ERR_GAS_NOT_RESP, ERR_PM_NOT_RESP, ERR_TEMP_RH_NOT_RESP});
    private static final List<DeviceProperty> himalayaErrors = CollectionsKt.listOf(new DeviceProperty[]{ERR_PM2_5,
            ERR_TVOC, ERR_TEMP_HUMIDITY, ERR_FAN_MTR, ERR_COMM_SENSOR_DISPLAY_BRD, ERR_RFID});
    /**
     * Holds the same eleven entries in the same order as aspenErrors. The repeats in the
     * concatenation do not change what contains returns.
     */
    private static final List<DeviceProperty> verbierErrors = CollectionsKt.listOf(new DeviceProperty[]{
            ERR_COMM_SENSOR_UI_BRD, ERR_NFC_TAG_NOT_PRES_1, ERR_NFC_TAG_PRES_NOT_VALID_1, ERR_NFC_TRANSCEIVER_1,
            ERR_NFC_TAG_NOT_PRES_2, ERR_NFC_PRES_NOT_VALID_2, ERR_NFC_TRANSCEIVER_2, ERR_IMPELLER_STUCK,
            ERR_GAS_NOT_RESP, ERR_PM_NOT_RESP, ERR_TEMP_RH_NOT_RESP});
    /**
     * Every entry here also appears in aspenErrors or himalayaErrors, so this list adds no new
     * displayable entry.
     */
    private static final List<DeviceProperty> mujuErrors = CollectionsKt.listOf(new DeviceProperty[]{ERR_IMPELLER_STUCK,
            ERR_PM_NOT_RESP, ERR_COMM_SENSOR_DISPLAY_BRD});
    /**
     * A one-element list, and ERR_IMPELLER_SPEED_TOO_LOW is displayable only through it.
     */
    private static final List<DeviceProperty> fujiErrors = CollectionsKt.listOf(ERR_IMPELLER_SPEED_TOO_LOW);
    /**
     * The key string given in the constant's declaration. The constructor sets it once and it
     * never changes.
     */
    private final String stringValue;

    private DeviceProperty(String stringValue) {
        this.stringValue = stringValue;
    }

    
    /**
     * Returns the key, which other entries may share.
     */
    public final String getStringValue() {
        return this.stringValue;
    }

    /**
     * Linear scan of the nine-entry list. For example, TVOC gives true and WB_AC_PM10 gives false.
     */
    public final boolean isTelemetryWsMessage() {
        return telemetryWsMessages.contains(this);
    }

    // displayable: the listed general properties plus every model's error properties
    public final boolean isDisplayable() {
        // Each call builds a fresh concatenated list and scans it: 48 general entries plus 11, 6,
        // 11, 3 and 1 error entries, 80 in all. For example, ERR_RFID is found only in
        // himalayaErrors and gives true, while PM2_5 appears in none of the six lists and gives
        // false.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
                CollectionsKt.listOf(new DeviceProperty[]{WORK_MODE, FAN_SPEED, SAFETY_LOCK, UI_LIGHT, IONIZER,
                        DOOR_OPEN, SIGNAL_STRENGTH, FILTER_LIFE, FILTER_TYPE, FILTER_LIFE_1, FILTER_TYPE_1,
                        FILTER_LIFE_2, FILTER_TYPE_2, VM_NO_MCU, HUMIDIFICATION, HUMIDITY_TARGET, AQI_LIGHT, UV_LIGHT,
                        FAN_SWING, MONITORING, QUIET_FAN, WB_POWER, WB_MODE, WB_AMB_TEMP_C, WB_TARGET_TEMP_C,
                        WB_TARGET_TEMP_F, WB_FAN_SPEED_SETTING, WB_SIGNAL_STRENGTH, WB_STOP_TIME, WB_START_TIME,
                        WB_UI_LOCK_MODE, WB_VERTICAL_SWING, WB_SLEEP_MODE, WB_FILTER_RUNTIME, WB_ERRORS, WB_OTA_STATE,
                        WB_IONIZER, WB_STATUS_LIGHT, HEATING, TEMPERATURE_TARGET, DEHUMIDIFIER_CLEAN_AIR_MODE,
                        DEHUMIDIFIER_DISPLAY_LIGHT, DEHUMIDIFIER_OPERATIVE_MODE, DEHUMIDIFIER_PM25, PM_LEADING_MODE,
                        UV_WATER_STATE, WB_AUTO_SENSE, WB_INDIRECT_AIR}), aspenErrors), himalayaErrors),
                verbierErrors), mujuErrors), fujiErrors).contains(this);
    }
}
