/*
 * Groups helpers for appliance and account screens. A composable shows the appliance sounds panel
 * for one appliance found in app state. A NavGraphBuilder extension registers the account,
 * country, household, linked-service and data routes through FeedRouter. Two small functions turn
 * a Gson object into a ViewEvent.Context and report whether a camera offers a flash; each turns
 * expected failures into a parse exception or a false result.
 */
package app.ui11

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.care.cycle.NavRouteBuilder
import app.connectivity2.LabelResolver
import app.coroutine4.SlideDestinations
import app.coroutine4.SlideTransitionSpec
import app.display.mode.HighPowerMode
import app.navigation.ActionHandler
import app.navigation4.ComposeLambda
import app.navigation8.AccountCountryRoutes
import app.navigation8.AccountDataRoutes
import app.navigation8.HouseholdRoutes
import app.navigation8.GalbeVelRoutes
import app.navigation8.MissingCountryRoutes
import app.navigation9.ShapeSnackBarReference
import app.screens2.LogUtil
import app.ui5.FullPanel
import app.dispatch11.DispatchAdapter
import cleaning.ApplianceWrapper
import cleaning.Fit
import datepicker.ComposeUtils
import atd.strings.DependencyScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.nio.BufferUnderflowException
import com.datadog.android.rum.model.ViewEvent
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

/**
 * Renders nothing when the id does not resolve to an ApplianceWrapper. Otherwise it shows a full
 * panel whose back action pops the nav stack.
 */
@Composable
fun ApplianceSoundsScreen(
    viewModel: ActionViewModel,
    navController: NavController,
    applianceId: String
) {
    val localizer = LabelResolver()
    val appState = viewModel.actionHandler.stateFlow.asStateFlow()
        .collectAsState(context = Dispatchers.Main)

    // The safe cast plus early return covers both an unknown id and an entry of another type.
    val plainApplianceWrapper =
        appState.value.coreState.applianceRegistry.find(applianceId) as? ApplianceWrapper ?: return

    // Two empty-string entries come before the lines that splitLines returns for that key text.
    val options = listOf("", "") +
            ComposeUtils.splitLines("LanguageName_eng")
    // There are no remember keys, so this is set once from whether the appliance's sound setting
    // is Fit.Mute. Later changes to the appliance do not reset it while this composable stays in
    // composition.
    val soundState = remember {
        mutableStateOf(
            plainApplianceWrapper.soundSetting == Fit.Mute
        )
    }

    FullPanel(
        actionState2 = HighPowerMode,
        title = DependencyScope.localizedString("Menuitem_ApplianceSounds"),
        backAction = ComposeUtils.createEntry(
            onBack = remember(navController) {
                { navController.popBackStack() }
            }
        ),
        bodyState = remember(options, localizer, plainApplianceWrapper, viewModel) {
            // Rebuilt whenever a key changes. soundState is not a key, but it is the same
            // remembered holder on every recomposition, so the handler always shares it with the
            // panel.
            ActionHandler(
                options,
                localizer,
                plainApplianceWrapper,
                viewModel,
                soundState
            )
        }
    )
}

/**
 * Registers every account-related destination on this graph. Routes added with
 * addRouteWithArguments pass an empty argument list. Route strings must match the names used when
 * navigating. For example, "applianceDataViewRoute" is also checked by isKnownRoute.
 */
