/*
 * Enumerates appliance operating modes, each bundling a wire string, text keys for its title,
 * description and fan-speed note, an icon name and a numeric code. Several constants share a wire
 * string: Smart and SmartForComplete both send "AUTOMATIC", and SMART_FOR_ALI sends "AUTO" like
 * Auto. So the string alone does not identify a constant, and the static parse methods forward it
 * together with product flags and a product line to the shared Companion parser. toString gives
 * the wire string, or an empty string for NotSet.
 */
package wellbeing;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AirMode {
    /**
     * Constructor argument order is wire string, title key, description key, fan-speed note key
     * (null when the mode has none), icon name, then numeric code.
     */
    Complete("COMPLETE", Keys.keyOf("Air_Mode_Complete"), Keys.keyOf("Air_Mode_Complete_Desc"), null, "iconCheckTick", "13"),
    Purify("PURIFY", Keys.keyOf("Air_Mode_Purifier"), Keys.keyOf("Air_Mode_Purifier_Desc"), null, "air_cleaned", "12"),
    Auto("AUTO", Keys.keyOf("Mode_Auto"), Keys.keyOf("Mode_Auto_Dehum_Desc"), Keys.keyOf("FanSpeed_ModeAuto_Note"), "iconAutoGeneral", "6"),
    Smart("AUTOMATIC", Keys.keyOf("Remote_Air_Smart_Header"), Keys.keyOf("Mode_Air_Smart_Desc"), Keys.keyOf("FanSpeed_ModeSmart_Note"), "iconSmartGeneral", "5"),
    /**
     * Differs from Smart only in its description key, so neither the wire string nor the code "5"
     * can tell the two apart.
     */
    SmartForComplete("AUTOMATIC", Keys.keyOf("Remote_Air_Smart_Header"), Keys.keyOf("Mode_Complete_Smart_Desc"), Keys.keyOf("FanSpeed_ModeSmart_Note"), "iconSmartGeneral", "5"),
    SMART_FOR_EAGLE("SMART", Keys.keyOf("Remote_Air_Smart_Header"), Keys.keyOf("Air_Mode_Smart_Eagle_Desc"), Keys.keyOf("FanSpeed_ModeSmart_Note"), "iconSmartGeneral", "6"),
    SMART_FOR_ALI("AUTO", Keys.keyOf("Remote_Air_Smart_Header"), Keys.keyOf("Mode_Auto_Dehum_Desc"), Keys.keyOf("FanSpeed_ModeSmart_Note"), "iconSmartGeneral", "6"),
    /**
     * Shares wire string "SMART" and every key with SMART_FOR_EAGLE but carries code "14" instead
     * of "6".
     */
    SMART("SMART", Keys.keyOf("Remote_Air_Smart_Header"), Keys.keyOf("Air_Mode_Smart_Eagle_Desc"), Keys.keyOf("FanSpeed_ModeSmart_Note"), "iconSmartGeneral", "14"),
    Dry("DRY", Keys.keyOf("Mode_Air_Dry"), Keys.keyOf("Mode_Dehum_Dry_Desc"), null, "iconDrynessLevel1", "5"),
    Quiet("QUIET", Keys.keyOf("Remote_LorlaTor_Quiet"), Keys.keyOf("Mode_Quiet_Dehum_Desc"), Keys.keyOf("FanSpeed_ModeQuiet_Note"), "iconQuietSilent", "2"),
    /**
     * Same as Quiet except for code "9", which SLEEP_FOR_ALI also uses.
     */
    QuietForFrigidaire("QUIET", Keys.keyOf("Remote_LorlaTor_Quiet"), Keys.keyOf("Mode_Quiet_Dehum_Desc"), Keys.keyOf("FanSpeed_ModeQuiet_Note"), "iconQuietSilent", "9"),
    SLEEP_FOR_ALI("QUIET", Keys.keyOf("Sleep_Header"), Keys.keyOf("Mode_Quiet_Dehum_Desc"), Keys.keyOf("FanSpeed_ModeSleep_Note"), "iconNighttimeSetting", "9"),
    /**
     * Identical in every field to Dry, so comparing stringValue or numericValue cannot separate
     * them; only the constant itself does.
     */
    DRY_FOR_ALI("DRY", Keys.keyOf("Mode_Air_Dry"), Keys.keyOf("Mode_Dehum_Dry_Desc"), null, "iconDrynessLevel1", "5"),
    Manual("MANUAL", Keys.keyOf("Remote_ManualMode"), Keys.keyOf("Air_Mode_Manual_Desc"), null, "iconManualGeneral", "3"),
    Sleep("SLEEP", Keys.keyOf("Sleep_Header"), Keys.keyOf("Sleep_Yushan_Desc"), Keys.keyOf("FanSpeed_ModeSleep_Note"), "iconNighttimeSetting", "2"),
    FANONLY("FANONLY", Keys.keyOf("Mode_Air_Fan"), Keys.keyOf("Mode_Air_Fan_Desc"), null, "iconFan", "3"),
    Continuous("CONTINUOUS", Keys.keyOf("Mode_Air_Continuous"), Keys.keyOf("Mode_Dehum_Continuous_Desc"), null, "iconContinuous", "8"),
    QuickDry("QUICKDRY", Keys.keyOf("QuickDry_Title"), Keys.keyOf("Mode_Dehum_Quick_Desc"), Keys.keyOf("FanSpeed_HighNote"), "iconPowerMode", "16"),
    /**
     * NotSet has a null wire string and an empty numeric code; toString maps the null to "", but
     * getStringValue returns null unchanged.
     */
    NotSet(null, Keys.keyOf("General_Dash"), null, null, "ac_mode_auto", ""),
    /*
     * The fan levels of the dehumidifier modes that app.dalvolia.AirDimensionAdapter maps. No file
     * gives their wire strings, keys, icons or codes: each takes its name, and its position as the
     * code (placeholders).
     */
    Turbo("TURBO", Keys.keyOf("Turbo"), null, null, "Turbo", "20"),
    Low("LOW", Keys.keyOf("Low"), null, null, "Low", "21"),
    Night("NIGHT", Keys.keyOf("Night"), null, null, "Night", "22"),
    Medium("MEDIUM", Keys.keyOf("Medium"), null, null, "Medium", "23"),
    High("HIGH", Keys.keyOf("High"), null, null, "High", "24"),
    Max("MAX", Keys.keyOf("Max"), null, null, "Max", "25"),
    Laundry("LAUNDRY", Keys.keyOf("Laundry"), null, null, "Laundry", "26"),
    /*
     * The modes that app.ui10.ApplianceUiKt's dehumidifier card names for the product lines' target
     * humidity line. No file gives their wire strings, keys, icons or codes: each takes its name, and
     * its position as the code (placeholders).
     */
    Purification("PURIFICATION", Keys.keyOf("Purification"), null, null, "Purification", "27"),
    SleepHygiene("SLEEPHYGIENE", Keys.keyOf("SleepHygiene"), null, null, "SleepHygiene", "28"),
    Daily("DAILY", Keys.keyOf("Daily"), null, null, "Daily", "29"),
    CFL("CFL", Keys.keyOf("CFL"), null, null, "CFL", "30"),
    LED("LED", Keys.keyOf("LED"), null, null, "LED", "31"),
    Regene("REGENE", Keys.keyOf("Regene"), null, null, "Regene", "32");
    
    /**
     * The form sent to and read from the appliance; null only for NotSet.
     */
    private final String stringValue;
    private final TextKey titleKey;
    private final TextKey descriptionKey;
    /**
     * Null for modes with no fan-speed note, such as Purify, Dry, Manual and every constant from
     * Turbo on.
     */
    private final TextKey fanSpeedDescriptionKey;
    private final String icon;
    /**
     * Held as text, not int; empty only for NotSet, and several constants share the same value,
     * for example "5" and "6".
     */
    private final String numericValue;
    /**
     * Shared parser instance that the three static parse methods delegate to.
     */
    public static final ApplianceModeParser Companion = new ApplianceModeParser();
    /**
     * Immutable list of all constants in declaration order, built once and returned by getEntries.
     */
    private static final EnumEntries<AirMode> entries = EnumEntriesKt.enumEntries(values());
    
    private AirMode(String stringValue, TextKey titleKey, TextKey descriptionKey, TextKey fanSpeedDescriptionKey, String icon, String numericValue) {
        this.stringValue = stringValue;
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
        this.fanSpeedDescriptionKey = fanSpeedDescriptionKey;
        this.icon = icon;
        this.numericValue = numericValue;
    }
    
    public final TextKey getDescriptionKey() {
        return this.descriptionKey;
    }
    
    public final TextKey getFanSpeedDescriptionKey() {
        return this.fanSpeedDescriptionKey;
    }
    
    public final String getIcon() {
        return this.icon;
    }
    
    public final String getNumericValue() {
        return this.numericValue;
    }
    
    public final String getStringValue() {
        return this.stringValue;
    }
    
    public final TextKey getTitleKey() {
        return this.titleKey;
    }

    /** See {@link ApplianceModeParser#parseMode}. */
    public static AirMode parseMode(String incomingMode, boolean isSmartWMProduct, boolean dryOnlyProduct, AirMode remoteWindowsType, String productLine) {
        // Pure delegation: every argument is forwarded untouched, so how a mode is chosen lives
        // entirely in Companion.
        return Companion.parseMode(incomingMode, isSmartWMProduct, dryOnlyProduct, remoteWindowsType, productLine);
    }

    /** See {@link ApplianceModeParser#parseModeLenient}. */
    public static AirMode parseModeLenient(String incomingMode, boolean isSmartWMProduct, AirMode remoteWindowsType, String productLine) {
        // Forwards unchanged to Companion; no dry-only flag is passed on this path.
        return Companion.parseModeLenient(incomingMode, isSmartWMProduct, remoteWindowsType, productLine);
    }

    /** See {@link ApplianceModeParser#parseModeFallback}. */
    public static AirMode parseModeFallback(String incomingMode, boolean isSmartWMProduct, String productLine) {
        // Forwards unchanged to Companion; neither a dry-only flag nor a remote window type is
        // passed on this path.
        return Companion.parseModeFallback(incomingMode, isSmartWMProduct, productLine);
    }

    public static EnumEntries<AirMode> getEntries() {
        return entries;
    }

    public String toString() {
        // NotSet has a null wire string; returning "" keeps string concatenation from printing
        // "null".
        String stringValue = this.stringValue;
        return stringValue == null ? "" : stringValue;
    }

}
