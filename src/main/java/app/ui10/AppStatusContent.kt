/*
 * Renders a full-screen app status view and the content of a bottom sheet, and adds two helpers:
 * doubling a 16-byte block and a bring-into-view request for modifier nodes. AppStatusScreen maps
 * one AppStatus to an analytics event, a title key, a body key and an optional button whose click
 * goes back to the ActionViewModel with the same status. BottomSheetContent picks a sheet
 * composable from the BottomSheetType and two flags, and passes sheet state changes up through
 * setSheetState. The second AppStatusScreen overload takes an explicit Composer and changed mask
 * and forwards to the first with the given view model.
 */
@file:JvmName("AppStatusContent")
package app.ui10

import app.ui11.EcoModeSheet
import app.progress.LoadingIndicator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.toSize
import app.actions2.ActionViewModel
import app.api.textKey
import app.button.ButtonStyle
import app.coldstorage.BoostMode
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarController
import app.analytics4.AccountServicesUnavailableScreen2 as AccountServicesUnavailableScreen
import app.tracking.screens.ErrorScreen
import app.tracking.screens.ForceUpdateScreen
import app.analytics4.HomeOfflineScreen2 as HomeOfflineScreen
import app.analytics4.HomeUnavailableScreen2 as HomeUnavailableScreen
import app.ui11.AppText
import app.ui11.FridgeSettingsSheet
import app.status.AppStatus
import app.bottomsheet.SheetState

import theme.AppTheme.AppThemeDefaults
@Composable
fun AppStatusScreen(
    appStatus: AppStatus,
    viewModel: ActionViewModel = resolveViewModel(),
) {
    // The when has no else branch, so it must cover every AppStatus value, and a new status will
    // not compile until it gets an event here. FORCE_UPDATE_ALT and REFRESH both use ErrorScreen
    // but send different events.
    val analyticsEvent =
        when (appStatus) {
            AppStatus.FORCE_UPDATE -> ForceUpdateScreen.event
            AppStatus.SERVICE_UNAVAILABLE -> HomeUnavailableScreen.event
            AppStatus.ACCOUNT_SERVICE_UNAVAILABLE -> AccountServicesUnavailableScreen.event
            AppStatus.OFFLINE -> HomeOfflineScreen.event
            AppStatus.FORCE_UPDATE_ALT -> ErrorScreen.event
            AppStatus.REFRESH -> ErrorScreen.refreshEvent
        }
    TrackAnalyticsEvent(analyticsEvent)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The loading indicator appears for every status except FORCE_UPDATE, so the forced update
        // screen shows only its text and button.
        if (appStatus != AppStatus.FORCE_UPDATE) {
            LoadingIndicator()
        }
        // FORCE_UPDATE_ALT and REFRESH fall to the else branch and get the generic error title.
        val titleKey =
            when (appStatus) {
                AppStatus.FORCE_UPDATE -> textKey("ForcedUpdate_Header")
                AppStatus.SERVICE_UNAVAILABLE -> textKey("ServiceUnavailable_Header")
                AppStatus.ACCOUNT_SERVICE_UNAVAILABLE -> textKey("AccountService_Unavailable_Header")
                AppStatus.OFFLINE -> textKey("Offline_Offline")
                else -> textKey("Error_SomethingWentWrong_Title")
            }
        AppText(
            text = ResourceStrings.getString(titleKey),
            modifier = Modifier.padding(top = AppThemeDefaults.spacing.sectionSpacing()),
            color = AppThemeDefaults.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = AppThemeDefaults.typography.headline(),
        )
        val bodyKey =
            when (appStatus) {
                AppStatus.FORCE_UPDATE -> textKey("ForcedUpdate_Body")
                AppStatus.SERVICE_UNAVAILABLE -> textKey("ServiceUnavailable_Body")
                // ACCOUNT_SERVICE_UNAVAILABLE keeps its own title but shares the generic error
                // body, while FORCE_UPDATE_ALT and REFRESH get the refresh body through else.
                AppStatus.ACCOUNT_SERVICE_UNAVAILABLE -> textKey("Error_SomethingWentWrong_Body")
                AppStatus.OFFLINE -> textKey("Error_Other_Offline_Body")
                else -> textKey("Home_EmptyState_Refresh_Body")
            }
        AppText(
            text = ResourceStrings.getString(bodyKey),
            modifier = Modifier.padding(top = AppThemeDefaults.spacing.textSpacing()),
            color = AppThemeDefaults.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = AppThemeDefaults.typography.body(),
        )

        // Only FORCE_UPDATE, FORCE_UPDATE_ALT and REFRESH get a button. The other three statuses
        // map to null and the screen offers no action.
        val buttonTextKey =
            when (appStatus) {
                AppStatus.FORCE_UPDATE -> textKey("UpdateNow_Button")
                AppStatus.FORCE_UPDATE_ALT,
                AppStatus.REFRESH,
                -> textKey("Refresh_Button")

                else -> null
            }
        // The click passes the same appStatus back, so the view model decides what the button does
        // for each status.
        buttonTextKey?.let {
            ButtonContent(
                modifier = Modifier.padding(top = AppThemeDefaults.spacing.sectionSpacing()),
                text = ResourceStrings.getString(it),
                style = ButtonStyle.EMPHASIS,
                onClick = {
                    viewModel.dispatchAppStatusAction(appStatus)
                },
            )
        }
    }
}


