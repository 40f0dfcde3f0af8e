/*
 * Draws the voice-assistant instruction screen and some shared UI pieces, and sends short
 * sequences of pessimistic appliance commands. voiceProviderScreen reads the voice-control
 * settings from the view model's store and picks the entry for the requested provider. It turns
 * that entry into instruction cards and hands them to voiceInstructionItems inside a Panel with
 * back navigation. countryCodePicker keeps a saveable filter text and passes a derived filtered
 * list to countryCodeItems. The CommandSender extensions wrap sendCommand and return its Result;
 * in the two-step ones the second command is sent only if the first one succeeded.
 */
@file:JvmName("VoiceControlUi")
package app.screens2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.command.CommandLogger
import app.appliance.command.CommandSender
import commands.CommandType
import app.screens2.PessimisticCommand2 as PessimisticCommand
import app.appliance.nav.ZoneEditorContent
import appliance.state.MelroZa
import app.appliance.tracking.CommandContext
import app.appliance17.ControlCommand
import app.appliance17.ControlCommandFactory
import app.cards.CardBackground
import app.cards.CardSpec
import app.cards.SurfaceCard
import app.alerts.StringComponent as CommandCondition
import language.LanguageService
import app.connectivity2.getString
import app.dishwasher.dwInstructions
import app.divider.DividerOrientation
import app.divider.DividerThickness
import app.navigation.ScreenNavigator
import app.navigation12.VoiceProvider
import app.navigation12.VoiceProviderInstruction
import app.navigation12.acInstructions
import app.navigation12.apInstructions
import app.navigation12.fridgeFreezerInstructions
import app.navigation12.hoodInstructions
import app.navigation12.ovenInstructions
import app.navigation12.rvcInstructions
import app.navigation12.stoveInstructions
import app.navigation12.tdInstructions
import app.navigation12.wdInstructions
import app.navigation12.wmUnspecInstructions
import app.navigationbar.backNavigation
import app.optimistic.UiUpdateStrategy as ProcessCommandType
import app.progress.ContentTone
import app.progress2.ApplianceDefaults
import region.Region as MarketRegion
import theme.AppTheme
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType as TopBarStyle
import app.ui5.Panel
import app.widgets.DividerLine
import app.widgets.buildVoiceInstruction
import componentvalue.OptionKey
import componentvalue.componentName
import kotlinx.coroutines.flow.asStateFlow
import app.screens2.voiceInstructionSettings as voiceControlState

// ── Reusable section divider ──────────────────────────────────────────────────

/**
 * Divider line, 1 dp thick for [DividerThickness.Thin] and 8 dp otherwise,
 * drawn horizontally or as a full-height vertical line.
 */
@Composable
fun drawDivider(
    modifier: Modifier,
    size: DividerThickness,
    color: ContentTone = ContentTone.OnBackground,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    ultraThin: Boolean = false
) {
    val lineColor = if (color == ContentTone.OnBackground)
    {
        if (ultraThin) AppTheme.colors().divider else AppTheme.colors().divider
    } else {
        if (ultraThin) AppTheme.colors().divider else AppTheme.colors().divider
    }

    // Only DividerThickness.Thin gives a 1 dp stroke; every other thickness value gives 8 dp.
    val strokeWidth = if (size == DividerThickness.Thin) 1.dp else 8.dp

    // For a horizontal line the caller's modifier is used unchanged and the stroke width goes to
    // DividerLine as its thickness.
    if (orientation == DividerOrientation.Horizontal) {
        DividerLine(
            modifier = modifier,
            color = lineColor,
            thickness = strokeWidth
        )
    } else {
        // For a vertical line the stroke width becomes the line's width and the line stretches to
        // the parent's full height; no thickness argument is passed here, so DividerLine uses its
        // own default.
        DividerLine(
            modifier = modifier.fillMaxHeight().width(strokeWidth),
            color = lineColor
        )
    }
}

// ── Country Code Picker ───────────────────────────────────────────────────────

/**
 * Searchable list of countries from which the user picks the dialling code
 * prefix for the phone number.
 *
 * @param countries                        Countries to display.
 * @param currentCountry                   Currently selected prefix, if any.
 * @param onStepSelectedPhoneNumberPrefix  Called with the chosen prefix.
 * @param onStepPrev                       Navigates to the previous step.
 */
