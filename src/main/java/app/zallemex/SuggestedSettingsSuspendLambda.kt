/*
 * Runs one of two suspend bodies chosen by caseIndex, casting the owner and both arguments to the
 * types that case expects. Case 0 turns a probe-enabled flag and a setting value into warning
 * data, and fetches a probe instruction only when the flag is enabled. Any other case pulls
 * settings for an appliance key, drops stale values, records the newest versions, tracks one
 * change event per entry and emits all entries.
 */
package app.zallemex

import app.events.SettingsChangedEvent
import app.probe.ProbeInstruction
import app.support.Failure
import app.support.Success
import app.sync.ApplianceSettingsSync
import app.sync.SettingValue
import localization.localizedString

class SuggestedSettingsSuspendLambda(
    val owner: Any,
    val caseIndex: Int
) {
    /**
     * The arguments are untyped, so passing the wrong type for the chosen case throws
     * ClassCastException.
     */
    suspend operator fun invoke(first: Any?, second: Any?): Any {
        when (caseIndex) {
            0 -> {
                val isEnabled = first as Boolean
                val settingValue = second as String?
                val viewModel = owner as SuggestedSettingsViewModel
                if (!isEnabled) {
                    return SuggestedSettingsCalleTecData(false)
                }
                val result = viewModel.cookingRepository.api.fetchProbeInstruction(settingValue ?: "")
                return when (result) {
                    is Success -> {
                        val title = localizedString(viewModel.translations, "NoCalleTec_Warning")
                        val instruction = result.value as ProbeInstruction
                        // Success yields a visible instruction warning with a localized title;
                        // Failure still shows the warning, but as plain text with the default
                        // title and image.
                        SuggestedSettingsCalleTecData(
                            true,
                            WarningType.INSTRUCTION,
                            instruction.imageUrl,
                            title,
                            instruction.description
                        )
                    }
                    is Failure -> SuggestedSettingsCalleTecData(true, WarningType.TEXT)
                }
            }

            else -> {
                val applianceKey = first as String?
                val notify = second as Boolean
                val sync = owner as ApplianceSettingsSync
                // A null response skips all tracking and emission and still returns Unit.
                val response = ApplianceSettingsSync.fetchSettings(sync, applianceKey)
                if (response != null) {
                    val payload = response.payload
                    for (entry in payload.entries) {
                        val tracker = sync.trackerLazy.value
                        val applianceId = entry.applianceId
                        val values = entry.values
                        val accepted = ArrayList<SettingValue>()
                        // Keep only values that are not older than the last synced version of their first key
                        for (value in values) {
                            // Values with no keys are dropped. Only the first key's version
                            // decides staleness: a known version of 5 rejects updatedAt 4 but
                            // keeps 5.
                            val keys = ApplianceSettingsSync.keysFor(applianceId, value).iterator()
                            if (keys.hasNext()) {
                                val known = sync.lastSyncedVersions[keys.next()]
                                if (known != null && value.updatedAt < known) {
                                    continue
                                }
                                accepted.add(value)
                            }
                        }
                        // Versions are written only after filtering, so every value in one entry
                        // is checked against earlier versions. Every key of an accepted value is
                        // updated, not just the first.
                        for (value in accepted) {
                            for (key in ApplianceSettingsSync.keysFor(applianceId, value)) {
                                sync.lastSyncedVersions[key] = value.updatedAt
                            }
                        }
                        tracker.track(SettingsChangedEvent(entry.applianceId, accepted, notify))
                    }
                    // Emits once, after every entry has been tracked.
                    sync.syncedEntries.emit(payload.entries)
                }
                return Unit
            }
        }
    }
}
