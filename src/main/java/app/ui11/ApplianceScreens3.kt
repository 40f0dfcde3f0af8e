/*
 * Compose screens and helpers for an appliance flow. ShowMenuScreen resolves a
 * HoodEvsaTecRecirculationViewModel, turns its side-effect flow into snackbars, runs a navigation
 * job keyed on saveDone, and shares one showDialog flag between the panel action and a
 * confirmation dialog. ScreenContent copies a scanned product number into local text state and
 * shows an error text when the id is invalid. The two plain functions URL-encode Ktor parameters
 * and build a return URL from the app package name.
 */
@file:JvmName("ApplianceScreens3")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.dispatch4.TextFieldSyncCoroutine
import app.ui.actions.StringCallTask
import app.actions2.ActionViewModel
import app.util.LocaleHelper
import app.setup.ManualInput
import app.evsatec.ErrorCheckStateMapping2 as ErrorCheckStateMapping
import app.evsatec.FilterCheckAction
import app.evsatec.HoodFilterContent
import app.evsatec.EvsaTecNavigationJob
import app.screen2.ToggleAction
import app.temperature2.ComposeLambdaWrapper
import app.di10.ScopeRegistry
import input.session.LayoutDirectionLocals
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import auth.signin.SignInClientFactory.rememberSignInState
import app.snackbar.SnackbarType
import app.ui.ViewState
import app.ui9.StringFormat
import app.ui10.AppContextHolder
import app.core.ViewModelFactories
import app.di.definitions.ViewModelResolver
import app.screens2.SettingsScreens3
import app.screens2.AlertDialog
import checkout.RedirectHelper
import io.ktor.http.Parameters
import app.internal.StringFormatter
import analytics.ApplianceNameUpdate
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.ParametersHolder
import io.ktor.http.ParametersBuilder
import io.ktor.http.encodeURLParameter
import io.ktor.util.StringValues

@Composable
fun ShowMenuScreen(
    navController: NavController,
    screenKey: String,
    fromFeed: Boolean,
    isFromEvsaTecFeed: Boolean,
) {
    // Remembered per screenKey, so a new key builds a new StringCallTask while recompositions
    // reuse the old one; it is invoked lazily below to supply the view model's parameters.
    val backStackEntryId = remember(screenKey) { StringCallTask(screenKey, 14) }
    // Throws IllegalStateException with this message when the composition has no owner, so the
    // screen must be hosted under a ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = ViewModelFactories.defaultExtras(viewModelStoreOwner)
    // The last lambda supplies parameters by invoking backStackEntryId, and the result is cast to
    // the concrete view model type.
    val viewModel = ViewModelResolver.resolveViewModel(
        HoodEvsaTecRecirculationViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        ScopeRegistry.currentScope(),
        { backStackEntryId() as ParametersHolder },
    ) as HoodEvsaTecRecirculationViewModel
    val state = viewModel.state.collectAsState().value
    // The cast to StateFlow lets collectAsState read a current value without an initial one; a
    // flow of another type fails here at runtime.
    val nameUpdate = (viewModel.sideEffectFlow as StateFlow<ApplianceNameUpdate>).collectAsState().value
    val labelResolver = StringFormatter
    val showDialog = remember { mutableStateOf(false) }
    val snackbarController = rememberSignInState()
    val saveDone = state.saveDone

    // Runs during composition: WARNING and SUCCESS map to matching log levels, and every other
    // type falls back to INFO.
    if (nameUpdate.isVisible) {
        when (nameUpdate.type) {
            SnackbarType.WARNING -> {
                snackbarController.showSnackbarWithDefaults(
                    materialType = LogLevel2.WARNING,
                    title = nameUpdate.message
                )
            }

            SnackbarType.SUCCESS -> {
                snackbarController.showSnackbarWithDefaults(
                    materialType = LogLevel2.SUCCESS,
                    title = nameUpdate.message
                )
            }

            else -> {
                snackbarController.showSnackbarWithDefaults(
                    materialType = LogLevel2.INFO,
                    title = nameUpdate.message
                )
            }
        }
        // Each recomposition that still sees isVisible true repeats both the snackbar call and
        // this reset.
        viewModel.resetState()
    }

    // Keyed on saveDone and the remembered job, so the effect restarts when saving state flips or
    // when the job is rebuilt after any of its six remember keys changes.
    LaunchedEffect(
        saveDone,
        remember(isFromEvsaTecFeed, state, viewModel, navController, screenKey, fromFeed) {
            EvsaTecNavigationJob(
                state,
                isFromEvsaTecFeed,
                viewModel,
                navController,
                screenKey,
                fromFeed,
            ).asEffect()
        }
    )


    FullPanel(
        panelPadding = NoInsets,
        modelTitle = ResourceStrings.getString2(Keys.keyOf("MenuItem_FilerType")),
        contextColumn = ViewState.create(
            remember(state, navController) {
                // Receives showDialog, the same state the dialog below reads, and is rebuilt when
                // state or navController changes.
                FilterCheckAction(
                    state, navController, showDialog, 0
                )
            }
        ),
        brandText = {
            ComposeLambdaWrapper(
                snackbarController,
                7
            )
        },


        modelTitleHighlight = {
            HoodFilterContent(state,viewModel,labelResolver)
        },
        rightButtonType = {
            HoodFilterContent(state,labelResolver,viewModel)
        },
    )

    AlertDialog.Show(
        show = showDialog.value, title = ResourceStrings.getString2(Keys.keyOf("ExitNoSave_Header")),
        message = ResourceStrings.getString2(Keys.keyOf("ExitNoSave_Body")),
        compatibleModels = state.hoodModel,
        cancelText = ResourceStrings.getString2(
            Keys.keyOf("Cancel_Button")
        ),
        onCancel = remember {
            // Remembered without keys; that holds because showDialog itself is remembered and
            // never replaced.
            ToggleAction(
                24,
                showDialog
            )
        },
        confirmText = ResourceStrings.getString2(
            Keys.keyOf("Exit_Button")
        ),
        onConfirm = remember(navController) {
            ErrorCheckStateMapping(
                navController, showDialog
            )
        },
    )


}

