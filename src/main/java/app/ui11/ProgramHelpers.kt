/*
 * Builds presentation models for program settings from a ViewMapperScreen by reading its tabs,
 * sections, controls and status: end-of-cycle sound, display brightness, network always-on, start
 * and stop time, first time card and time span. The start-time, first-time-card and time-span
 * helpers all pick their source entry the same way: screen.programLabel when screen.hasWarning()
 * is true, otherwise screen.program. The first-time-card and time-span helpers also pair that
 * choice with a FinishAt or StartAt anchor. Option lists are turned into selector commands through
 * OptionSelectors.buildItems with the caller's StringResources. parseConnectivity turns a Gson
 * object into a Connectivity record and rethrows parse failures as JsonParseException. The object
 * holds no fields, so calls can come in any order.
 */
package app.ui11

import actions.ClickAction
import androidx.compose.runtime.Composable
import app.api.Keys
import app.appliance.config.TimeManagerPresenter
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.modes.OptionItemBuilder
import app.schedule.TimeBoundary
import app.screens2.AlertDialog
import app.ui11.ProgramOptionSelectors as OptionSelectors
import app.elneto.BrightnessLevelLookup
import app.elneto.DisplayBrightnessContainer
import app.elneto.EndOfCycleSoundOption2 as EndOfCycleSoundOption
import app.elneto.SoundOption
import app.elneto.WifiAlwaysOnContainer
import app.viewmapper.CardModel
import app.viewmapper.Enableable
import app.viewmapper.OrdinalComparator
import app.viewmapper.StartTimeInfo
import app.viewmapper.ViewMapperOptionHorizontalGroup
import app.viewmapper.ViewMapperOptionRadioListGroup
import app.viewmapper.ViewMapperScreen
import appliance.state.MelroZa
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import commands.CommandEntry
import componentvalue.OptionKey
import appliance.clean.ApplianceIdUtils
import app.internal.MelroZaModel as StringResources
import app.internal.stringResources
import appliance.control.StartStopOption
import options.ApplianceOption2 as AbstractApplianceCommand
import options.ApplianceOption
import options.ApplianceSelectOption
import commands.CommandType
import org.koin.compose.koinInject
import presentation.EmptyTimeline
import kotlin.Pair as HeaderPair
import com.datadog.android.rum.model.LongTaskEvent
import localization.localizedString
import caldatia.OptionUtils

object ProgramHelpers {
    /**
     * The dialog is passed isVisible = true, so it shows for as long as this composable stays in
     * composition, and the caller hides it by no longer calling it. The button labelled with the
     * Exit text runs onDismiss, and the cancel slot runs onCancelChanges.
     */
    @Composable
    fun showExitNoSaveDialog(onCancelChanges: ClickAction, onDismiss: ClickAction) {
        // Resolved from the Koin container during composition. It is used only for the header
        // text, while the body and the Exit label come from ResourceStrings.
        val labelResolver = koinInject<LabelResolver>()
        AlertDialog(
            isVisible = true,
            title = stringResource(labelResolver, "ExitNoSave_Header"),
            body = ResourceStrings.getString(Keys.of("ExitNoSave_Body")),
            cancelChangesBtn = localizedString("Cancel_Button"),
            saveBtnAction = onDismiss,
            saveBtnTxt = ResourceStrings.getString(Keys.of("Exit_Button")),
            cancelBtnAction = onCancelChanges,
        )
    }

    /**
     * Keeps the tabs whose key appears in screen.alerts or in optionsToInclude, in tab order. For
     * example, with alerts {A}, include [C] and tabs A, B, C, the result is A, C. Every tab must
     * be an AbstractApplianceCommand, or the cast throws ClassCastException.
     */
    fun filterOptions(
        screen: ViewMapperScreen,
        optionsToInclude: List<String>
    ): ArrayList<CommandEntry> {
        val result = arrayListOf<CommandEntry>()
        for (item in screen.tabs) {
            val command = item as AbstractApplianceCommand
            if (command.key in screen.alerts || command.key in optionsToInclude) {
                result += item
            }
        }
        return result
    }

