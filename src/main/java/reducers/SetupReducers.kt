package reducers

import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel
import app.setup2.ApplianceState
import app.setup2.ProductItem
import connection.CategoryConnection
import flow.ProvisioningFlow
import flow.SetupFlowType
import flow.SetupVariant
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.niu.NiuType

/** The Koin container the setup resolves its catalogs from: the app's. */
fun provisioningKoin(): Koin = GlobalContext.get()

/** The category groups the setup offers: every category but NONE, in one group. */
fun buildProductCategories(): List<List<ApplianceCategory>> = listOf(ApplianceCategory.entries.filter { it != ApplianceCategory.NONE })

/** The products of [category] among [products]. */
fun findProducts(category: ApplianceCategory, products: List<ProductItem>): List<ProductItem> = products.filter { it.category == category }

/** Whether [model] connects in its default way with no catalog lookup: the category's automatic (MAGIC) setups. */
fun hasDefaultConnection(model: ApplianceModel): Boolean = model.category.name.endsWith("_MAGIC")

/** The setup flow of [model]: the flow of its category's name, else GENERAL (README: placeholders). */
fun setupFlowTypeOf(model: ApplianceModel): SetupFlowType =
    SetupFlowType.entries.firstOrNull { it.name == model.category.name } ?: SetupFlowType.GENERAL

private fun ApplianceState.withDetails(change: (app.setup2.SetupDetails) -> app.setup2.SetupDetails): ApplianceState = copy(details = change(details))

/** The state with [category] as the flow's. */
fun ApplianceState.withCategory(category: ApplianceCategory): ApplianceState = copy(screenFlow = screenFlow.copy(flowType = category))

/** The state with the category's setup applied. */
fun ApplianceState.applyCategory(category: ApplianceCategory): ApplianceState = withDetails { it.copy(appliedCategory = category) }

/** The state with the command state (protocol, provisioning flow, connection) cleared. */
fun ApplianceState.clearCommandState(): ApplianceState = withDetails { it.copy(protocol = null, provisioningFlow = null, connection = null) }

/** The state with the fields entered for an earlier appliance cleared. */
fun ApplianceState.clearFields(): ApplianceState =
    copy(networkState = networkState.copy(pairingCode = null, hasUnsavedFields = false))

fun ApplianceState.withConnection(connection: CategoryConnection): ApplianceState = withDetails { it.copy(connection = connection) }
fun ApplianceState.withFlowType(flowType: SetupFlowType): ApplianceState = withDetails { it.copy(flowType = flowType) }
fun ApplianceState.withModel(model: ApplianceModel): ApplianceState = withDetails { it.copy(model = model) }
fun ApplianceState.withProtocol(protocol: NiuType): ApplianceState = withDetails { it.copy(protocol = protocol) }
fun ApplianceState.withProvisioningFlow(flow: ProvisioningFlow): ApplianceState = withDetails { it.copy(provisioningFlow = flow) }
fun ApplianceState.withVariant(variant: SetupVariant): ApplianceState = withDetails { it.copy(variant = variant) }

/** The state with the setup's permissions accepted, or not. */
fun ApplianceState.withSetupFlag(accepted: Boolean): ApplianceState = copy(screenFlow = screenFlow.copy(permissionsWereAccepted = accepted))
