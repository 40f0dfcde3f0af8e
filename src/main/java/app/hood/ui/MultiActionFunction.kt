/*
 * Packs many small callbacks into one Function1, with kind choosing the branch and target, payload
 * and enabled as captured values that each branch casts to its own types. An instance goes
 * wherever a one-argument lambda is expected: a semantics block, a keyboard action, a layout
 * callback, a disposable effect, or a reducer that maps an old state to a new one. Side-effect
 * branches return Unit, and reducer branches return a copied or newly built state. A value whose
 * type does not match what its kind expects throws ClassCastException.
 */
package app.hood.ui
import kotlinx.coroutines.launch

import util.DoubleMath
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.favorite.Favorite
import app.fan.HoodFanTimerViewState
import app.fan.SessionViewModel
import app.license.ValidityStatus
import app.license.WarrantyDetails
import app.license.WarrantyLayer
import app.presets.PresetsUiState
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.settings.items.IntroItem
import app.actions2.ActionViewModel
import app.dalvolia.VacuumStatusHelper
import app.scheduler.info.PresetOrdering
import app.timer3.TimerViewModel
import app.timer3.TimerViewState
import app.ui.blink.CompletionHandler
import app.ui.blink.IndexCycler
import app.util.FeatureStates as StringFormat
import app.ui10.ApplianceHelpers
import app.ui.resources.ResourceUtils as ComposeUiKt
import caldatia.NullableUtils
import auth.EmailEntered
import calendar.weekpicker.DayPickerViewModel
import calendar.weekpicker.ShapeDayPickerItem
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.CareSchedulerSettingsPresets
import care.scheduler.data.PresetType
import care.scheduler.preset.PresetsViewModel
import androidx.compose.runtime.internal.composableLambdaInstance
import appliance.Appliance
import app.ocp.CallType
import appliance.CommandSet
import app.ocp.OcpNiuEventType
import androidx.compose.ui.geometry.Offset
import label.TextHolder
import theme.AppTheme
import tokens.AppSpacing
import app.shapes.ShapeViewContainerScope
import androidx.compose.ui.layout.LayoutCoordinates as MeasureScope
import androidx.compose.ui.platform.SoftwareKeyboardController as ApplianceCommand
import androidx.compose.ui.platform.SoftwareKeyboardController as OvenProgramList
import warrantylist.WarrantyLayerItem
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsProperties
import state.ViewState
import warranty.WarrantyDetailsUiState
import warranty.WarrantyDetailsViewModel
import warranty.WarrantyStateBase
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/**
 * Each property's meaning depends on kind. In some branches enabled acts as a switch, and in
 * others it is copied straight into the result.
 */