@Composable
fun countryCodePicker(
    countries: List<String>,
    currentCountry: String?,
    onStepSelectedPhoneNumberPrefix: (String) -> Unit,
    onStepPrev: () -> Unit,
    stringProvider: LanguageService = LanguageService()
) {
    // The filter text is kept with rememberSaveable, so it survives recreation of the screen. The
    // state object itself, not just its value, is passed to countryCodeItems so the search field
    // can write to it.
    val filterState = rememberSaveable { mutableStateOf("") }
    // Reading the value here makes the text a key of the remember below, so the derived filter is
    // rebuilt on every text change as well as on a new country list.
    val filterText = filterState.value

    // Countries matching the search text, recomputed only when the text or the list changes.
    val filteredCountries = remember(filterText, countries) {
        derivedStateOf {
            // Matching is a case-insensitive substring test, so for example "GER" keeps both
            // "Germany" and "Niger".
            countries.filter { it.contains(filterState.value, ignoreCase = true) }
        }
    }

    // Panel uses the inline top-bar style, and its back action calls onStepPrev.
    Panel(
        headerText        = stringProvider.getString(Keys.textKey("CountryCode_Title")),
        variant           = TopBarStyle.INLINE,
        navigation        = TopBarNavigation(onStepPrev),
    ) {
        // countryCodeItems receives the mutable filter state and the derived list state rather
        // than plain values, so it reads current values when it draws.
        countryCodeItems(
            stringProvider,
            filterState,
            filteredCountries,
            currentCountry,
            onStepSelectedPhoneNumberPrefix,
        )
    }
}

// ── Expandable Instruction Section ───────────────────────────────────────────

/**
 * Expandable card showing one voice-command instruction, with a chevron that
 * rotates when the card opens or closes.
 *
 * @param content        Instruction to display.
 * @param isExpanded     Current expanded state; drives the chevron rotation
 *                       (180° = open, 0° = closed).
 * @param onToggle       Called when the header is tapped.
 * @param modifier       Propagated modifier.
 */
@Composable
fun expandableSection(
    modifier: Modifier,
    content:  VoiceProviderInstruction,
    isExpanded: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // Chevron rotates 180° when expanded, 0° when collapsed.
    val rotation by animateFloatAsState(if (isExpanded) 180f else 0f, label = "")

    // Each card adds the theme's section spacing below itself, which separates stacked instruction
    // cards.
    SurfaceCard(
        modifier          = modifier.padding(bottom = AppTheme.dimens.sectionSpacing),
        flowSpec          = CardSpec(CardBackground.Default),
    ) {
        // The animated rotation value is passed on, so the chevron drawn by ZoneEditorContent
        // turns smoothly between 0° and 180° as isExpanded changes.
        ZoneEditorContent(content, onToggle, isExpanded, rotation)
    }
}

// ── Voice provider instructions screen ───────────────────────────────────────

/**
 * Full-screen list of appliance voice commands for [provider].
 *
 * @param provider       The voice platform to show instructions for (Alexa or
 *                       GoogleAssistant).
 * @param vm             ViewModel providing the app state.
 * @param navController  Handles back-navigation.
 */