    /**
     * Maps the map's values through ProgramMapper.toItems, keeps only CommandEntry results and
     * builds selectors in the map's iteration order. Items of other types are dropped silently.
     */
    fun collectComponents(
        resources: StringResources,
        actualComponents: MutableMap<String, AbstractApplianceCommand>
    ): List<AbstractOptionSelectorCommand> {
        val items = ProgramMapper.toItems(actualComponents.values.toList())
        return OptionSelectors.buildItems(items.filterIsInstance<CommandEntry>(), resources)
    }

    /**
     * Same as collectComponents, but uses the screen's own mapItems, so the mapping can depend on
     * the screen's state.
     */
    fun collectUpdatedComponents(
        screen: ViewMapperScreen,
        resources: StringResources,
        actualComponents: MutableMap<String, AbstractApplianceCommand>
    ): List<AbstractOptionSelectorCommand> {
        val items = screen.mapItems(actualComponents.values.toList())
        return OptionSelectors.buildItems(items.filterIsInstance<CommandEntry>(), resources)
    }

    fun createProgramOptions(
        screen: ViewMapperScreen,
        programSoundOption: ApplianceOption?
    ): EndOfCycleSoundOption? {
        // A null sound option yields null without parsing anything.
        return programSoundOption?.let { soundOption ->
            val all =
                soundOption.values.map { SoundOption.valueOf(it) }.sortedWith(OrdinalComparator())
            // A menu with a single choice besides "no sound" is not offered
            val allWithoutNoSound = all.filterNot { it == SoundOption.NO_SOUND }.let {
                // For example, [NO_SOUND, X] leaves [X], which has size 1, so the menu becomes
                // empty. [NO_SOUND, X, Y] keeps [X, Y].
                if (it.size <= 1) emptyList() else it
            }

            // validEndOfCycleSoundOptions keeps the full sorted list, NO_SOUND included.
            // menuValues and menuNames come from the same filtered list, so their positions line
            // up. A missing subtitle or program name becomes an empty string.
            EndOfCycleSoundOption(
                option = soundOption,
                applianceName = screen.status.subtitle ?: "",
                selectedProgram = screen.status.programName ?: "",
                validEndOfCycleSoundOptions = all,
                validEndOfCycleSoundOptionsWithoutNoSound = allWithoutNoSound,

                menuValues = allWithoutNoSound.map { it.iconName() },
                menuNames = allWithoutNoSound.map { screen.status.stringResources.getString(it.titleKey()) },

                isEnabled = screen.isRunning && soundOption.isEnabled,
                labelResolver = screen.status.stringResources
            )
        }
    }

    /**
     * status and interfaces are required, while cellular is optional. An IllegalStateException,
     * NumberFormatException or NullPointerException is rewrapped as JsonParseException with the
     * original as cause. Any other exception passes through unchanged.
     */
    fun parseConnectivity(json: JsonObject): LongTaskEvent.Connectivity {
        return try {
            LongTaskEvent.Connectivity(
                LongTaskEvent.ConnectivityStatus.fromJson(json["status"].asString),
                json["interfaces"].asJsonArray.map {
                    LongTaskEvent.Interface.fromJson(it.asString)
                },
                cellular = json["cellular"]?.let {
                    CellularParser.parse(it.asJsonObject)
                }
            )
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Connectivity", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Connectivity", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Connectivity", ex)
        }
    }

    /**
     * Builds the brightness container even when the option is missing. In that case option and
     * value are null, range is empty and isEnabled is false.
     */
    fun createDisplayBrightnessSettings(screen: ViewMapperScreen): DisplayBrightnessContainer {
        val brightnessSettings = OptionSelectors.findByKey(
            OptionKey.DisplayBrightness, screen.sections
        )
        val currentLevel = BrightnessLevelLookup.findByName(
            brightnessSettings?.value
        )
        // mapNotNull drops values that BrightnessLevelLookup does not recognise, so range can be
        // shorter than the option's values list.
        val brights = brightnessSettings?.values?.mapNotNull { brightness ->
            BrightnessLevelLookup.findByName(brightness)
        }.orEmpty()

        return DisplayBrightnessContainer(
            option = brightnessSettings,
            value = currentLevel,
            range = brights,
            isEnabled = screen.isRunning && brightnessSettings?.isEnabled ?: false
        )
    }

