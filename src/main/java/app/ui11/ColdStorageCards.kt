/*
 * Renders one cold-storage entry from a CavityState and also holds a few small parsing and
 * encoding helpers. ColdStorageItem shows FridgeCard when the tag list is both enabled and
 * available, and otherwise shows ColdStorageCard. ColdStorageCard uses a two-editor row when the
 * cavity has both a fridge and a freezer, and a single editor otherwise. Every click path hands a
 * CavityType to the caller's onCardClick instead of acting on it here. The last functions stand
 * apart from the UI: a CiTest JSON reader, a UTF-8 check on an okio Buffer, and a byte codec for
 * nullable booleans.
 */
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.chart2.ChartPadding
import app.chart2.VerticalPosition
import app.coldstorage.CavityType
import app.coldstorage.TemperatureLimits
import app.coldstorage2.CavityState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.icons.AppIcons
import app.progress.MaterialTheme as ColorRole
import app.ui11.CavityTagList as ApplianceTagList
import app.screens2.VerticalSpacer
import app.telemetry.CiTest
import theme.AppTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.EOFException
import okio.Buffer
import org.koin.compose.koinInject

/**
 * Shows the cavity's tags at the bottom, and a click on any tag reports ChillCavity whatever
 * compartments the cavity has.
 */
@Composable
fun FridgeCard(
    cavity: CavityState,
    onCardClick: (CavityType) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val chartPadding = ChartPadding(cavity.tagPadding)
        // The click lambda is remembered with onCardClick as its key, so the tag list gets the
        // same instance on each recomposition until the callback itself changes.
        ApplianceTagList(
            tags = cavity.tags,
            verticalPosition = VerticalPosition.BOTTOM,
            textColor = ColorRole.OnBackground,
            padding = chartPadding,
            onTagsClicked = remember(onCardClick){{ onCardClick(CavityType.ChillCavity) }},
        )
    }
}

@Composable
fun ColdStorageCard(
    cavity: CavityState,
    onCardClick: (CavityType) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The split layout needs both flags; a cavity with only one of them, or with neither, goes
        // to the single-compartment row.
        if (cavity.hasFridge && cavity.hasFreezer) {
            FridgeAndFreezerRows(
                cavity = cavity,
                onCardClick = onCardClick
            )
        } else {
            SingleCompartmentRow(
                cavity = cavity,
                onCardClick = onCardClick
            )
        }
    }
}

/**
 * Puts the fridge editor first and the freezer editor second, each given weight 1f, so they share
 * the row width equally apart from the spacer.
 */
@Composable
fun FridgeAndFreezerRows(
    cavity: CavityState,
    onCardClick: (CavityType) -> Unit
) {
    val resourceStrings: LabelResolver = koinInject()
    Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
        val upperCompartmentIconId: Int? = AppIcons.resolveDrawableId(id = "fridge_upper_part")
        // Off takes precedence over the default temperature, which takes precedence over the live
        // reading; for example, isFridgeOff and useDefaultFridgeTemperature both true gives the
        // Off label.
        val upperCompartmentStatus: String = when {
            cavity.isFridgeOff -> resourceStrings.getString("General_Status_Off")
            cavity.useDefaultFridgeTemperature -> resourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), TemperatureLimits.defaultFridgeTemperature().toString())
            else -> resourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), cavity.fridgeTemperature.toString())
        }
        val upperCompartmentTitle: String = resourceStrings.getString("ColdStorage_Fridge_Title")
        // The first true branch wins. A fridge boost alone leaves the editor enabled; it is
        // disabled only when isBoostBlocking is also set.
        val buttonEnabled = when {
            cavity.isFridgeBoostOn && cavity.isBoostBlocking -> false
            !cavity.isControllable -> false
            cavity.isFridgeOff -> false
            cavity.isLocked -> false
            else -> true
        }
        ApplianceEditorContent(
            modifier = Modifier.weight(1f),
            titleIconId = upperCompartmentIconId,
            status = upperCompartmentStatus,
            title = upperCompartmentTitle,
            enabled = buttonEnabled,
            onClicked = remember(onCardClick) {{ onCardClick(CavityType.ChillCavity) }}
        )
        // Separates the two editors horizontally inside this Row.
        Spacer(modifier = Modifier.width(AppTheme.AppThemeDefaults.dimensions.cardSpacing()))
        // The freezer icon name comes from the cavity, while the fridge icon name above is fixed.
        val lowerCompartmentIconId: Int? = AppIcons.resolveDrawableId(id = cavity.freezerIconName)
        val lowerCompartmentStatus: String = when {
            cavity.isFreezerOff -> ResourceStrings.getString2(Keys.keyOf("General_Status_Off"))
            else -> resourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), cavity.freezerTemperature.toString())
        }
        val lowerCompartmentTitle: String = ResourceStrings.getString2(Keys.keyOf("ColdStorage_Freezer_Title"))
        // Uses the same order of checks as the upper editor, but reads the freezer's boost and off
        // flags.
        val lowerButtonEnabled = when {
            cavity.isFreezerBoostOn && cavity.isBoostBlocking -> false
            !cavity.isControllable -> false
            cavity.isFreezerOff -> false
            cavity.isLocked -> false
            else -> true
        }
        ApplianceEditorContent(
            modifier = Modifier.weight(1f),
            titleIconId = lowerCompartmentIconId,
            status = lowerCompartmentStatus,
            title = lowerCompartmentTitle,
            enabled = lowerButtonEnabled,
            onClicked = remember(onCardClick) {{ onCardClick(CavityType.FreezerCavity) }}
        )
    }
}