@Composable
fun voiceProviderScreen(
    provider: VoiceProvider,
    vm: ActionViewModel,
    navController: ScreenNavigator,
) {
    val stringProvider = LanguageService()

    // ── Derived state ────────────────────────────────────────────────────────
    val vcsState   = vm.store.state.asStateFlow().collectAsState().value.voiceControlState
    // Settings are searched by provider with firstOrNull, so if the list holds two entries for the
    // same provider, only the first is used.
    val settings   = vcsState.list

    // Find the setting for this provider; may be null if the provider isn't
    // available.
    val currentSetting = settings.firstOrNull { it.provider == provider }

    // ── List building ─────────────────────────────────────────────────────────
    val list = if (currentSetting == null) emptyList()
        else {
            // This separate LanguageService resolves every text inside the instruction cards,
            // while stringProvider is used for the header and the list items.
            val ss = LanguageService()

            // Trigger phrase of the selected voice assistant.
            val string = when (currentSetting.provider) {
                // The when covers Alexa and Google. The trigger phrase it yields is passed as the
                // second argument to each instruction builder and as voiceAssistant to the
                // dehumidifier card.
                VoiceProvider.Alexa ->
                    ss.getString(Keys.textKey("Alexa_TriggerCommand"))
                VoiceProvider.Google ->
                    ss.getString(Keys.textKey("GoogleAssistant_TriggerCommand"))
            }

            // One instruction card per appliance type.
            val instructions = listOf(
                currentSetting::acInstructions,
                ::apInstructions,
                currentSetting::rvcInstructions,
                currentSetting::wmUnspecInstructions,
                currentSetting::wdInstructions,
                currentSetting::tdInstructions,
                currentSetting::ovenInstructions,
                ::stoveInstructions,
                ::hoodInstructions,
                currentSetting::fridgeFreezerInstructions,
                currentSetting::dwInstructions,
            ).map { it.invoke(ss, string) }

            // The APMEA region additionally gets a dehumidifier card as the second entry.
            if (currentSetting.region == MarketRegion.APMEA) {
                // The dehumidifier card is inserted into a mutable copy of instructions, and that
                // copy becomes the result of this branch.
                instructions.toMutableList().apply {
                    // The command list always has the nine keys below. Alexa gets two more, so the
                    // dehumidifier card lists 11 commands for Alexa and 9 for Google.
                    val commands = buildList {
                        addAll(
                            listOf(
                                Keys.textKey("Voice_Command_SetMode_Variable"),
                                Keys.textKey("Voice_Command_FanSpeed"),
                                Keys.textKey("Voice_Command_FanSpeed_Increase"),
                                Keys.textKey("Voice_Command_FanSpeed_Decrease"),
                                Keys.textKey("Voice_Command_Variable_OnQuestion"),
                                Keys.textKey("Voice_Command_Mode_Question"),
                                Keys.textKey("Voice_Command_FanSpeed_Question"),
                                Keys.textKey("Voice_Command_Dehumidifier_Increase"),
                                Keys.textKey("Voice_Command_Dehumidifier_Decrease"),
                            )
                        )
                        // Timed on/off commands exist only for Alexa.
                        if (currentSetting.provider == VoiceProvider.Alexa) {
                            // These two timed commands are appended last, so they appear after the
                            // nine shared commands.
                            addAll(
                                listOf(
                                    Keys.textKey("Voice_Command_TurnOnIn"),
                                    Keys.textKey("Voice_Command_TurnOffIn"),
                                )
                            )
                        }
                    }
                    // Inserting at index 1 places the dehumidifier card right after the first
                    // card, which comes from acInstructions. For example, the 11 cards become 12,
                    // with the dehumidifier card second.
                    add(
                        1,
                        buildVoiceInstruction(
                            ss.getString(Keys.textKey("SelectProduct_Dehumidifier")),
                            listOf(
                                Keys.textKey("Voice_Command_Dehumidifier_On"),
                                Keys.textKey("Voice_Command_Dehumidifier_Off"),
                                Keys.textKey("Voice_Command_Dehumidifier_Question"),
                            ),
                            commands,
                            mapOf(Keys.textKey("Voice_Command_Dehumidifier_Set") to ss.getString(Keys.textKey("Humidity"))),
                            languageService = ss,
                            voiceAssistant = string,
                        )
                    )
                }
            } else {
                // Outside APMEA the 11 appliance cards are shown in the order listed above.
                instructions
            }
        }

    // Title of the currently expanded instruction card.
    val expandedSection = remember { mutableStateOf("") }

    // ── UI ───────────────────────────────────────────────────────────────────
    val headerText = stringProvider.getString(currentSetting?.header)

    // The back lambda is remembered per navController, so the same instance is reused across
    // recompositions until the navigator changes.
    val back = remember(navController) { { navController.navigateBack() } }

    // The header comes from currentSetting?.header, which is null when the provider has no
    // setting; in that case the list is empty as well.
    Panel(
        headerText          = headerText,
        navigation          = backNavigation(onBack = back, contentDescription = "TopNavBar back button"),
    ) {
        // expandedSection is passed as state, so the items can record which card title is open and
        // read it back.
        voiceInstructionItems(list, stringProvider, currentSetting, expandedSection)
    }
}

/**
 * Sends one PAUSE on the ExecuteCommand component. It requires both the remote-control condition
 * and the running condition, passes the outcome to logger through onResult, and returns the Result
 * of sendCommand.
 */
suspend fun CommandSender.sendPauseCommand(instanceId: String, logger: CommandLogger, context: CommandContext): Result<Unit> =
    sendCommand(
        instanceId,
        PessimisticCommand(
            commands = listOf(ControlCommand(OptionKey.ExecuteCommand.componentName(), CommandType.PAUSE.toString(), ProcessCommandType.Pessimistic, true)),
            prerequisites = listOf(ApplianceDefaults.remoteControlCondition(), ApplianceDefaults.runningCondition)
        ),
        context = context,
        onResult = { logger.log(it) },
    )
