package app.feature2

import app.connectivity2.FeatureToggleManager
import app.country.Country
import org.koin.core.context.GlobalContext

/*
 * The product catalog's entry builders and feature flags under the file-level names the product
 * selection calls them by; each hands on to its catalog ([CookingCatalog] for the comfort
 * appliances, [HoodCatalog] for hoods and hobs, [ColdStorageCatalog] for fridges). The laundry and
 * provisioning flags are the app's one toggle service.
 */

fun comfortFlags(): FeatureToggleManager = CookingCatalog.getFlags()

fun cookingFlags(): FeatureToggleManager = HoodCatalog.getFlags()

fun coldStorageFlags(): FeatureToggleManager = ColdStorageCatalog.getFlags()

val laundryFlags: FeatureToggleManager get() = GlobalContext.get().get()

val provisioningFlags: FeatureToggleManager get() = GlobalContext.get().get()

fun buildAzulEntries(region: Country?): List<*> = CookingCatalog.`buildAzulEntries$buildAzulEntries`(region)

/** The split air conditioners: the Emanuelle entries. */
fun buildSplitAcEntries(region: Country?): List<*> = CookingCatalog.`buildAzulEntries$buildEmanuelleEntries`(region)

fun buildPureAEntries(region: Country?): List<*> = CookingCatalog.`buildAzulEntries$buildPureAEntries`(region)

fun buildPureIEntries(region: Country?): List<*> = CookingCatalog.`buildAzulEntries$buildPureIEntries`(region)

fun buildYushanEntries(region: Country?): List<*> = CookingCatalog.`buildAzulEntries$buildYushanEntries`(region)

fun buildHoodEntries(): List<*> = HoodCatalog.buildHoodEntries()

fun buildPenguinEntries(): List<*> = HoodCatalog.`buildHoodEntries$buildPenguinEntries`()

fun buildPeacock5ZoneEntries(): List<*> = HoodCatalog.`buildHoodEntries$buildPeacock5ZoneEntries`()

fun buildColdStorageEntries(): List<*> = ColdStorageCatalog.buildColdStorageEntries()
