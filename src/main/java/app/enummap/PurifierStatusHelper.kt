package app.enummap

import app.ac.commands.ProfileViewModel
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ApplianceStateMapper
import alert.AccountAlertState as Alert
import app.api.Keys
import appliance.ChipsDisplayItem as AlertList
import appliance.TextDisplayItem as SingleAlert
import app.appliance28.ModeSettingsIconMapper
import app.appliance.settings.UserSelection
import app.connectivity2.ResourceStrings
import app.favorite.Favorite
import display.DisplayItem as AlertSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import wellbeing.AirPurifierModel
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.PurifierAppliance
import wellbeing.PurifierConnectionState
import wellbeing.PurifierSetting
import wellbeing.SensorErrorCode
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifierError

/**
 * PurifierStatusHelper - Utility class for handling air purifier status and error management
 *
 * This class provides functionality to:
 * - Build error and warning messages for purifier status
 * - Merge alerts from different sources
 * - Handle notification strings and split them into lists
 * - Load and compare pollen mode settings
 */
object PurifierStatusHelper : KoinComponent {

    private val purifierService: ApplianceDisplayProvider = get()

    private val devicesService: ApplianceStateMapper = get()

    private val purifierState: ProfileViewModel = get()

    /**
     * Builds a list of error and warning messages to display for a purifier
     * 
     * Handles various purifier states and error conditions:
     * - Connection status (connecting, timeout)
     * - Purifier errors and warnings
     * - Humidity status for Fuji/Verbier models
     * 
     * @param purifier The air purifier device
     * @param error The current purifier error or warning
     * @param isAspen Whether this is an Aspen purifier model
     * @return List of error/warning message strings
     */
    fun buildErrorMessages(
        purifier: PurifierAppliance,
        error: WellbeingPurifierError?,
        isAspen: Boolean
    ): ArrayList<String> {
        val notifications = arrayListOf<String>()
        // Branch order matters: the onboarding connection states take priority over errors, and
        // errors are only read when the purifier is available.
        val message = when {
            purifier.status == PurifierConnectionState.WaitingForConnectionAfterOnboarding -> {
                ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Body"))
            }

            purifier.status == PurifierConnectionState.ConnectionAfterOnboardingTimeout -> {
                ResourceStrings.getString(Keys.keyOf("Error_Connecting_Body"))
            }

            purifier.isAvailable -> {
                val description = error?.descriptionPlaceholderValues
                // A non-null but empty placeholder list means the message needs no formatting; the
                // hero description wins over the plain description when present.
                val errorMessage = if (error != null && description != null && description.isEmpty()) {
                    val heroText = error.heroViewDescription
                    ResourceStrings.getString(heroText ?: error.description)
                } else if (error != null && description != null && description.isNotEmpty()) {
                    val values = description.map {
                        ResourceStrings.getString(it)
                    }
                    // For Aspen this error replaces the formatted text with a fixed message,
                    // ignoring the placeholder values.
                    if (isAspen && error.id == SensorErrorCode.ErrorNfcTagNotPresParticleA5A7) {
                        ResourceStrings.getString(Keys.keyOf("Error_Aspen_FilterTag_Missing_Body"))
                    } else {
                        ResourceStrings.formatString(error.description, *values.toTypedArray())
                    }
                } else {
                    null
                }

                errorMessage
            }

            else -> null
        }

        //String is already localized
        message?.let { notifications.add(message) }

        var humidityText: String? = null
        //We need a different text for humidifier/dehumidifier when there are no errors
        if (notifications.isEmpty()) {
            val noError = purifier.calneTec?.model
            //Only for Fuji/Verbier
            if (noError == AirPurifierModel.FUJI.value || noError == AirPurifierModel.VERBIER.value) {
                val wellbeingPurifier = purifier as? WellbeingAirPurifier
                // This branch needs the purifier available, running and in Normal status;
                // every other combination leaves humidityText null.
                humidityText = when {
                    //Target humidity set
                    purifier.isAvailable &&
                            purifier.unit != FanMode.PowerOff &&
                            purifier.unit != FanMode.Unknown &&
                            purifier.status == PurifierConnectionState.Normal -> {
                        // Non-Wellbeing purifiers still get the header, formatted with an empty
                        // value because no target humidity is readable.
                        if (wellbeingPurifier != null) {
                            //Not supported
                            if (wellbeingPurifier.humidificationInteractionState != EnableState.Disabled) {
                                // With humidity capability the target shows whenever interaction
                                // is not disabled; without it, only while humidificationOn is
                                // true.
                                if (wellbeingPurifier.capabilities?.hasHumidity == true) {
                                    ResourceStrings.formatString(
                                        Keys.keyOf("TargetHumidity_Long_Header"),
                                        wellbeingPurifier.targetHumidity.toString()
                                    )
                                } else {
                                    //Only when on
                                    val targetDehumidificationOn = wellbeingPurifier.humidificationOn
                                    if (targetDehumidificationOn == true) {
                                        ResourceStrings.formatString(
                                            Keys.keyOf("TargetHumidity_Long_Header"),
                                            wellbeingPurifier.targetHumidity.toString()
                                        )
                                    } else
                                        null
                                }
                            } else null
                        } else {
                            ResourceStrings.formatString(Keys.keyOf("TargetHumidity_Long_Header"), "")
                        }
                    }

                    else -> null
                }
            }
        }
        //String is already localized
        humidityText?.let { notifications.add(humidityText) }

        // The result holds zero, one or two localized strings; an empty list means nothing to
        // display.
        return notifications
    }

