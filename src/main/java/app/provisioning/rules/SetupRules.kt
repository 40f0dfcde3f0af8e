package app.provisioning.rules

import app.appliance.model2.ApplianceCategory
import app.provisioning.ProvisioningState
import app.provisioning.model.SetupMode

/** Appliances already on the account are hidden unless the user asked to see every appliance. */
fun ProvisioningState.hidesRegisteredAppliances(): Boolean = !session.showAll

/** The setup runs in guided mode. */
fun ProvisioningState.isGuidedSetup(): Boolean = setup.mode == SetupMode.GUIDED

/** The setup pairs the appliance. */
fun ProvisioningState.isPairingSetup(): Boolean = setup.mode == SetupMode.PAIRING

/** A model that setup supports: its [category] and the category's [code]. */
data class SupportedModel(val category: ApplianceCategory, val code: String)

/**
 * The supported models of the category with this [code] (in the [market], all where null). No
 * file gives the model list: each category stands for its own model (README placeholder).
 */
fun supportedModels(code: String, market: String?): List<SupportedModel> =
    ApplianceCategory.entries.filter { it.name == code }.map { SupportedModel(it, it.name) }

/**
 * The category groups whose members setup supports: care, taste and the two others that the
 * setup names (README placeholder: no file gives the groups).
 */
fun supportedCategoryGroups(): List<List<SupportedModel>> = listOf(
    listOf(ApplianceCategory.CARE_WM, ApplianceCategory.CARE_WD, ApplianceCategory.CARE_TD),
    listOf(ApplianceCategory.TASTE_OV, ApplianceCategory.TASTE_DW),
    listOf(ApplianceCategory.PENGUIN),
    listOf(ApplianceCategory.FRIGIDAIRE_WRAC),
).map { group -> group.map { SupportedModel(it, it.name) } }
