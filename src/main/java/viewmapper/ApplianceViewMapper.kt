package viewmapper

import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import app.ui11.ProgramHelpers
import app.viewmapper.ViewMapperSchedulerData
import app.viewmapper.ViewMapperScreen
import commands.CommandEntry
import components.ApplianceComponent
import content.ApplianceFlag
import guides.GuideSection
import org.koin.core.Koin

/**
 * The view mapper of a care appliance screen: the screen mapping ([ViewMapperScreen]) plus the
 * appliance's control [commands], its program-specific components, its scheduler data, the
 * maintenance guides and the load advisor. The screen members that the care mappers do not give
 * themselves are read from the ones they give.
 */
interface ApplianceViewMapper : ViewMapperScreen {
    val commands: List<CommandEntry>
    val programSpecificComponents: List<CommandEntry>
    val schedulerData: ViewMapperSchedulerData?
    val secondaryComponent: CommandEntry?

    /** The Koin container the mapper takes its services from. */
    fun getHealthState(): Koin

    fun isReady(): Boolean

    fun buildOptions(showSections: Boolean, extraSpacing: Boolean, selectedOption: ApplianceComponent?): List<*>

    fun getMaintenanceActions(): List<MaintenanceGuideContainer>

    fun getActionDetails(action: CleaningHelpTopic): ApplianceFlag

    fun getLoadAdvisorGuides(): List<GuideSection>

    /** Settings are locked while a program is active (running, paused, delayed or just ended). */
    fun isTemporarilyLocked(): Boolean = !ProgramHelpers.isNotActive(this)

    /** The control row: the appliance's commands. */
    override fun getControls(): List<*> = commands

    override fun isRunning(): Boolean = getStatus().getOperatingState().isActive()

    /** The program entry shown with a warning: the program itself. */
    override fun getProgramLabel(): CommandEntry? = getProgram()

    override fun getFinishInTime(): ViewMapperSchedulerData? = schedulerData

    override fun getSettings(): List<*> = getSections()

    override fun buildOptions(firstFlag: Boolean, secondFlag: Boolean, commandEntry: CommandEntry?): List<*> =
        buildOptions(firstFlag, secondFlag, commandEntry as? ApplianceComponent)
}
