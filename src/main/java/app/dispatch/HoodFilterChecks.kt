package app.dispatch

import app.api.Keys
import app.api.TextKey
import app.brightness.FilterKind
import app.brightness.HoodModel

// What the hood filter screen may reset, read from the filters the hood reports as supported.

/** More than one filter to reset, so the reset text is the plural one. */
fun HoodModel.hasResetFilter(): Boolean =
    supportedHoodFlags?.let {
        listOf(it.hoodCharcoalFilterSupported, it.hoodGreaseFilterSupported, it.hoodTvocFilterSupported).count { supported -> supported } > 1
    } ?: false

fun HoodModel.canResetGreaseFilter(): Boolean = supportedHoodFlags?.hoodGreaseFilterSupported == true

/** The odor (charcoal) filter can be reset. */
fun HoodModel.canResetEvsaTec(): Boolean = supportedHoodFlags?.hoodCharcoalFilterSupported == true

/** The label key of the filter kind: its title. */
fun FilterKind.toTextKey(): TextKey = FilterKind.titleKey(this, false)
