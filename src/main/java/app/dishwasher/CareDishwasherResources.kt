/*
 * Builds the dishwasher-specific texts and view data for an appliance screen: status lines, time
 * rows, eco scores, footer buttons, option values, help feed cards and error texts. It extends
 * MelroZaModel, which receives alertsResources and alerts, and implements FeedProvider. Most
 * getters first branch on applianceConnectionData.status. They then refine the choice by
 * data.cyclePhase, delayStartData, door state, remoteControlState and whether MachineCare is the
 * selected program. Texts are looked up through Keys with resolveLabel, strings, formatLabel or
 * composeLabel. Times come from data.timeToEnd and delayStartData.seconds through the timeutil
 * formatters. All constructor properties are val, and every getter recomputes its value on each
 * read.
 */
package app.dishwasher

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import appliance.MultiStatus
import appliance.SingleStatus
import app.alerts.AlertEntry as Alert
import capability.AlertCode
import capability.ApplianceCode
import ids.ItemId as VehicleId
import app.commands.ConnectionData as ApplianceState
import app.state.ButtonSize
import commands.CommandType
import program.CyclePhase
import door.isOpen
import pelnotro.PelnoTroScale
import feed.FeedProvider
import firmware.BoardInfo
import app.feed.model.CleaningProgram
import app.elneto.CleaningHelpTopic
import app.elneto.ToggleViewResourceDataImpl
import labelformat.formatLabel
import labels.composeLabel
import app.connectivity2.getString
import componentvalue.OptionKey
import componentvalue.code
import program.ProgramId
import app.internal.MelroZaModel2 as MelroZaModel
import app.internal.CycleData
import app.internal.DisplayProvider
import app.internal.ProgramBuilder
import app.internal.ProgramFactoryStep2 as ProgramFactoryStep
import app.viewmapper.ApplianceSection
import appliance.state.MelroZa
import appliance.state.LockState
import statuses.isDelayedStart
import statuses.isEndOfCycle
import statuses.isPaused
import statuses.isRunning
import statusline.StatusLine
import app.api.Keys
import app.api.TextKey
import timeformat.LabelLength
import timeutil.formatDuration
import timeutil.formatElapsedTime
import timeutil.formatElapsedTimeParts
import viewdata.ApplianceCommand as SoundsSettings
import app.ui10.StatusBody as StatusText
import viewdata.ApplianceCommand
import app.home2.ApplianceRoute
import viewdata.DefaultFeedStyle
import viewdata.EcoItem
import viewdata.EcoSection
import app.home2.EcoFeedbackType as EcoType
import viewdata.FeedCard
import viewdata.FeedStep
import viewdata.FilterButton
import viewdata.InfoItem
import viewdata.Instruction
import app.display.CommandType as InterstitialType
import viewdata.NoticeBanner
import viewdata.TimeItem
import viewdata.TimeItemType
import viewdata.TimeRow
import viewdata.ValueOption
import viewdata.WebshopLink

/**
 * Immutable bundle of the inputs the dishwasher screen needs. applianceConnectionData supplies the
 * status, connection state, Wi-Fi and time-left checks. data is the DishwasherComponentData that
 * componentData exposes and that the ECO_METER branch casts back. boardType, when non-null, adds a
 * firmware note to errorBodyText and changes the updating-error key. interstitialFactory builds
 * the banner and interstitial cards. alertsResources is passed to the superclass and is also asked
 * isVisibleFor(primaryStatus) in two getters here.
 */
