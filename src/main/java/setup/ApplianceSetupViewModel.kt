/*
 * Reduces setup actions into a new ApplianceState, moving the appliance-setup screens from adding
 * an appliance through category and model selection to connection, protocol and provisioning
 * choices. reduce branches on the action type, and most branches build the result through copy and
 * chains of extension helpers. Screen changes go through navigateTo or replaceScreen, inherited
 * from ScreenReducer. withApplianceType links both the category and model paths to the matching
 * catalog entry. The catalog providers are fetched lazily from the Koin container returned by
 * provisioningKoin.
 */
package setup

import app.serialization.ModelAdapter
import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel
import base.ScreenReducer
import connection.CategoryConnection
import connection.ConnectionOptions
import flow.ConnectionType
import flow.PncRetrievalType
import flow.ProvisioningFlow
import flow.SetupFlowType
import flow.SetupVariant
import flow.SkipTurnOnChoice
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import pnc.PncCatalogProvider
import app.home.product.SmallProduct
import app.niu.NiuType as NiuProtocol
import app.setup2.AddNewAppliance
import app.setup2.ApplianceState
import provisioning.CategorySelected
import provisioning.LocalOtaRequested
import provisioning.ModelSelected
import provisioning.MusketeerOptionSelected
import app.setup2.NotificationSyncTask
import app.wellbeing.reducer.Action2
import reducers.applyCategory
import reducers.buildProductCategories
import reducers.clearCommandState
import reducers.clearFields
import reducers.findProducts
import reducers.hasDefaultConnection
import reducers.provisioningKoin
import reducers.setupFlowTypeOf
import reducers.withCategory
import reducers.withConnection
import reducers.withFlowType
import reducers.withModel
import reducers.withProtocol
import reducers.withProvisioningFlow
import reducers.withSetupFlag
import reducers.withVariant
import repository.ApplianceCatalogProvider
import app.setup.ApplianceSetupScreen
import app.setup.CategoryScreenState
import screens.ConnectionTypeOption
import screens.EmptySetupScreen
import screens.ModelScreenState
import screens.MusketeerDefaults
import app.setup.MusketeerFlowSetupState
import screens.PncRetrievalOption
import screens.SkipTurnOnOption
import app.api.Keys

