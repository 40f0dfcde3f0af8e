/*
 * Builds the Compose UI for appliance bottom sheets and screens: an eco-mode info sheet, a hood
 * turn-off confirmation flow, a fridge or freezer temperature sheet with its convertible-mode
 * dialog, and an appliance details screen that plugs in the hood flow. The temperature sheet
 * obtains a CoolerController and draws everything from its uiState. It treats saveResult and
 * sheetRequest as one-shot events: each is acted on once, then its isVisible flag is written back
 * as false. ApplianceScreen creates a HoodViewModel only for hoods and sends power clicks to it.
 * Two further functions copy JSON objects into Datadog user records, keeping unexcluded keys as
 * extra properties.
 */
package app.ui11

import components.AppButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.textKey
import app.appliance.model.Appliance
import app.bottomsheet.ModalBottomSheetState
import app.brightness.HoodModel
import app.button.ButtonStyle
import app.cards.InfoCardData
import app.coldstorage.CavityMode
import app.coldstorage.CavityType
import app.coldstorage.factory.CoolerViewModelFactory
import app.coldstorage3.CoolerController
import app.coldstorage3.TemperatureBottomSheetViewModel
import app.coldstorage3.TemperatureBottomSheetViewState
import app.screens2.AlertDialog
import app.components.ApplianceDetailsScreen
import app.components.TemperatureSelector
import app.components.InfoCard
import app.screens2.VerticalSpacer
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.dispatch.HoodViewModel
import app.dispatch.HoodViewState
import app.reader.FavoriteEditViewModel
import app.header.SheetHeader
import app.header.type.HeaderType
import app.progress.MaterialTheme as SurfaceType
import app.listitem.SwitchTrailing
import app.meatball.ViewModelLoader
import app.ui10.BottomSheetType as ApplianceType
import app.snackbar.SnackbarController
import app.animation.LogLevel2 as SnackbarState
import app.temperature.TemperatureRange
import theme.AppTheme
import app.widgets.Illustration
import app.widgets.SettingsToggleItem
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.api.context.UserInfo
import com.datadog.android.rum.model.ViewEvent.Usr as User
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

@Composable
fun EcoModeSheet(isScreen2Visible: Boolean) {
    val labelResolver = koinInject<LabelResolver>()
    Column {
        VerticalSpacer(AppTheme.dimensions.sheetVerticalSpacing)
        val titleText = labelResolver.getString(textKey("ColdStorage_Eco_BottomSheet_Header"))
        SheetHeader(HeaderType.INLINE, titleText, color = AppTheme.colors.textPrimary)
        VerticalSpacer(AppTheme.dimensions.headerSpacing)
        AppText(
            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            labelResolver.getString(textKey("ColdStorage_Eco_Description")),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary
        )
        // The illustration and the spacer above it appear only when isScreen2Visible is true;
        // otherwise the description runs straight into the bottom spacer.
        if (isScreen2Visible) {
            VerticalSpacer(AppTheme.dimensions.imageSpacing)
            Illustration(
                "CR_AyranEcoMode",
                "",
                Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding)
            )
        }
        // The bottom gap is the normal sheet spacing plus the bottom inset, so the content stays
        // clear of the sheet's lower edge.
        VerticalSpacer(AppTheme.dimensions.sheetVerticalSpacing + AppTheme.dimensions.sheetBottomInset)
    }
}

/**
 * Always composes the turn-off dialog, whose visibility comes from the view state, and ties
 * power-state changes to the view model.
 */
@Composable
fun HoodTurnOffScreen(
    appliance: HoodModel,
    turnOffHoodViewModel: HoodViewModel,
    turnOffHoodViewState: HoodViewState,
    navController: NavController
) {
    val isOn = appliance.isPoweredOn

    // Re-evaluated whenever the hood's power state changes
    LaunchedEffect(isOn) {
        // The effect is keyed on isOn, so it runs on first composition and again each time
        // isPoweredOn flips. Recompositions with the same power state do not rerun it.
        turnOffHoodViewModel.onPowerStateChanged(appliance, turnOffHoodViewState, navController)
    }
    TurnOffApplianceDialog(appliance.name, turnOffHoodViewModel, turnOffHoodViewState)
}


