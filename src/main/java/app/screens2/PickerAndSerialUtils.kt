/*
 * Collects helpers used by other screens. A Compose value picker wraps ValuePickerContent in a
 * FullPanel whose height depends on the picker size. Two extensions on polymorphic serializers
 * look up the subtype serializer or throw. A warranty entity is converted into WarrantyInfo,
 * giving null when its level or date cannot be read. A lenient integer parser is also included.
 * The functions share no state.
 */
package app.screens2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.cooking.ui.PickerSize
import app.display.mode.HighPowerMode
import app.license.LicenseStatus
import app.license.WarrantyInfo
import app.ui5.FullPanel
import dates.toLocalDateOrNull
import dimens.HeightFraction
import kotlin.math.roundToInt
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import org.koin.compose.koinInject
import topbar.BackHandlerState
import topbar.TopBarType
import warranty.entity.WarrantyInfoEntity

/**
 * Back presses go to onNavBack through BackHandlerState. Picking a value reaches the caller only
 * through the onValueSelected callback handed to ValuePickerContent, together with the list, the
 * current selection and the label resolver.
 */
@Composable
fun <T> showValuePicker(
    title: TextKey,
    values: List<T>,
    selectedValue: T?,
    inputText: TextKey? = null,
    pickerSize: PickerSize = PickerSize.PARTIAL,
    customView: (@Composable BoxScope.() -> Unit)? = null,
    onNavBack: () -> Unit,
    onValueSelected: (T?) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()
    // A partial picker takes a fixed share of the screen height, a full one leaves the height unspecified
    val pickerHeight: Dp = when (pickerSize) {
        PickerSize.PARTIAL -> (HeightFraction.P75.fraction * LocalConfiguration.current.screenHeightDp).dp
        // With Dp.Unspecified the height modifier adds no height constraint, so the panel's size
        // comes from its parent and content.
        PickerSize.FULL -> Dp.Unspecified
    }
    FullPanel(
        modifier = Modifier.height(pickerHeight),
        topBarType = TopBarType.CENTRED,
        title = ResourceStrings.getString(title),
        backHandlerState = BackHandlerState(onNavBack),
        powerMode = HighPowerMode.INSTANCE,
        content = { ValuePickerContent(inputText, customView, values, selectedValue, labelResolver, onValueSelected) },
    )
}

/**
 * Resolves the subtype serializer for klassName from the decoder's module. When none is found it
 * throws subtype-not-registered naming klassName and the base class, so a returned value is never
 * null.
 */
@OptIn(InternalSerializationApi::class)
internal fun <T : Any> AbstractPolymorphicSerializer<T>.getDecoderOrThrow(decoder: CompositeDecoder, klassName: String?) =
    findPolymorphicSerializerOrNull(decoder, klassName) ?: kotlinx.serialization.internal.throwSubtypeNotRegistered(klassName, baseClass)

/**
 * Looks up by the runtime class of value. The error message falls back to the class's string form
 * when simpleName is null, as for anonymous classes.
 */
@OptIn(InternalSerializationApi::class)
internal fun <T : Any> AbstractPolymorphicSerializer<T>.getEncoderOrThrow(encoder: Encoder, value: T) =
    findPolymorphicSerializerOrNull(encoder, value) ?: value::class.let { subClass ->
        kotlinx.serialization.internal.throwSubtypeNotRegistered(subClass.simpleName ?: "$subClass", baseClass)
    }

/**
 * Matches the stored warrantyLevel string against each status identifier. An unrecognised level
 * returns null before any date is parsed.
 */
internal fun toLicense(dto: WarrantyInfoEntity): WarrantyInfo? {
    val license = when(dto.warrantyLevel){
        LicenseStatus.Full.identifier -> LicenseStatus.Full
        LicenseStatus.Unregistered.identifier -> LicenseStatus.Unregistered
        LicenseStatus.Limited.identifier -> LicenseStatus.Limited
        LicenseStatus.Expired.identifier -> LicenseStatus.Expired
        else -> null
    }?:return null
    return WarrantyInfo(
        applianceId = dto.applianceId,
        purchaseDate = dto.purchaseDate.toLocalDateOrNull() ?: return null,
        warrantyLevel = license
    )
}

/** [toLicense] in the receiver form the warranty repository calls it in. */
@JvmName("toLicenseOf")
internal fun WarrantyInfoEntity.toLicense(): WarrantyInfo? = toLicense(this)

internal fun parseToInteger(string: String?): Int? {
    // Whole numbers parse directly, e.g. "12" gives 12. Decimals are rounded, so "12.6" gives 13.
    // Values beyond Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE. Null or non-numeric text
    // gives null.
    return string?.toIntOrNull() ?: string?.toDoubleOrNull()?.roundToInt()
}
