package app.care.notifications

/** The kinds of care (learning mode) notification, by the type the cloud names them with. */
enum class CareNotificationType {
    LM_DWYW,
    LM_WM_30C,
    LM_WD_30C,
    LM_WM_FREQUENT_SETTINGS_CHANGE,
    LM_TD_FREQUENT_SETTINGS_CHANGE,
    LM_WD_FREQUENT_SETTINGS_CHANGE,
    LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
    LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
    LM_WD_DETECTED_VS_RECOMMENDED_LOAD,
    LM_WD_MIX_DRY,
    LM_WM_OKO,
    LM_TD_DRYING,
    LM_WD_DRYING,
    LM_WM_DELICATES,
    LM_TD_DELICATES,
    LM_WD_DELICATES;

    companion object {
        /** The kind named [type]; null for a type this app does not know. */
        fun from(type: String?): CareNotificationType? = entries.firstOrNull { it.name == type }
    }
}
