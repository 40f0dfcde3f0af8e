/*
 * Turns a care notification message into a feed card model for one appliance.
 * buildCareNotification rejects any message whose type is not the care type, then works out texts,
 * icon, an extended description, an optional weight guide, action buttons and an actionable flag
 * for each care notification type. The text formatter and setting describer come from a lazily
 * resolved service. Each piece is computed independently from the message and appliance and then
 * passed positionally into a single FeedItem, so the provider keeps no per-call state.
 */
package app.feed.help

import app.appliance.config.ApplianceTextResources
import app.appliance.connected.ConnectedAppliance
import app.appliance.demo.DemoApplianceTexts
import app.appliance.display.SettingValue
import app.appliance.ids.ApplianceIds
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.settings.Setting
import app.appliance.settings.SettingGroup
import app.appliance.config.SpinSpeed
import app.appliance.state.ApplianceStates
import app.appliance.texts.ApplianceTexts
import app.appliance.values.ProgramUid
import app.appliance.values.SettingPath
import app.care.CareNotificationTexts
import app.care.matching.SettingMatching
import app.care.notifications.CareNotificationType
import app.care.settings.CareSettingSets
import app.dates.DateLabels
import app.di.ApplianceTextsOwner
import app.feed.entity.NotificationMessage
import app.feed.guide.CareNotificationInfo
import app.feed.model.FeedGuidelines as WeightExample
import app.feed.model.WeightGuideData as WeightGuide
import app.feed.model.DelicateRow
import app.feed12.ExtendedDescription
import app.feed.model.FeedAction
import app.feed.model.FeedActionStyle
import app.feed.model.FeedActionType
import app.feed.model.FeedItem3 as FeedItem
import app.feed.model.LoadRow
import app.feed.model.SettingRow
import app.modules.ServiceResolver
import app.ordering.SharedComparator
import app.programs.HumidityLevel
import app.programs.ProgramId
import app.connectivity2.ResourceStrings
import app.support.GlobalTexts
import app.support.ProgramOptions
import app.support.WeightFormatting
import app.api.Keys
import app.util.NumberText
import app.util.Selections
import kotlin.jvm.internal.Intrinsics

/**
 * Builds care feed items; also supplies the current global appliance texts through
 * ApplianceTextsOwner.
 */
