package setup

import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel2
import app.home.product.SmallProduct
import app.setup.InformationFieldItem
import app.setup.Instruction
import app.setup.MusketeerFlowSetupState
import flow.ConnectionType
import flow.PncRetrievalType
import flow.SkipTurnOnChoice
import screens.ConnectionTypeOption
import screens.PncRetrievalOption
import screens.SkipTurnOnOption

/** Whether the category is one of the major appliances'. */
fun ApplianceCategory.isMajor(): Boolean = name.startsWith("MAJOR")

/** The category's code: its name. */
val ApplianceCategory.code: String get() = name

/** A product of [name], [type] and image token, in the order the setup's view model gives them. */
fun SmallProduct(name: String, type: ApplianceModel2, sanityImageToken: String): SmallProduct = SmallProduct(name, sanityImageToken, type)

/** The Musketeer screen's ways to get the PNC, each by the type its label names. */
val MusketeerFlowSetupState.pncRetrievalTypes: List<PncRetrievalOption>
    get() = dynamicPncTypes.mapNotNull { item ->
        PncRetrievalType.entries.firstOrNull { it.name == item.label }?.let { PncRetrievalOption(it, item.isSelected, item.label) }
    }

/** The Musketeer screen's connection types, each by the type its label names. */
val MusketeerFlowSetupState.connectionTypes: List<ConnectionTypeOption>
    get() = dynamicConnectionTypes.mapNotNull { item ->
        ConnectionType.entries.firstOrNull { it.name == item.label }?.let { ConnectionTypeOption(it, item.isSelected, item.label) }
    }

/** The Musketeer screen's skip-the-turn-on-instruction option: selected when the instruction is skipped. */
val MusketeerFlowSetupState.skipTurnOn: SkipTurnOnOption
    get() = SkipTurnOnOption(SkipTurnOnChoice.SKIP, showInstruction == Instruction.SKIP)

@JvmName("copyPncRetrievalTypes")
fun MusketeerFlowSetupState.copy(pncRetrievalTypes: List<PncRetrievalOption>): MusketeerFlowSetupState =
    copy(dynamicPncTypes = pncRetrievalTypes.map { InformationFieldItem(it.text, it.selected) })

@JvmName("copyConnectionTypes")
fun MusketeerFlowSetupState.copy(connectionTypes: List<ConnectionTypeOption>): MusketeerFlowSetupState =
    copy(dynamicConnectionTypes = connectionTypes.map { InformationFieldItem(it.text, it.selected) })

fun MusketeerFlowSetupState.copy(skipTurnOn: SkipTurnOnOption): MusketeerFlowSetupState =
    copy(showInstruction = if (skipTurnOn.selected) Instruction.SKIP else Instruction.SHOW)

/** The setup's navigation: the screen flow's screen and flags, with the state's navigation flags. */
val app.setup2.ApplianceState.navigation: app.setup2.SetupNavigation
    get() = app.setup2.SetupNavigation(
        screenFlow.state, navigationFlags.isGuestMode, screenFlow.isGuestFlow, screenFlow.isLocalOTA,
        navigationFlags.isOtaPending, navigationFlags.isOtaSkipped,
    )

/** A copy with another [navigation], written back into the screen flow and the navigation flags. */
fun app.setup2.ApplianceState.copy(navigation: app.setup2.SetupNavigation): app.setup2.ApplianceState = copy(
    screenFlow = screenFlow.copy(state = navigation.screen, isGuestFlow = navigation.isGuestFlow, isLocalOTA = navigation.isLocalOTA),
    navigationFlags = app.setup2.SetupNavigationFlags(navigation.isGuestMode, navigation.isOtaPending, navigation.isOtaSkipped),
)
