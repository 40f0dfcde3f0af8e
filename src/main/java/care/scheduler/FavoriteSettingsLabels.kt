package care.scheduler

import app.appliance.model.ApplianceType
import app.connectivity2.LabelResolver

/**
 * The labels of a favorite's settings for an appliance of [type], by setting key, resolved through
 * [labelResolver]. No file lists which settings each appliance type labels, so the table is empty
 * (placeholder).
 */
fun favoriteSettingsLabels(labelResolver: LabelResolver, type: ApplianceType): Map<String, String> = emptyMap()
