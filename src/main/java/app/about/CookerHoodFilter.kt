/*
 * Packs about thirty small callbacks into one Function1, where kind chooses the branch and target
 * and source are the values that branch captured. Each call casts target, source and the argument
 * p1 to the types its branch expects, so a mismatched kind and payload fails with a
 * ClassCastException. Some branches set accessibility semantics, some draw onto a DrawScope
 * canvas, some forward to other lambdas or view models, and some act as reducers that take a state
 * and return an updated copy. Branches can chain: kind 7 builds a kind 4 instance and hands it to
 * updateState as the reducer.
 */
package app.about

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import app.api.Keys
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.EditLabelState
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui.Dosage
import app.galrora.PelrovoSettingConfiguration
import app.cart.model.CartEntry
import app.common.ExternalLink
import app.common.LinkTarget
import app.common.ScreenView
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.LabelResolver
import app.connectivity2.PermissionChecker
import app.connectivity2.ResourceStrings
import checkout.StatefulViewModel
import app.energy.PriceTierCost
import app.galririx.GalriRixMapper
import app.galririx.model.GalriRixModule
import app.galririx.model.GalriRixScope
import app.navigation12.PermissionScreens
import app.pager.PagerTabsState
import app.payment.PaymentResult
import app.payment.PaymentStatus
import payment.methods.AvailablePaymentMethodUiModel
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodViewState
import app.payment.ui.PaymentViewModel
import app.payment.ui.SharedPaymentsState
import app.presets.ApplianceRoute
import app.productdetails.AddToCartCoroutine
import app.productdetails.ContentType
import app.productdetails.ProductContent
import app.productdetails.ProductDetailsViewModel
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.scheduler.info.CycleState
import app.scheduler.info.DelayStartViewModel
import app.scheduler.info.SchedulerInfo
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import app.scheduler.info.SchedulerInfoMessageHolder
import app.scheduler.info.SchedulerInfoMessageText
import app.scheduler.info.SchedulerMessage
import app.scheduler.info.SchedulerViewStatus
import app.screens.ScreenState
import app.sections.SectionTab
import app.shipping.ShippingMethod
import app.elneto.ApplianceSettingsItem
import app.elneto.KeyToneOption
import app.state.ToggleStates
import app.text.StringComposables
import app.theme.ZonePalette
import app.tracking.TrackingEvent
import app.ui10.ApplianceUtils
import wellbeing.CleaningMode
import wellbeing.ListItemState
import app.zones.TextFormatter
import app.zones.ZoneColor
import app.zones.ZoneType
import appliance.oven.OvenProgram
import app.temperature2.OvenTemperaturePickerViewState
import app.temperature2.OvenTemperatureViewModel
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.StartOption
import caldatia.ComponentChecks
import app.ui11.ListFactory
import shipping2.ShippingMethodItem
import shipping2.ShippingMethodItemSource
import shipping2.ShippingMethodsViewState

