/*
 * Supplies a bottom sheet's content as a composable that takes a setter for the sheet's state and
 * an expanded flag. The class only captures what it is given and passes it down.
 * RemoteLocationBoundary receives two composable lambdas. One draws BnkgCloudEntry with the
 * permission requesters and the onboarding, terms and prompt flags. The other draws SignInContent
 * with the sign-in inputs. The same MutableState objects for showSplash and showTOS reach both
 * lambdas, so a value set through one is the value the other reads. RemoteLocationBoundary decides
 * which lambda appears.
 */
package app.appliance.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.permission.PermissionRequester2 as PermissionRequester
import app.routine2.Settings
import location.RemoteLocationBoundary
import app.sheets.SheetOptions
import app.ui.sheet.BottomSheetState

private class BottomSheetContent(
    private val navController: NavController,
    private val settings: Settings,
    private val context: Context,
    private val promptsPermissionRequester: PermissionRequester<Boolean>,
    private val permissionsRequester: PermissionRequester<AppliancePermissionState>,
    private val hasPermissionState : MutableState<AppliancePermissionState?>,
    private val eventDispatcher: ActionViewModel,
    private val showOnboarding : MutableState<Boolean?>,
    private val showTOS : MutableState<Boolean?>,
    private val showSplash : MutableState<Boolean>,
    private val showPrompt : MutableState<Boolean>,
    private val useCase: TutorialUseCase,
    private val useCase2: SheetOptions,
    private val showHeader: Boolean,
    private val config: LabelResolver,
    private val isSheetClosing: Boolean,
    private val onResult: (Any?) -> Unit
) : @Composable ((BottomSheetState?) -> Unit, Boolean) -> Unit {

    /**
     * setSheetState goes only to SignInContent, so only the sign-in branch gets a way to change
     * the sheet's state.
     */
    @Composable
    override fun invoke(setSheetState: (BottomSheetState?) -> Unit, expanded: Boolean) {
        // navController goes to the boundary itself as well as to SignInContent.
        RemoteLocationBoundary(
            navController,
            {
                BnkgCloudEntry(
                    settings,
                    context,
                    promptsPermissionRequester,
                    permissionsRequester,
                    hasPermissionState,
                    eventDispatcher,
                    showOnboarding,
                    showTOS,
                    showSplash,
                    showPrompt
                )
            },
            {
                SignInContent(
                    navController,
                    settings,
                    eventDispatcher,
                    useCase,
                    setSheetState,
                    useCase2,
                    showHeader,
                    promptsPermissionRequester,
                    context,
                    config,
                    isSheetClosing,
                    onResult,
                    showSplash,
                    showTOS
                )
            }
        )
    }
}