@Composable
fun SingleCompartmentRow(
    cavity: CavityState,
    onCardClick: (CavityType) -> Unit
) {
    val resourceStrings: LabelResolver = koinInject()
    // Only a null fridgeTemperature selects the freezer, so any non-null reading, including zero,
    // selects the chill cavity.
    val cavityType = when (cavity.fridgeTemperature) {
        null -> CavityType.FreezerCavity
        else -> CavityType.ChillCavity
    }
    Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
        val compartmentIconId: Int? = AppIcons.resolveDrawableId(id = "fridge_full")
        // Shows fridgeTemperature when present and falls back to freezerTemperature, the same null
        // test used to choose cavityType.
        val compartmentStatus: String = resourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), (cavity.fridgeTemperature ?: cavity.freezerTemperature).toString())
        val compartmentTitle: String = ResourceStrings.getString2(
            when (cavityType) {
                CavityType.ChillCavity -> Keys.keyOf("ColdStorage_Fridge_Title")
                CavityType.FreezerCavity -> Keys.keyOf("ColdStorage_Freezer_Title")
            }
        )
        // Here either boost disables the editor whether or not isBoostBlocking is set, and neither
        // off flag is checked.
        val buttonEnabled = when {
            cavity.isFridgeBoostOn -> false
            cavity.isFreezerBoostOn -> false
            !cavity.isControllable -> false
            cavity.isLocked -> false
            else -> true
        }
        // cavityType is part of the remember key, so the callback is rebuilt when the inferred
        // compartment switches.
        ApplianceEditorContent(
            modifier = Modifier.weight(1f),
            titleIconId = compartmentIconId,
            status = compartmentStatus,
            title = compartmentTitle,
            enabled = buttonEnabled,
            onClicked = remember(onCardClick, cavityType){{ onCardClick(cavityType) }}
        )
    }
}


@Composable
fun ColdStorageItem(
    cavity: CavityState,
    onCardClick: (CavityType) -> Unit
) {
    if (cavity.showTagList && cavity.hasTagList) {
        FridgeCard(
            cavity = cavity,
            onCardClick = onCardClick
        )
    } else {
        ColdStorageCard(
            cavity = cavity,
            onCardClick = onCardClick
        )
    }
    // Adds the item spacing after whichever card was shown, so consecutive items stay evenly
    // apart.
    VerticalSpacer(AppTheme.AppThemeDefaults.dimensions.itemSpacing())
}

/**
 * A missing test_execution_id makes get return null, so reading asString throws
 * NullPointerException. That exception and the other two caught types are rethrown as
 * JsonParseException, with the original exception kept as the cause.
 */
private fun parseCiTest(jsonObject: JsonObject): CiTest {
    try {
        val testExecutionId = jsonObject.get("test_execution_id").asString
        return CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}

// Inspects up to the first 16 code points of the first 64 bytes for control characters.
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // Copies at most 64 bytes into a separate buffer, so the receiver keeps its content
        // readable; a 10-byte buffer copies all 10 bytes.
        copyTo(prefix, 0L, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            // Returns here with false through the catch when a multi-byte sequence is cut off by
            // the end of the copied prefix and readUtf8CodePoint runs out of bytes.
            val codePoint = prefix.readUtf8CodePoint()
            // Tab, newline and carriage return are control characters but also whitespace, so they
            // pass; a NUL code point makes the result false.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        // An empty buffer also reaches this line, because the loop breaks on its first pass.
        return true
    } catch (e: EOFException) {
        return false
    }
}

// Encodes true as 1, false as 0 and null as -1.
fun booleanToByte(value: Boolean?): Byte = when (value) {
    // Null gets its own value, -1, so it stays apart from 0 and 1 and survives a round trip
    // through byteToBoolean.
    null -> -1
    true -> 1
    false -> 0
}

// Decodes 0 as false, 1 as true and any other value as null.
fun byteToBoolean(value: Byte): Boolean? = when (value.toInt()) {
    // Reverses booleanToByte for all three inputs; a stray value such as 2 decodes to null, the
    // same as -1.
    0 -> false
    1 -> true
    else -> null
}
