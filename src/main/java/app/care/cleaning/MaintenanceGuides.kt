package app.care.cleaning

import app.api.Keys
import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver
import app.display.InfoSheet
import app.elneto.CleaningHelpTopic
import app.elneto.MaintenanceGuideContainer
import app.navigation13.HowToCleanDrumDestination
import app.navigation13.Destination
import app.navigation13.DishHowToAddSaltDestination
import app.navigation13.HowToRinseAidDestination
import app.navigation13.MachineCleanDestination
import app.screens.numberedSteps
import app.steps.drumCleanStep

/**
 * The maintenance guides of a care appliance of [type] (the care graph's "ToMaintenanceCareGuidesScreen"):
 * a washer's are those of the tree's washer mapper (app.modes.CareWasherDryerViewMapper.getHelpTopics),
 * titled as its resources title them (CareWasherDryerResources.getOptionNameFor). The store's care
 * appliance has no such resources, so the titles are looked up by the same keys. Other types: none.
 */
fun maintenanceGuides(type: ApplianceType?): List<MaintenanceGuideContainer> =
    if (type == ApplianceType.Dishwasher) listOf(
        // CareDishwasherViewMapper.getMaintenanceActions, titled by CareDishwasherResources.getFeedTitle's keys.
        MaintenanceGuideContainer(LabelResolver.resolve(Keys.keyOf("Feed_AddSalt_Header")), CleaningHelpTopic.DishHowToAddSalt),
        MaintenanceGuideContainer(LabelResolver.resolve(Keys.keyOf("Feed_RinseAid_Title")), CleaningHelpTopic.DishHowToFillRinseAid),
        MaintenanceGuideContainer(LabelResolver.resolve(Keys.keyOf("Program_Care_MachineClean_Title")), CleaningHelpTopic.DishMachineClean),
    )
    else if (type != ApplianceType.WashingMachine && type != ApplianceType.WasherDryer) emptyList()
    else listOf(
        MaintenanceGuideContainer(LabelResolver.resolve(Keys.keyOf("Care_CleanDrum_Title")), CleaningHelpTopic.HowToCleanTheDrum),
        MaintenanceGuideContainer(LabelResolver.resolve(Keys.keyOf("Feed_CleanDrainFilter_Title")), CleaningHelpTopic.HowToCleanDrainFilter),
    )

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
 * The how-to sheet of the help [topic] as the washer's resources give it
 * (CareWasherDryerResources.getOptionButtonLabel), looked up by the same keys: the drum's, which
 * offers no program to start. Null for other topics.
 */
fun maintenanceGuideSheet(topic: CleaningHelpTopic?): InfoSheet? = when (topic) {
    CleaningHelpTopic.HowToCleanTheDrum -> InfoSheet(
        title = LabelResolver.resolve(Keys.keyOf("Care_CleanDrum_Title")),
        subtitle = LabelResolver.resolve(Keys.keyOf("Maintenance_CleanDrum_Howto_Intro")),
        steps = numberedSteps(3) { index -> drumCleanStep(index) },
    )
    CleaningHelpTopic.DishHowToAddSalt -> dishSheet("Feed_AddSalt_Header", "Feed_Dish_HowtoAddSalt_Body", (1..3).map { "Feed_Dish_HowtoAddSalt_$it" })
    CleaningHelpTopic.DishHowToFillRinseAid -> dishSheet("Feed_RinseAid_Title", null, (1..4).map { "Feed_RinseAid_Body_$it" })
    CleaningHelpTopic.DishMachineClean -> dishSheet("Feed_Dish_Maintenance_Title", "Feed_Dish_Maintenance_Intro",
        listOf("Feed_Dish_HowtoAddSalt_1", "CleanFilters_Header", "Feed_Dish_Maintenance_3", "Feed_Dish_Maintenance_4"))
    else -> null
}

/** A dishwasher guide's sheet as CareDishwasherResources.getFeedCard gives it, by the same keys. */
private fun dishSheet(title: String, intro: String?, steps: List<String>) = InfoSheet(
    title = LabelResolver.resolve(Keys.keyOf(title)),
    subtitle = intro?.let { LabelResolver.resolve(Keys.keyOf(it)) }.orEmpty(),
    steps = steps.map { LabelResolver.resolve(Keys.keyOf(it)) },
)