/**
 * Starts the appliance in delayed-start mode. First it sends the delay value if it differs, then
 * it sends START.
 */
suspend fun CommandSender.sendStartDelayed(
    instanceId: String, optimisticStatus: String, minStatus: String?,
    delayComponent: OptionKey, onCommandSent: () -> Unit,
): Result<Unit> {
    // The START command is built once and used in both branches.
    val cmds = ControlCommandFactory.executeCommand(CommandType.START, ProcessCommandType.Pessimistic, true)
    // The start is conditioned on ApplianceState having the MelroZa.DelayedStart state value.
    val cond = CommandCondition(OptionKey.ApplianceState.componentName(), MelroZa.DelayedStart.stateValue())
    // When optimisticStatus already equals minStatus, no delay update is sent. For example, "30"
    // and "30" send only START, while "60" and "30" first set the delay to "30". Here
    // onCommandSent runs before START is sent.
    if (optimisticStatus == minStatus) {
        onCommandSent()
        return sendCommand(
            instanceId,
            PessimisticCommand(cmds, cond)
        )
    } else {
        // The delay component is set to minStatus; a null minStatus is sent as an empty string.
        val delayCmd = ControlCommand(delayComponent.componentName(), minStatus?.toString() ?: "", ProcessCommandType.Pessimistic)
        // delayCondition receives the same minStatus and component as the command it guards.
        val delayPrereqs = ApplianceDefaults.delayCondition(minStatus, delayComponent)
        // First update the delay value, then send the start command
        val delayResult = sendCommand(instanceId, PessimisticCommand(delayCmd, delayPrereqs))
        // If the delay update fails, its Result is returned; START is not sent and onCommandSent
        // is not called.
        if (delayResult.isFailure) return delayResult
        // On this path onCommandSent fires after the delay update succeeds and before START is
        // sent.
        onCommandSent()
        return sendCommand(
            instanceId,
            PessimisticCommand(cmds, cond)
        )
    }
}

/**
 * Sets the delay component to optimisticStatus, or to an empty string if it is null, guarded by
 * delayCondition for that same value.
 */
suspend fun CommandSender.sendDelayComponentCommand(instanceId: String, optimisticStatus: String?, delayComponent: OptionKey): Result<Unit> {
    val delayCmd = ControlCommand(delayComponent.componentName(), optimisticStatus?.toString() ?: "", ProcessCommandType.Pessimistic)
    val delayPrereqs = ApplianceDefaults.delayCondition(optimisticStatus, delayComponent)
    return sendCommand(instanceId, PessimisticCommand(delayCmd, delayPrereqs))
}
/**
 * The pause step here only needs the remote-control condition, unlike sendPauseCommand, which also
 * needs the running condition.
 */
suspend fun CommandSender.sendStopReset(instanceId: String, onPaused: suspend () -> Unit): Result<Unit> {
    // The appliance is paused first; the reset is only sent if pausing succeeded.
    val pauseResult = sendCommand(
        instanceId,
        PessimisticCommand(
            commands = ControlCommand(OptionKey.ExecuteCommand.componentName(), CommandType.PAUSE.toString(), ProcessCommandType.Pessimistic, true),
            prerequisites = ApplianceDefaults.remoteControlCondition()
        ),
    )
    // A failed pause is returned as is, so onPaused is not run and no reset is sent.
    if (pauseResult.isFailure) return pauseResult
    // onPaused is a suspend callback and finishes before the reset is sent, so it sees the
    // appliance state after a successful pause.
    onPaused()
    // STOPRESET uses stopResetConditions as its prerequisites, and its Result becomes the
    // function's result.
    return sendCommand(
        instanceId,
        PessimisticCommand(
            commands = ControlCommand(OptionKey.ExecuteCommand.componentName(), CommandType.STOPRESET.toString(), ProcessCommandType.Pessimistic, true),
            prerequisites = ApplianceDefaults.stopResetConditions()
        ),

    )
}


/**
 * Writes "0" to the StartTime component, guarded by the delay condition built for "0" on
 * StartTime.
 */
suspend fun CommandSender.sendZeroStartTime(instanceId: String): Result<Unit> =
    sendCommand(
        instanceId,
        PessimisticCommand(
            commands = ControlCommand(OptionKey.StartTime.componentName(), "0", ProcessCommandType.Pessimistic),
            prerequisites = ApplianceDefaults.delayCondition("0", OptionKey.StartTime)
        ),

        )
