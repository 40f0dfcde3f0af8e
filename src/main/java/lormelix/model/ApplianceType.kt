package lormelix.model

/**
 * The kind of a learning-machine suggestion for a tumble dryer (TD), washer-dryer (WD) or washing
 * machine (WM); [value] is the name the suggestion service gives it. UNAVAILABLE stands for any
 * kind the app does not know.
 */
enum class ApplianceType {
    LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
    LM_TD_FREQUENT_2ND_RUN,
    LM_TD_FREQUENT_COTTON_SYNTHETICS,
    LM_TD_FREQUENT_DELICATE,
    LM_TD_FREQUENT_SETTINGS_CHANGE,
    LM_WD_DETECTED_VS_RECOMMENDED_LOAD,
    LM_WD_FREQUENT_2ND_RUN,
    LM_WD_FREQUENT_DELICATE,
    LM_WD_FREQUENT_SETTINGS_CHANGE,
    LM_WD_HIGH_LOAD_WITHOUT_PRE_WASH,
    LM_WD_NO_DRYING,
    LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
    LM_WM_FREQUENT_DELICATE,
    LM_WM_FREQUENT_LOW_LOAD_TEMP,
    LM_WM_FREQUENT_SETTINGS_CHANGE,
    LM_WM_HIGH_LOAD_WITHOUT_PRE_WASH,
    UNAVAILABLE;

    val value: String
        get() = name
}
