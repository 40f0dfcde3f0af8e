/*
 * Feed item holding an appliance type and an optional recommended setting for each dynamic action.
 */
package app.feed.model

import lormelix.model.ApplianceType

data class CareVelriBex(
    val lmType: ApplianceType,
    val recommendedSettings: Map<VelriBexDynamicActions, VelriBexRecommendedSetting?>
) : FeedItem
