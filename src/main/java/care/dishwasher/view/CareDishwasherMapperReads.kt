package care.dishwasher.view

import app.appliance.config.TimeManagerPresenter
import app.dishwasher.CareDishwasherResources
import app.elneto.CleaningHelpTopic
import app.home2.ApplianceRoute
import app.home2.FooterItem
import app.internal.MelroZaModel
import app.ui11.ProgramHelpers
import app.viewmapper.ApplianceSection
import app.viewmapper.CardModel
import app.viewmapper.StartTimeInfo
import app.viewmapper.ViewMapperScreen
import commands.CommandEntry
import components.ApplianceComponent
import content.ApplianceCommand
import content.ApplianceFlag
import content.ApplianceGuideStep
import options.ApplianceOption
import options.ApplianceOption2
import viewdata.InfoItem

// What the dishwasher's view mapper reads under the names it uses: the screen mapping helpers of
// ProgramHelpers for a mapper, and its resources' guide texts.

/** The control entries of a care appliance (its start, stop ... commands). */
typealias CaringData = CommandEntry

/** All option components of the screen, section by section. */
@Suppress("UNUSED_PARAMETER")
fun ProgramHelpers.tabComponents(
    screen: ViewMapperScreen,
    resources: Any?,
    components: Map<ApplianceSection, List<CardModel>>,
): List<Any?> = ApplianceSection.entries.flatMap { components[it].orEmpty() }

/** The settings components among the screen's components (the options that are components). */
@Suppress("UNUSED_PARAMETER")
fun ProgramHelpers.settingsComponents(
    resources: Any?,
    components: Map<ApplianceSection, List<CardModel>>,
): List<ApplianceComponent> =
    ApplianceSection.entries.flatMap { components[it].orEmpty() }
        .filter { it is ApplianceOption2 }
        .filterIsInstance<ApplianceComponent>()

/** The selected program's option. */
fun ProgramHelpers.currentProgram(screen: ViewMapperScreen): ApplianceOption? = findProgramOption(screen)

/** The program entry of the screen. */
fun ProgramHelpers.programComponent(screen: ViewMapperScreen): CommandEntry? = findProgramOption(screen)

/** The second time setting of the screen (its stop time). */
fun ProgramHelpers.secondaryComponent(screen: ViewMapperScreen): CommandEntry? = findStopTimeComponent(screen)

/** Loading while the appliance's data is not there yet. */
fun ProgramHelpers.isLoading(screen: ViewMapperScreen): Boolean = !screen.status.isDataAvailable()

/** Ready once the appliance's data is there. */
fun ProgramHelpers.isReady(screen: ViewMapperScreen): Boolean = screen.status.isDataAvailable()

fun ProgramHelpers.phase(screen: ViewMapperScreen): StartTimeInfo? = createStartTimeInfo(screen)

fun ProgramHelpers.statusItem(screen: ViewMapperScreen, hasTitle: Boolean): CardModel? =
    findFirstTimeSetting(screen, hasTitle)

fun ProgramHelpers.statusFor(screen: ViewMapperScreen, hideTitle: Boolean): TimeManagerPresenter? =
    createTimeSpan(screen, hideTitle)

/** The appliance-wide options: the screen's option entries, then [extra]. */
fun ProgramHelpers.baseComponents(screen: ViewMapperScreen, extra: List<Any?>): List<Any?> =
    screen.tabs.filterIsInstance<CommandEntry>() + extra

/** The options of the screen: the program's own components (as the screen maps them), then the base ones. */
@Suppress("UNUSED_PARAMETER")
fun ProgramHelpers.options(
    screen: ViewMapperScreen,
    resources: Any?,
    programSpecificComponents: List<CommandEntry>,
    baseComponents: List<Any?>,
): List<Any?> = screen.mapItems(programSpecificComponents).toList() + baseComponents

/** The footer items of the screen for the selected program ([programValue]); no file gives any. */
@Suppress("UNUSED_PARAMETER")
fun MelroZaModel.footerItems(programValue: String): List<Any?> = emptyList()

/** The title of the maintenance guide [topic]. */
fun CareDishwasherResources.getDescription(topic: CleaningHelpTopic): String = getFeedTitle(topic)

/** The guide page of [topic]: its feed card as a guide page; null where the resources have none. */
fun CareDishwasherResources.findActionDetails(topic: CleaningHelpTopic): ApplianceFlag? =
    getFeedCard(topic)?.let { card ->
        ApplianceFlag(
            content = ApplianceCommand(card.feedElementType?.name.orEmpty()),
            title = card.feedTitle,
            subTitle = card.bodyText,
            steps = card.steps.map { ApplianceGuideStep(it.stepNumber, it.text) },
            buttonContent = card.webshopButtonName.orEmpty(),
        )
    }

/** A footer note of the screen: its icon and text. */
data class FooterNote(val item: InfoItem) : FooterItem

/** The footer note the resources give for [route]. */
fun CareDishwasherResources.navigationTarget(route: ApplianceRoute): FooterItem = FooterNote(getFooterItem(route))

/** Whether the appliance has the finish-in feature (the Java field under the name the mapper reads). */
val app.viewmapper.ViewMapperSchedulerData.applianceHasFeatureFinishIn: Boolean
    get() = isApplianceHasFeatureFinishIn
