package app.connect

import app.appliance.item.ApplianceItem
import app.model4.PersistentProvisioningAppliances

/*
 * The look-ups of the setup's kept appliances (PersistentProvisioningAppliances.updatableAppliances)
 * that OtaEventHandler makes, under the names it calls.
 */

/** The kept appliance of [applianceId] (any kind), or null. */
fun PersistentProvisioningAppliances.findAppliance(applianceId: String): ApplianceItem? = findUpdatableAppliance(applianceId)

/**
 * The unregistered appliance of [applianceId] after one more registration attempt: its counter one
 * higher and no longer loading (the rule of app/reducer2/ScreenKt.kt for this action); null when
 * no unregistered appliance has that id.
 */
fun PersistentProvisioningAppliances.findItem(applianceId: String): ApplianceItem? =
    unregisteredAppliances.find { it.identifier == applianceId }
        ?.let { it.copy(registrationCounter = it.registrationCounter + 1, isLoading = false) }

/** The kept entry of [applianceId] that was chosen again, or null (placeholder: the entry itself). */
fun PersistentProvisioningAppliances.findGroup(applianceId: String): ApplianceItem? = findUpdatableAppliance(applianceId)
