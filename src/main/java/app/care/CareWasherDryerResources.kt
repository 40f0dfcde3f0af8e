/*
 * Builds the labels, info items, parameter rows, button texts and status messages shown for a
 * washer-dryer from one snapshot of connection data, component data, remote-control lock state and
 * alerts. Almost every value is computed when it is read; only boardType, stateMachine and
 * doneDescription are set once at construction, so a changed appliance state needs a new instance.
 * The status title, description and message each check an override from the base model first, then
 * pick a text key by appliance status and cycle phase and resolve it through the base class. Time
 * and load values pass through orDashIfUnavailable, dashIfDisconnected and isDataAvailable, so
 * they show a dash when the data cannot be trusted. getComputedParameters and statusMessage build
 * their output from createInfoItem, getTimeLeftText, getEndsAtText, getTimeLeftDetail and
 * getLoadDisplay.
 */
package app.care

import app.api.Keys
import app.api.TextKey
import app.appliance.config.ProgramOption
import app.alerts.AlarmType
import app.appliance.data.ParameterKey
import app.appliance.data.ParameterValue
import app.appliance.data.StringParameterValue
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.appliance.model.MultiLineStatus
import app.appliance.model.SingleLineStatus
import componentvalue.OptionKey as ParameterId
import appliance.state.MelroZa
import appliance.state.LockState
import app.board.BoardType
import app.viewmapper.ApplianceSection as ProgramCategory
import app.device.DescribedLabel
import app.display.ApplianceRoute
import app.display.CommandType
import app.internal.CycleData2 as CycleData
import app.display.DisplayItem2 as DisplayItem
import app.display.IconNote
import app.display.InfoItem
import app.display.InfoSheet
import app.display.ItemId
import app.display.NamedAnimation
import app.display.ParameterItem
import app.display.RunningAnimation
import app.display.StatusBanner
import app.home2.ApplianceRoute as ViewRoute
import app.feed.model.CleaningProgram
import app.feed.model.FeedGuidelines2 as FeedGuidelines
import app.feed.model.WeightGuideData2 as WeightGuideData
import app.feed.model.WeightGuideInfo2 as WeightGuideInfo
import app.format.formatElapsedTimeParts
import app.format.formatElapsedTimeString
import app.format.formatEndTime
import app.format.formatMeasurement
import app.internal.AlertsResources
import app.internal.MelroZaModel3 as MelroZaModel
import app.internal.ComponentData
import app.internal.DisplayProvider
import app.connectivity2.LabelResolver
import app.internal.ProgramFactoryStep3 as ProgramFactoryStep
import app.internal.TitleKind
import app.connectivity2.localized
import app.messages.StatusLine
import app.program.ProgramId
import app.resources.ButtonResources
import app.resources.DisplayResources
import app.screens.addIfNotNull
import app.screens.formatLabel
import app.screens.isAntiCrease
import app.screens.numberedSteps
import app.elneto.CleaningHelpTopic
import app.elneto.ToggleViewResourceData
import commands.CommandType as ApplianceCommand
import app.commands.ConnectionData as ApplianceState
import app.state.ButtonSize
import app.state.CyclePhase
import app.state.CycleSubPhase
import app.state.StatusResources
import app.status.Animation
import app.status.StatusMessage
import app.status.displayNumber
import app.steps.drumCleanStep
import app.text.resolveText
import app.time.FormattedValue
import app.device.DurationStyle as TimeFormat
import appliance.config.TimeUnit

/**
 * Display resource set for one washer-dryer snapshot, combining the base model's alert handling
 * with the display, button and status resource interfaces. equals, hashCode and toString cover
 * every constructor parameter plus boardType, so two instances built from the same inputs are
 * equal and hash alike.
 */