@Composable
fun ScreenContent(screenState: ManualInput, viewModel: ActionViewModel) {
    val labelResolver =
        LabelResolver()
    val applianceModel = LayoutDirectionLocals.LocalApplianceModel.current
    val initialPnc = screenState.scannedPnc
    // Seeded once from the scanned value, or empty when there is none; with no remember key, later
    // scannedPnc changes do not reset it here.
    val productNumber = remember { mutableStateOf(initialPnc ?: "") }
    // The effect exists only while a scanned value is present and restarts when that value
    // changes; its coroutine is rebuilt when screenState changes.
    if (initialPnc != null) LaunchedEffect(
        initialPnc,
        remember(screenState) {
            TextFieldSyncCoroutine(
                screenState, productNumber, null
            )
        }
    )

    // Runs on every recomposition while the id is invalid; nothing is shown when errorText is
    // null.
    if(!screenState.isProductIdValid){
        screenState.errorText?.let {
            LocaleHelper.showText(
                ResourceStrings.getString2(
                    it
                )
            )
        }
    }

    BaseUI(
        progress = screenState.progressState(),
        buttonEnabled  = screenState.isBackDisabled,
        fullDotsContent = { ScreenContentLambda(labelResolver, screenState, applianceModel, viewModel, productNumber, 8) },
    )
}

/** Builds a copy of [b] with every parameter name and value URL-encoded. */
fun encodeParameters(b: StringValues): Parameters {
    val key =  ParametersBuilder()
    for (s in b.names()) {
        val list = b.getAll(s) ?: emptyList()
        // Names use the default space handling, while values pass spaceToPlus, so a value "a b"
        // becomes "a+b" but a space in a name is percent-encoded.
        val paramName = s.encodeURLParameter()
        val entries = ArrayList<String>(list.size)
        for (t in list) {
            entries.add(t.encodeURLParameter(spaceToPlus = true))
        }
        key.appendAll(paramName, entries)
    }
    return key.build()
}


/**
 * Returns an empty string when no application context is held or when the join yields null;
 * otherwise it joins a fixed scheme prefix with the package name.
 */
fun getReturnUrl(): String {
    val context = AppContextHolder.context ?: return ""
    val redirectHelper = RedirectHelper.instance
    val packageName = context.packageName
    return StringFormat.join("adyencheckout://", packageName) ?: ""
}