data class CareDishwasherResources(
    val appliancePNC: String,
    val interstitialFactory: ProgramFactoryStep,
    val alertsResources: ProgramBuilder,
    val boardType: BoardInfo? = null,
    override val applianceType: ApplianceType,
    override val remoteControlState: LockState,
    val data: DishwasherComponentData,
    val optionCardFactory: DisplayProvider,
    val alerts: ArrayList<Alert>,
    val stateMachineValid: Boolean,
    val productImageUrl: String?,
    val applianceConnectionData: ApplianceState,
) : MelroZaModel(alertsResources, alerts), FeedProvider {
    // Alerts that point the user to customer support instead of tips or steps
    val contactUsAlerts = listOf(AlertCode.MACHINE_RESTART, AlertCode.DISH_ALARM_I30)

    /**
     * Chooses a list of text keys for the current status, formats each key into a StatusLine with
     * a full text and a short text, and then collapses the list by its size. No lines gives an
     * empty SingleStatus, one line gives a SingleStatus, and two or more give a MultiStatus.
     */
    override val defaultError: StatusText
        get() {
            // A non-null result from getUnavailableBody wins outright, and the status switch below
            // runs only when it returns null.
            val line: List<TextKey?> =
                getUnavailableBody()
                    ?: run {
                        when (applianceConnectionData.status) {
                            MelroZa.Running -> {
                                // The anticrease phase replaces the time texts, so a running cycle
                                // in that phase yields a single line and therefore a SingleStatus.
                                if (data.cyclePhase == CyclePhase.ANTICREASE) {
                                    listOf(Keys.keyOf("Anticrease_Body"))
                                } else {
                                    // Two keys here produce two StatusLines, so a running cycle
                                    // outside anticrease always ends up as a MultiStatus showing
                                    // the time left and the finish time.
                                    listOf(
                                        Keys.keyOf("TimeLeft_Time"),
                                        Keys.keyOf("FinishesAt_Time"),
                                    )
                                }
                            }

                            // The checks run in this order: an enabled delay start comes first,
                            // then remaining time, and only then the remote-resume-off text.
                            MelroZa.Paused ->
                                if (data.delayStartData.isEnabled) {
                                    listOf(Keys.keyOf("DelayStart_DoorOpen_Body"))
                                } else if (applianceConnectionData.hasTimeLeft()) {
                                    listOf(Keys.keyOf("TimeLeft_Time"))
                                } else {
                                    listOf(Keys.keyOf("Status_RemoteResumeOff_Desc"))
                                }

                            // During a MachineCare delayed start the list is empty, so the result
                            // is SingleStatus("").
                            MelroZa.DelayedStart ->
                                if (!isMachineCare) {
                                    listOf(Keys.keyOf("Status_StartsLater_Body"))
                                } else {
                                    emptyList()
                                }

                            MelroZa.EndOfCycle ->
                                if (!isMachineCare) {
                                    listOf(Keys.keyOf("DishesDone_Body"))
                                } else {
                                    emptyList()
                                }

                            // The inner when gives one key per lock state: DISABLED and ENABLED
                            // have their own keys and any other state gives a null element. The
                            // one-element list is kept only when hasTimeLeft() is true; otherwise
                            // the result is empty.
                            MelroZa.Off, MelroZa.Standby ->
                                listOf(
                                    when (remoteControlState) {
                                        LockState.DISABLED ->
                                            Keys.keyOf("Error_RemoteUnavailable_Body")

                                        LockState.ENABLED ->
                                            Keys.keyOf("RemoteStart_On")

                                        else -> null
                                    },
                                ).takeIf {
                                    applianceConnectionData.hasTimeLeft()
                                } ?: emptyList()

                            else ->
                                emptyList()
                        }
                    }
            // Each key is formatted twice, once for the full text (value) and once for the short
            // text (valueSmall). The branches match by key equality with Keys.keyOf, so a key not
            // listed here falls back to resolveLabel.
            return line.map {
                val value =
                    when (it) {
                        // The remaining time is formatted with formatElapsedTime and inserted into
                        // the TimeLeft template.
                        Keys.keyOf("TimeLeft_Time") -> {
                            val timeLeft =
                                formatElapsedTime(this, data.timeToEnd)
                            strings.getFormattedString(it, timeLeft)
                        }

                        Keys.keyOf("DishesDone_Body") -> {
                            resolveLabel(it)
                        }

                        // The finish text passes the same timeToEnd to formatDuration instead of
                        // formatElapsedTime.
                        Keys.keyOf("FinishesAt_Time") -> {
                            val finishesAt =
                                formatDuration(this, data.timeToEnd)
                            strings.getFormattedString(it, finishesAt)
                        }

                        // Both the wait and the finish come from the delay. With timeToEnd 3600
                        // and delayStartData.seconds 7200, the wait is formatted from 7200 and
                        // formatDuration receives 3600 + 7200 = 10800.
                        Keys.keyOf("Status_StartsLater_Body") -> {
                            val delayStartTime =
                                formatElapsedTime(this, data.delayStartData.seconds)
                            val finishesAt =
                                formatDuration(this, data.timeToEnd + data.delayStartData.seconds)
                            strings.getFormattedString(it, delayStartTime, finishesAt)
                        }

                        else -> {
                            resolveLabel(it)
                        }
                    }
                // The short text mirrors the branches above. For the two time templates it uses
                // formatElapsedTimeParts and inserts only its value part, so the label is left out
                // of the short variant.
                val valueSmall: String
                if (it == Keys.keyOf("TimeLeft_Time")) {
                    val timeLeft =
                        formatElapsedTimeParts(this, data.timeToEnd)
                    valueSmall =
                        strings.getFormattedString(it, timeLeft.value)
                } else if (it == Keys.keyOf("DishesDone_Body")) {
                    valueSmall =
                        resolveLabel(it)
                } else if (it == Keys.keyOf("FinishesAt_Time")) {
                    val finishesAt =
                        formatDuration(this, data.timeToEnd)
                    valueSmall =
                        strings.getFormattedString(it, finishesAt)
                } else if (it == Keys.keyOf("Status_StartsLater_Body")) {
                    val delayStartTime =
                        formatElapsedTimeParts(this, data.delayStartData.seconds)
                    val finishesAt =
                        formatDuration(this, data.timeToEnd + data.delayStartData.seconds)
                    valueSmall =
                        strings.getFormattedString(it, delayStartTime.value, finishesAt)
                } else {
                    valueSmall =
                        resolveLabel(it)
                }
                // Pairs the full and the short text for one key. Both are needed only when the
                // list collapses to a MultiStatus.
                StatusLine(text = value, smallText = valueSmall)
            }.let { list ->
                when (list.size) {
                    // An empty list can come from getUnavailableBody, MachineCare, the Off/Standby
                    // hasTimeLeft() filter, or an unlisted status.
                    0 -> SingleStatus("")
                    // A single line keeps only its full text; the smallText computed for it is not
                    // passed on.
                    1 -> SingleStatus(list.first().text)
                    else -> MultiStatus(list)
                }
            }
        }

    /**
     * Always five empty strings, whatever the status.
     */
    override val dateFormatter: ToggleViewResourceDataImpl
        get() = ToggleViewResourceDataImpl("", "", "", "", "")
    /**
     * Returns the running command only when an alert is visible for primaryStatus or the status is
     * end of cycle, delayed start, paused or running; for any other status it returns null.
     */
    override val programSettings: SoundsSettings?
        get() =
            if (alertsResources.isVisibleFor(
                    primaryStatus,
                ) ||
                applianceConnectionData.status
                    .isEndOfCycle() ||
                applianceConnectionData.status
                    .isDelayedStart() ||
                applianceConnectionData.status.isPaused() ||
                applianceConnectionData.status.isRunning()
            ) {
                ApplianceCommand("Generic_Running_DW")
            } else {
                null
            }
    /**
     * The same wash-done label is returned whichever program is selected.
     */
    override val programName
        get() = resolveLabel(Keys.keyOf("PushMenu_WashDone_Body"))

    override val programDoneSoundText: String
        get() = resolveLabel(Keys.keyOf("MenuItem_ProgramDoneSound"))

    override val noticeBanner: NoticeBanner?
        get() = null

    /**
     * Mirrors stateMachineValid. getComputedParameters reads this to replace idle time values with
     * "-".
     */
    override val isDataAvailable: Boolean
        get() = stateMachineValid

    /**
     * Builds the option row for one appliance code. It looks the value up by valueId when one is
     * given, and by the local code otherwise.
     */
    override fun buildOptionControl(
        localValue: ApplianceCode,
        valueId: String,
        index: Int?,
    ): ValueOption {
        val valueItemId = VehicleId(valueId)
        // An empty valueId falls back to localValue. VehicleId is still constructed on the line
        // above even when it goes unused.
        val componentValue = getOptionValue(if (valueId.isEmpty()) localValue else valueItemId, OptionKey.None)
        val text = getOptionValueText(localValue)
        // While Wi-Fi is on this holds "-", and that dash replaces the option's real value in the
        // row below.
        val valueSmall = if (applianceConnectionData.isWifiOn()) "-" else null
        // The hidden-tests key always shows "-". Otherwise the value is "-" when Wi-Fi is on, or
        // the component value itself. For example, with Wi-Fi off and the value "Eco", the row
        // shows "Eco". The row's own valueSmall is always null.
        return ValueOption(
            elementsCount = 48,
            id = componentValue.id,
            text = text,
            value = if (
                componentValue.value == ProgramId.MachineSettingsHiddenTests.keyName()
            ) {
                "-"
            } else {
                valueSmall ?: componentValue.value
            },
            valueSmall = null,
            enabled = componentValue.enabled,
        )
    }

    override val applianceName
        get() = appliancePNC
    override val firmwareInfo: BoardInfo?
        get() = boardType

    override val componentData: CycleData
        get() = data
    override val dataSource: DisplayProvider
        get() = optionCardFactory
    /**
     * The program code gets a translated header, and any other code shows its raw value.
     */
    override fun getOptionValueText(localValue: ApplianceCode): String =
        if (localValue == OptionKey.Program.code()) {
            resolveLabel(Keys.keyOf("Remote_Program_Header"))
        } else {
            localValue.value
        }

    /**
     * Exposes productImageUrl unchanged, so it is null whenever no URL was supplied.
     */
    override val titleText: String?
        get() = productImageUrl

    /**
     * Builds the time rows for the current state. A visible alert takes precedence over the
     * status. Each row comes from createTimeItem, and listOfNotNull drops any type for which it
     * returns null.
     */
    override fun getComputedParameters(selectedProgramKey: String): List<TimeItem> {
        // When an alert is visible for primaryStatus, the rows show the time left and an end time
        // of "-", whatever the running status.
        return if (alertsResources.isVisibleFor(
                primaryStatus,
            )
        ) {
            listOfNotNull(
                createTimeItem(
                    TimeItemType.TIME_LEFT_HEADER,
                    normalizeTime(
                        formatElapsedTime(
                            this,
                            data.timeToEnd,
                        ),
                    ),
                    formatElapsedTime(
                        this,
                        data.timeToEnd,
                        labelStyle = LabelLength.Short,
                    ),
                ),
                createTimeItem(TimeItemType.END_TIME, "-", null),
            )
        } else {
            when (applianceConnectionData.status) {
                // A running cycle shows the time left, with a short label variant, and the finish
                // time from formatDuration(timeToEnd).
                MelroZa.Running ->
                    listOfNotNull(
                        createTimeItem(
                            TimeItemType.TIME_LEFT_HEADER,
                            normalizeTime(
                                formatElapsedTime(
                                    this,
                                    data.timeToEnd,
                                ),
                            ),
                            formatElapsedTime(
                                this,
                                data.timeToEnd,
                                labelStyle = LabelLength.Short,
                            ),
                        ),
                        createTimeItem(
                            TimeItemType.END_TIME,
                            formatDuration(
                                this,
                                data.timeToEnd,
                            ),
                            null,
                        ),
                    )

                // Both timing values are read once, so the two rows below use the same snapshot of
                // data.
                MelroZa.Paused -> {
                    val delayStartData = data.delayStartData
                    val timeToEnd = data.timeToEnd
                    // A paused delayed start shows a single RVC time row with no end time. A plain
                    // pause shows the time left and an end time of "-".
                    if (delayStartData.isEnabled) {
                        listOfNotNull(
                            createTimeItem(
                                TimeItemType.RVC_TIME_HEADER,
                                normalizeTime(
                                    formatElapsedTime(
                                        this,
                                        timeToEnd,
                                    ),
                                ),
                                formatElapsedTime(
                                    this,
                                    timeToEnd,
                                    labelStyle = LabelLength.Short,
                                ),
                            ),
                        )
                    } else {
                        listOfNotNull(
                            createTimeItem(
                                TimeItemType.TIME_LEFT_HEADER,
                                normalizeTime(
                                    formatElapsedTime(
                                        this,
                                        timeToEnd,
                                    ),
                                ),
                                formatElapsedTime(
                                    this,
                                    timeToEnd,
                                    labelStyle = LabelLength.Short,
                                ),
                            ),
                            createTimeItem(TimeItemType.END_TIME, "-", null),
                        )
                    }
                }

                // The end time counts the delay as well as the run time. With timeToEnd 1800 and a
                // delay of 600, formatDuration receives 2400.
                MelroZa.DelayedStart ->
                    listOfNotNull(
                        createTimeItem(
                            TimeItemType.RVC_TIME_HEADER,
                            normalizeTime(formatElapsedTime(this, data.timeToEnd)),
                            formatElapsedTime(this, data.timeToEnd, labelStyle = LabelLength.Short),
                        ),
                        createTimeItem(
                            TimeItemType.END_TIME,
                            formatDuration(this, data.timeToEnd + data.delayStartData.seconds),
                            null,
                        ),
                    )

                // A finished cycle shows no time rows at all.
                MelroZa.EndOfCycle -> {
                    emptyList()
                }

                else -> {
                    // Idle and any other status. The hidden-tests program always shows "-". Other
                    // programs pass the formatted time through dashIfDisconnected and then replace
                    // it with "-" whenever isDataAvailable is false.
                    val time =
                        if (selectedProgramKey != ProgramId.MachineSettingsHiddenTests.keyName()) {
                            val time =
                                dashIfDisconnected(
                                    normalizeTime(
                                        formatElapsedTime(
                                            this,
                                            data.timeToEnd,
                                        ),
                                    ),
                                )
                            // The stateMachineValid check runs after dashIfDisconnected, so an
                            // invalid state machine shows "-" whatever that call returned.
                            if (isDataAvailable) time else "-"
                        } else {
                            "-"
                        }
                    // The short variant follows the same rules, except that the hidden-tests
                    // program gets an empty string here instead of "-".
                    val minutes = if (selectedProgramKey != ProgramId.MachineSettingsHiddenTests.keyName()) {
                        val time =
                            dashIfDisconnected(
                                normalizeTime(
                                    formatElapsedTime(
                                        this,
                                        data.timeToEnd,
                                        labelStyle = LabelLength.Short,
                                    ),
                                ),
                            )
                        if (isDataAvailable) time else "-"
                    } else {
                        ""
                    }
                    // The eco meter row is appended after the time row. It disappears when
                    // createTimeItem returns null for ECO_METER, that is when there is no pelnoTro
                    // data.
                    listOfNotNull(
                        createTimeItem(
                            TimeItemType.RVC_TIME_HEADER,
                            time,
                            minutes,
                        ),
                        createTimeItem(TimeItemType.ECO_METER, "", null),
                    )
                }
            }
        }
    }
    /**
     * Only the auto-door-opener and floor-display codes have descriptions; any other code gives an
     * empty string.
     */
    fun getDishSettingDescription(localValue: ApplianceCode): String {
        return when (localValue) {
            OptionKey.AutoDoorOpener.code() -> {
                resolveLabel(Keys.keyOf("Dish_Setting_AirDry_Desc"))
            }
            OptionKey.DisplayOnFloor.code() -> {
                resolveLabel(Keys.keyOf("Dish_Setting_Floor_Desc"))
            }
            else -> ""
        }
    }

    /**
     * Title counterpart of getDishSettingDescription, with the same two codes and the same
     * empty-string fallback.
     */
    fun getDishSettingTitle(localValue: ApplianceCode): String =
        when (localValue) {
            OptionKey.AutoDoorOpener.code() -> {
                resolveLabel(Keys.keyOf("Dish_Setting_AirDry"))
            }

            OptionKey.DisplayOnFloor.code() -> {
                resolveLabel(Keys.keyOf("Dish_Setting_Floor"))
            }

            else -> ""
        }

    /**
     * True only when the selected program in data is MachineCare. Several status texts switch to
     * care-specific wording, or to none, based on this.
     */
    val isMachineCare
        get() = ProgramId.MachineCare == data.selectedProgram

    /**
     * Maps a row type to a view item. The three time types become TimeRows that share the same
     * note label. ECO_METER becomes eco data or null, and any other type gives null.
     */
    fun createTimeItem(
        type: TimeItemType,
        timeLeft: String,
        timeLeftSmall: String?,
    ): TimeItem? =
        when (type) {
            // The end-time label is built with formatLabel, using an empty argument, rather than
            // with resolveLabel.
            TimeItemType.END_TIME ->
                TimeRow(
                    24,
                    "END_TIME",
                    formatLabel(this, Keys.keyOf("FinishesAt_Time"), ""),
                    timeLeft,
                    null,
                    resolveLabel(Keys.keyOf("Dish_TimeNote")),
                )

            // Carries both timeLeft and timeLeftSmall. The END_TIME row above always passes null
            // for the small text.
            TimeItemType.TIME_LEFT_HEADER ->
                TimeRow(
                    16,
                    "TIME_LEFT_HEADER",
                    resolveLabel(Keys.keyOf("TimeLeft_Header")),
                    timeLeft,
                    timeLeftSmall,
                    resolveLabel(Keys.keyOf("Dish_TimeNote")),
                )

            // Same layout as the time-left header, but it uses the RVC header label. Delayed
            // starts and idle states use this row.
            TimeItemType.RVC_TIME_HEADER ->
                TimeRow(
                    16,
                    "RVC_TIME_HEADER",
                    resolveLabel(Keys.keyOf("RVC_Time_Header")),
                    timeLeft,
                    timeLeftSmall,
                    resolveLabel(Keys.keyOf("Dish_TimeNote")),
                )

            // componentData returns data, which is declared as DishwasherComponentData, so the
            // cast holds. A null pelnoTro makes the whole branch return null.
            TimeItemType.ECO_METER -> {
                (componentData as DishwasherComponentData).pelnoTro?.let {
                    // One flag drives both the enabled state of every eco item and which score the
                    // eco feedback text is based on.
                    val enableActions = applianceConnectionData.isPelnoTroEnabled()
                    // Partial results return smartLeafFeedback instead of building the score items
                    // below.
                    if (it.isPartial) {
                        smartLeafFeedback
                    } else {
                        // The water and energy items appear only when their scores are non-null,
                        // and listOfNotNull drops the missing ones. The eco item is always
                        // present, so the section has between one and three items.
                        listOfNotNull(
                            it.waterScore?.let { water ->
                                EcoItem(
                                    EcoType.Water,
                                    water,
                                    composeLabel(
                                        strings,
                                        "Pelnotro_Water",
                                    ),
                                    "iconHumiditySmall",
                                    getScaleFeedbackText(EcoType.Water, water),
                                    enableActions,
                                )
                            },
                            it.energyScore?.let { energy ->
                                EcoItem(
                                    EcoType.Energy,
                                    energy,
                                    composeLabel(
                                        strings,
                                        "Pelnotro_Energy",
                                    ),
                                    "iconPlugSmall",
                                    getScaleFeedbackText(EcoType.Energy, energy),
                                    enableActions,
                                )
                            },
                            EcoItem(
                                EcoType.Eco,
                                it.ecoScore,
                                composeLabel(
                                    strings,
                                    "Pelnotro_Header",
                                ),
                                "ic_super_eco",
                                getScaleFeedbackText(
                                    EcoType.Eco,
                                    if (enableActions) {
                                        // With actions enabled, the feedback text is based on the
                                        // real eco score.
                                        it.ecoScore
                                    } else {
                                        // With actions disabled, the feedback text is computed for
                                        // PelnoTroScale(0), while the item itself still carries
                                        // the real ecoScore.
                                        PelnoTroScale(
                                            0,
                                        )
                                    },
                                ),
                                enableActions,
                            ),
                        ).let { items ->
                            EcoSection(
                                composeLabel(
                                    strings,
                                    "Pelnotro_Description",
                                ),
                                items,
                            )
                        }
                    }
                }
            }

            else -> null
        }

    /**
     * Sizes the footer buttons. The when has no else branch, so each CommandType must be listed
     * and a new constant needs a branch here.
     */
    override fun getFooterInfo(type: CommandType): ButtonSize =
        when (type) {
            CommandType.RESUME, CommandType.START,
            CommandType.NEWPROGRAM,
            CommandType.ON, CommandType.OFF,
            -> ButtonSize.normal

            CommandType.CANCELSCHEDULE, CommandType.PAUSE -> ButtonSize.small
            // Stop/reset shrinks to small only during the ADO drying phase; in any other phase it
            // stays normal.
            CommandType.STOPRESET -> {
                if (data.cyclePhase == CyclePhase.ADO_DRYING) {
                    ButtonSize.small
                } else {
                    ButtonSize.normal
                }
            }
        }

    /**
     * The expanded, delay-start and program views each get an information icon with their own
     * note. Any other route gets an InfoItem with two empty strings.
     */
    override fun getFooterItem(router: ApplianceRoute): InfoItem =
        when (router) {
            ApplianceRoute.ExpandedView ->
                InfoItem("iconInformation", resolveLabel(Keys.keyOf("SettingsChange_Note")))

            ApplianceRoute.DelayStartView ->
                InfoItem("iconInformation", resolveLabel(Keys.keyOf("StartLater_Note")))

            ApplianceRoute.ProgramView ->
                InfoItem("iconInformation", resolveLabel(Keys.keyOf("ProgramOptions_Unavailable_Note")))

            else -> InfoItem("", "")
        }

    /**
     * Delegates to interstitialFactory on every read; nothing is cached here.
     */
    override val bannerState: FeedCard
        get() = interstitialFactory.createFeedCard()

    /**
     * Passes the current status, showSteps, primaryStatus, lock state and component data to
     * interstitialFactory. The factory decides whether a card exists, so the result may be null.
     */
    override fun createInterstitial(): FeedCard? =
        interstitialFactory.createInterstitial(
            appliancePNC,
            applianceConnectionData.status,
            showSteps,
            primaryStatus,
            remoteControlState,
            data,
        )

    /**
     * Uses enum valueOf, which throws for any string that is not an exact ApplianceSection
     * constant name. A known section other than Options or Controls gives an empty string.
     */
    override fun getUnitLabel(category: String): String =
        when (ApplianceSection.valueOf(category)) {
            ApplianceSection.Options -> resolveLabel(Keys.keyOf("Remote_Options"))
            ApplianceSection.Controls -> resolveLabel(Keys.keyOf("Remote_Controls_Subheader"))
            else -> ""
        }

    /**
     * The program, expanded and picker views share one snackbar/error pair. Every other route gets
     * an Instruction with two empty strings.
     */
    override fun getRouterNavigationText(router: ApplianceRoute): Instruction =
        when (router) {
            ApplianceRoute.ProgramView, ApplianceRoute.ExpandedView, ApplianceRoute.PickerView -> {
                Instruction(
                    resolveLabel(Keys.keyOf("GaltaZa_Snackbar")),
                    resolveLabel(Keys.keyOf("Error_SomethingWentWrong_Title")),
                )
            }

            else -> {
                Instruction("", "")
            }
        }
    /**
     * Builds a step-by-step help card for three topics and returns null for any other topic. The
     * titles here must be kept in line with getFeedTitle by hand.
     */
    override fun getFeedCard(action: CleaningHelpTopic): FeedCard? =
        when (action) {
            // The salt card has a body text, three numbered steps and a webshop link with its
            // button.
            CleaningHelpTopic.DishHowToAddSalt -> {
                FeedCard(
                    feedElementType = ApplianceCommand("Generic_AddSalt_DW"),
                    feedTitle = resolveLabel(Keys.keyOf("Feed_AddSalt_Header")),
                    bodyText = resolveLabel(Keys.keyOf("Feed_Dish_HowtoAddSalt_Body")),
                    steps =
                        listOf(
                            FeedStep(
                                stepType = 6,
                                stepNumber = "1",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_HowtoAddSalt_1")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "2",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_HowtoAddSalt_2")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "3",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_HowtoAddSalt_3")),
                                arActionType = null,
                            ),
                        ),
                    webshopLink =
                        WebshopLink(resolveLabel(Keys.keyOf("Feed_Webshop_Generic"))),
                    webshopButtonName =
                        resolveLabel(Keys.keyOf("Button_Webshop")),
                    feedStyle =
                        DefaultFeedStyle,
                )
            }

            // The rinse-aid card has an empty body, four numbered steps and the same webshop link
            // and button.
            CleaningHelpTopic.DishHowToFillRinseAid -> {
                FeedCard(
                    feedElementType = ApplianceCommand("Generic_RinseAid_DW"),
                    feedTitle = resolveLabel(Keys.keyOf("Feed_RinseAid_Title")),
                    bodyText = "",
                    steps =
                        listOf(
                            FeedStep(
                                stepType = 6,
                                stepNumber = "1",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_RinseAid_Body_1")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "2",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_RinseAid_Body_2")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "3",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_RinseAid_Body_3")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "4",
                                imagePath = null,
                                text =
                                    resolveLabel(
                                        Keys.keyOf("Feed_RinseAid_Body_4"),
                                    ),
                                arActionType = null,
                            ),
                        ),
                    webshopLink =
                        WebshopLink(resolveLabel(Keys.keyOf("Feed_Webshop_Generic"))),
                    webshopButtonName =
                        resolveLabel(Keys.keyOf("Button_Webshop")),
                    feedStyle =
                        DefaultFeedStyle,
                )
            }

            // The maintenance card sets no feedElementType, webshop or style. Instead it adds two
            // filter buttons, which map to the clean-filter and spray-arms cleaning programs.
            CleaningHelpTopic.DishMachineClean -> {
                FeedCard(
                    feedTitle = resolveLabel(Keys.keyOf("Feed_Dish_Maintenance_Title")),
                    bodyText = resolveLabel(Keys.keyOf("Feed_Dish_Maintenance_Intro")),
                    steps =
                        listOf(
                            FeedStep(
                                stepType = 6,
                                stepNumber = "1",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_HowtoAddSalt_1")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "2",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("CleanFilters_Header")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "3",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_Maintenance_3")),
                                arActionType = null,
                            ),
                            FeedStep(
                                stepType = 6,
                                stepNumber = "4",
                                imagePath = null,
                                text =
                                    resolveLabel(Keys.keyOf("Feed_Dish_Maintenance_4")),
                                arActionType = null,
                            ),
                        ),
                    filterButtons =
                        listOf(
                            FilterButton(
                                buttonType = "1",
                                buttonName =
                                    resolveLabel(Keys.keyOf("FilterMaintenance_Azul_CTA")),
                                filterType = CleaningProgram.DW_CLEAN_FILTER,
                            ),
                            FilterButton(
                                buttonType = "2",
                                buttonName =
                                    resolveLabel(Keys.keyOf("HowtoCleanSprayArms_Header")),
                                filterType = CleaningProgram.DW_CLEAN_SPRAY_ARMS,
                            ),
                        ),
                )
            }

            else -> null
        }

    /**
     * Maps each command to its button label. OFF and any unlisted type fall through to a null key
     * before resolveLabel is called.
     */
    override fun getFooterText(type: CommandType): String {
        return resolveLabel(
            when (type) {
                CommandType.PAUSE -> Keys.keyOf("Pause_Button")
                CommandType.NEWPROGRAM -> Keys.keyOf("NewProgram_Button")
                CommandType.STOPRESET -> Keys.keyOf("Remote_Stop")
                CommandType.CANCELSCHEDULE -> Keys.keyOf("Button_CancelStart")
                CommandType.START -> Keys.keyOf("Start_Button")
                CommandType.RESUME -> Keys.keyOf("Resume_Button")
                CommandType.ON -> Keys.keyOf("TurnOn_Button")
                else -> null
            },
        )
    }

    /**
     * Decides the label of the interstitial action button. It returns null when the state machine
     * is invalid or when the conditions below hide the button.
     */
    override val actionButtonText: TextKey?
        get() {
            if (!stateMachineValid) {
                return null
            }
            // Picks the label first: the two contact-us alerts get the contact label and every
            // other code gets the NorteRex label. These codes match contactUsAlerts.
            val buttonText =
                when (primaryStatus.code) {
                    AlertCode.DISH_ALARM_I30, AlertCode.MACHINE_RESTART -> Keys.keyOf("Button_ContactUs")
                    else -> Keys.keyOf("NorteRex_Button")
                }
            // The button is hidden only when all three parts hold: there are no steps, Wi-Fi is
            // on, or a delay start is enabled; showSteps is false; and the alert is not a
            // contact-us alert. For example, with Wi-Fi on, showSteps false and MACHINE_RESTART,
            // the contact button is still returned.
            if ((!hasSteps() || applianceConnectionData.isWifiOn() || data.delayStartData.isEnabled) &&
                !showSteps &&
                !contactUsAlerts.contains(primaryStatus.code)
            ) {
                return null
            }
            return buttonText
        }

    /**
     * Contact-us alerts are checked first, so they get CONTACT_US even when steps exist. Otherwise
     * tips are used only when there are no steps and showSteps is false, and the steps type in
     * every other case.
     */
    override val statusInfo: InterstitialType
        get() =
            if (contactUsAlerts.contains(primaryStatus.code)) {
                InterstitialType.CONTACT_US
            } else if (!hasSteps() && !showSteps) {
                InterstitialType.INTERSTITIAL_TIPS
            } else {
                InterstitialType.INTERSTITIAL_STEPS
            }

    /**
     * Title-only counterpart of getFeedCard. The machine-clean topic uses a different key from the
     * title inside its card, and any other topic gives an empty string.
     */
    override fun getFeedTitle(action: CleaningHelpTopic): String {
        return when (action) {
            CleaningHelpTopic.DishHowToAddSalt -> {
                resolveLabel(Keys.keyOf("Feed_AddSalt_Header"))
            }

            CleaningHelpTopic.DishHowToFillRinseAid -> {
                resolveLabel(Keys.keyOf("Feed_RinseAid_Title"))
            }

            CleaningHelpTopic.DishMachineClean -> {
                resolveLabel(Keys.keyOf("Program_Care_MachineClean_Title"))
            }

            else -> ""
        }
    }

    /**
     * Exposes the connection data unchanged.
     */
    override val operatingState: ApplianceState
        get() = applianceConnectionData
    /**
     * Returns statusText when it is non-null. Otherwise it picks a headline for the status, and
     * unlisted statuses give an empty string.
     */
    override val somethingWentWrongText: String
        get() =
            statusText ?: when (applianceConnectionData.status) {
                // MachineCare overrides the phase title. Otherwise the cycle phase selects the
                // title: the three rinse phases share one key, and any unlisted phase gets the
                // generic running text.
                MelroZa.Running ->
                    (if (isMachineCare) Keys.keyOf("Program_Dish_MachineCare") else null)?.let {
                        resolveLabel(it)
                    } ?: resolveLabel(
                        when (data.cyclePhase) {
                            CyclePhase.PREWASH -> Keys.keyOf("Option_Care_Prewash_Title")
                            CyclePhase.HOTRINSE, CyclePhase.COLDRINSE, CyclePhase.EXTRARINSE ->
                                Keys.keyOf("Phase_Care_Rinsing_Title")

                            CyclePhase.DISH_DRYING -> Keys.keyOf("Status_Drying")
                            CyclePhase.ADO_DRYING -> Keys.keyOf("Status_AirDry")
                            CyclePhase.DISH_MAINWASH -> Keys.keyOf("Status_Dishwashing")
                            else -> Keys.keyOf("Dish_State_Running")
                        },
                    )

                // A paused delay start shows the starts-later template with "-" as its argument
                // instead of a time.
                MelroZa.Paused ->
                    if (data.delayStartData.isEnabled) {
                        strings.getFormattedString(Keys.keyOf("Status_StartsLater_Today_Body"), "-")
                    } else {
                        resolveLabel(Keys.keyOf("RVCStatus_Paused"))
                    }

                // The delayed-start header takes no time argument.
                MelroZa.DelayedStart ->
                    resolveLabel(
                        Keys.keyOf("Status_StartsLater_Header"),
                    )

                // The end-of-cycle headline depends on MachineCare: care cycles report cleaning
                // done and other programs report dishes done.
                MelroZa.EndOfCycle ->
                    if (isMachineCare) {
                        resolveLabel(Keys.keyOf("Status_CleaningDone_Title"))
                    } else {
                        resolveLabel(Keys.keyOf("DishesDone_Header"))
                    }

                // Disconnected gets its own offline title here, while defaultError falls through
                // to an empty list for this status.
                MelroZa.Disconnected ->
                    resolveLabel(Keys.keyOf("Status_offline"))

                // Only DISABLED shows the remote-unavailable title. Every other lock state shows
                // the ready text.
                MelroZa.Off, MelroZa.Standby ->
                    resolveLabel(
                        when (remoteControlState) {
                            LockState.DISABLED ->
                                Keys.keyOf("Error_RemoteUnavailable_Title")

                            else -> Keys.keyOf("Status_ReadytoDish")
                        },
                    )

                else -> ""
            }

    /**
     * Returns statusDescription when it is non-null. Otherwise it resolves errorKey, and with a
     * known board it appends two newlines and the firmware-upgrade display text.
     */
    override val errorBodyText: String
        get() =
            statusDescription ?: if (boardType != null) {
                strings.getString(errorKey) + "\n\n" + composeLabel(strings, "FWUpgrade_ApplianceDisplay")
            } else {
                strings.getString(errorKey)
            }

    /**
     * Selects the body key for errorBodyText. It returns null wherever the status needs no extra
     * explanation.
     */
    private val errorKey: TextKey?
        get() =
            if (!stateMachineValid) {
                Keys.keyOf("Error_ConfigErr_Long")
            } else {
                when (applianceConnectionData.status) {
                    MelroZa.Running -> null

                    // The branches run in order. An open door during a delayed start reports that
                    // first; then an open door with remote control enabled; then the
                    // not-safety-relevant lock state. Anything else gives no key.
                    MelroZa.Paused ->
                        when {
                            data.delayStartData.isEnabled &&
                                data.doorState.isOpen() ->
                                Keys.keyOf("DelayStart_DoorOpen_Body")

                            remoteControlState.isEnabled &&
                                data.doorState.isOpen() ->
                                Keys.keyOf("DoorOpen_Desc")

                            remoteControlState ==
                                LockState.NOT_SAFETY_RELEVANT_ENABLED ->
                                Keys.keyOf("Status_RemoteResumeOff_Desc")

                            else -> null
                        }

                    MelroZa.EndOfCycle ->
                        if (!isMachineCare) Keys.keyOf("DishesDone_Body") else null

                    // While the connection is updating, the text depends on the board. A non-care
                    // board gets the firmware upgrade body, and a care board or an unknown (null)
                    // board gets the care provisioning firmware text. Without an update in
                    // progress the offline description is shown.
                    MelroZa.Disconnected ->
                        if (applianceConnectionData.connectionState == ConnectionState.Updating) {
                            if (boardType != null && !boardType.isCareBoard()) {
                                Keys.keyOf("FWUpgrade_Body")
                            } else {
                                Keys.keyOf("Provisioning_Error_Firmware_Care_Body")
                            }
                        } else {
                            Keys.keyOf("Status_Offline_Description")
                        }

                    // In standby, a DISABLED or not-safety-relevant lock has its own key. For any
                    // other lock state an open door gives the door text, and a closed door gives
                    // no key.
                    MelroZa.Standby ->
                        when (remoteControlState) {
                            LockState.DISABLED ->
                                Keys.keyOf("Error_RemoteUnavailable_Body")

                            LockState.NOT_SAFETY_RELEVANT_ENABLED ->
                                Keys.keyOf("Status_RemoteStartOff_Desc")

                            else ->
                                if (data.doorState.isOpen()) Keys.keyOf("DoorOpen_Desc") else null
                        }

                    // When the appliance is off, Wi-Fi being on is checked before the lock state,
                    // so its text hides any remote-control message.
                    MelroZa.Off ->
                        if (applianceConnectionData.isWifiOn()) {
                            Keys.keyOf("Care_Status_WiFiOn_Body")
                        } else {
                            when (remoteControlState) {
                                LockState.DISABLED ->
                                    Keys.keyOf("Error_RemoteUnavailable_Body")

                                LockState.NOT_SAFETY_RELEVANT_ENABLED ->
                                    Keys.keyOf("Status_RemoteStartOff_Desc")

                                else -> null
                            }
                        }

                    else ->
                        when (applianceConnectionData.connectionState) {
                            // For statuses not listed above, only a disconnected connection state
                            // produces a key, the offline description; all other states give none.
                            ConnectionState.Disconnected ->
                                Keys.keyOf("Status_Offline_Description")

                            else -> null
                        }
                }
            }
}