@Composable
fun BottomSheetContent(
    bottomSheetType: BottomSheetType,
    viewModel: ActionViewModel?,
    selectedBoostMode: BoostMode,
    loadingMeat: Boolean,
    snackbarPresenter: SnackbarController,
    verticalLiftTempControlEnabled: Boolean,
    isTraceable: Boolean,
    isConnected: Boolean,
    setSheetState: (SheetState) -> Unit,
) {
    // Boost types go to BoostBottomSheet, temperature types go to one of two settings sheets, and
    // NONE goes to the placeholder. A type in none of these groups renders nothing.
    if (bottomSheetType in listOf(BottomSheetType.CHILL_BOOST, BottomSheetType.FREEZER_BOOST)) {
        BoostBottomSheet(
            viewModel = viewModel,
            selectedBoostMode = selectedBoostMode,
            loadingMeat = loadingMeat,
            setSheetState = setSheetState,
        )
    } else if (bottomSheetType in listOf(
            BottomSheetType.CHILL_TEMPERATURE,
            BottomSheetType.FREEZER_TEMPERATURE,
            BottomSheetType.ECO_TEMPERATURE,
        )
    ) {
        // EcoModeSheet replaces the settings sheet only when both verticalLiftTempControlEnabled
        // and isTraceable are true. If either is false, all three temperature types use
        // FridgeSettingsSheet.
        if (verticalLiftTempControlEnabled && isTraceable) {
            EcoModeSheet(isConnected)
        } else {
            // The last lambda takes the type from the object the sheet reports before calling
            // setSheetState.
            FridgeSettingsSheet(
                viewModel,
                bottomSheetType,
                loadingMeat,
                snackbarPresenter,
                { setSheetState(it.type) },
            )
        }
    } else if (bottomSheetType == BottomSheetType.NONE) {
        EmptyBottomSheet()
    }
}

@Composable
fun EmptyBottomSheet() {
    // Shows a fixed literal rather than a ResourceStrings lookup.
    ThemedText(
        text = "EmptyBottomSheetContent",
        modifier = Modifier.padding(AppThemeDefaults.spacing.contentPadding()),
        color = AppThemeDefaults.colors.textSecondary(),
        style = AppThemeDefaults.typography.body(),
    )
}

/** Doubles a 16-byte block in GF(2^128): shifts it left by one bit and reduces with 0x87. */
fun doubleBlock(value: ByteArray): ByteArray {
    // Any other length is rejected, including an empty array.
    if (value.size != 16) {
        throw IllegalArgumentException("value must be a block.")
    }
    val result = ByteArray(16)
    for (i in 0 until 16) {
        // Each byte shifts left one bit, and the mask keeps bits 1 to 7, leaving bit 0 free for
        // the carry.
        result[i] = (value[i].toInt() shl 1 and 0xfe).toByte()
        if (i < 15) {
            // The carry is the top bit of the next byte, since byte 0 is the most significant. For
            // example, value[1] = 0x80 sets bit 0 of result[0].
            result[i] = ((value[i + 1].toInt() shr 7 and 1) or result[i].toInt()).toByte()
        }
    }
    // value[0] is sign-extended as an Int, so shr 7 yields -1 when its top bit is set and 0
    // otherwise, and the mask turns that into 0x87 or 0. For example, 0x80 becomes -128, then -1,
    // then 0x87, which is xored into the last byte. 0x40 gives 0 and leaves that byte unchanged.
    result[15] = ((value[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
    return result
}

/** Asks the nearest bring-into-view parent to show [rect], or the whole node when [rect] is null. */
suspend fun DelegatableNode.bringIntoView(rect: Rect?) {
    // A detached node has no layout coordinates, so the request is dropped and the function
    // returns without suspending.
    if (node.isAttached) {
        val coordinates = requireLayoutCoordinates()
        val parent =
            if (!node.isAttached) {
                null
            } else {
                // The nearest ancestor found by the responder traverse key takes the request. If
                // there is none, the default parent for this node is used.
                findNearestAncestor(BringIntoViewResponderNode.TraverseKey) as BringIntoViewParent?
                    ?: defaultBringIntoViewParent()
            }
        // The parent evaluates the rect lambda. A null rect falls back to the node's full size as
        // a rect at the origin of its own coordinates.
        parent?.bringChildIntoView(coordinates) { rect ?: coordinates.size.toSize().toRect() }
    }
}

/**
 * [AppStatusScreen] in the compiled form app.coroutine7.DispatchLambda (kind 11) calls, with the
 * view model given (no default mask).
 */
fun AppStatusScreen(appStatus: AppStatus, viewModel: ActionViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.ui11.composeInline(composer, changed) { AppStatusScreen(appStatus, viewModel) }