@Composable
fun TurnOffApplianceDialog(
    deviceName: String?,
    turnOffHoodViewModel: HoodViewModel,
    turnOffHoodViewState: HoodViewState
) {
    // The resolver is taken from Koin's global context rather than koinInject. All four labels are
    // resolved again on every composition.
    val labelResolver = GlobalContext.get().get<LabelResolver>()
    val localizedString =
        labelResolver.getFormattedString(textKey("Dialog_TurnOffAppliance_Header"), deviceName)
    val programToast = labelResolver.getString(textKey("Dialog_SwitchInstallation_Body"))
    val cancel = labelResolver.getString(textKey("Cancel_Button"))
    val turnOff = labelResolver.getString(textKey("TurnOff_Button"))

    // The dialog shows while showDialog is set and shows loading while isTurningOff is true.
    // Cancel and confirm only delegate to the view model, which owns the state changes.
    AlertDialog(
        visible = turnOffHoodViewState.showDialog,
        title = localizedString,
        text = programToast,
        isLoading = turnOffHoodViewState.isTurningOff,
        dismissText = cancel,
        onDismiss = { turnOffHoodViewModel.dismissDialog() },
        confirmText = turnOff,
        onConfirm = { turnOffHoodViewModel.turnOff() }
    )
}

@Composable
fun FridgeSettingsSheet(
    actionViewModel: ActionViewModel?,
    selectedBottomSheetType: ApplianceType,
    resetTemperature: Boolean,
    snackbarPresenter: SnackbarController,
    setSheetState: (sheetState: ModalBottomSheetState) -> Unit
) {
    val labelResolver = koinInject<LabelResolver>()

    // The view model is scoped to the nearest ViewModelStoreOwner, so recompositions get the same
    // instance. The factory wrapping actionViewModel is used only when no instance exists yet.
    val coolerViewModel: CoolerController = viewModel(
        TemperatureBottomSheetViewModel::class,
        factory = CoolerViewModelFactory(actionViewModel)
    )

    val uiState = coolerViewModel.uiState

    // When neither cavity is available, nothing is drawn. For that composition no effect,
    // snackbar, sheet request or setEnabled call happens either.
    if (!uiState.isFridgeAvailable && !uiState.isFreezerAvailable) return

    LaunchedEffect(resetTemperature) {
        // Keyed only on resetTemperature, so a change of selectedBottomSheetType alone does not
        // call onSheetShown again.
        coolerViewModel.onSheetShown(resetTemperature, selectedBottomSheetType)
    }

    // Report the result of the last save once, then hide it
    if (coolerViewModel.saveResult.isVisible) {
        // On error, the warning snackbar's action retries saveTemperature. On success, the view
        // model's own message is shown without an action.
        if (coolerViewModel.saveResult.isError) {
            snackbarPresenter.showSnackbar(
                SnackbarState.WARNING,
                labelResolver.getString(textKey("snackbar_save_failed")),
                labelResolver.getString(textKey("TryAgain_Button")),
                onAction = { coolerViewModel.saveTemperature() }
            )
        } else {
            snackbarPresenter.showSnackbar(
                SnackbarState.SUCCESS,
                coolerViewModel.saveResult.message
            )
        }
        // copy keeps the rest of the result and only clears isVisible, so the next recomposition
        // does not show the snackbar again.
        coolerViewModel.saveResultState.value = coolerViewModel.saveResult.copy(isVisible = false)
    }

    // Open the requested sheet once, then hide the request
    if (coolerViewModel.sheetRequest.isVisible) {
        // setSheetState is called only when the request carries a sheet state, but the request is
        // cleared in either case.
        coolerViewModel.sheetRequest.sheetState?.let { setSheetState(it) }
        coolerViewModel.sheetRequestState.value = coolerViewModel.sheetRequest.copy(isVisible = false)
    }

    // Runs on every composition that passes the availability check, passing the current
    // resetTemperature each time.
    coolerViewModel.setEnabled(resetTemperature)

    Column {
        VerticalSpacer(AppTheme.dimensions.sheetTopSpacing)
        val temperatureApplianceTitle = labelResolver.getString(uiState.titleKey)
        SheetHeader(HeaderType.INLINE, temperatureApplianceTitle, color = AppTheme.colors.textPrimary)
        VerticalSpacer(AppTheme.dimensions.temperatureSpacing)

        val temperature = uiState.temperature
        // The step buttons are enabled only when the temperature is adjustable and no save is
        // running, so the value cannot change mid-save.
        TemperatureSelector(
            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            textKey("Temp_DegreesOnly"),
            TemperatureRange(
                temperature,
                uiState.temperatureStep,
                uiState.minTemperature,
                uiState.maxTemperature
            ),
            uiState.isTemperatureAdjustable && !uiState.isSaving,
            coolerViewModel::increaseTemperature,
            coolerViewModel::decreaseTemperature
        )
        VerticalSpacer(AppTheme.dimensions.temperatureSpacing)

        val cavityType = uiState.cavityType
        val isHolidayMode = uiState.isHolidayMode
        val recommendedTemperature = uiState.recommendedTemperature
        val convertibleMode = uiState.convertibleMode

        // Describes the selected temperature relative to the recommended one
        val descriptionKey = when (cavityType) {
            // A null recommendation gives no text, and this check comes before holiday mode, so
            // holiday text needs a recommendation. Example: recommended 4, temperature 3, no
            // holiday mode gives the Low key; temperature 4 gives Recommended.
            CavityType.ChillCavity -> when {
                recommendedTemperature == null -> null
                isHolidayMode -> textKey("ColdStorage_FridgeTemp_Holiday_Body")
                temperature < recommendedTemperature -> textKey("ColdStorage_FridgeTemp_Low_Body")
                temperature == recommendedTemperature -> textKey("ColdStorage_FridgeTemp_Recommended_Body")
                temperature > recommendedTemperature -> textKey("ColdStorage_FridgeTemp_High_Body")
                else -> textKey("Product_name")
            }

            // Refrigerator mode takes precedence over everything, even when there is no
            // recommendation. Example: recommended -18 and temperature -20 give the Low key; -16
            // gives High.
            CavityType.FreezerCavity -> when {
                convertibleMode == CavityMode.MODE_REFRIGERATOR -> textKey("ColdStorage_FridgeMode_Body")
                recommendedTemperature == null -> null
                temperature < recommendedTemperature -> textKey("ColdStorage_FreezerTemp_Low_Body")
                temperature == recommendedTemperature -> textKey("ColdStorage_FreezerTemp_Recommended_Body")
                temperature > recommendedTemperature -> textKey("ColdStorage_FreezerTemp_High_Body")
                else -> textKey("Product_name")
            }
        }

        if (descriptionKey != null) {
            Box(
                Modifier
                    .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Every description key gets the recommended temperature as text for its format
                // argument, including keys chosen without comparing temperatures.
                AppText(
                    text = labelResolver.getFormattedString(descriptionKey, recommendedTemperature.toString()),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The holiday info card appears only for a chill cavity in holiday mode, alongside the
        // holiday description chosen above.
        val showTemperatureSection =
            cavityType == CavityType.ChillCavity && isHolidayMode
        if (showTemperatureSection) {
            VerticalSpacer(AppTheme.dimensions.sectionSpacing)
            InfoCard(
                Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                InfoCardData(uiState.holidayInfoTitle, uiState.holidayInfoText)
            )
        }

        // The fridge-mode toggle appears only for a freezer cavity with a known convertible mode.
        // Its checked state is isFridgeMode, and it is disabled while saving.
        if (convertibleMode != null && cavityType == CavityType.FreezerCavity) {
            SettingsToggleItem(
                Modifier
                    .padding(top = AppTheme.dimensions.toggleTopPadding)
                    .padding(horizontal = AppTheme.dimensions.horizontalPadding),
                labelResolver.getString(textKey("Toggle_FridgeMode")),
                background = SurfaceType.OnSurface,
                trailing = SwitchTrailing(
                    convertibleMode.isFridgeMode,
                    enabled = !uiState.isSaving,
                    coolerViewModel::switchConvertibleState
                )
            )
        }

        VerticalSpacer(AppTheme.dimensions.sectionSpacing)
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Save is disabled while the shown temperature equals savedTemperature. Stepping away
            // from it enables the button; stepping back disables it again.
            AppButton(
                modifier = Modifier.padding(AppTheme.dimensions.buttonPadding),
                text = labelResolver.getString(textKey("Save_Button")),
                style = ButtonStyle.EMPHASIS,
                isLoading = uiState.isSaving,
                isDisabled = temperature == uiState.savedTemperature,
                onClick = coolerViewModel::saveTemperature
            )
        }
        VerticalSpacer(AppTheme.dimensions.sectionSpacing)
        // Composed on every pass; whether it shows is decided inside from uiState.
        ConvertibleFreezerDialog(coolerViewModel, uiState)
    }
}

@Composable
fun ApplianceScreen(
    loader: ViewModelLoader?,
    navController: NavController,
    appliance: Appliance?,
    actionViewModel: FavoriteEditViewModel?,
    showSnackbar: (String) -> Unit
) {
    // With no appliance, nothing is composed and no hood view model is created.
    if (appliance == null) return

    // This local is reset on each composition and set only for a HoodModel. For any other
    // appliance, the power click lambda does nothing.
    var turnOffHoodViewModel: HoodViewModel? = null
    if (appliance is HoodModel) {
        // parametersOf passes this appliance to Koin for constructing the HoodViewModel.
        val hoodViewModel = koinViewModel<HoodViewModel>(parameters = { parametersOf(appliance) })
        turnOffHoodViewModel = hoodViewModel
        // collectAsState makes this screen recompose whenever the hood view state emits.
        val hoodViewState = hoodViewModel.viewState.collectAsState().value
        HoodTurnOffScreen(appliance, hoodViewModel, hoodViewState, navController)
    }

    // Back pops the back stack and close navigates up. These are two separate NavController calls,
    // not the same action.
    ApplianceDetailsScreen(
        loader = loader,
        navController = navController,
        showSnackbar = showSnackbar,
        onBack = { navController.popBackStack() },
        onClose = { navController.navigateUp() },
        onPowerClick = { turnOffHoodViewModel?.onPowerClick(appliance, navController) },
        favoriteEditViewModel = actionViewModel
    )
}

@Composable
fun ConvertibleFreezerDialog(
    coolerViewModel: CoolerController,
    uiState: TemperatureBottomSheetViewState
) {
    val labelResolver = koinInject<LabelResolver>()

    // The dialog needs both the flag and a non-null convertible mode. A flag left set while the
    // mode is null keeps it hidden.
    val isVisible = uiState.showConvertibleDialog && uiState.convertibleMode != null
    val headerText = labelResolver.getString(textKey("Confirm_FridgeModeActivate_Header"))
    val bodyText = labelResolver.getString(textKey("Confirm_FridgeModeActivate_Body"))
    val cancelText = labelResolver.getString(textKey("Cancel_Button"))
    val changeText = labelResolver.getString(textKey("Change_Button"))
    // The Cancel button and a dismiss request both call closeConvertibleFreezerAlertDialog. Only
    // Change confirms the state change.
    AlertDialog(
        visible = isVisible,
        title = headerText,
        text = bodyText,
        dismissText = cancelText,
        onDismiss = coolerViewModel::closeConvertibleFreezerAlertDialog,
        confirmText = changeText,
        onConfirm = { coolerViewModel.confirmConvertibleStateChange() },
        onDismissRequest = coolerViewModel::closeConvertibleFreezerAlertDialog
    )
}

/**
 * Builds a RUM user from a JSON object. Each exception of the three caught types is rethrown as a
 * JsonParseException that names the type and keeps the original cause.
 */
fun userFromJson(jsonObject: JsonObject): User {
    try {
        // The safe calls turn an absent id, name or email key into null. additionalProperties gets
        // every entry whose key is not in User.excludedKeys, with values kept as JsonElements.
        return User(
            id = jsonObject.get("id")?.asString,
            name = jsonObject.get("name")?.asString,
            email = jsonObject.get("email")?.asString,
            additionalProperties = jsonObject.entrySet().mapNotNull { if (it.key !in User.excludedKeys) it.key to it.value else null }
                .toMap().toMutableMap()
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Usr", e)
    }
}

/**
 * Works like userFromJson but builds a UserInfo, filtering extra properties with
 * UserInfo.excludedKeys. The error message names UserInfo.
 */
fun userInfoFromJson(jsonObject: JsonObject): UserInfo {
    try {
        return UserInfo(
            id = jsonObject.get("id")?.asString,
            name = jsonObject.get("name")?.asString,
            email = jsonObject.get("email")?.asString,
            additionalProperties = jsonObject.entrySet().mapNotNull { if (it.key !in UserInfo.excludedKeys) it.key to it.value else null }
                .toMap().toMutableMap()
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type UserInfo", e)
    }
}