// One class for many small callbacks; kind picks the callback, target and source are its captured values.
class CookerHoodFilter(
    val kind: Int,
    val target: Any?,
    val source: Any?
) : Function1<Any?, Any?> {
    /**
     * Returns Unit from branches that only have side effects, and a new state object from the
     * reducer branches (3, 4, 5, 8, 12 to 18, 22 and 23). Any kind above 28 falls into the
     * zone-fill drawing branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes no input from p1; it passes the captured screen state and
                // permission checker to the permission refresh.
                PermissionScreens.refreshPermissionList(target as ScreenState, source as PermissionChecker)
                return Unit
            }
            1 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Kind 1 sets semantics only for the ExternalLink target; for any other target the
                // receiver is left unchanged and Unit is returned.
                if ((target as LinkTarget) == ExternalLink) {
                    val resolver = source as LabelResolver
                    val readerKey = Keys.keyOf("Readerlabel_OpenInBrowser")
                    semantics.contentDescription = ResourceStrings.getString(readerKey)
                    semantics.stateDescription = ResourceStrings.getString(Keys.keyOf("RecipeLink_Label"))
                }
                return Unit
            }
            2 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Kind 2 announces the item as a switch. Its description combines the on or off
                // role value with the item title, formatted through target, so target must be both
                // an ApplianceSettingsItem and a TextFormatter.
                semantics.role = Role.Switch
                val builder = StringBuilder()
                // The on or off wording follows the boolean in the captured MutableState, so the
                // description follows the toggle's current value.
                val isOnText = if (ToggleStates.isOn(source as MutableState<Boolean>)) {
                    Keys.keyOf("rolevalue_IsOn")
                } else {
                    Keys.keyOf("rolevalue_IsOff")
                }
                val title = (target as ApplianceSettingsItem).title
                semantics.contentDescription = builder.append(
                    (target as TextFormatter).formatText(
                        isOnText,
                        title
                    )
                ).toString()
                return Unit
            }
            3 -> {
                // Kind 3 maps a payment outcome to a view state by its enum ordinal, so reordering
                // the outcome enum changes which message is shown.
                val outcome = (target as PaymentResult).outcome.ordinal
                val viewModel = source as PaymentViewModel
                when (outcome) {
                    // Ordinal 2 builds a fresh failed state with the sold-out header and body,
                    // instead of copying the current state.
                    2 -> {
                        val current = viewModel.uiState.value as PaymentMethodViewState
                        return PaymentMethodViewState.create(
                            false,
                            PaymentStatus.Failed,
                            ResourceStrings.getString(Keys.keyOf("Error_SomethingWentWrong_Title")),
                            ResourceStrings.getString(Keys.keyOf("SoldOutErr_Header")),
                            ResourceStrings.getString(Keys.keyOf("SoldOutErr_Body")),
                            ResourceStrings.getString(Keys.keyOf("TryAgain_Button"))
                        )
                    }
                    // Ordinal 6 keeps the current view state and only clears the first flag and
                    // marks the payment Cancelled.
                    6 -> {
                        return PaymentMethodViewState.copyWith(
                            viewModel.uiState.value as PaymentMethodViewState,
                            false,
                            PaymentStatus.Cancelled
                        )
                    }
                    // Ordinal 7 keeps the current view state and marks the payment
                    // CompletedWithSuccess.
                    7 -> {
                        return PaymentMethodViewState.copyWith(
                            viewModel.uiState.value as PaymentMethodViewState,
                            false,
                            PaymentStatus.CompletedWithSuccess
                        )
                    }
                    else -> {
                        // Every other ordinal produces the generic payment-failed state with the
                        // same title and retry button as the sold-out case.
                        val current = viewModel.uiState.value as PaymentMethodViewState
                        return PaymentMethodViewState.create(
                            false,
                            PaymentStatus.Failed,
                            ResourceStrings.getString(Keys.keyOf("Error_SomethingWentWrong_Title")),
                            ResourceStrings.getString(Keys.keyOf("PaymentFailed_Header")),
                            ResourceStrings.getString(Keys.keyOf("PaymentFailed_Body")),
                            ResourceStrings.getString(Keys.keyOf("TryAgain_Button"))
                        )
                    }
                }
            }
            4 -> {
                // Kind 4 is a reducer: it copies the shared payments state with only the selected
                // payment method replaced by the captured model.
                val viewModel = target as PaymentErrorState
                return (viewModel.uiState.value as SharedPaymentsState).copy(
                    selectedAvailablePaymentMethodUiModel = source as AvailablePaymentMethodUiModel
                )
            }
            5 -> {
                val scope = p1 as GalriRixScope
                val module = source as GalriRixModule
                // Kind 5 describes an item from the incoming scope and the captured module's
                // setting and appliance. The result comes straight from the mapper.
                return (target as GalriRixMapper)
                    .describeGalriRixItem(scope, module.setting, module.appliance)
            }
            6 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val option = target as KeyToneOption
                val isOnKey = if (option.isToggleOn) {
                    Keys.keyOf("rolevalue_IsOn")
                } else {
                    Keys.keyOf("rolevalue_IsOff")
                }
                semantics.stateDescription = (source as LabelResolver).getFormattedString(
                    isOnKey,
                    option.titleText
                )
                semantics.contentDescription = option.descriptionText
                return Unit
            }
            7 -> {
                // Kind 7 handles a newly picked payment method. It first updates the view model
                // through a kind 4 reducer that captures the method, then mirrors the same method
                // into the captured MutableState.
                val newMethod = p1 as AvailablePaymentMethodUiModel
                val viewModel = target as PaymentErrorState
                viewModel.updateState(
                    CookerHoodFilter(4, viewModel, newMethod)
                )
                (source as MutableState<Any?>).value = newMethod
                return Unit
            }
            8 -> {
                // Kind 8 keeps p1 but takes every text from the view model's current state. Only
                // deleteFavoriteBody is replaced, with the captured string.
                val currentState = (target as FavoriteEditViewModel).uiState.value as ListItemSpec
                return (p1 as ListItemSpec).copy(
                    texts = currentState.texts.copy(
                        topBarTitle = currentState.texts.topBarTitle,
                        textInputLabel = currentState.texts.textInputLabel,
                        textInputHelperText = currentState.texts.textInputHelperText,
                        errorNameTaken = currentState.texts.errorNameTaken,
                        settingHeader = currentState.texts.settingHeader,
                        cannotChangeSettingBody = currentState.texts.cannotChangeSettingBody,
                        deleteFavoriteHeader = currentState.texts.deleteFavoriteHeader,
                        deleteFavoriteBody = source as String,
                        noSaveBody = currentState.texts.noSaveBody,
                        cancelButtonTitle = currentState.texts.cancelButtonTitle,
                        deleteButtonTitle = currentState.texts.deleteButtonTitle,
                        exitButtonTitle = currentState.texts.exitButtonTitle,
                        saveButtonTitle = currentState.texts.saveButtonTitle
                    )
                )
            }
            9 -> {
                val amount = p1 as Int
                val vm = target as ProductDetailsViewModel
                val productId = source as String
                // Kind 9 takes the amount from p1 and the product id from source, then launches
                // the add-to-cart coroutine on the product view model. Its last argument is null.
                vm.launch(AddToCartCoroutine(vm, productId, amount, null))
                return Unit
            }
            10 -> {
                (target as ProductDetailsViewModel).openUrl(
                    ContentType.ProductDetails,
                    (source as ProductContent).productLegalDetails.url
                )
                return Unit
            }
            11 -> {
                val selectedIndex = p1 as Int
                val picker = target as OvenTemperaturePickerViewState
                // Kind 11 writes the chosen index into the picker before looking up its value, so
                // an index outside availableValues throws after the picker has already changed.
                picker.selectedValueIndex = selectedIndex
                val value = picker.availableValues[selectedIndex]
                val p0 = source as OvenTemperatureViewModel
                val current = p0.currentPickerState
                // The button is enabled when the view model's selectedIndex differs from the
                // current picker's selected index. For example, 3 against 5 enables it and 5
                // against 5 disables it.
                val isButtonEnabled = p0.selectedIndex != p0.currentPickerState.selectedValueIndex
                // A steam tooltip is computed only for a steam-capable picker whose selected
                // program is an OvenProgram; every other case leaves the tooltip null.
                val steamifyTemperatureTooltip = if (p0.currentPickerState.isSteamify) {
                    (p0.currentPickerState.selectedProgram as? OvenProgram)?.let { program ->
                        ApplianceUtils.steamifyInfo(program, value)
                    }
                } else {
                    null
                }
                p0.pickerState.value = current.copy(
                    isButtonEnabled = isButtonEnabled,
                    steamifyTemperatureTooltip = steamifyTemperatureTooltip
                )
                return Unit
            }
            12 -> {
                val current = p1 as PelrovoTankSettingsState
                // Kind 12 builds fresh dosage estimates (passing null) and stores them in the
                // captured tank UI model, not in the one inside p1. That captured model then
                // replaces the state's tankSettingsUiModel.
                val dosageEstimates = (source as PelrovoViewModel).dataFactory.createDosageEstimates(null)
                return current.copy(
                    tankSettingsUiModel = (target as PelrovoTankSettingsUiModel)
                        .copy(dosageEstimates = dosageEstimates)
                )
            }
            13 -> {
                val viewModel = target as PelrovoViewModel
                // Kind 13 reads the view model's current state, not p1, and replaces its
                // edit-label state.
                val current = viewModel.uiState.value as PelrovoTankSettingsState
                val label = source as String
                return current.copy(
                    editLabelState = EditLabelState(
                        tankLabel = if (label.isBlank()) {
                            viewModel.pendingLabel
                        } else {
                            label
                        }
                    )
                )
            }
            14 -> {
                val current = p1 as PelrovoTankSettingsState
                // Without an pelrovo configuration the state is returned unchanged and the
                // selected dose is ignored.
                if (current.pelrovoConfiguration != null) {
                    val tankSettingsUiModel = current.tankSettingsUiModel
                    val currentDosage = tankSettingsUiModel?.pelrovoDosageData?.currentDosage
                    val selectedDose = target as Dosage
                    // Save is enabled only when the chosen dose differs from the current one.
                    // Choosing the dose already in place leaves save disabled.
                    val saveEnabled = selectedDose != currentDosage
                    // If the state has no tank UI model, it stays null. If the model has no dosage
                    // data, that field stays null too, and only the dose-change state is updated.
                    val newUiModel = tankSettingsUiModel?.let { model ->
                        model.copy(
                            pelrovoDosageData = model.pelrovoDosageData?.copy(
                                currentDosage = (source as PelrovoViewModel)
                                    .dataFactory
                                    .createDosageGuideInfo(selectedDose)
                            )
                        )
                    }
                    return current.copy(
                        tankSettingsUiModel = newUiModel,
                        changeTankDoseState = current.changeTankDoseState.copy(
                            selectedDose = selectedDose,
                            saveEnabled = saveEnabled
                        )
                    )
                }
                return current
            }
            15 -> {
                // Kind 15 is a reducer that sets both the configuration and the tank UI model from
                // the captured values, and either may be null.
                return (p1 as PelrovoTankSettingsState).copy(
                    pelrovoConfiguration = target as PelrovoSettingConfiguration?,
                    tankSettingsUiModel = source as PelrovoTankSettingsUiModel?
                )
            }
            16 -> {
                val p0 = p1 as CycleState
                val vm = target as DelayStartViewModel
                // Kind 16 checks whether the program's components support a delayed end. That
                // single flag picks the tap hint, the header and the range label below.
                val isFuture = ComponentChecks.supportsDelayEnd(
                    vm.appliance.program().components
                )
                val item = source as ApplianceRoute
                val schedulerInfo = item.schedulerData
                val shippingInfo = schedulerInfo.shippingInfo
                val status = vm.delayStartInfoProvider.infoFor(ScreenView.DelayStartView)
                val shippingInfoId = schedulerInfo.shippingInfo.id
                // The cycle state, anchors, start times and durations are all derived from the
                // route for the current shipping info and its id.
                val state = item.cycleStateFor(shippingInfo, schedulerInfo.prewashShippingInfo, shippingInfoId)
                val anchors = item.anchorsFor(shippingInfo)
                // The time texts use the cycle id already in the state when there is one,
                // otherwise the shipping info id. The minutes come from the appliance's current
                // time.
                val mode = p0.mCycleId ?: shippingInfoId
                val now = vm.appliance.status().currentTime().toMinutes()
                val timeTexts = vm.buildTimeTexts(schedulerInfo.shippingInfo, schedulerInfo.prewashShippingInfo, mode, now, item)

                val anchors2 = item.startTimeProvider.startTimesFor(shippingInfoId)
                val cycleDurations = item.durationsFor(shippingInfo)
                // The selected anchor is located by the shipping info id within the anchors just
                // computed.
                val anchorIndex = ListFactory.indexOfId(anchors, shippingInfoId)
                val screenTitle = StringComposables.resolve(vm.labelResolver, "Presets_Title")
                val durationText = vm.durationFormatter.format(schedulerInfo.cycleDuration)
                val timeText = item.startTextFor(state)
                val tapHintText =
                    ResourceStrings.getString(
                        if (isFuture) {
                            Keys.keyOf("DelayEnd_Note")
                        } else {
                            Keys.keyOf("DelayStart_Note")
                        }
                    )
                val notice = status.notice
                // The header and range labels swap when delay end is supported: EndsAt with
                // StartsAround instead of StartsAt with EndsAround.
                val headerText =
                    ResourceStrings.getString(
                        if (isFuture) {
                            Keys.keyOf("Schedule_EndsAt")
                        } else {
                            Keys.keyOf("Schedule_StartsAt")
                        }
                    )
                val rangeEndLabel =
                    ResourceStrings.getString(
                        if (isFuture) {
                            Keys.keyOf("Schedule_StartsAround")
                        } else {
                            Keys.keyOf("Schedule_EndsAround")
                        }
                    )
                // The result is marked READY and clears any error message and dialog. It also
                // resets mCycleId to the shipping info id, whichever id the time texts were
                // computed with.
                return p0.copy(
                    cycleState = state,
                    applianceRoute = item,
                    schedulerStatus = SchedulerViewStatus.READY,
                    cycleStartTimeSet = anchors2,
                    shippingInfo = shippingInfo,
                    prewashCycleStartTimeSet = schedulerInfo.prewashCycleStartTimeSet,
                    prewashCycleDurations = cycleDurations,
                    prewashShippingInfo = schedulerInfo.prewashShippingInfo,
                    prewashCycleEndTime = schedulerInfo.prewashCycleEndTime,
                    anchors = anchors,
                    mCycleId = shippingInfoId,
                    selectedAnchorIndex = anchorIndex,
                    cycleName = schedulerInfo.cycleName,
                    title = screenTitle,
                    selectedCycleDuration = durationText,
                    durationText = schedulerInfo.durationText,
                    startTextForCycle = timeText,
                    topRightDelayStartText = tapHintText,
                    topRightDelayStarTimeText = status.delayStartTime,
                    prewashCycleId = notice.id,
                    prewashCycleName = notice.name,
                    animationDuration = timeTexts.first,
                    animationEndText = timeTexts.second,
                    timeDefinition = headerText,
                    zoomInText = rangeEndLabel,
                    errorMessage = null,
                    dialog = null
                )
            }
            17 -> {
                val current = p1 as SchedulerInfo
                val presets = (target as CareSchedulerSettingsPresets).presets
                val startPresets =
                    presets.filter { offset -> offset.isSelected == true }
                val allPresets =
                    (source as SchedulerInfoAggregatorViewModel)
                        .presetMapper
                        .toUiModels(presets)
                val startAdjusted =
                    (source as SchedulerInfoAggregatorViewModel)
                        .presetMapper
                        .toUiModels(startPresets)
                val tags = startPresets.map { offset -> offset.tag }
                val presetsList = presets
                val startCount = presetsList.filter { offset -> offset.isSelected == true }.size
                val hasStartPresets =
                    presets.any { offset -> offset.isSelected == true }
                // Start times are shown only while some presets are unselected. For example, 1 of
                // 3 selected gives 1 < 3, so true; 3 of 3 gives false; an empty list gives 0 < 0,
                // so false, with startIsTicked also false.
                return current.copy(
                    presets = allPresets,
                    startPresets = startAdjusted,
                    presetsIds = tags,
                    showStartTimes = startCount < presets.size,
                    startIsTicked = hasStartPresets
                )
            }
            18 -> {
                val current = p1 as SchedulerInfo
                val model = target as SchedulerInfoAggregatorViewModel
                val cost = source as PriceTierCost?
                val errorText =
                    cost?.labelKey()?.let {
                        ResourceStrings.getString(it)
                    } ?: "-"
                var tapHintKey = ""
                if (errorText == "-") {
                    // With no cost text, the selected start preset from the view model state (null
                    // if the index is out of range) decides the branch. Cheapest-energy start
                    // reports the unavailable price-tier message, otherwise a future-cost snackbar
                    // text is resolved.
                    val ticked =
                        (model.uiState.value as SchedulerInfo).let {
                            it.startPresets.getOrNull(it.selectedPresetIndex)
                        }?.startMode == StartOption.START_WHEN_ENERGY_IS_CHEAPEST
                    if (ticked) {
                        model.updateDelayStartState(SchedulerMessage.PRICE_TIERS_TIME_UNAVAILABLE)
                    } else {
                        tapHintKey = StringComposables.resolve(
                            model.stringProvider,
                            "Snackbar_CostUnavilable_Future"
                        )
                    }
                }
                val delayStartState = current.priceTierState
                // A null price-tier state stays null. A state without a message becomes a holder
                // with a null text; otherwise the text carries the cost, header, error text and
                // hint.
                return current.copy(
                    priceTierState = delayStartState?.let {
                        SchedulerInfoMessageHolder(
                            delayStartState.message?.let { hint ->
                                SchedulerInfoMessageText(cost, hint.priceTierHeader, errorText, tapHintKey)
                            }
                        )
                    }
                )
            }
            19 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // Kind 19 uses the counter value both to pick the plural form and as the formatted
                // number. For example, 1 gives the singular form with "1".
                val quantityKey = Keys.pluralKeyOf("ReaderLabel_QuantityItems")
                val quantityState = source as MutableIntState
                val quantity = quantityState.intValue
                semantics.contentDescription = (target as LabelResolver).getQuantityString(
                    quantityKey,
                    quantity,
                    quantityState.intValue.toString()
                )
                return Unit
            }
            20 -> {
                val id = p1 as String
                // Kind 20 finds the tab whose id matches p1 and writes its index into the int
                // state. If no tab matches, indexOfFirst writes -1.
                val index = ((target as MutableState<*>).value as PagerTabsState)
                    .tabs
                    .indexOfFirst { tab -> tab.id == id }
                (source as MutableIntState).intValue = index
                return Unit
            }
            21 -> {
                val id = p1 as String
                // Kind 21 does the same lookup over a list of SectionTab and also stores -1 when
                // the id is absent.
                val index = (target as java.util.ArrayList<*>).indexOfFirst { tab -> (tab as SectionTab).id == id }
                (source as MutableIntState).intValue = index
                return Unit
            }
            22 -> {
                // Kind 22 is a reducer that replaces the cleaning program and the water-tank flag
                // and keeps the rest of p1.
                return (p1 as ListItemState).copy(
                    program = target as CleaningMode,
                    showWaterTank = source as Boolean
                )
            }
            23 -> {
                val viewModel = target as ShippingMethodItemSource
                val current = viewModel.uiState.value as ShippingMethodsViewState
                // Kind 23 turns each shipping method into an item with its id, name, price and
                // description, and clears the loading flag in the same copy.
                val methods = (source as List<ShippingMethod>).map { method ->
                    ShippingMethodItem(method.id, method.name, method.price, method.description)
                }
                return current.copy(isLoading = false, methods = methods)
            }
            24 -> {
                val isSteamify = p1 as Boolean
                (target as Function2<String, Boolean, Unit>).invoke(
                    source as String,
                    isSteamify
                )
                return Unit
            }
            25 -> {
                val cartEntry = source as CartEntry
                (target as Function2<String, Int?, Unit>).invoke(
                    cartEntry.product.id,
                    cartEntry.quantity
                )
                return Unit
            }
            26 -> {
                (target as Function1<String, Unit>).invoke(
                    (source as CartEntry).product.id
                )
                return Unit
            }
            27 -> {
                val scope = p1 as DisposableEffectScope
                (target as DeviceInfoProvider).setFirebaseEnabled(source as TrackingEvent)
                return scope.onDispose { }
            }
            28 -> {
                val scope = p1 as DrawScope
                val path = Path()
                (target as List<List<ZoneColor>>).forEach {
                    val start = it.get(0)
                    path.moveTo(start.x, start.y)
                    val size = it.size
                    for (index in 1 until size) {
                        val point = it.get(index)
                        path.lineTo(point.x, point.y)
                    }
                }
                path.close()
                // The whole path, with close called once after the loop, is drawn with the
                // captured Paint.
                scope.drawContext.canvas.drawPath(path, source as Paint)
                return Unit
            }
            else -> {
                val scope = p1 as DrawScope
                val canvas = scope.drawContext.canvas
                // The else branch fills the Path held in the pair's second slot. It uses a new
                // fill Paint, so the stroke settings of any other paint do not apply.
                val zonePath = (target as Pair<*, *>).second as Path
                val paint = Paint()
                paint.style = PaintingStyle.Fill
                val zoneType = ZoneType.Avoid
                val palette = source as ZonePalette
                // The fill colour is avoidColor when ZoneType.Avoid reports restricted, otherwise
                // defaultColor, drawn at 20 percent opacity.
                paint.color = (if (zoneType.isRestricted()) palette.avoidColor else palette.defaultColor)
                    .copy(alpha = 0.2f)
                canvas.drawPath(zonePath, paint)
                return Unit
            }
        }
    }
}