class MultiActionFunction private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val enabled: Boolean,
) : Function1<Any?, Any?> {

    /**
     * The secondary constructors only reorder the same four values into the primary one, so a call
     * site can pass them in the order it has them. No constructor checks kind.
     */
    constructor(target: Any?, payload: Any?, enabled: Boolean, kind: Int) : this(kind, target, payload, enabled)

    constructor(target: Any?, enabled: Boolean, payload: Any?, kind: Int) : this(kind, target, payload, enabled)

    /**
     * Fixes kind at 14, which no numbered branch handles, so these instances run the fallback
     * branch: payload becomes the content description and target becomes the test tag.
     */
    constructor(payload: String, target: String, enabled: Boolean) : this(14, target, payload, enabled)

    constructor(enabled: Boolean, target: Any?, payload: Any?, kind: Int) : this(kind, target, payload, enabled)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val semantics = arg as SemanticsPropertyReceiver
                SemanticsProperties.setRole(semantics, 0)
                val viewModel = target as ListItem
                val description = viewModel.description
                SemanticsProperties.setContentDescription(semantics, description ?: viewModel.label)
                SemanticsProperties.setTestTag(semantics, payload as String)
                if (enabled) {
                    SemanticsProperties.setDisabled(semantics)
                }
                return Unit
            }
            // Reducer that copies the fan timer state. It resolves the button text from the
            // TextKey payload, clears isTimerSet, sets isTimerFlagged and copies enabled into
            // isTimerRunning.
            1 -> {
                val state = arg as HoodFanTimerViewState
                val labels = (target as SessionViewModel).strings
                val key = payload as TextKey
                val buttonText = ResourceStrings.getString2(key)
                return state.copy(
                    isTimerSet = false,
                    isTimerRunning = enabled,
                    setOrStopButtonText = buttonText,
                    isTimerFlagged = true
                )
            }
            // The view model updates the item only when enabled, but the day name is always
            // forwarded to the payload callback afterwards.
            2 -> {
                val item = arg as ShapeDayPickerItem
                if (enabled) {
                    (target as DayPickerViewModel).updateItem(item)
                }
                val dayName = item.dayName
                (payload as Function1<Any?, Any?>).invoke(dayName)
                return Unit
            }
            // The keyboard controller in target is hidden whenever it is present, while the
            // payload action runs only when enabled.
            3 -> {
                arg as KeyboardActionScope
                val command = target as ApplianceCommand?
                if (command != null) {
                    (command as OvenProgramList).hide()
                }
                if (enabled) {
                    (payload as Function0<*>).invoke()
                }
                return Unit
            }
            // The payload state's value is read when the keyboard action fires, so EmailEntered
            // carries the text current at that moment. Nothing is dispatched when enabled is
            // false.
            4 -> {
                arg as KeyboardActionScope
                if (enabled) {
                    val value = (payload as MutableState<*>).value as String
                    val viewModel = target as ActionViewModel
                    viewModel.dispatch(EmailEntered(value))
                }
                return Unit
            }
            5 -> {
                val measureScope = arg as MeasureScope
                // rightEdge adds the x of the Offset built from toPx(0L) to the upper 32 bits of
                // packedSize(). The limit it is compared against is the integer held in the target
                // state.
                val rightEdge = Offset(measureScope.toPx(0L)).x.toInt() +
                    (measureScope.packedSize() shr 32).toInt()
                val state = target as MutableState<*>
                // Example with padding 16 px and enabled true: rightEdge 300 against limit 320
                // gives reachedLimit 0, so the payload gets 0. rightEdge 330 against 320 gives
                // reachedLimit 1, so the payload gets 320 - 330 - 16 = -26. When enabled is false,
                // the payload always gets 0.
                val reachedLimit = if (rightEdge >= (state.value as Number).toInt()) 1 else 0
                val value: Int = if (enabled && reachedLimit != 0) {
                    (state.value as Number).toInt() - rightEdge -
                        ComposeUiKt.dpToPx((AppTheme.AppThemeDefaults.spacing as AppSpacing).padding()).toInt()
                } else {
                    0
                }
                (payload as MutableState<Any?>).value = value
                return Unit
            }
            // Bundles the label resolver, enabled and the vacuum status helper into an IntroItem
            // and installs it as the scope's composable content.
            6 -> {
                val scope = arg as ShapeViewContainerScope
                val labels = target as LabelResolver
                val helper = payload as VacuumStatusHelper
                val intro = IntroItem(labels, enabled, helper)
                scope.setContent(composableLambdaInstance(-902507417, true, intro))
                return Unit
            }
            // The request for the CallType is looked up in the original command set. If one is
            // found, it is removed and a copy carrying the payload event type and enabled as
            // isEnabled is added, forming a new CommandSet. If none is found, the plain copy is
            // returned.
            7 -> {
                val appliance = arg as Appliance
                var appliance1 = appliance.copy()
                val request = appliance.commandSet.findRequest(target as CallType)
                if (request != null) {
                    val list = appliance1.commandSet.requests.minus(request).plus(
                        request.copy(eventType = payload as OcpNiuEventType, isEnabled = enabled)
                    )
                    appliance1 = appliance1.copy(commandSet = CommandSet(list))
                }
                return appliance1
            }
            // When enabled is false, the description is holder.text alone. When enabled is true,
            // payload is appended to DoubleMath.joinWith(holder.text, ", "). The selected state
            // mirrors enabled.
            8 -> {
                val semantics = arg as SemanticsPropertyReceiver
                val holder = target as TextHolder
                SemanticsProperties.setContentDescription(
                    semantics,
                    if (enabled) DoubleMath.joinWith(holder.text, ", ").append(payload as String).toString()
                    else holder.text
                )
                SemanticsProperties.setSelected(semantics, enabled)
                return Unit
            }
            // Builds the warranty screen state: a purchase date header formatted with the view
            // model's time formatter, a description text, one WarrantyLayerItem per layer in
            // iteration order, and enabled passed through last.
            9 -> {
                val base = arg as WarrantyStateBase
                val details = target as WarrantyDetailsViewModel
                val source = details.warrantyDetailsSource
                val purchaseDateKey = Keys.keyOf("PurchaseDate_WithVariable_Header")
                val warranty = payload as WarrantyDetails
                val purchaseDate = warranty.purchaseDate
                val timeFormatter = details.timeFormatter
                val formatArgs = arrayOf(ApplianceHelpers.formatPurchaseDate(purchaseDate, timeFormatter))
                val purchaseDateText = source.getFormattedString(purchaseDateKey, *formatArgs)
                val descKey = Keys.keyOf("PurchaseDate_Desc")
                val descText = ResourceStrings.getString2(descKey)
                    .replace("{brand}", details.productSerialNumber, false)
                val layers = warranty.layers
                // Only a capacity hint. A collection supplies its exact size, and any other
                // iterable starts at 10.
                val size = if (layers is Collection<*>) layers.size else 10
                val items = ArrayList<WarrantyLayerItem>(size)
                for (layer in layers as Iterable<WarrantyLayer>) {
                    val brandName = details.warrantyDetailsText
                    val type = layer.type
                    // The layer type maps by ordinal + 1 to four header keys, with the literal
                    // Unknown at 5, and any higher value throws. Example: ordinal 2 gives 3, the
                    // purchased extension header.
                    val titleIndex = type.ordinal + 1
                    val titleText: String
                    when (titleIndex) {
                        1 -> titleText = ResourceStrings.getString2(Keys.keyOf("ManufacturerWarranty_Header"))
                        2 -> titleText = ResourceStrings.getString2(Keys.keyOf("FreeExtension_Header"))
                        3 -> titleText = ResourceStrings.getString2(Keys.keyOf("PurchasedExtension_Header"))
                        4 -> titleText = ResourceStrings.getString2(Keys.keyOf("ComponentWarranty_Header"))
                        5 -> titleText = "Unknown"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val descIndex = type.ordinal + 1
                    val status = layer.status
                    var descriptionText = "Unknown"
                    // The description uses the same mapping. Only index 3 also checks status and
                    // picks the not-valid text for ValidityStatus.Invalid, while index 5 keeps
                    // Unknown.
                    when (descIndex) {
                        1 -> descriptionText = ResourceStrings.getString2(Keys.keyOf("ManufacturerWarranty_Desc"))
                        2 -> descriptionText = ResourceStrings.getString2(Keys.keyOf("Warranty_FreeExtension_Desc"))
                        3 -> descriptionText = ResourceStrings.getString2(
                            if (status == ValidityStatus.Invalid) Keys.keyOf("Warranty_PurchasedExtension_NotValid_Desc")
                            else Keys.keyOf("Warranty_PurchasedExtension_Desc")
                        )
                        4 -> descriptionText = ResourceStrings.getString2(Keys.keyOf("ComponentWarranty_Desc"))
                        5 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val descriptionWithBrand = descriptionText.replace("{brand}", brandName, false)
                    val isInvalid = status == ValidityStatus.Invalid
                    // now is read on each pass of the loop. An expiration date earlier than it
                    // yields the expired label, and an equal or later one yields the formatted
                    // expiry text.
                    val now = NullableUtils.toDateValue(NullableUtils.now())
                    val expirationDate = layer.expirationDate
                    val expiresLabel = if (expirationDate.compareTo(now) < 0) {
                        ResourceStrings.getString2(Keys.keyOf("Expired_Label"))
                    } else {
                        source.getFormattedString(
                            Keys.keyOf("Expires_WithVariable_Label"),
                            ApplianceHelpers.formatPurchaseDate(expirationDate, timeFormatter)
                        )
                    }
                    val component = layer.component
                    items.add(WarrantyLayerItem(titleText, descriptionWithBrand, expiresLabel, component, isInvalid))
                }
                return WarrantyDetailsUiState(purchaseDateText, descText, items, enabled)
            }
            // Launches IndexCycler with enabled, the item list and the payload state on a new
            // CoroutineScope using Dispatchers.Default. It returns the launched Job wrapped in a
            // CompletionHandler as the effect's result.
            10 -> {
                arg as DisposableEffectScope
                val handler = CoroutineScope(Dispatchers.Default)
                val items = target as List<*>
                val state = payload as MutableState<*>
                val scope = handler.launch(block = IndexCycler(enabled, items, state, null))
                return CompletionHandler(scope, 0)
            }
            // Same as kind 1, but for TimerViewState, where isTimerEnabled is cleared instead of
            // isTimerSet.
            11 -> {
                val timerState = arg as TimerViewState
                val resourceProvider = (target as TimerViewModel).resourceProvider
                val key = payload as TextKey
                val buttonText = ResourceStrings.getString2(key)
                return timerState.copy(
                    isTimerEnabled = false,
                    isTimerRunning = enabled,
                    setOrStopButtonText = buttonText,
                    isTimerFlagged = true
                )
            }
            // The incoming spec is only cast. The result copies the view model's current state
            // with the payload favorite and enabled as isEnabled.
            12 -> {
                arg as ListItemSpec
                val spec = StringFormat.currentState(target as FavoriteEditViewModel) as ViewState as ListItemSpec
                return spec.copy(favorite = payload as Favorite, isEnabled = enabled)
            }
            // Ignores the incoming uiState and builds a fresh one. Titles come from the preset
            // store's strings, items come from the filtered and sorted presets, and presets holds
            // the full unfiltered list.
            13 -> {
                val uiState = arg as PresetsUiState
                val mapper = (target as PresetsViewModel).presetStore
                val presets = payload as CareSchedulerSettingsPresets
                val presetList = presets.presets
                val filtered = ArrayList<CareSchedulerSettingsPreset>()
                for (item in presetList) {
                    val preset = item as CareSchedulerSettingsPreset
                    var keep = true
                    // Only START_WHEN_ENERGY_IS_CHEAPEST presets depend on enabled, and all other
                    // types are kept. Example: [cheapest, other] with enabled false gives items
                    // built from [other], while presets still holds both.
                    when (preset.type) {
                        PresetType.START_WHEN_ENERGY_IS_CHEAPEST -> keep = enabled
                        else -> {}
                    }
                    if (keep) {
                        filtered.add(preset)
                    }
                }
                val empty = emptyList<Any?>()
                val inner = PresetsUiState(empty, "", "", "", empty, null, "").copy(
                    title = mapper.getStringProvider().getString(Keys.keyOf("Presets_Title")),
                    editTitle = mapper.getStringProvider().getString(Keys.keyOf("Presets_Edit")),
                    introText = mapper.getStringProvider().getString(Keys.keyOf("Preset_Intro"))
                )
                val middle = inner.copy(
                    presetItems = mapper.toPresetItems(filtered.sortedWith(PresetOrdering(5)))
                )
                return middle.copy(presets = presetList)
            }
            else -> {
                // The fallback serves every unlisted kind, including 14 from the String
                // constructor. A null payload gives an empty description, and target must be a
                // String to serve as the test tag.
                val semantics = arg as SemanticsPropertyReceiver
                val text = payload as String?
                SemanticsProperties.setContentDescription(semantics, text ?: "")
                SemanticsProperties.setTestTag(semantics, target as String)
                if (enabled) {
                    SemanticsProperties.setDisabled(semantics)
                }
                return Unit
            }
        }
    }
}
