/*
 * Pairs an appliance settings repository with a transform fetcher, both held read-only.
 */
package transform

import app.map.transform.TransformFetcher
import settings.ApplianceSettingsRepository

class TransformRepository(
    val applianceSettingsRepository: ApplianceSettingsRepository,
    val transformFetcher: TransformFetcher,
)