    /**
     * Returns null both when no Program tab exists and when the found tab is not an
     * ApplianceOption.
     */
    fun findProgramOption(screen: ViewMapperScreen): ApplianceOption? {
        val program =
            OptionUtils.findOption(screen.tabs, OptionKey.Program.key)
                ?: return null
        return program as? ApplianceOption
    }

    fun findStartTimeComponent(screen: ViewMapperScreen): CommandEntry? {
        // The cast runs before the type check, so every CommandEntry tab must be an
        // AbstractApplianceCommand. Only an ApplianceSelectOption with the StartTime key matches.
        val startTimeOption = screen.tabs.filterIsInstance<CommandEntry>().find {
            (it as AbstractApplianceCommand).key == OptionKey.StartTime.key && it is ApplianceSelectOption
        }
        return startTimeOption
    }

    fun findStopTimeComponent(screen: ViewMapperScreen): CommandEntry? {
        val stopTimeOption =
            screen.tabs.filterIsInstance<CommandEntry>().find {
                (it as AbstractApplianceCommand).key == OptionKey.StopTime.key && it is ApplianceSelectOption
            } ?: return null
        // Without finishInTime the option is returned as found. Otherwise resolveFinishTime gets
        // minFinishInTime, and a null result from it falls back to the unresolved option.
        val duration = screen.finishInTime
        return if (duration == null) {
            stopTimeOption
        } else {
            (stopTimeOption as? ApplianceSelectOption)
                ?.resolveFinishTime(
                    schedulerDuration = duration.minFinishInTime
                ) ?: stopTimeOption
        }
    }

    /**
     * isEnabled is false when the NetworkInterfaceAlwaysOn option is absent, because the elvis
     * binds before &&.
     */
    fun createNetworkInterfaceSettings(screen: ViewMapperScreen): WifiAlwaysOnContainer {
        val networkInterfaceSetting = OptionSelectors.findByKey(
            OptionKey.NetworkInterfaceAlwaysOn, screen.sections
        )
        return WifiAlwaysOnContainer(
            option = networkInterfaceSetting,
            isEnabled = screen.isRunning && networkInterfaceSetting?.isEnabled ?: false
        )
    }

    /**
     * This is true for every state outside these four, including states added later to
     * MelroZa.
     */
    fun isNotActive(screen: ViewMapperScreen) =
        screen.status.operatingState.state != MelroZa.Running &&
                screen.status.operatingState.state != MelroZa.Paused &&
                screen.status.operatingState.state != MelroZa.EndOfCycle &&
                screen.status.operatingState.state != MelroZa.DelayedStart

    /**
     * Defined through operatingState.isActive() rather than the four states listed in isNotActive,
     * so the two checks are maintained separately.
     */
    fun isAbortable(screen: ViewMapperScreen): Boolean {
        val resources = screen.status
        return resources.operatingState.isActive()
    }

    /**
     * Only the program-specific commands go through screen.mapItems. The appliance options are
     * appended after them unmapped, so program items come first in the built list.
     */
    fun filterComponents(
        screen: ViewMapperScreen,
        resources: StringResources,
        programSpecificComponents: MutableList<AbstractApplianceCommand>,
        applianceOptions: List<AbstractApplianceCommand>
    ): List<AbstractOptionSelectorCommand> {
        val components =
            screen.mapItems(programSpecificComponents).filterIsInstance<CommandEntry>()
        return OptionSelectors.buildItems(components + applianceOptions, resources)
    }

    fun createStartTimeInfo(screen: ViewMapperScreen): StartTimeInfo? {
        // Takes the first matching control. For known appliance names, an ON control counts as a
        // start as well as START.
        val startAction = screen.controls.filterIsInstance<StartStopOption>().find {
            // Known appliances may also be started by an ON command
            if (ApplianceIdUtils.isKnown(screen.status.applianceName)) {
                it.commandType == CommandType.START || it.commandType == CommandType.ON
            } else {
                it.commandType == CommandType.START
            }
        }
        // With no start control there is no source entry, so the function returns null.
        val startAt = if (startAction == null) {
            null
        } else if (screen.hasWarning()) {
            screen.programLabel
        } else screen.program
        val field = startAt as? ApplianceSelectOption
        // A StartTimeInfo is produced only when the chosen entry is an ApplianceSelectOption.
        // isStartEnabled follows the matched control's enabled flag.
        return if (field != null) StartTimeInfo(
            timeline = EmptyTimeline(),
            program = field,
            dialogOpenCount = -1,
            isStartEnabled = startAction != null && startAction.enabled
        ) else null
    }