class ApplianceSetupViewModel(
    val dependencies: ModelAdapter,
) : ScreenReducer(15, 0), KoinComponent {

    /**
     * Resolved under a lock on first access, so concurrent first reads share one instance, taken
     * from the container that getKoin returns.
     */
    private val applianceCatalog: ApplianceCatalogProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ApplianceCatalogProvider>()
    }

    private val pncCatalog: PncCatalogProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PncCatalogProvider>()
    }

    /**
     * Makes get() in the lazy fields resolve from the provisioning container instead of the global
     * Koin context.
     */
    override fun getKoin(): Koin = provisioningKoin()

    /** Applies the setup flag and catalog entry known for the given category and model. */
    fun withApplianceType(category: ApplianceCategory, model: ApplianceModel, state: ApplianceState): ApplianceState {
        // Takes the first entry whose category and model both match; with no match, catalogInfo is
        // null, the setup flag becomes false and catalogEntry is set to null.
        val catalogInfo = applianceCatalog.catalog().pncs
            .firstOrNull { it.category == category && it.model == model }
        val flagged = state.withSetupFlag(catalogInfo?.permissionsWereAccepted ?: false)
        // Copies from flagged, not state, so any detail change made by withSetupFlag is kept.
        return flagged.copy(details = flagged.details.copy(catalogEntry = catalogInfo))
    }

    fun reduce(state: ApplianceState, action: Action2): ApplianceState {
        // st starts as the input, so an unhandled action, or a handled one whose guard fails,
        // returns the state unchanged.
        var st = state
        val navigation = state.navigation
        val currentScreen = navigation.screen
        // The category screen opens only from EmptySetupScreen, but the step count and guest flags
        // change on every AddNewAppliance.
        if (action is AddNewAppliance) {
            if (currentScreen is EmptySetupScreen) {
                val categories = buildProductCategories()
                // Resolves the injected catalog.
                pncCatalog
                pncCatalog
                val screenState = CategoryScreenState(
                    Keys.textKey("ProductSetup_Select_Header"),
                    categories,
                    Keys.textKey("SelectProduct_Empty"),
                    Keys.textKey("SelectProduct_Empty_Body")
                )
                st = navigateTo(screenState, state, "WellbeingIdentifierNone", true)
            }
            val details = st.details
            // Builds on st, so these changes land on top of any navigation done above; for
            // example, stepCount 2 becomes 3.
            val counted = st.copy(details = details.copy(stepCount = details.stepCount + 1))
            // One guest-mode value sets both guest flags and resets any local OTA state.
            st = counted.copy(
                navigation = counted.navigation.copy(
                    isGuestMode = action.isGuestMode,
                    isGuestFlow = action.isGuestMode,
                    isLocalOTA = false,
                    isOtaPending = false,
                )
            )
        } else if (action is CategorySelected) {
            val category = action.category
            val withCategory = state.withCategory(category)
            val withSource = withCategory.copy(details = withCategory.details.copy(source = action.source))
            // The selected product, command state and fields are cleared before branching, so each
            // category choice starts from an empty selection.
            val updated = withSource.copy(details = withSource.details.copy(selectedProduct = null))
                .clearCommandState()
                .clearFields()
            // isMajor is tested first, so a major category never reaches the window air
            // conditioner, MUSKETEER or product-list branches.
            st = when {
                category.isMajor() -> {
                    val modelType = ApplianceModel.fromCategory(category)
                    withApplianceType(category, modelType, updated)
                        .withFlowType(SetupFlowType.MAJOR_APPLIANCES)
                        .withVariant(SetupVariant.MAJOR)
                        .withModel(modelType)
                        .applyCategory(category)
                }
                // The window air conditioner gets no catalog lookup and no navigation, so the
                // current screen stays.
                category == ApplianceCategory.AIR_CONDITIONER_WINDOW ->
                    updated.withFlowType(SetupFlowType.GENERAL)
                        .withModel(ApplianceModel.fromCategory(category))
                        .applyCategory(category)
                category == ApplianceCategory.MUSKETEER -> {
                    val screenState = MusketeerFlowSetupState(
                        "Musketeer flow setup",
                        "Connection types",
                        MusketeerDefaults.connectionTypes,
                        "How would you like to add the PNC?",
                        MusketeerDefaults.pncRetrievalTypes,
                        "Skip turn on appliance instruction?",
                        MusketeerDefaults.skipTurnOn,
                        Keys.textKey("Start_Button"),
                    )
                    // The setup flag is forced true here, whatever the catalog holds.
                    navigateTo(screenState, updated, "ApplianceIdentifierNone", true).withSetupFlag(true)
                }
                else -> {
                    val products = findProducts(category, updated.productSelection)
                    // The screen is chosen by whether the product list is empty, before any
                    // filtering.
                    val screenState: ApplianceSetupScreen = if (products.isEmpty()) EmptySetupScreen.DEFAULT
                    else ModelScreenState(
                        Keys.textKey("ProductSetup_SelectModel_Header"),
                        products.mapNotNull { item -> if (item.sanityImageToken.isEmpty()) null else SmallProduct(item.model, item.type, item.sanityImageToken) }
                    )
                    navigateTo(screenState, updated, "ApplianceIdentifierNone", true)
                }
            }
        } else if (action is ModelSelected) {
            val model = action.model
            val updated = state.copy(details = state.details.copy(selectedModel = model))
            // The catalog lookup uses the model's own category, not the category picked earlier.
            st = withApplianceType(model.category, model, updated)
            // Flow types not listed keep only the selected model and the catalog result.
            when (setupFlowTypeOf(model)) {
                SetupFlowType.TWO_STEPS_MANUAL -> {
                    val twoStep = st.withFlowType(SetupFlowType.TWO_STEPS_MANUAL).withVariant(SetupVariant.TWO_STEP)
                    // Connection resolution goes in this order: a default connection; otherwise a
                    // model entry merged with its category entry; otherwise the category entry
                    // alone; otherwise just the category code.
                    val connected = if (hasDefaultConnection(model)) {
                        twoStep.withConnection(
                            CategoryConnection(code = model.category.code, options = ConnectionOptions(true, true))
                        )
                    } else {
                        val catalog = twoStep.details.connectionCatalog
                        val modelConnection = catalog.models?.firstOrNull { it.modelId == model.modelId }
                        val categoryConnection = catalog.categories?.firstOrNull { it.code == model.category.code }
                        if (modelConnection != null) {
                            // Model settings win; the category fills in what the model leaves open.
                            val code = categoryConnection?.code ?: model.category.code
                            val options = modelConnection.options
                                ?: categoryConnection?.options
                                ?: ConnectionOptions(true, true)
                            twoStep.withConnection(
                                CategoryConnection(code = code, details = modelConnection.details, options = options)
                            )
                        } else if (categoryConnection != null) {
                            twoStep.withConnection(
                                CategoryConnection(
                                    code = categoryConnection.code,
                                    details = categoryConnection.details,
                                    options = categoryConnection.options,
                                )
                            )
                        } else {
                            twoStep.withConnection(CategoryConnection(code = model.category.code))
                        }
                    }
                    // The NIU_DELTA protocol and the two-step provisioning flow are applied
                    // whichever connection branch ran.
                    st = connected.withProtocol(NiuProtocol.NIU_DELTA)
                        .withProvisioningFlow(ProvisioningFlow.PROVISIONING_TWO_STEPS)
                }
                SetupFlowType.LEGACY_WELLBEING ->
                    st = st.withFlowType(SetupFlowType.LEGACY_WELLBEING)
                        .withProtocol(NiuProtocol.NIU_LEGACY_WB)
                        .withProvisioningFlow(ProvisioningFlow.PROVISIONING_LEGACY_WELLBEING)
                // Only this flow clears the command state and fields again after the model is
                // chosen.
                SetupFlowType.MAJOR_APPLIANCES ->
                    st = st.withFlowType(SetupFlowType.MAJOR_APPLIANCES)
                        .withVariant(SetupVariant.MAJOR)
                        .applyCategory(model.category)
                        .clearCommandState()
                        .clearFields()
                SetupFlowType.OCP_APPLIANCES ->
                    st = st.withFlowType(SetupFlowType.OCP_APPLIANCES)
                        .withVariant(SetupVariant.OCP)
                        .applyCategory(model.category)
                        .withProvisioningFlow(ProvisioningFlow.PROVISIONING_OCP)
                else -> Unit
            }
        } else if (action is LocalOtaRequested) {
            // navigation comes from the input state; requesting local OTA marks it pending and
            // clears any earlier skip.
            st = state.copy(navigation = navigation.copy(isLocalOTA = true, isOtaPending = true, isOtaSkipped = false))
        } else if (action is NotificationSyncTask) {
            // Only isGuestFlow is cleared; isGuestMode keeps its value.
            st = state.copy(navigation = navigation.copy(isGuestFlow = false))
        } else if (action is MusketeerOptionSelected) {
            // The action is ignored unless the current screen is the Musketeer setup screen.
            var screenState = currentScreen as? MusketeerFlowSetupState
            if (screenState != null) {
                val option = action.option
                val selected = action.selected
                // PNC retrieval entries behave like checkboxes: only the matching type takes the
                // new selected value, and the others keep theirs, so several can be on at once.
                if (option is PncRetrievalType) {
                    val options = ArrayList<PncRetrievalOption>()
                    for (entry in screenState.pncRetrievalTypes) {
                        if (entry.type == option) {
                            options.add(PncRetrievalOption(entry.type, selected, entry.text))
                            continue
                        }
                        options.add(entry)
                    }
                    screenState = screenState.copy(pncRetrievalTypes = options)
                } else if (option is SkipTurnOnChoice) {
                    // The skip choice stays as it is; only its selected flag follows the action.
                    screenState = screenState.copy(skipTurnOn = SkipTurnOnOption(screenState.skipTurnOn.choice, selected))
                } else if (option is ConnectionType) {
                    // Connection types behave like radio buttons: the matching entry becomes true
                    // and all others false, and action.selected is not read.
                    val options = screenState.connectionTypes.map { entry ->
                        ConnectionTypeOption(entry.type, entry.type == option, entry.text)
                    }
                    screenState = screenState.copy(connectionTypes = options)
                }
                // The edited screen state replaces the current screen instead of going through
                // navigateTo.
                st = replaceScreen(screenState, state, "ApplianceIdentifierNone")
            }
        }
        return st
    }
}