class CareWasherDryerResources(
    val appliancePNC: String,
    val interstitialFactory: ProgramFactoryStep,
    val alertsResources: AlertsResources,
    private val applianceType: ApplianceType,
    override val remoteControlState: LockState,
    val data: WDComponentData,
    private val optionCardFactory: DisplayProvider,
    val alerts: List<DescribedLabel>,
    val stateMachineValid: Boolean,
    private val productImageUrl: String?,
    val applianceConnectionData: ApplianceState,
    private val isSteamModeEnabled: Boolean,
    val isDrumCleanProgram: Boolean,
) : MelroZaModel(
    alertsResources,
    alerts,
), DisplayResources, ButtonResources, StatusResources {

    /**
     * The name reported to callers is the appliancePNC string exactly as passed in.
     */
    override val applianceName: String
        get() = appliancePNC

    /**
     * Fixed at null for this resource set; statusDescription, equals, hashCode and toString all
     * read it.
     */
    override val boardType: BoardType? = null

    override val statusBanner: StatusBanner?
        get() = null

    /**
     * Most status logic in this class reads the connection snapshot through this property.
     */
    override val operatingState: ApplianceState
        get() = applianceConnectionData

    override val componentData: ComponentData
        get() = data

    /**
     * Built anew on each read, so the sheet reflects the current status, the alert chosen by
     * getStatusSource, the lock state and the component data.
     */
    override val statusInfo: InfoSheet
        get() = interstitialFactory.createInterstitial(
            appliancePNC,
            applianceConnectionData.status,
            textResources,
            getStatusSource(),
            remoteControlState,
            data
        )

    /**
     * Maps a cycle data type to an info row; the `title` argument becomes the row's value, while
     * the row's own title is a localized header chosen by type. CARE_SCORE and ECO_METER ignore
     * both text arguments and delegate to base methods, and every other type returns null, which
     * callers drop through listOfNotNull or addIfNotNull.
     */
    fun createInfoItem(type: CycleData, title: String, additionalText: String?): DisplayItem? {
        return when (type) {
            // Unlike the other headers, this one is built through formatLabel with an empty second
            // argument rather than plain resolveLabel.
            CycleData.END_TIME -> {
                return InfoItem(
                    type = type.name,
                    title = formatLabel(Keys.keyOf("EndsAt_Title"), ""),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_TimeNote"))
                )
            }

            CycleData.TOTAL_TIME -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("TotalTime_Header")),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_TimeNote"))
                )
            }

            CycleData.TIME_LEFT_HEADER -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("TimeLeft_Header")),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_TimeNote"))
                )
            }

            CycleData.RVC_TIME_HEADER -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("RVC_Time_Header")),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_TimeNote"))
                )
            }

            // The load row carries the max-load note as footnote, while the time rows all share
            // the time note.
            CycleData.LOAD_HEADER -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("Load_Header")),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_MaxLoad_Note"))
                )
            }

            // Only this row sets isLabelVisible, taking it from data.showWeightNote, so the weight
            // note can be hidden per appliance.
            CycleData.WEIGHT_HEADER -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("Weight_Header")),
                    value = title,
                    additionalText = additionalText,
                    footnote = resolveLabel(Keys.keyOf("Care_Weight_Note")),
                    isLabelVisible = data.showWeightNote
                )
            }

            // additionalText is not forwarded here, so anything a caller passes for this type is
            // dropped.
            CycleData.REMOTE_PROGRAM_HEADER -> {
                return InfoItem(
                    type = type.name,
                    title = resolveLabel(Keys.keyOf("Remote_Program_Header")),
                    value = title,
                    footnote = resolveLabel(Keys.keyOf("Care_Program_Note"))
                )
            }

            // These two rows come entirely from the base model; the text arguments play no part.
            CycleData.CARE_SCORE -> return getCareIndexFeedback()
            CycleData.ECO_METER -> return getPelnoTroItem()
            else -> {
                return null
            }
        }
    }

    /**
     * Evaluated once when the instance is built: Running gets the running animation, while Paused,
     * EndOfCycle and DelayedStart share one named animation, and any other status has none.
     */
    private val stateMachine: Animation? = when (applianceConnectionData.status) {
        MelroZa.Running -> RunningAnimation()
        MelroZa.Paused, MelroZa.EndOfCycle, MelroZa.DelayedStart -> {
            NamedAnimation("Paused_State_TD")
        }

        else -> null
    }

    /**
     * Resolved once at construction rather than on each read.
     */
    override val doneDescription: String? = resolveLabel(Keys.keyOf("DryerDone_Description"))

    override val programSettings: Animation?
        get() = stateMachine

    /**
     * Builds the display row for one parameter; an empty valueId makes the key itself serve as the
     * selected value. The footnote computed below, a dash when the state is unavailable, replaces
     * the shown value in every branch.
     */
    override fun parameterItem(key: ParameterKey, valueId: String, integer: Int?): ParameterItem {
        val selectedValueId: ParameterValue = if (valueId.isEmpty()) key else StringParameterValue(valueId)

        // With steam mode on, the Program row shows the SteamRefresh entry for any program other
        // than the three listed steam programs. Example: steam enabled and a non-steam program
        // selected gives the SteamRefresh label and id; SteamRefreshPRFreshScent keeps its own
        // entry.
        val parameterDisplay = if (isSteamModeEnabled && key == ParameterId.Program.key() &&
            selectedValueId.value != ProgramId.SteamRefreshPRFreshScent.value() &&
            selectedValueId.value != ProgramId.SteamDewrinklerPRVaporRefresh.value() &&
            selectedValueId.value != ProgramId.SteamDewrinklerPrSteamCashmere.value()
        ) {
            resolveParameter(StringParameterValue(ProgramId.SteamRefresh.value()), ParameterId.None)
        } else {
            resolveParameter(selectedValueId, ParameterId.None)
        }

        // parameterTitle falls back to the raw key id for keys it does not map, so this is never
        // empty for an unmapped key.
        val title = parameterTitle(key)

        val footnote = when (operatingState.isUnavailable()) {
            true -> "-"
            else -> null
        }

        return when (key) {
            // Both strings treat the integer as minutes. The value uses the full formatted string
            // and the subtitle only the secondary part, and the unavailable dash wins over either.
            // A null integer yields "-", and isOff is set for 0 or 65535 even while the dash is
            // shown.
            ParameterId.DryingTime.key(), ParameterId.AntiCrease.key() -> {
                // 0 and 65535 both mean the option is switched off
                val durationString = footnote ?: (when (integer) {
                    null -> null
                    0, 65535 -> LabelResolver.resolve(Keys.keyOf("General_Status_Off"))
                    else -> {
                        formatElapsedTimeString(integer, unit = TimeUnit.MINUTE)
                    }
                } ?: "-")

                val remainingSecondsString = footnote ?: (when (integer) {
                    null -> null
                    0, 65535 -> LabelResolver.resolve(Keys.keyOf("General_Status_Off"))
                    else -> {
                        formatElapsedTimeParts(integer, unit = TimeUnit.MINUTE).secondary
                    }
                } ?: "-")

                ParameterItem(
                    id = parameterDisplay.id,
                    title = title,
                    value = durationString,
                    subtitle = remainingSecondsString,
                    isOff = integer == 0 || integer == 65535
                )
            }

            ParameterId.Program.key() -> {
                // Max load text is taken from the primary part of getLoadDisplay, so it shows a
                // dash whenever that method does.
                val maxLoad = formatter.format(Keys.keyOf("Care_MaxLoad"), getLoadDisplay().primary)
                // When the state is unavailable, the spoken text uses the localized unavailable
                // string, and falls back to the program label if that lookup gives null.
                val spokenLabel = if (footnote != null) {
                    formatter.localized("alttext_Unavailable") ?: parameterDisplay.label
                } else {
                    parameterDisplay.label
                }
                ParameterItem(
                    id = parameterDisplay.id,
                    title = title,
                    value = footnote ?: parameterDisplay.label,
                    subtitle = maxLoad.takeIf { data.isWeightAvailable }.orEmpty(),
                    contentDescription = title + " " + spokenLabel,
                    isOff = parameterDisplay.isOff,
                )
            }

            // Checks run in order: an offline appliance shows a dash first. A DISABLED option then
            // shows rinse hold, which takes precedence over silent spin, or a dash. NO_SPIN shows
            // the no-spin text, and any other value is formatted with the rpm units key using
            // displayNumber(valueId).
            ParameterId.AnalogSpinSpeed.key() -> {
                val spinSpeed = when {
                    operatingState.status == MelroZa.Offline -> "-"
                    ProgramOption.findProgramById(valueId) == ProgramOption.DISABLED -> {
                        if (data.isRinseHold) {
                            resolveLabel(Keys.keyOf("Care_RinseHold_Title"))
                        } else {
                            if (data.isSilentSpin) {
                                resolveLabel(Keys.keyOf("SpinSpeed_Silent"))
                            } else {
                                "-"
                            }
                        }
                    }

                    ProgramOption.findProgramById(valueId) == ProgramOption.NO_SPIN -> {
                        formatter.localized("SpinSpeed_None")
                    }

                    else -> {
                        formatter.format(Keys.keyOf("rpm_units"), displayNumber(valueId))
                    }
                }

                // Here the row title comes from the resolved parameter label rather than from
                // parameterTitle.
                val spinParameter = resolveParameter(key, ParameterId.None)
                val spokenValue = if (footnote != null) {
                    formatter.localized("alttext_Unavailable") ?: spinSpeed
                } else {
                    spinSpeed
                }

                ParameterItem(
                    id = spinParameter.id,
                    title = spinParameter.label,
                    value = footnote ?: spinSpeed,
                    subtitle = spinParameter.label + " " + spokenValue,
                    isOff = (integer != null && integer == 0)
                )
            }

            // "COLD" maps to the cold label and "DISABLED" to a dash; any other valueId is shown
            // as degrees using displayNumber.
            ParameterId.AnalogTemperature.key() -> {
                val temperature = when {
                    valueId == "COLD" -> {
                        resolveLabel(Keys.keyOf("Care_Temp_Cold"))
                    }

                    valueId != "DISABLED" -> {
                        formatter.format(Keys.keyOf("Temp_DegreesOnly"), displayNumber(valueId))
                    }

                    else -> {
                        "-"
                    }
                }

                val temperatureParameter = resolveParameter(key, ParameterId.None)
                val spokenValue = if (footnote != null) {
                    formatter.localized("alttext_Unavailable") ?: temperature
                } else {
                    temperature
                }

                ParameterItem(
                    id = temperatureParameter.id,
                    title = temperatureParameter.label,
                    value = footnote ?: temperature,
                    subtitle = temperatureParameter.label + " " + spokenValue,
                    isOff = (integer != null && integer == 0)
                )
            }

            else -> {
                // Any other key gets a plain row with no subtitle, using the resolved display
                // label and its own off flag.
                ParameterItem(
                    id = parameterDisplay.id,
                    title = title,
                    value = footnote ?: parameterDisplay.label,
                    subtitle = null,
                    isOff = parameterDisplay.isOff,
                )
            }
        }
    }

    /**
     * Maps parameter keys to header labels. Night cycle, rinse hold and spin speed keys, including
     * the EWX1943A variants, all share the spin speed title. Unmapped keys fall back to their raw
     * id, so a new key shows its id until it is added here.
     */
    override fun parameterTitle(key: ParameterKey): String? {
        return when (key) {
            ParameterId.Program.key() -> resolveLabel(Keys.keyOf("Remote_Program_Header"))
            ParameterId.DrynessValue.key(), ParameterId.HumidityTarget.key() ->
                resolveLabel(Keys.keyOf("Dryness_Level_Header"))

            ParameterId.DryingTime.key() -> resolveLabel(Keys.keyOf("DrynessLevel_TimeDry"))
            ParameterId.AntiCrease.key() -> resolveLabel(Keys.keyOf("Anticrease_Header"))
            ParameterId.NightCycle.key(),
            ParameterId.EWX1943ANightCycle.key(),
            ParameterId.AnalogSpinSpeed.key(),
            ParameterId.RinseHold.key(),
            ParameterId.EWX1943ARinseHold.key() -> resolveLabel(Keys.keyOf("SpinSpeed_Title"))

            ParameterId.AnalogTemperature.key() -> resolveLabel(Keys.keyOf("Temperature"))
            ParameterId.QuickSelect.key() -> resolveLabel(Keys.keyOf("SmartSelect_Wash"))
            else -> key.id
        }
    }

    /**
     * Returns productImageUrl unchanged as the title text, which may be null.
     */
    override fun getTitleText(): String? = productImageUrl

    /**
     * Toggle sheet for remote drying: the header goes in `second` and `first` is empty, the
     * reverse of the extra rinse toggle below.
     */
    override fun getDateFormatter(): ToggleViewResourceData {
        return ToggleViewResourceData(
            first = "",
            second = resolveLabel(Keys.keyOf("RemoteDry_Header")),
            name = resolveLabel(Keys.keyOf("RemoteDry_Header")),
            description = resolveLabel(Keys.keyOf("RemoteDry_LongDesc")),
            footnote = resolveLabel(Keys.keyOf("Note_CantChangeSetting"))
        )
    }

    /**
     * Extra rinse toggle puts its label in `first` and leaves `second` empty; both toggles share
     * the can't-change-setting footnote.
     */
    override fun getExtraRinseToggle(): ToggleViewResourceData {
        return ToggleViewResourceData(
            first = resolveLabel(Keys.keyOf("Option_Care_ExtraRinseDefault")),
            second = "",
            name = resolveLabel(Keys.keyOf("Option_Care_ExtraRinseDefault")),
            description = resolveLabel(Keys.keyOf("Option_Care_ExtraRinseDefault_Desc")),
            footnote = resolveLabel(Keys.keyOf("Note_CantChangeSetting"))
        )
    }

    /**
     * Builds the overweight guide: five fixed weight and garment pairs, listed from the largest
     * weight to the smallest, plus the current weight and max load as primary formatted parts. The
     * first argument is left empty.
     */
    override fun getStatusDescription(): WeightGuideData {
        val guidelines = listOf(
            FeedGuidelines(
                weight = formatter.localized("Overweight_1kg"),
                label = formatter.localized("Overweight_Duvet")
            ),
            FeedGuidelines(
                weight = formatter.localized("Overweight_800"),
                label = formatter.localized("Overweight_Sheet")
            ),
            FeedGuidelines(
                weight = formatter.localized("Overweight_500"),
                label = formatter.localized("Overweight_Jeans")
            ),
            FeedGuidelines(
                weight = formatter.localized("Overweight_200"),
                label = formatter.localized("Overweight_Dress")
            ),
            FeedGuidelines(
                weight = formatter.localized("Overweight_150"),
                label = formatter.localized("Overweight_Tshirt")
            ),
        )

        val totalWeightMeasurement = formatMeasurement(data.weight)
        val maxWeightMeasurement = formatMeasurement(data.load)

        return WeightGuideData(
            "",
            guidelines,
            WeightGuideInfo(
                nQuantity = totalWeightMeasurement.primary,
                targetQuantity = maxWeightMeasurement.primary,
                measurementString = formatter.localized("Overweight_Intro_Remove"),

                descriptionText = formatter.localized("Overweight_Intro")

            ),
        )
    }

    override fun getApplianceType(): ApplianceType = applianceType

    /**
     * Returns the base override when present; otherwise it picks a key by status and, while
     * running or delayed, by cycle phase. The chosen key, possibly null, is then resolved through
     * resolveLabel.
     */
    override fun statusTitle(): String? {
        getStatusLabelOverride()?.let { return it }

        val computedStatusLabel: TextKey? = when (operatingState.status) {
            MelroZa.Running -> {
                when (data.phase) {
                    CyclePhase.PREWASH -> {
                        Keys.keyOf("Option_Care_Prewash_Title")
                    }

                    // Cooling reads as drying and anti-crease already reads as laundry done, so
                    // the title moves on before the cycle formally ends.
                    CyclePhase.COOL -> {
                        Keys.keyOf("Status_Drying")
                    }

                    CyclePhase.ANTICREASE -> {
                        Keys.keyOf("Status_LaundryDone")
                    }

                    // A drum clean program shows the machine clean title during washing; otherwise
                    // the phase-specific title from phaseText is preferred, with the generic
                    // washing key as fallback.
                    CyclePhase.WASH -> {
                        if (isDrumCleanProgram) {
                            Keys.keyOf("Program_Care_MachineClean_Title")
                        } else {
                            phaseText(TitleKind.title) ?: Keys.keyOf("Status_Washing")
                        }
                    }

                    // The rinse-hold sub-phase shows a holding title; any other rinse sub-phase
                    // shows rinsing.
                    CyclePhase.RINSE -> {
                        when (data.subPhase) {
                            CycleSubPhase.RINSEHOLD -> Keys.keyOf("Status_Care_Holding")
                            else -> Keys.keyOf("Phase_Care_Rinsing_Title")
                        }
                    }

                    CyclePhase.SPIN -> {
                        Keys.keyOf("Phase_Care_Spinning_Title")
                    }

                    CyclePhase.DRAIN -> {
                        Keys.keyOf("Phase_Care_Draining_Title")
                    }

                    CyclePhase.STEAM -> {
                        Keys.keyOf("Phase_Care_Steaming_Title")
                    }

                    CyclePhase.DRY -> {
                        phaseText(TitleKind.title) ?: Keys.keyOf("Status_Drying")
                    }

                    else -> null
                }
            }

            MelroZa.Paused -> {
                Keys.keyOf("RVCStatus_Paused")
            }

            MelroZa.EndOfCycle -> {
                Keys.keyOf("Status_LaundryDone")
            }

            // Before a delayed start, the title names the phase the cycle will begin with; other
            // phases give no key.
            MelroZa.DelayedStart -> {
                when (data.phase) {
                    CyclePhase.WASH -> phaseText(TitleKind.title) ?: Keys.keyOf("Status_Washing")
                    CyclePhase.DRY -> phaseText(TitleKind.title) ?: Keys.keyOf("Status_Drying")
                    CyclePhase.COOL -> Keys.keyOf("Status_Drying")
                    else -> null
                }
            }

            MelroZa.Offline -> {
                Keys.keyOf("Status_offline")
            }

            // Both remote-control statuses show the unavailable title only for a DISABLED lock;
            // any other lock state reads as ready.
            MelroZa.RemoteControl, MelroZa.RemoteControlOn -> {
                when (remoteControlState) {
                    LockState.DISABLED -> Keys.keyOf("Error_RemoteUnavailable_Title")

                    else -> Keys.keyOf("Care_Status_Ready_WashDry")
                }
            }

            else -> null
        }

        return resolveLabel(computedStatusLabel)
    }

    /**
     * Returns the base override when present; otherwise it chooses a body key by status, phase and
     * sub-phase and formats it. The local operatingState hides the property of the same name but
     * reads the same applianceConnectionData.
     */
    override fun statusDescription(): String? {
        getStatusTextOverride()?.let { return it }

        val operatingState = applianceConnectionData
        val currentBoardType = boardType
        val resolvedKey: TextKey? = when (operatingState.status) {
            MelroZa.Running -> {
                when (data.phase) {
                    // Anti-crease and cooling are decided by phase before the sub-phase is
                    // consulted; in every other phase the sub-phase picks the text, and an
                    // UNAVAILABLE sub-phase takes the phase description.
                    CyclePhase.ANTICREASE -> Keys.keyOf("Anticrease_Header")
                    CyclePhase.COOL -> Keys.keyOf("Appliance_Cooling_Header")
                    else -> {
                        when (data.subPhase) {
                            CycleSubPhase.SAFETY_COOL_DOWN -> Keys.keyOf("CoolingDown_Status")
                            CycleSubPhase.RINSEHOLD -> Keys.keyOf("Status_Care_Holding_Body")
                            CycleSubPhase.ADDGARMENT -> Keys.keyOf("Status_Wash_AddMore")
                            CycleSubPhase.UNAVAILABLE -> phaseText(TitleKind.description)
                            else -> null
                        }
                    }
                }
            }

            // A paused cycle gets a description only when the lock state is
            // NOT_SAFETY_RELEVANT_ENABLED; in any other state the key is null.
            MelroZa.Paused -> {
                Keys.keyOf("Status_RemoteResumeOff_Desc")
                    .takeIf { remoteControlState == LockState.NOT_SAFETY_RELEVANT_ENABLED }
            }

            MelroZa.EndOfCycle -> {
                Keys.keyOf("Status_WD_ProgramEnd")
            }

            // Phases other than wash and dry return startsLaterText at once, skipping the
            // formatting steps at the end of this method.
            MelroZa.DelayedStart -> {
                when (data.phase) {
                    CyclePhase.WASH, CyclePhase.DRY -> phaseText(TitleKind.description)
                    else -> return startsLaterText()
                }
            }

            // While offline, an updating connection shows firmware text, and any other connection
            // state shows the general offline description.
            MelroZa.Offline -> {
                if (operatingState.connectionState == ConnectionState.Updating) {
                    if (currentBoardType != null && currentBoardType.needsProvisioning()) {
                        Keys.keyOf("Provisioning_Error_Firmware_Care_Body")
                    } else {
                        Keys.keyOf("FWUpgrade_Body")
                    }
                } else {
                    Keys.keyOf("Status_Offline_Description")
                }
            }

            MelroZa.RemoteControl -> {
                when (remoteControlState) {
                    LockState.DISABLED -> Keys.keyOf("Error_RemoteUnavailable_Body")
                    LockState.NOT_SAFETY_RELEVANT_ENABLED -> Keys.keyOf("Status_RemoteStartOff_Desc")
                    else -> null
                }
            }

            // Unlike RemoteControl, this status gives no text at all while the state is
            // unavailable, whatever the lock state.
            MelroZa.RemoteControlOn -> {
                if (operatingState.isUnavailable()) {
                    null
                } else {
                    when (remoteControlState) {
                        LockState.DISABLED -> Keys.keyOf("Error_RemoteUnavailable_Body")
                        LockState.NOT_SAFETY_RELEVANT_ENABLED -> Keys.keyOf("Status_RemoteStartOff_Desc")
                        else -> null
                    }
                }
            }

            else -> {
                // Statuses not listed above describe only a Disconnected connection; any other
                // connection state gives no key.
                if (operatingState.connectionState == ConnectionState.Disconnected) {
                    Keys.keyOf("Status_Offline_Description")
                } else {
                    null
                }
            }
        }
        val formattedString: String?
        if (resolvedKey == Keys.keyOf("Status_StartsLater_Body")) {
            val startTimeText = formatElapsedTimeString(data.startDelay.seconds)
            val endTimeText = formatEndTime(data.remainingTime + data.startDelay.seconds)
            formattedString = formatter.format(Keys.keyOf("Status_StartsLater_Body"), startTimeText, endTimeText)
        } else if (currentBoardType != null) {
            // A non-null board type appends the appliance display firmware note after a blank
            // line.
            formattedString = resolveText(resolvedKey) + "\n\n" + formatter.localized("FWUpgrade_ApplianceDisplay")
        } else {
            formattedString = resolveText(resolvedKey)
        }

        return formattedString
    }

    /**
     * Special templates short-circuit first: IntelliQuick with a remainingTime of -1 shows "--",
     * and the hidden tests template shows "-". Both checks read data.remainingTime, not the
     * seconds argument. Any other template formats the seconds, then the result is dashed when
     * unavailable, disconnected or when the state machine is invalid.
     */
    fun getTimeLeftText(seconds: Int, templateId: String): String {
        if (data.remainingTime == -1 && templateId == ProgramId.IntelliQuick.value()) {
            return "--"
        }
        if (templateId == ProgramId.MachineSettingsHiddenTests.value()) {
            return "-"
        }
        val timeLeft = dashIfDisconnected(orDashIfUnavailable(formatElapsedTimeString(seconds)))
        return if (isDataAvailable()) timeLeft else "-"
    }

    /**
     * Same gating as getTimeLeftText, but the end time is always computed from data.remainingTime;
     * no duration is passed in.
     */
    fun getEndsAtText(templateId: String): String {
        if (data.remainingTime == -1 && templateId == ProgramId.IntelliQuick.value()) {
            return "--"
        }
        if (templateId == ProgramId.MachineSettingsHiddenTests.value()) {
            return "-"
        }
        val endsAt = dashIfDisconnected(orDashIfUnavailable(formatEndTime(data.remainingTime)))
        return if (isDataAvailable()) endsAt else "-"
    }

    /**
     * Gives only the secondary part of the split time. The special templates yield an empty string
     * rather than a dash, while a disconnected, unavailable or invalid state yields "-".
     */
    fun getTimeLeftDetail(secondsLeft: Int, templateId: String): String {
        if (data.remainingTime == -1 && templateId == ProgramId.IntelliQuick.value()) {
            return ""
        }
        if (templateId == ProgramId.MachineSettingsHiddenTests.value()) {
            return ""
        }
        // Each fallback stage replaces the previous one in turn: disconnected, then unavailable,
        // then an invalid state machine. The secondary part is therefore "-" if any of these
        // applies.
        val timeParts = formatElapsedTimeParts(secondsLeft)
        val connectedParts = if (!operatingState.isConnected()) FormattedValue("-", "-") else timeParts
        val availableParts = if (operatingState.isUnavailable()) FormattedValue("-", "-") else connectedParts
        return (if (!stateMachineValid) FormattedValue("-", "-") else availableParts).secondary
    }

    /**
     * Chooses a load value and a show flag, then formats it as a value and unit pair. Any
     * appliance with a load sensor uses measuredLoad and showMeasuredLoad, whether or not the load
     * was measured. Without a sensor, a confirmed or set load is always shown, and an unset one
     * follows showLoad. Example: no sensor, load 7000 and not confirmed gives the pair (7000,
     * true).
     */
    fun getLoadDisplay(): FormattedValue {
        val componentData = data

        val weightToUse = if (componentData.isLoadMeasured && componentData.hasLoadSensor) {
            componentData.measuredLoad to componentData.showMeasuredLoad
        } else if (componentData.hasLoadSensor && !componentData.isLoadMeasured) {
            componentData.measuredLoad to componentData.showMeasuredLoad
        } else if (componentData.loadConfirmed) {
            componentData.load to true
        } else if (componentData.load != 65535) {
            // 65535 is the value for a load that has not been set
            componentData.load to true
        } else {
            componentData.load to componentData.showLoad
        }

        // A false show flag returns a dash with an empty unit before any formatting takes place.
        if (!weightToUse.second) {
            return FormattedValue("-", "")
        }

        // The value and the unit are dashed separately, so both become "-" together when data is
        // unavailable, disconnected or invalid.
        var loadValue = dashIfDisconnected(orDashIfUnavailable(formatMeasurement(weightToUse.first).primary))
        if (!isDataAvailable()) {
            loadValue = "-"
        }
        var loadUnit = dashIfDisconnected(orDashIfUnavailable(formatMeasurement(weightToUse.first).secondary))
        if (!isDataAvailable()) {
            loadUnit = "-"
        }

        // The load calculator's result for the chosen weight, truncated to Int, decides the
        // output; a result of 65 replaces the formatted pair with a dash and an empty unit.
        return if (getLoadCalculator().loadFor(weightToUse.first).toInt() != 65) {
            FormattedValue(loadValue, loadUnit)
        } else {
            FormattedValue("-", "")
        }
    }

    /**
     * Formats a duration in seconds; zero shows "-" instead of a zero time, and the usual
     * unavailable, disconnected and invalid gating applies to every other value.
     */
    fun formatSeconds(seconds: Int): String {
        if (seconds == 0) {
            return "-"
        }
        val formatted = dashIfDisconnected(orDashIfUnavailable(formatElapsedTimeString(seconds, unit = TimeUnit.SECOND)))
        return if (isDataAvailable()) formatted else "-"
    }

    /**
     * The computedParameterIds argument is used as the template id for the time helpers. Running
     * or paused cycles outside anti-crease show time left and end time. Anti-crease and end of
     * cycle show nothing, and a delayed start shows one remaining-time row. Every other status
     * gets the full summary built below.
     */
    override fun getComputedParameters(computedParameterIds: String): List<DisplayItem> {
        return when (operatingState.status) {
            MelroZa.Running, MelroZa.Paused -> {
                if (!isAntiCrease(data.phase)) {
                    listOfNotNull(
                        createInfoItem(
                            CycleData.TIME_LEFT_HEADER,
                            getTimeLeftText(data.remainingTime, computedParameterIds),
                            orDashIfUnavailable(formatElapsedTimeString(data.remainingTime, format = TimeFormat.Short)),
                        ),
                        createInfoItem(
                            CycleData.END_TIME,
                            getEndsAtText(computedParameterIds),
                            null,
                        ),
                    )
                } else {
                    emptyList()
                }
            }

            MelroZa.EndOfCycle -> emptyList()

            MelroZa.DelayedStart -> {
                listOfNotNull(
                    createInfoItem(
                        CycleData.RVC_TIME_HEADER,
                        orDashIfUnavailable(formatElapsedTimeString(data.remainingTime)),
                        orDashIfUnavailable(formatElapsedTimeString(data.remainingTime, format = TimeFormat.Short)),
                    ),
                )
            }

            else -> buildList {
                val timeLeft = getTimeLeftText(data.remainingTime, computedParameterIds)
                val timeLeftDetail = getTimeLeftDetail(data.remainingTime, computedParameterIds)
                addIfNotNull(
                    createInfoItem(
                        if (data.dryTime == 0 && data.washTime == 0) CycleData.RVC_TIME_HEADER else CycleData.TOTAL_TIME,
                        timeLeft,
                        timeLeftDetail
                    )
                )

                // Measured weight takes precedence over the load display for both the value and
                // its unit text whenever data reports weight as available.
                val drumLoad = if (data.isWeightAvailable) {
                    formatMeasurement(data.weight).primary
                } else {
                    getLoadDisplay().primary
                }
                val autoDryProgramFooterMessage = if (data.isWeightAvailable) {
                    formatMeasurement(data.weight).secondary
                } else {
                    getLoadDisplay().secondary
                }
                addIfNotNull(
                    createInfoItem(
                        type = if (data.isWeightAvailable) CycleData.WEIGHT_HEADER else CycleData.LOAD_HEADER,
                        title = drumLoad,
                        additionalText = autoDryProgramFooterMessage,
                    )
                )

                // The care score row is added directly, while the eco meter goes through
                // createInfoItem, which delegates to getPelnoTroItem; null rows are skipped.
                addIfNotNull(getCareIndexFeedback())
                addIfNotNull(
                    createInfoItem(
                        type = CycleData.ECO_METER,
                        title = "",
                        additionalText = null,
                    )
                )
            }
        }
    }

    /**
     * Only a valid state machine can show a button. Unbalanced laundry and machine restart get a
     * contact label and every other alert gets a learn-more label. The button appears for
     * interstitial steps with an UNKNOWN alarm, or for any of the alarm codes listed.
     */
    override fun getStatusText(): TextKey? = if (stateMachineValid) {
        val buttonLabel = when (getStatusSource().code) {
            AlarmType.UNBALANCED_LAUNDRY, AlarmType.MACHINE_RESTART -> Keys.keyOf("Button_ContactUs")
            else -> Keys.keyOf("LearnMore_Button")
        }
        val alertCode = getStatusSource().code
        val showButton = (hasInterstitialSteps() && alertCode == AlarmType.UNKNOWN) ||
            getStatusSource().code == AlarmType.UNBALANCED_LAUNDRY ||
            getStatusSource().code == AlarmType.MACHINE_RESTART ||
            getStatusSource().code == AlarmType.WATER_LEAK ||
            getStatusSource().code == AlarmType.DETERGENT_OVERDOSING ||
            getStatusSource().code == AlarmType.UNBALANCED_LAUNDRY
        buttonLabel.takeIf { showButton }
    } else {
        null
    }

    /**
     * This when has no else branch, so adding a command value requires a new entry here.
     */
    override fun buttonSize(buttonType: ApplianceCommand): ButtonSize = when (buttonType) {
        ApplianceCommand.RESUME,
        ApplianceCommand.NEWPROGRAM,
        ApplianceCommand.START,
        ApplianceCommand.ON,
        ApplianceCommand.STOPRESET,
        ApplianceCommand.OFF -> ButtonSize.normal

        ApplianceCommand.PAUSE, ApplianceCommand.CANCELSCHEDULE -> ButtonSize.small
    }

    /**
     * Resolves a button label key per command; commands without an entry, such as OFF, get a null
     * key.
     */
    override fun buttonLabel(buttonType: ApplianceCommand): String? {
        val key = when (buttonType) {
            ApplianceCommand.RESUME -> Keys.keyOf("Resume_Button")
            ApplianceCommand.NEWPROGRAM -> Keys.keyOf("NewProgram_Button")
            ApplianceCommand.START -> Keys.keyOf("Start_Button")
            ApplianceCommand.ON -> Keys.keyOf("TurnOn_Button")
            ApplianceCommand.STOPRESET -> Keys.keyOf("Remote_Stop")
            // During anti-crease or the safety cool-down sub-phase, the pause button reads as stop
            // instead.
            ApplianceCommand.PAUSE -> {
                if (!isAntiCrease(data.phase) && data.subPhase != CycleSubPhase.SAFETY_COOL_DOWN) {
                    Keys.keyOf("Pause_Button")
                } else {
                    Keys.keyOf("Remote_Stop")
                }
            }

            ApplianceCommand.CANCELSCHEDULE -> Keys.keyOf("Button_CancelStart")
            else -> null
        }
        return resolveLabel(key)
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a section constant, and every
     * constant has a key, so there is no fallback.
     */
    override fun categoryTitle(category: String): String? {
        val key = when (ProgramCategory.valueOf(category)) {
            ProgramCategory.Controls -> Keys.keyOf("Remote_Controls_Subheader")
            ProgramCategory.Options -> Keys.keyOf("Remote_Options")
            ProgramCategory.Wash -> Keys.keyOf("Wash_Header")
            ProgramCategory.Dry -> Keys.keyOf("Dry_Header")
            ProgramCategory.Pelrovo -> Keys.keyOf("Pelrovo_Header")
            ProgramCategory.Pods -> Keys.keyOf("DetergentPods_Header")
        }
        return resolveLabel(key)
    }

    /**
     * The four listed routes get an information icon with their note; any other route gets an
     * empty icon and text rather than null.
     */
    override fun routeNote(router: ViewRoute): IconNote {
        return when (router) {
            ViewRoute.ProgramView -> IconNote("iconInformation", resolveLabel(Keys.keyOf("ProgramOptions_Unavailable_Note")))
            ViewRoute.ExpandedView -> IconNote("iconInformation", resolveLabel(Keys.keyOf("SettingsChange_Note")))
            ViewRoute.DelayStartView, ViewRoute.FinishLaterView ->
                IconNote("iconInformation", resolveLabel(Keys.keyOf("StartLater_Note")))

            else -> IconNote("", "")
        }
    }

    override fun defaultInterstitial(): InfoSheet = interstitialFactory.createDefault()

    /**
     * Interstitial steps take precedence over alarm codes. Unbalanced laundry and machine restart
     * lead to contact-us, the same codes that get the contact label in getStatusText, and
     * everything else leads to tips.
     */
    override fun interstitialType(): CommandType = if (hasInterstitialSteps()) {
        CommandType.INTERSTITIAL_STEPS
    } else {
        when {
            getStatusSource().code == AlarmType.UNBALANCED_LAUNDRY ||
                getStatusSource().code == AlarmType.MACHINE_RESTART -> {
                CommandType.CONTACT_US
            }

            else -> {
                CommandType.INTERSTITIAL_TIPS
            }
        }
    }

    /**
     * Builds the status lines from a list of keys, taken from the base override when present and
     * otherwise by status and phase. Each key becomes a title and subtitle pair. No lines give an
     * empty single line, one line gives a single line with its title only, and more give a
     * multi-line status.
     */
    override fun statusMessage(): StatusMessage {
        val currentState = operatingState
        val keys: List<TextKey?> = statusKeysOverride() ?: when (currentState.status) {
            MelroZa.Running -> when (data.phase) {
                CyclePhase.ANTICREASE -> {
                    listOf(Keys.keyOf("Anticrease_Body"))
                }

                else -> {
                    listOf(Keys.keyOf("TimeLeft_Time"), Keys.keyOf("FinishesAt_Time"))
                }
            }

            // When paused, time left is shown only while remote control is enabled; otherwise the
            // remote resume off text is shown.
            MelroZa.Paused -> {
                if (currentState.isRemoteControlEnabled()) {
                    listOf(Keys.keyOf("TimeLeft_Time"))
                } else {
                    listOf(Keys.keyOf("Status_RemoteResumeOff_Desc"))
                }
            }

            MelroZa.EndOfCycle -> {
                listOf(Keys.keyOf("Status_WD_ProgramEnd"))
            }

            MelroZa.DelayedStart -> {
                listOf(Keys.keyOf("Status_StartsLater_Body"))
            }

            // A lock state other than DISABLED or ENABLED puts a single null key in the list. The
            // list is kept only while remote control is enabled, else it is empty.
            MelroZa.RemoteControl, MelroZa.RemoteControlOn -> {
                val stringId = when (remoteControlState) {
                    LockState.DISABLED -> Keys.keyOf("Error_RemoteUnavailable_Body")
                    LockState.ENABLED -> Keys.keyOf("RemoteStart_On")
                    else -> null
                }

                listOf(stringId).takeIf { currentState.isRemoteControlEnabled() }.orEmpty()
            }

            else -> emptyList()
        }

        // Component data and the phase-based remaining time are read again for each key.
        val lines = keys.map { stringId ->
            val computedParameters = data
            val selectedComputedParameter = computedParameters.programId

            // the phase-specific time is used when set, otherwise the overall remaining time
            val remainingTime =
                when (computedParameters.phase == CyclePhase.DRY) {
                    true -> computedParameters.dryTime
                    else -> computedParameters.washTime
                }.takeIf { it != 0 } ?: computedParameters.remainingTime

            // Time left uses the full time as title and the detail part as subtitle, and
            // finishes-at shows the same text in both. Starts-later and any other key also repeat
            // one text in both.
            StatusLine(
                title = when (stringId) {
                    Keys.keyOf("TimeLeft_Time") -> {
                        // A null programId becomes an empty template id, which matches neither
                        // IntelliQuick nor the hidden tests template.
                        formatter.format(stringId, getTimeLeftText(remainingTime, selectedComputedParameter ?: ""))
                    }

                    Keys.keyOf("FinishesAt_Time") -> {
                        formatter.format(stringId, getEndsAtText(selectedComputedParameter ?: ""))
                    }

                    Keys.keyOf("Status_StartsLater_Body") -> {
                        startsLaterText()
                    }

                    else -> {
                        resolveLabel(stringId)
                    }
                },
                subtitle = when (stringId) {
                    Keys.keyOf("TimeLeft_Time") -> {
                        formatter.format(stringId, getTimeLeftDetail(remainingTime, selectedComputedParameter ?: ""))
                    }

                    Keys.keyOf("FinishesAt_Time") -> {
                        formatter.format(stringId, getEndsAtText(selectedComputedParameter ?: ""))
                    }

                    Keys.keyOf("Status_StartsLater_Body") -> {
                        startsLaterText()
                    }

                    else -> {
                        resolveLabel(stringId)
                    }
                }
            )
        }

        return when (lines.size) {
            0 -> SingleLineStatus("")
            1 -> SingleLineStatus(lines.first().title)
            else -> MultiLineStatus(lines)
        }
    }

    /**
     * Compares every constructor value plus boardType, in the same set that hashCode combines, so
     * equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CareWasherDryerResources) return false
        if (appliancePNC != other.appliancePNC) return false
        if (interstitialFactory != other.interstitialFactory) return false
        if (alertsResources != other.alertsResources) return false
        if (boardType != other.boardType) return false
        if (applianceType != other.applianceType) return false
        if (remoteControlState != other.remoteControlState) return false
        if (data != other.data) return false
        if (optionCardFactory != other.optionCardFactory) return false
        if (alerts != other.alerts) return false
        if (stateMachineValid != other.stateMachineValid) return false
        if (productImageUrl != other.productImageUrl) return false
        if (applianceConnectionData != other.applianceConnectionData) return false
        if (isSteamModeEnabled != other.isSteamModeEnabled) return false
        return isDrumCleanProgram == other.isDrumCleanProgram
    }

    /**
     * Combines the same fields as equals with the usual multiplier of 31, counting null optional
     * values as 0.
     */
    override fun hashCode(): Int {
        var result = appliancePNC.hashCode()
        result = 31 * result + interstitialFactory.hashCode()
        result = 31 * result + alertsResources.hashCode()
        result = 31 * result + (boardType?.hashCode() ?: 0)
        result = 31 * result + applianceType.hashCode()
        result = 31 * result + remoteControlState.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + optionCardFactory.hashCode()
        result = 31 * result + alerts.hashCode()
        result = 31 * result + stateMachineValid.hashCode()
        result = 31 * result + (productImageUrl?.hashCode() ?: 0)
        result = 31 * result + applianceConnectionData.hashCode()
        result = 31 * result + isSteamModeEnabled.hashCode()
        result = 31 * result + isDrumCleanProgram.hashCode()
        return result
    }

    /**
     * Lists every compared field, including boardType, in constructor order.
     */
    override fun toString(): String =
        "CareWasherDryerResources(appliancePNC=$appliancePNC, interstitialFactory=$interstitialFactory, " +
            "alertsResources=$alertsResources, boardType=$boardType, applianceType=$applianceType, " +
            "remoteControlState=$remoteControlState, data=$data, optionCardFactory=$optionCardFactory, " +
            "alerts=$alerts, stateMachineValid=$stateMachineValid, productImageUrl=$productImageUrl, " +
            "applianceConnectionData=$applianceConnectionData, isSteamModeEnabled=$isSteamModeEnabled, " +
            "isDrumCleanProgram=$isDrumCleanProgram)"

    /**
     * Exposes the option card factory passed to the constructor as the data source.
     */
    override val dataSource: DisplayProvider
        get() = optionCardFactory

    /**
     * The subtitle is always the laundry-done sound menu label, whatever the appliance state.
     */
    override fun getSubtitle(): String? {
        return resolveLabel(Keys.keyOf("MenuItem_LaundryDone_Sound"))
    }

    /**
     * Availability here means only that the state machine is valid; the dash gating in the time
     * and load helpers relies on this.
     */
    override fun isDataAvailable(): Boolean = stateMachineValid

    /**
     * Only the drum and drain filter topics have a name; any other topic gets an empty string.
     */
    override fun getOptionNameFor(action: CleaningHelpTopic) = when (action) {
        CleaningHelpTopic.HowToCleanTheDrum -> formatter.localized("Care_CleanDrum_Title")
        CleaningHelpTopic.HowToCleanDrainFilter -> formatter.localized("Feed_CleanDrainFilter_Title")
        else -> ""
    }

    /**
     * Builds the how-to sheets: the drum sheet has three numbered steps from drumCleanStep, and
     * the drain filter sheet has one route, id "1", to the drain filter cleaning program. Any
     * other topic has no sheet.
     */
    override fun getOptionButtonLabel(action: CleaningHelpTopic): InfoSheet? {
        return when (action) {
            CleaningHelpTopic.HowToCleanTheDrum -> InfoSheet(
                illustration = NamedAnimation("Generic_DrumCleanDescale_WM_WD"),
                title = LabelResolver.resolve(Keys.keyOf("Care_CleanDrum_Title")),
                subtitle = LabelResolver.resolve(Keys.keyOf("Maintenance_CleanDrum_Howto_Intro")),
                steps = numberedSteps(3) { index -> drumCleanStep(index) },
                id = ItemId.HOW_TO,
            )

            CleaningHelpTopic.HowToCleanDrainFilter -> InfoSheet(
                illustration = NamedAnimation("Generic_Drainfilter_WM_WD"),
                title = LabelResolver.resolve(Keys.keyOf("Feed_CleanDrainFilter_Title")),
                subtitle = LabelResolver.resolve(Keys.keyOf("Feed_CleanDrainFilter_Body_Long")),
                applianceRoutes = listOf(
                    ApplianceRoute(
                        "1",
                        LabelResolver.resolve(Keys.keyOf("Feed_CleanFilterRVC_Extended_Header")),
                        CleaningProgram.CLEAN_DRAIN_FILTER_LATAM,
                    )
                ),
                id = ItemId.HOW_TO,
            )

            else -> null
        }
    }

    /**
     * Only the "TOTAL_TIME" id, the name createInfoItem gives the total time row, expands into
     * separate wash and dry rows; every other id goes to the base implementation. Zero times show
     * "-" through formatSeconds, while the short text still formats the zero. Example: washTime 0
     * gives value "-" plus formatElapsedTimeString(0) in short form.
     */
    override fun computedParameterDetails(parameterId: String?, selectedComputedParameterId: String): List<DisplayItem> {
        val resource = if (selectedComputedParameterId == "TOTAL_TIME") {
            val totalTime = data.washTime
            val totalTimeString = formatSeconds(totalTime)
            val totalTimeUnitsString = orDashIfUnavailable(formatElapsedTimeString(totalTime, format = TimeFormat.Short))
            val dryTime = data.dryTime
            val dryTimeString = formatSeconds(dryTime)
            val dryTimeString2 = orDashIfUnavailable(formatElapsedTimeString(dryTime, format = TimeFormat.Short))
            listOf(
                InfoItem(
                    type = "WASH_TIME",
                    title = formatter.localized("Care_WashTime_Title"),
                    value = totalTimeString,
                    additionalText = totalTimeUnitsString,
                    footnote = formatter.localized("Care_TimeNote"),
                    isLabelVisible = false
                ),
                InfoItem(
                    type = "DRY_TIME",
                    title = formatter.localized("Care_DryTime_Title"),
                    value = dryTimeString,
                    additionalText = dryTimeString2,
                    footnote = "",
                    isLabelVisible = false
                )
            )
        } else {
            super.computedParameterDetails(parameterId, selectedComputedParameterId)
        }

        return resource
    }
}