    fun findFirstTimeSetting(screen: ViewMapperScreen, shifted: Boolean): CardModel? {
        val anchor: TimeBoundary
        val programOption: CommandEntry?

        if (screen.hasWarning()) {
            anchor = TimeBoundary.FinishAt
            programOption = screen.programLabel
        } else {
            anchor = TimeBoundary.StartAt
            programOption = screen.program
        }

        val field = programOption as? AbstractApplianceCommand
        return field?.let { program ->
            val startTimeOptionsContainer =
                OptionItemBuilder.instance.startTimeItems(screen.status, shifted, program, anchor)
            // Groups are flattened so that the first card of any group can be picked
            startTimeOptionsContainer.flatMap { container ->
                buildList<Enableable> {
                    // Item kinds other than the three listed are skipped. Group members that are
                    // not Enableable are dropped as well.
                    for (item in container.items) {
                        when (item) {
                            is CardModel -> add(item)
                            is ViewMapperOptionHorizontalGroup -> addAll(item.items.filterIsInstance<Enableable>())
                            is ViewMapperOptionRadioListGroup -> addAll(item.items.filterIsInstance<Enableable>())
                        }
                    }
                }
            }.firstOrNull() as CardModel?
        }
    }

    /**
     * isGarmentCareKey has no default and follows a defaulted parameter, so callers that omit
     * isLowerKey must pass it by name.
     */
    fun getOptions(
        screen: ViewMapperScreen,
        isLowerKey: Boolean = false,
        isGarmentCareKey: Boolean,
        soundOption: ApplianceOption? = null
    ) = screen.buildOptions(
        applyLowerKey = isLowerKey,
        applyGarmentCareKey = isGarmentCareKey,
        soundOption = soundOption
    )

    fun createTimeSpan(screen: ViewMapperScreen, shifted: Boolean): TimeManagerPresenter? {
        val programOption = if (screen.hasWarning()) {
            screen.programLabel
        } else screen.program

        // Returns null when the chosen entry is missing or is not an AbstractApplianceCommand.
        return (programOption as? AbstractApplianceCommand)?.let { program ->
            val resources = screen.status
            val hasWarning = screen.hasWarning()
            // Only an ApplianceSelectOption gets a presenter, and any other command type returns
            // null from the let. The anchor follows the same warning check that picked
            // programOption.
            val anchor: TimeBoundary = when (program) {
                is ApplianceSelectOption -> {
                    if (hasWarning) {
                        TimeBoundary.FinishAt
                    } else {
                        TimeBoundary.StartAt
                    }
                }
                else -> return@let null
            }

            // A StartAt anchor gets the start-later texts, and FinishAt gets the end-later texts.
            val (title, helpText) = when (anchor) {
                TimeBoundary.StartAt -> HeaderPair(
                    resources.resolveLabel(Keys.of("StartLater_Header")),
                    resources.resolveLabel(Keys.of("StartLater_Body_Timeline"))
                )
                else -> HeaderPair(
                    resources.resolveLabel(Keys.of("EndLater_Header")),
                    resources.resolveLabel(Keys.of("DelayEnd_Body_Timeline"))
                )
            }

            // With shifted set, the program's timeline is replaced by timeline.shifted();
            // otherwise it is passed on as is.
            val timeline = program.timeline.let(if (shifted) {
                { timeline -> timeline.shifted() }
            } else {
                { timeline -> timeline }
            })

            // The durations come from the status's component data, not from the program option, so
            // every program on the same screen shares them.
            TimeManagerPresenter(
                timeline = timeline,
                durations = resources.componentData.durationSettings(),
                title = title,
                message = helpText,
                anchor = anchor
            )
        }
    }

    /** [showExitNoSaveDialog] for callers that hold plain callbacks (app.coroutine7.DispatchLambda kind 16). */
    @JvmStatic
    @Composable
    fun showExitNoSaveDialog(onCancelChanges: () -> Unit, onDismiss: () -> Unit) =
        showExitNoSaveDialog(ClickAction { onCancelChanges() }, ClickAction { onDismiss() })
}
