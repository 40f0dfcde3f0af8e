package app.setup2

import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel
import app.appliance23.ApplianceModel2
import app.setup.ApplianceSetupScreen
import connection.CategoryConnection
import connection.ConnectionCatalog

/** What the setup chose for the appliance: its category, model, flow, protocol and connection. */
data class SetupDetails(
    val catalogEntry: repository.CatalogEntry? = null,
    /** The setup steps taken since the last new appliance. */
    val stepCount: Int = 0,
    /** Where the category was chosen from. */
    val source: String? = null,
    val selectedProduct: Any? = null,
    val selectedModel: ApplianceModel? = null,
    val model: ApplianceModel? = null,
    val appliedCategory: ApplianceCategory? = null,
    val flowType: flow.SetupFlowType? = null,
    val variant: flow.SetupVariant? = null,
    val protocol: app.niu.NiuType? = null,
    val provisioningFlow: flow.ProvisioningFlow? = null,
    val connection: CategoryConnection? = null,
    val connectionCatalog: ConnectionCatalog = ConnectionCatalog(),
)

/** The setup's navigation as the setup's view model reads it: the screen shown and the guest and OTA flags. */
data class SetupNavigation(
    val screen: ApplianceSetupScreen,
    val isGuestMode: Boolean = false,
    val isGuestFlow: Boolean = false,
    val isLocalOTA: Boolean = false,
    val isOtaPending: Boolean = false,
    val isOtaSkipped: Boolean = false,
)

/** The navigation flags that the screen flow does not hold. */
data class SetupNavigationFlags(
    val isGuestMode: Boolean = false,
    val isOtaPending: Boolean = false,
    val isOtaSkipped: Boolean = false,
)

/** A product the user may pick: its [model] name, [type], image token and category. */
data class ProductItem(
    val model: String,
    val type: ApplianceModel2,
    val sanityImageToken: String,
    val category: ApplianceCategory,
)
