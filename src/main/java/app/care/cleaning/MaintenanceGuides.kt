package app.care.cleaning

import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.care.CareWasherDryerResources
import app.dishwasher.CareDishwasherResources
import app.display.InfoSheet
import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import app.laundry2.createProgram
import app.modes.getHelpResource
import app.navigation13.HowToCleanDrumDestination
import app.navigation13.Destination
import app.navigation13.DishHowToAddSaltDestination
import app.navigation13.HowToRinseAidDestination
import app.navigation13.MachineCleanDestination
import appliance.state.LockState
import appliance.state.MelroZa
import solronix.CareResourcesCreationData

/**
 * The tree's care resources of [type], as app/laundry2/ProgramFactory.kt's createProgram builds them; the store's
 * care appliance carries none, and their help tables read none of its state, so they are built for no reported
 * components. The washer's are the washer-dryer's (CareWasherDryerResources), the tree's only washer help table.
 */
private fun resources(type: ApplianceType) =
    createProgram(CareResourcesCreationData(type, "", MelroZa.Unknown, LockState.None, ConnectionState.Connected, emptyMap(), true, null))

private val washer by lazy { resources(ApplianceType.WasherDryer) as CareWasherDryerResources }
private val dishwasher by lazy { resources(ApplianceType.Dishwasher) as CareDishwasherResources }

/**
 * The maintenance guides of a care appliance of [type] (the care graph's "ToMaintenanceCareGuidesScreen"):
 * a washer's are those of the tree's washer mapper (app.modes.CareWasherDryerViewMapper.getHelpTopics), a
 * dishwasher's those of CareDishwasherViewMapper.getMaintenanceActions, each titled by its resources. The
 * tree's resources give no other type a guide (the dryer's included): none.
 */
fun maintenanceGuides(type: ApplianceType?): List<MaintenanceGuideContainer> = when (type) {
    ApplianceType.Dishwasher -> listOf(CleaningHelpTopic.DishHowToAddSalt, CleaningHelpTopic.DishHowToFillRinseAid, CleaningHelpTopic.DishMachineClean)
        .map { MaintenanceGuideContainer(dishwasher.getFeedTitle(it), it) }
    ApplianceType.WashingMachine, ApplianceType.WasherDryer -> listOf(CleaningHelpTopic.HowToCleanTheDrum, CleaningHelpTopic.HowToCleanDrainFilter)
        .map { MaintenanceGuideContainer(washer.getHelpResource(it), it) }
    else -> emptyList()
}

/**
 * The route a maintenance guide opens: the drain filter's guide (CarePagerGuideView, as
 * app.account.ActionDispatcher opens CLEAN_DRAIN_FILTER), the drum's interstitial.
 */
fun maintenanceGuideRoute(topic: Any?): String = when (topic) {
    CleaningHelpTopic.HowToCleanDrainFilter -> "${Destination.CarePagerGuideView}/${CleaningStep.CLEAN_THE_DRAIN_FILTER}"
    CleaningHelpTopic.DishHowToAddSalt -> DishHowToAddSaltDestination.INSTANCE.route()
    CleaningHelpTopic.DishHowToFillRinseAid -> HowToRinseAidDestination.INSTANCE.route()
    CleaningHelpTopic.DishMachineClean -> MachineCleanDestination.INSTANCE.route()
    else -> HowToCleanDrumDestination.INSTANCE.route()
}

/**
 * The how-to sheet of the help [topic] as the tree's resources give it: the washer's
 * (CareWasherDryerResources.getOptionButtonLabel), else the dishwasher's feed card
 * (CareDishwasherResources.getFeedCard: its title, body and steps). Null for other topics.
 */
fun maintenanceGuideSheet(topic: CleaningHelpTopic?): InfoSheet? = topic?.let { washer.getOptionButtonLabel(it) }
    ?: topic?.let { dishwasher.getFeedCard(it) }?.let { card -> InfoSheet(title = card.feedTitle, subtitle = card.bodyText, steps = card.steps.map { it.text }) }