class CareFeedNotificationProvider : ApplianceTextsOwner {
    /**
     * Resolved on first access and only once per provider, even under concurrent calls;
     * buildCareNotification reads it as the CareNotificationTexts that provides the formatter and
     * describer.
     */
    private val valueLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 16))
    private val helperLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, 17))

    /**
     * Looks up the global texts on every call instead of caching them, so later changes to the
     * current texts are picked up.
     */
    override fun applianceTexts(): ApplianceTexts {
        return GlobalTexts.current()
    }

    /**
     * Returns null only when the message type is not the care type. Any other message yields a
     * FeedItem, even for an unrecognised care type, which gets empty texts, an empty description
     * and no actions. A null appliance is allowed and falls back to an unsupported type, an empty
     * id and empty appliance-dependent strings.
     */
    fun buildCareNotification(message: NotificationMessage, appliance: Appliance?): FeedItem? {
        if (!shouldBuildNotification(message.type)) {
            return null
        }
        // The first access here triggers the lazy service resolution.
        val texts = valueLazy.value as CareNotificationTexts
        val feedItemData = message.data
        val suggestion = feedItemData.careSuggestion
        val recommendedSettings = suggestion?.recommendedSettings
        val details = suggestion?.additionalInformation
        val notificationType = feedItemData.type
        // careType drives every per-type branch below, so adding a new type means extending each
        // of those when expressions.
        val careType = CareNotificationType.from(notificationType)
        // A missing appliance maps to ApplianceType.Unsupported and an empty id, so text lookups
        // still get non-null inputs.
        val applianceDomainType = appliance?.type() ?: ApplianceType.Unsupported
        val applianceId: String = appliance?.id ?: ""
        // Demo appliances resolve their texts through a wrapper
        val textResources: ApplianceTextResources =
            if (ApplianceIds.isDemo(applianceId)) {
                DemoApplianceTexts(ApplianceTexts(applianceDomainType, applianceId))
            } else {
                ApplianceTexts(applianceDomainType, applianceId)
            }
        // Picks the program the texts refer to. A do-what-you-want notification uses the last run
        // program, and every other type uses the command value of the first washing setting. A
        // missing suggestion or an empty list gives an empty string.
        val programUid: String =
            when (careType) {
                CareNotificationType.LM_DWYW -> suggestion?.lastProgram?.programId ?: ""
                else -> suggestion?.washingSettings?.firstOrNull()?.command?.value ?: ""
            }

        val formatter = texts.formatter
        // Resolved program title used by the do-what-you-want, mix-dry and eco texts; it stays
        // empty when no program uid was found, and the format keys then receive an empty argument.
        val settingsDescription: String =
            if (programUid.length > 0) {
                ResourceStrings.resolve(textResources.title(ProgramId.from(programUid)))
            } else {
                ""
            }
        // Parsed from the time's string form and supplies both the abbreviated and the readable
        // date labels passed to the card.
        val dateLabel = DateLabels.format(message.time.toString())
        val sessionId: String = feedItemData.session?.id ?: ""
        var icon = ""

        // A null appliance or any type other than tumble dryer, washing machine or washer-dryer
        // gives an empty icon name.
        when (appliance?.type()) {
            ApplianceType.TD -> icon = "ic_care_feed_td"
            ApplianceType.WashingMachine -> icon = "ic_care_feed_wm"
            ApplianceType.WasherDryer -> icon = "ic_care_feed_wd"
            else -> icon = ""
        }
        // Matches the full title for most types, but mix-dry, eco, drying and delicates use their
        // shorter title keys here.
        val shortTitle: String =
            when (careType) {
                CareNotificationType.LM_DWYW ->
                    ResourceStrings.resolve(Keys.of("LM_DWYW_Title"))
                CareNotificationType.LM_WM_30C,
                CareNotificationType.LM_WD_30C ->
                    ResourceStrings.resolve(Keys.of("Feed_30C_Title"))
                CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE ->
                    ResourceStrings.resolve(Keys.of("Feed_LM_SuggestedDefault_Title"))
                CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD ->
                    ResourceStrings.resolve(Keys.of("Feed_Overload_Title"))
                CareNotificationType.LM_WD_MIX_DRY ->
                    ResourceStrings.resolve(Keys.of("Feed_MixDry_Title_Short"))
                CareNotificationType.LM_WM_OKO ->
                    ResourceStrings.resolve(Keys.of("Feed_Oko_Title_Short"))
                CareNotificationType.LM_TD_DRYING,
                CareNotificationType.LM_WD_DRYING ->
                    ResourceStrings.resolve(Keys.of("Feed_Drying_Title_Short"))
                CareNotificationType.LM_WM_DELICATES,
                CareNotificationType.LM_TD_DELICATES,
                CareNotificationType.LM_WD_DELICATES ->
                    ResourceStrings.resolve(Keys.of("LM_Delicates_Short_Header"))
                else -> ""
            }
        // Only the 30 °C tip shows a fixed expert-tip header; every other type shows the appliance
        // name, or an empty string without an appliance.
        val subtitle: String =
            when (careType) {
                CareNotificationType.LM_WM_30C,
                CareNotificationType.LM_WD_30C ->
                    ResourceStrings.resolve(Keys.of("ExpertTip_Header"))
                else -> appliance?.name ?: ""
            }
        val shortBody: String =
            when (careType) {
                CareNotificationType.LM_DWYW ->
                    ResourceStrings.resolve(Keys.of("LM_DWYW_Short"))
                CareNotificationType.LM_WM_30C,
                CareNotificationType.LM_WD_30C ->
                    ResourceStrings.resolve(Keys.of("Feed_30C_Short"))
                CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE -> {
                    // The program name comes from the "programUID" entry of the recommended
                    // settings, looked up in the connected appliance's program configuration. A
                    // missing entry, an unknown uid or a non-connected appliance all give an empty
                    // name. The same lookup is repeated for the long body below, so the two must
                    // be changed together.
                    val shortKey = Keys.of("Feed_LM_SuggestedDefault_Short")
                    val connectedAppliance = appliance as? ConnectedAppliance
                    val programName: String =
                        if (connectedAppliance != null) {
                            val uid = recommendedSettings?.get("programUID")?.toString() ?: ""
                            connectedAppliance.model().configuration().programs()
                                .find(ProgramUid(uid), null)?.name ?: ""
                        } else {
                            ""
                        }
                    formatter.format(shortKey, programName)
                }
                CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD ->
                    ResourceStrings.resolve(Keys.of("Feed_Overload_Short"))
                CareNotificationType.LM_WD_MIX_DRY ->
                    formatter.format(Keys.of("Feed_MixDry_Body_Short"), settingsDescription)
                CareNotificationType.LM_WM_OKO ->
                    formatter.format(Keys.of("Feed_Oko_Body_Short"), settingsDescription)
                CareNotificationType.LM_TD_DRYING,
                CareNotificationType.LM_WD_DRYING ->
                    ResourceStrings.resolve(Keys.of("Feed_Drying_Body_Short"))
                CareNotificationType.LM_WM_DELICATES,
                CareNotificationType.LM_TD_DELICATES,
                CareNotificationType.LM_WD_DELICATES ->
                    ResourceStrings.resolve(Keys.of("LM_Delicates_Short"))
                else -> ""
            }
        // Raw string form of the message time, passed alongside the formatted date labels.
        val timeText = message.time.toString()
        // Full-size title for the expanded card; only the eco title is formatted with the program
        // description.
        val title: String =
            when (careType) {
                CareNotificationType.LM_DWYW ->
                    ResourceStrings.resolve(Keys.of("LM_DWYW_Title"))
                CareNotificationType.LM_WM_30C,
                CareNotificationType.LM_WD_30C ->
                    ResourceStrings.resolve(Keys.of("Feed_30C_Title"))
                CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE ->
                    ResourceStrings.resolve(Keys.of("Feed_LM_SuggestedDefault_Title"))
                CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD ->
                    ResourceStrings.resolve(Keys.of("Feed_Overload_Title"))
                CareNotificationType.LM_WD_MIX_DRY ->
                    ResourceStrings.resolve(Keys.of("Feed_MixDry_Title"))
                CareNotificationType.LM_WM_OKO ->
                    formatter.format(Keys.of("Feed_Oko_Title"), settingsDescription)
                CareNotificationType.LM_TD_DRYING,
                CareNotificationType.LM_WD_DRYING ->
                    ResourceStrings.resolve(Keys.of("Feed_Drying_Title"))
                CareNotificationType.LM_WM_DELICATES,
                CareNotificationType.LM_TD_DELICATES,
                CareNotificationType.LM_WD_DELICATES ->
                    ResourceStrings.resolve(Keys.of("LM_Delicates_Header"))
                else -> ""
            }
        // Builds the expanded content per type: a plain body for most types, plus a table of rows
        // for the settings-change, load and delicates types.
        val description: ExtendedDescription =
            when (careType) {
                CareNotificationType.LM_DWYW ->
                    ExtendedDescription(body = formatter.format(Keys.of("LM_DWYW_Body"), settingsDescription))
                CareNotificationType.LM_WM_30C,
                CareNotificationType.LM_WD_30C ->
                    ExtendedDescription("", emptyList(), body = ResourceStrings.resolve(Keys.of("Feed_30C_Long")))
                CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE -> {
                    // Settings rows are only built when the suggestion carries recommended
                    // settings; otherwise the table is empty but the body, title and note are
                    // still set.
                    val rows =
                        if (recommendedSettings != null) {
                            val describer = texts.describer
                            // Each recommended entry becomes a user-selection setting, for example
                            // the key "spin" becomes the UserSelections path followed by "/spin",
                            // with the value converted by toString.
                            var selections: List<SettingValue> =
                                recommendedSettings.entries.map { entry ->
                                    SettingValue(
                                        SettingGroup.UserSelections.path() + "/" + entry.key,
                                        entry.value.toString()
                                    )
                                }
                            // Only a connected appliance can report which options its program
                            // allows, so filtering and the program entry are skipped for other
                            // appliances.
                            val selectionOwner = appliance as? ConnectedAppliance
                            if (selectionOwner != null) {
                                // Encodes the current selections into a program id, asks the
                                // appliance components for that program's options and keeps only
                                // the keys of enabled ones.
                                val programId = Selections.encode(selections)
                                val enabledKeys =
                                    ProgramOptions.resolve(selectionOwner.components(), programId, null, 6)
                                        .filter { it.value.isEnabled() }
                                        .map { it.value.key }
                                // Filtering happens before the Program setting is appended, so the
                                // Program entry is never dropped by the enabled-key check or the
                                // placeholder filter.
                                selections =
                                    selections
                                        .filter { enabledKeys.contains(it.key) }
                                        .filter {
                                            // Placeholder values for an unset drying time or humidity target are dropped
                                            !(it.key == Setting.DryingTime.key() && it.value == "65535") &&
                                                !(it.key == Setting.HumidityTarget.key() && it.value == HumidityLevel.NotSet.code())
                                        }
                                        .plus(SettingValue(Setting.Program.key(), programId))
                            }
                            // On a washer-dryer, synthetic DryMode and WetMode flags are added
                            // when the selections match the care sets. The wet check runs on the
                            // list that may already contain DryMode, so the order of the two
                            // checks can affect the second match.
                            if (appliance?.type() == ApplianceType.WasherDryer) {
                                val withModes = selections.toMutableList()
                                if (SettingMatching.matches(withModes, CareSettingSets.dryModeSettings)) {
                                    withModes.add(SettingValue(Setting.DryMode.key(), "true"))
                                }
                                if (SettingMatching.matches(withModes, CareSettingSets.wetModeSettings)) {
                                    withModes.add(SettingValue(Setting.WetMode.key(), "true"))
                                }
                                selections = withModes
                            }
                            // Hidden settings are removed after the mode flags are added, so the
                            // hidden set applies to those flags as well.
                            val shown =
                                selections.filter {
                                    !CareSettingSets.hiddenSettings.contains(Setting.from(SettingPath(it.key)))
                                }
                            // Sorting fixes the row order before the describer turns the settings
                            // into display entries.
                            val sorted = shown.sortedWith(SharedComparator(12))
                            // The describer receives the appliance id, or an empty string without
                            // an appliance, and each described setting becomes one row with a
                            // section header.
                            describer.describe(appliance?.id ?: "", sorted).map { setting ->
                                val header: String =
                                    if (setting.key().startsWith(Setting.Program.key(), false)) {
                                        ResourceStrings.resolve(Keys.of("Remote_Program_Header"))
                                    } else if (setting.key() == Setting.AnalogTemperature.key()) {
                                        ResourceStrings.resolve(Keys.of("Temperature"))
                                    } else if (setting.key() == Setting.AnalogSpinSpeed.key()) {
                                        ResourceStrings.resolve(Keys.of("SpinSpeed_Title"))
                                    } else {
                                        ResourceStrings.resolve(Keys.of("Remote_Options"))
                                    }
                                val shownValue: String =
                                    if (setting.key() == Setting.AnalogTemperature.key() && setting.value() != "COLD") {
                                        formatter.format(Keys.of("Temp_DegreesOnly"), NumberText.format(setting.value()))
                                    } else if (setting.key() == Setting.AnalogSpinSpeed.key()) {
                                        // A spin speed that parses to NO_SPIN keeps its display
                                        // value instead of an rpm figure.
                                        if (SpinSpeed.from(setting.value()) != SpinSpeed.NO_SPIN) {
                                            formatter.format(Keys.of("rpm_units"), NumberText.format(setting.value()))
                                        } else {
                                            setting.displayValue()
                                        }
                                    } else {
                                        setting.displayValue()
                                    }
                                SettingRow(header, setting.name(), shownValue)
                            }
                        } else {
                            emptyList()
                        }
                    val shortKey = Keys.of("Feed_LM_SuggestedDefault_Short")
                    val connectedAppliance = appliance as? ConnectedAppliance
                    val programName: String =
                        if (connectedAppliance != null) {
                            val uid = recommendedSettings?.get("programUID")?.toString() ?: ""
                            connectedAppliance.model().configuration().programs()
                                .find(ProgramUid(uid), null)?.name ?: ""
                        } else {
                            ""
                        }
                    // The long body is the same short sentence as the card, followed by a blank
                    // line and the restore hint.
                    val body =
                        formatter.format(shortKey, programName) + "\n\n" +
                            ResourceStrings.resolve(Keys.of("Feed_LM_SuggestedDefault_Restore"))
                    val tableTitle = ResourceStrings.resolve(Keys.of("Feed_LM_SuggestedDefault_Title"))
                    val note = ResourceStrings.resolve(Keys.of("Feed_LM_SuggestedDefault_Note"))
                    // Positional order: empty heading, empty list, setting rows, table title,
                    // body, note.
                    ExtendedDescription("", emptyList(), rows, tableTitle, body, note)
                }
                CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD -> {
                    // Load rows need additional information from the suggestion; without it the
                    // table is empty but the body and intro remain.
                    val rows =
                        if (details != null) {
                            val loadApplianceType = appliance?.type() ?: ApplianceType.Unsupported
                            val loadApplianceId = appliance?.id ?: ""
                            // Same demo-wrapping choice as the card-level text resources, rebuilt
                            // here from the same appliance.
                            val loadTexts: ApplianceTextResources =
                                if (ApplianceIds.isDemo(loadApplianceId)) {
                                    DemoApplianceTexts(ApplianceTexts(loadApplianceType, loadApplianceId))
                                } else {
                                    ApplianceTexts(loadApplianceType, loadApplianceId)
                                }
                            val loadRows = ArrayList<LoadRow>()
                            // A null loads list adds no rows; a null load gives an empty program
                            // id and zero weights.
                            details.loads?.forEach { load ->
                                val programTitle =
                                    ResourceStrings.resolve(loadTexts.title(ProgramId.from(load?.program ?: "")))
                                val detected: Long = load?.weight?.detected ?: 0L
                                val maximum: Long = load?.weight?.maximum ?: 0L
                                // Excess is detected minus maximum, for example 7500 detected and
                                // 7000 maximum gives 500. It is negative when the load is under
                                // the maximum and is formatted as is.
                                val excess = detected - maximum
                                // Only a connected appliance has a configuration for weight
                                // formatting; otherwise the row shows empty strings for both
                                // amounts. Both values are narrowed from Long to Int before
                                // formatting.
                                val maxLoad =
                                    (appliance as? ConnectedAppliance)?.model()?.configuration()?.let { configuration ->
                                        formatter.format(
                                            Keys.of("Care_MaxLoad"),
                                            WeightFormatting.format(configuration, maximum.toInt()).text
                                        )
                                    }
                                val overweight =
                                    (appliance as? ConnectedAppliance)?.model()?.configuration()?.let { configuration ->
                                        formatter.format(
                                            Keys.of("Feed_Overweight_Amount"),
                                            WeightFormatting.format(configuration, excess.toInt()).text
                                        )
                                    }
                                loadRows.add(LoadRow(programTitle, maxLoad ?: "", overweight ?: ""))
                            }
                            loadRows
                        } else {
                            emptyList()
                        }
                    // The long body repeats the short overload text and adds the strain
                    // explanation after a blank line.
                    val body =
                        ResourceStrings.resolve(Keys.of("Feed_Overload_Short")) + "\n\n" +
                            ResourceStrings.resolve(Keys.of("Feed_Overweight_Strain"))
                    val tableIntro = ResourceStrings.resolve(Keys.of("Feed_Overweight_TableIntro"))
                    ExtendedDescription("", emptyList(), rows, tableIntro, body)
                }
                CareNotificationType.LM_WD_MIX_DRY ->
                    ExtendedDescription(body = formatter.format(Keys.of("Feed_MixDry_Body"), settingsDescription))
                CareNotificationType.LM_WM_OKO ->
                    ExtendedDescription(body = formatter.format(Keys.of("Feed_Oko_Body"), settingsDescription))
                CareNotificationType.LM_TD_DRYING,
                CareNotificationType.LM_WD_DRYING ->
                    ExtendedDescription(body = ResourceStrings.resolve(Keys.of("Feed_Drying_Body")))
                CareNotificationType.LM_WM_DELICATES,
                CareNotificationType.LM_TD_DELICATES,
                CareNotificationType.LM_WD_DELICATES -> {
                    // Each program id in the additional information becomes a row with its title,
                    // description and icon from the card's text resources; no program list gives
                    // an empty table.
                    val programs = details?.programs
                    val rows =
                        if (programs != null) {
                            programs.map { program ->
                                val programId = ProgramId.from(program)
                                DelicateRow(
                                    ResourceStrings.resolve(textResources.title(programId)),
                                    ResourceStrings.resolve(textResources.description(programId)),
                                    textResources.icon(programId)
                                )
                            }
                        } else {
                            emptyList()
                        }
                    ExtendedDescription(
                        "",
                        emptyList(),
                        rows,
                        body = ResourceStrings.resolve(Keys.of("LM_Delicates_Body"))
                    )
                }
                else -> ExtendedDescription("", emptyList())
            }
        // The weight guide exists only for the three detected-versus-recommended-load types and
        // otherwise stays null.
        val weightGuide: WeightGuide? =
            if (careType != CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD &&
                careType != CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD &&
                careType != CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD
            ) {
                null
            } else {
                // Five fixed weight examples, each a weight label paired with an item label, plus
                // a null final argument.
                WeightGuide(
                    ResourceStrings.resolve(Keys.of("WeightGuide_CTA")),
                    listOf(
                        WeightExample(
                            ResourceStrings.resolve(Keys.of("Overweight_1kg")),
                            ResourceStrings.resolve(Keys.of("Overweight_Duvet"))
                        ),
                        WeightExample(
                            ResourceStrings.resolve(Keys.of("Overweight_800")),
                            ResourceStrings.resolve(Keys.of("Overweight_Sheet"))
                        ),
                        WeightExample(
                            ResourceStrings.resolve(Keys.of("Overweight_500")),
                            ResourceStrings.resolve(Keys.of("Overweight_Jeans"))
                        ),
                        WeightExample(
                            ResourceStrings.resolve(Keys.of("Overweight_200")),
                            ResourceStrings.resolve(Keys.of("Overweight_Dress"))
                        ),
                        WeightExample(
                            ResourceStrings.resolve(Keys.of("Overweight_150")),
                            ResourceStrings.resolve(Keys.of("Overweight_Tshirt"))
                        )
                    ),
                    null
                )
            }
        // A missing notification id becomes an empty string.
        val notificationId: String = feedItemData.id ?: ""
        // Re-derives the care type from the raw type string and carries the recommended settings,
        // or an empty map when there is no suggestion.
        val info = CareNotificationInfo(
            CareNotificationType.from(notificationType),
            suggestion?.recommendedSettings ?: emptyMap()
        )
        // Settings-change cards get a single primary save-default button, load cards get a
        // weight-guide button and possibly a do-not-show button, and every other type gets no
        // actions.
        val actions: List<FeedAction> =
            when (careType) {
                CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE,
                CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE ->
                    listOf(
                        FeedAction(
                            FeedActionType.CYCLE_PERSONALIZATION_SAVE_DEFAULT,
                            ResourceStrings.resolve(Keys.of("SaveDefault_Button")),
                            FeedActionStyle.PRIMARY
                        )
                    )
                CareNotificationType.LM_TD_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WM_DETECTED_VS_RECOMMENDED_LOAD,
                CareNotificationType.LM_WD_DETECTED_VS_RECOMMENDED_LOAD ->
                    buildList {
                        add(
                            FeedAction(
                                FeedActionType.WEIGHT_GUIDE,
                                ResourceStrings.resolve(Keys.of("WeightGuide_CTA")),
                                FeedActionStyle.SECONDARY
                            )
                        )
                        // Opting out is offered only once the notification was shown more than once
                        if (suggestion != null && suggestion.count?.takeIf { it.toInt() > 1 } != null) {
                            add(
                                FeedAction(
                                    FeedActionType.DO_NOT_SHOW_OVERLOADING,
                                    ResourceStrings.resolve(Keys.of("DoNotShow_Button")),
                                    FeedActionStyle.TEXT
                                )
                            )
                        }
                    }
                else -> emptyList()
            }
        // Every type except the settings-change ones is actionable. Those are only actionable on a
        // connected appliance whose state is available or standby, and a non-connected or missing
        // appliance gives false.
        val actionable: Boolean =
            if (careType != CareNotificationType.LM_WM_FREQUENT_SETTINGS_CHANGE &&
                careType != CareNotificationType.LM_TD_FREQUENT_SETTINGS_CHANGE &&
                careType != CareNotificationType.LM_WD_FREQUENT_SETTINGS_CHANGE
            ) {
                true
            } else {
                val connectedAppliance = appliance as? ConnectedAppliance
                if (connectedAppliance != null) {
                    ApplianceStates.isAvailable(connectedAppliance.state()) ||
                        ApplianceStates.isStandby(connectedAppliance.state())
                } else {
                    false
                }
            }

        // Construct and return the visual model
        return FeedItem(
            sessionId,
            "",
            "",
            icon,
            "",
            shortTitle,
            subtitle,
            shortBody,
            dateLabel.abbreviated,
            dateLabel.readable,
            timeText,
            title,
            description,
            isExpanded = false,
            weightGuide = weightGuide,
            deepLink = "",
            notificationId = notificationId,
            info = info,
            isCare = true,
            actions = actions,
            isActionable = actionable
        )
    }

    /**
     * Exact, case-sensitive comparison; a null type never matches, so such messages are skipped.
     */
    private fun shouldBuildNotification(notificationType: String?): Boolean {
        return Intrinsics.areEqual(notificationType, "CareLMNotification")
    }
}