    /**
     * Merges primary alert with additional alerts from AlertSource
     * 
     * Combines a primary alert with either a single alert or a list of alerts
     * from the provided AlertSource. Maintains the original order of alerts.
     * 
     * @param alertSource The source containing additional alerts (single or list)
     * @param alert The primary alert to include first
     * @return ArrayList containing all merged alerts
     */
    fun mergeAlerts(alertSource: AlertSource, alert: Alert): ArrayList<Alert> {
        // The primary alert always comes first; a single alert is wrapped into a new Alert after
        // it.
        return when (alertSource) {
            is SingleAlert ->
                arrayListOf(alert, Alert(alertSource.alert))

            is AlertList -> {
                val notifications = arrayListOf(alert)
                val otherNotifications = arrayListOf<Alert>()
                // Copies the primary alert into a fresh list before appending, so the result never
                // shares storage with the source alerts.
                otherNotifications.addAll(notifications)
                otherNotifications.addAll(alertSource.alerts)
                otherNotifications
            }
            // Any other display item adds no alerts of its own.
            else -> arrayListOf(alert)
        }
    }

    /**
     * Splits a string containing multiple lines into a list of individual lines
     * 
     * Processes multi-line text by:
     * - Splitting by newline characters
     * - Trimming whitespace from each line
     * - Filtering out empty lines
     * 
     * @param text The multi-line string to split
     * @return ArrayList of non-empty, trimmed lines
     */
    fun splitNonEmptyLines(text: String): ArrayList<String> {
        // Splits on "\n" only; a "\r" left by CRLF text is removed by trim. Blank and
        // whitespace-only lines are dropped, so "a\n \nb" gives [a, b].
        val lines = text.split("\n")
            .map { line -> line.trim() }
            .filter { line -> line.isNotEmpty() }
        return ArrayList(lines)
    }

    /**
     * Loads the current pollen mode state for comparison purposes
     * 
     * Creates a comparison state with default pollen mode settings including:
     * - Work mode: Auto
     * - Louver swing: Swing
     * - PM leading mode: PM10
     * - AQI light: Ambient
     * - Ionizer: localized Remote_Ionizer text
     * - UV water state: If supported by Fuji
     * 
     * @param purifier The air purifier device
     * @return Favorite object containing the pollen mode state
     */
    suspend fun loadPollenModeState(purifier: WellbeingAirPurifier): Favorite {
        // Resolved per call rather than held in a field like the other dependencies.
        val modeSettingsIconMapper: ModeSettingsIconMapper = get()
        val availableSettings = arrayListOf<UserSelection>()
        availableSettings.add(
            UserSelection(
                PurifierSetting.WorkMode.key,
                "Auto"
            )
        )
        availableSettings.add(
            UserSelection(
                PurifierSetting.LouverSwing.key,
                "Swing"
            )
        )
        availableSettings.add(
            UserSelection(
                PurifierSetting.PMLeadingMode.key,
                "PM10"
            )
        )
        availableSettings.add(
            UserSelection(
                PurifierSetting.AQILight.key,
                "Ambient"
            )
        )
        availableSettings.add(
            UserSelection(
                PurifierSetting.Ionizer.key,
                ResourceStrings.getString(Keys.keyOf("Remote_Ionizer"))
            )
        )
        // The UV water entry is added only for Fuji-capable purifiers, so the comparison state
        // differs by model.
        if (devicesService.hasFujiFeature(
                purifier.applianceType,
                purifier.capabilities
            )
        ) {
            availableSettings.add(
                UserSelection(
                    PurifierSetting.UVWaterState.key,
                    ResourceStrings.getString(Keys.keyOf("UVLight_Title"))
                )
            )
        }
        // The raw selections are turned into settings for this applianceId; comparisons rely on
        // that output being deterministic for equal input.
        val favoriteSettings = modeSettingsIconMapper.buildItems(
            purifier.applianceId,
            availableSettings
        )
        // Empty id, name, appliance id and image and zero points mark this as a comparison
        // template, not a saved favorite.
        return Favorite(
            id = "",
            title = ResourceStrings.getString(Keys.keyOf("PollenMode_Header")),
            name = "",
            pointValue = 0,
            applianceId = "",
            image = "",
            applianceSettings = favoriteSettings
        )
    }

    /**
     * Compares current purifier settings against pollen mode settings
     * 
     * @param purifier The air purifier device
     * @param pollenSettings The pollen mode settings to compare against
     * @return true if current settings match pollen mode settings, false otherwise
     */
    suspend fun isSameModeState(
        purifier: WellbeingAirPurifier,
        pollenSettings: Favorite
    ): Boolean {
        // Rebuilds the pollen state on every call and compares settings lists with ==, so order
        // and element equality both matter; title and ids are ignored.
        return loadPollenModeState(purifier).applianceSettings == pollenSettings.applianceSettings
    }
}