fun NavGraphBuilder.registerAccountRoutes(
    viewModel: ActionViewModel,
    navController: NavHostController,
    snackbarState: ShapeSnackBarReference
) {
    FeedRouter.addRoute(this, "ACCOUNT_COUNTRY_SELECTOR", content = AccountCountryRoutes.countrySelector)
    FeedRouter.addRoute(this, "CHANGE_COUNTRY_TERMS", content = AccountCountryRoutes.changeCountryTerms)
    FeedRouter.addRoute(
        this, "ACCOUNT_COUNTRY_CHANGE_NOT_SUPPORTED", content = AccountCountryRoutes.changeNotSupported
    )
    FeedRouter.addRoute(this, "CHANGE_COUNTRY_DELETE_ACCOUNT", content = AccountCountryRoutes.deleteAccount)

    FeedRouter.addRouteWithArguments(
        this, "MISSING_COUNTRY", emptyList(), MissingCountryRoutes.missingCountry
    )

    FeedRouter.addRoute(this, "MISSING_COUNTRY_SELECTOR", content = MissingCountryRoutes.countrySelector)

    // The same BooleanRef goes to both the transition spec and the content built below, so
    // anything either one writes to element is seen by the other. It starts as true.
    val minimumControlSize = Ref.BooleanRef()
    minimumControlSize.element = true

    val h1 = SlideTransitionSpec(minimumControlSize, 1)

    val j1 = SlideDestinations(minimumControlSize, 1)

    // Only this route and HOUSEHOLD_REMOVE_MEMBER pass a custom transition. Their content is
    // wrapped by composableLambdaInstance around the matching SlideDestinations.
    FeedRouter.addRoute(
        this, "MISSING_COUNTRY_TERMS", transition = h1, content = androidx.compose.runtime.internal.composableLambdaInstance(-608969314, true, j1)
    )
    FeedRouter.addRoute(
        this, "MISSING_COUNTRY_CHANGE_NOT_SUPPORTED", content = MissingCountryRoutes.changeNotSupported
    )
    FeedRouter.addRoute(this, "MISSING_COUNTRY_DELETE_ACCOUNT", content = MissingCountryRoutes.deleteAccount)

    FeedRouter.addRoute(this, "HOUSEHOLD_PROTOTYPE", content = HouseholdRoutes.prototype)
    // The content is built from the nav controller here, at registration time, rather than taken
    // from a shared HouseholdRoutes entry.
    FeedRouter.addRouteWithArguments(
        this, "MANAGE_HOUSEHOLD", emptyList(),
        androidx.compose.runtime.internal.composableLambdaInstance(-1495719731, true, NavRouteBuilder(navController, 16))
    )
    FeedRouter.addRouteWithArguments(
        this, "HOUSEHOLD_ADD_MEMBER", emptyList(), HouseholdRoutes.addMember
    )
    FeedRouter.addRouteWithArguments(
        this, "HOUSEHOLD_MEMBER_DETAILS", emptyList(), HouseholdRoutes.memberDetails
    )

    // A separate flag for the household-removal route, so its state is not shared with the
    // MISSING_COUNTRY_TERMS route.
    val minimumControlSize2 = Ref.BooleanRef()
    minimumControlSize2.element = true

    val h3 = SlideTransitionSpec(minimumControlSize2, 0)

    val j2 = SlideDestinations(minimumControlSize2, 0)

    FeedRouter.addRoute(
        this, "HOUSEHOLD_REMOVE_MEMBER", transition = h3, content = androidx.compose.runtime.internal.composableLambdaInstance(-1763799647, true, j2)
    )
    FeedRouter.addRouteWithArguments(
        this, "HOUSEHOLD_JOIN_BY_INVITATION", emptyList(),
        HouseholdRoutes.joinByInvitation
    )
    FeedRouter.addRouteWithArguments(
        this, "HOUSEHOLD_JOIN_REQUEST", emptyList(), HouseholdRoutes.joinRequest
    )
    FeedRouter.addRoute(this, "HOUSEHOLD_DELETE", content = HouseholdRoutes.delete)

    // linkedServices is called once during registration, with the nav controller captured in the
    // content it returns.
    FeedRouter.addRoute(this, "LINKED_SERVICES", content = GalbeVelRoutes.linkedServices(navController))
    FeedRouter.addRouteWithArguments(
        this, "UNLINK_SERVICE", emptyList(), GalbeVelRoutes.unlinkService
    )
    // This content captures the view model, controller and snackbar state, so it works against the
    // instances passed to this registration.
    FeedRouter.addRoute(
        this, "LINK_ALEXA", content = androidx.compose.runtime.internal.composableLambdaInstance(316974264, true, ComposeLambda(viewModel, navController, snackbarState, 4))
    )

    FeedRouter.addRoute(this, "DELETE_ACCOUNT", content = AccountDataRoutes.deleteAccount)
    FeedRouter.addRouteWithArguments(
        this, "MISSING_REQUIRED_TERMS", emptyList(), AccountDataRoutes.missingRequiredTerms
    )

    FeedRouter.addRoute(this, "APPLIANCE_DATA", content = AccountDataRoutes.applianceData)
    FeedRouter.addRoute(this, "applianceDataViewRoute", content = AccountDataRoutes.applianceDataView)
}

/**
 * Copies each entry in iteration order into a LinkedHashMap. Values stay as Gson JsonElement
 * objects and are not converted to plain types. Any IllegalStateException, NumberFormatException
 * or NullPointerException is rethrown as JsonParseException, with the original kept as the cause.
 */
fun JsonObject.toContext() = try {
    val map = LinkedHashMap<String, Any?>()
    for (entry in entrySet()) {
        map[entry.key] = entry.value
    }
    ViewEvent.Context(map)
} catch(e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Context", e)
} catch(e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Context", e)
} catch(e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Context", e)
}

/**
 * Reads FLASH_INFO_AVAILABLE from the camera characteristics, which must be a
 * CameraCharacteristicsCompat. A missing key or a BufferUnderflowException during the read both
 * give false, so callers treat flash as absent rather than failing.
 */
fun hasFlashAvailable(cdv: DispatchAdapter): Boolean {
    try {
        val flashAvailable = (cdv.characteristics as CameraCharacteristicsCompat).get(
            CameraCharacteristics.FLASH_INFO_AVAILABLE
        )
        if (flashAvailable == null) {
            LogUtil.warn(
                "FlashAvailability",
                "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
            )
        }
        return flashAvailable ?: false
    } catch (e: BufferUnderflowException) {
        // A non-null quirk means the device is known to throw here, so this only logs at debug
        // level. Any other device logs an error together with the exception.
        if (DeviceQuirks.get(
                FlashAvailabilityBufferUnderflowQuirk::class.java
            ) != null
        ) {
            LogUtil.debug(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while checking flash availability. " +
                            "Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {
            LogUtil.error(
                "FlashAvailability", String.format(
                    "Exception thrown while checking for flash availability on device not known to throw " +
                            "exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?" +
                            "component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, " +
                            "API Level: %d].\nFlash is not available.",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                ), e
            )
        }
        return false
    }
}
