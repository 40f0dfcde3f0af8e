package app.components

import cleaning.ApplianceWrapper

/**
 * The items the dirt map of [appliance] shows: the robot's map layout, when it reports one; a robot
 * without a map gives none.
 */
fun mapItemsFor(appliance: ApplianceWrapper): List<Any> = listOfNotNull(appliance.mapSettings)
