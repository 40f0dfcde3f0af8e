/*
 * Builds the firmware-version and model-number rows of an appliance details list by calling the
 * Compose runtime directly. CalneTecTypeDependant picks one row builder and forwards the change
 * bits that fit that builder's parameters. It decides first on the firmware-update flag, then on
 * the SolroNix class, then on applianceType(). Each builder reads the versions to show, keeps a
 * copy callback in a remembered lambda and emits ListItem rows with a copyAction. Every function
 * opens a restart group, balances each replace group on every path, and registers an updateScope
 * lambda that calls the function again with bit 0 of changed set. The file also holds a full-size
 * background surface, a Gson reader for a Datadog ActionEvent.Resource, and a remembered reorder
 * state for a lazy list.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package calnetec

import androidx.compose.ui.platform.testTag
import aircon.AirConditioner
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import care.SolroNix
import componentvalue.OptionKey as ComponentKey
import components.StringComponentValue
import designsystem.AppSurface
import designsystem.ListItem
import firmware.FirmwareUpgradingAppliance
import fridge.Fridge
import hood.HoodAppliance
import app.api.TextKey
import language.LanguageService
import localization.Translations
import listitem.TrailingText
import oven.model.OvenAppliance
import wellbeing.PurifierAppliance
import wellbeing.A9Appliance
import wellbeing.AspenAppliance
import wellbeing.DehumidifierAppliance
import wellbeing.PureI9Appliance
import wellbeing.WellbeingAppliance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import app.api.Keys
import kotlin.coroutines.EmptyCoroutineContext

// Version rows are hidden while the version equals "bd64f2ef-2efa-4138-ad0a-af14a6cc7565".

fun CalneTecTypeDependant(
    appliance: Appliance,
    languageService: LanguageService,
    isUpdatingFirmware: Boolean,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Change bits hold three bits per parameter, starting at bit 1. The slots are appliance in
    // bits 1-3, languageService in 4-6, isUpdatingFirmware in 7-9 and copyAndShowSuccess in 10-12.
    // In each slot, the low bit means unchanged and the next bit means changed, which gives 2/4,
    // 16/32, 128/256 and 1024/2048. When the caller has already filled a slot, the composer
    // comparison for that parameter is not made.
    composer.startRestartGroup(637563958)
    // Example: with changed = 0 every slot is empty, so every parameter is compared. An appliance
    // that compares unchanged contributes 2, so dirty starts at 2 before the later slots are
    // added.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(appliance)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // The Boolean is compared by value with composer.changed. The object and lambda parameters
        // use changedInstance, which compares by identity.
        dirty = dirty or (if (composer.changed(isUpdatingFirmware)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 2048 else 1024)
    }
    // 0x493 picks the low "same" bit of each group plus bit 0. 1170 (0x492) means all four
    // parameters reported unchanged and bit 0 is clear, so the body may be skipped when
    // composer.skipping agrees.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The firmware-update check runs before any type test, so it applies to every appliance
        // class. It shows a single row with the upgrade title as trailing text and passes no copy
        // action.
        composer.startReplaceGroup(-1051176152)
        if (isUpdatingFirmware || appliance is FirmwareUpgradingAppliance) {
            ListItem(
                null, false, Translations.translate(TextKey.of("MenuItem_NIUFirmwareVersion")),
                TrailingText(Translations.translate(TextKey.of("RVCStatus_FWUpgrade_Title"))), null, null, null, null, null,
                null, false, null, null, composer, 0, 0, 8179
            )
            // Returning early must still close this replace group and the restart group and
            // register the restart lambda. Otherwise the group nesting the caller expects would be
            // left unbalanced.
            composer.endReplaceGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda sets bit 0 of changed. For example, 1170 with bit 0 set is
                // 1171, and 1171 and 0x493 is not 1170, so a scope-driven rerun never takes the
                // skip path.
                scope.updateScope { recomposer: Composer, _: Int ->
                    CalneTecTypeDependant(appliance, languageService, isUpdatingFirmware, copyAndShowSuccess, recomposer, changed or 1)
                }
            }
            return
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1051165434)
        // SolroNix is tested by class before the type switch. Such an appliance never reaches the
        // when below, whatever its applianceType reports.
        if (appliance is SolroNix) {
            // languageService bits 4-6 move up three into slot 7-9 (0x70 shl 3 = 0x380). 0x30
            // fills the test-tag slot so NiuFirmwareInfo does not compare the literal.
            // copyAndShowSuccess stays in bits 10-12. Bits 1-3 stay clear, so the version string
            // is compared inside.
            NiuFirmwareInfo(
                appliance.niuFirmwareVersion(), "CalneTecTypeDependant Care NIU Firmware version", languageService,
                copyAndShowSuccess, composer,
                ((dirty shl 3) and 0x380) or 0x30 or (dirty and 0x1c00)
            )
            // Same closing steps as the firmware-update return above, for the SolroNix path.
            composer.endReplaceGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { recomposer: Composer, _: Int ->
                    CalneTecTypeDependant(appliance, languageService, isUpdatingFirmware, copyAndShowSuccess, recomposer, changed or 1)
                }
            }
            return
        }
        composer.endReplaceGroup()
        // Each branch casts appliance to the class its type implies, so applianceType() and the
        // runtime class must agree or the cast throws ClassCastException. Each branch has its own
        // group key, so a type switch replaces the earlier rows instead of reusing their slots.
        when (appliance.applianceType()) {
            ApplianceType.WellbeingA9 -> {
                composer.startReplaceGroup(-1051153992)
                // The builders take (appliance, languageService, copyAndShowSuccess). So
                // copyAndShowSuccess bits 10-12 shift down three into 7-9, and languageService
                // bits 4-6 are kept. For example, an unchanged callback's 1024 becomes 128, the
                // child's unchanged value. Appliance bits are not forwarded because the argument
                // is a cast result, so the child compares it itself.
                A9FirmwareInfo(appliance as A9Appliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingPureI9 -> {
                composer.startReplaceGroup(-1051148697)
                PureI9FirmwareInfo(appliance as PureI9Appliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingMidas,
            ApplianceType.WellbeingGordias,
            ApplianceType.WellbeingCybele -> {
                composer.startReplaceGroup(-1051141940)
                // Midas, Gordias and Cybele share the purifier builder.
                PurifierFirmwareInfo(appliance as PurifierAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingA5,
            ApplianceType.WellbeingA7 -> {
                composer.startReplaceGroup(-1051136274)
                AspenFirmwareInfo(appliance as AspenAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingVerbier -> {
                composer.startReplaceGroup(-1051131249)
                VerbierFirmwareInfo(appliance as WellbeingAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            // Six air-conditioner types share AcFirmwareInfo. Which of them also get a
            // model-number row is decided inside it.
            ApplianceType.WellbeingAzul,
            ApplianceType.WellbeingLegacyAC,
            ApplianceType.WellbeingBogong,
            ApplianceType.WellbeingPanther,
            ApplianceType.WellbeingCombiAc,
            ApplianceType.WellbeingTelica -> {
                composer.startReplaceGroup(-1051121215)
                AcFirmwareInfo(appliance as AirConditioner, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingFuji -> {
                composer.startReplaceGroup(-1051116688)
                FujiFirmwareInfo(appliance as WellbeingAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.Fridge -> {
                composer.startReplaceGroup(-1051111847)
                // A fridge's version comes from its component list. A missing component, a value
                // that is not a StringComponentValue, and null text all end as null here.
                val component = findComponent((appliance as Fridge).applianceState.components, ComponentKey.FirmwareVersion)
                val value = component?.value
                val stringValue = value as? StringComponentValue
                val firmwareVersion = stringValue?.text
                // A null version becomes an empty string. NiuFirmwareInfo draws no row for an
                // empty version, so a fridge without that component shows nothing.
                NiuFirmwareInfo(
                    firmwareVersion ?: "", "CalneTecTypeDependant Taste NIU Firmware version", languageService,
                    copyAndShowSuccess, composer,
                    ((dirty shl 3) and 0x380) or 0x30 or (dirty and 0x1c00)
                )
                composer.endReplaceGroup()
            }
            ApplianceType.Oven,
            ApplianceType.DualOven -> {
                composer.startReplaceGroup(-1051104055)
                // Both oven kinds read niuFirmwareVersion() and reuse the taste test tag of the
                // fridge row.
                NiuFirmwareInfo(
                    (appliance as OvenAppliance).niuFirmwareVersion(), "CalneTecTypeDependant Taste NIU Firmware version",
                    languageService, copyAndShowSuccess, composer,
                    ((dirty shl 3) and 0x380) or 0x30 or (dirty and 0x1c00)
                )
                composer.endReplaceGroup()
            }
            ApplianceType.WellbeingMuju -> {
                composer.startReplaceGroup(-1051097300)
                MujuFirmwareInfo(appliance as WellbeingAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            // These three types get only a model-number row and no firmware row.
            ApplianceType.WellbeingDehumidifier,
            ApplianceType.Eagle,
            ApplianceType.Husky -> {
                composer.startReplaceGroup(-1051090322)
                DehumidifierModelNumber(appliance as DehumidifierAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            ApplianceType.Hood -> {
                composer.startReplaceGroup(-1051085700)
                HoodFirmwareInfo(appliance as HoodAppliance, languageService, copyAndShowSuccess, composer, ((dirty shr 3) and 0x380) or (dirty and 0x70))
                composer.endReplaceGroup()
            }
            else -> {
                // Types with no builder still open and close a group of their own, so nothing is
                // drawn but every path leaves the same group structure.
                composer.startReplaceGroup(1776190883)
                composer.endReplaceGroup()
            }
        }
    }
    // Normal exit after the type switch or a skip. The two early returns above repeat these steps.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            CalneTecTypeDependant(appliance, languageService, isUpdatingFirmware, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun AcFirmwareInfo(
    airConditioner: AirConditioner,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Here airConditioner is in bits 1-3, languageService in 4-6 and copyAndShowSuccess in 7-9.
    // The skip mask is therefore 0x93, and 146 (2+16+128) means all three are unchanged and bit 0
    // is clear.
    composer.startRestartGroup(-188917077)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(airConditioner)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val type = airConditioner.applianceType
        // Legacy AC and Panther also show their model number
        val showsModelNumber = type == ApplianceType.WellbeingLegacyAC || type == ApplianceType.WellbeingPanther
        composer.startReplaceGroup(2052179512)
        // Composer.Empty marks a slot that was never written. Each remember block below builds its
        // lambda on the first composition when it sees that marker.
        val empty = Composer.Empty
        val modifier = Modifier
        // AC versions are nullable, and a row is left out when its version is null or empty. Most
        // other builders here instead compare against a fixed string.
        val niuVersion = airConditioner.niuFirmwareVersion
        if (!niuVersion.isNullOrEmpty()) {
            val tagged = modifier.testTag("CalneTecTypeDependant AC NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(niuVersion)
            composer.startReplaceGroup(2052190191)
            // The lambda captures the local niuVersion, so it is keyed on the string itself. It is
            // rebuilt when the callback slot reads 256 (changed) or the string differs from the
            // stored one. Kotlin's or on Boolean does not short-circuit, so composer.changed
            // always runs and the slot reads stay in step.
            val invalid = ((dirty and 0x380) == 256) or composer.changed(niuVersion)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                // Storing the lambda keeps one instance across recompositions, so ListItem gets
                // the same click handler while neither key moves.
                remembered = { copyAndShowSuccess(niuVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            // The flag after copyAction is true only where another row of this function may
            // follow. It is true for this row, showsModelNumber for the MCU row and false for the
            // model row.
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(2052195621)
        val mcuVersion = airConditioner.mcuFirmwareVersion
        if (!mcuVersion.isNullOrEmpty()) {
            val tagged = modifier.testTag("CalneTecTypeDependant AC MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(2052206287)
            // Same keying as the NIU row, but in its own group, so the two lambdas sit in separate
            // slots.
            val invalid = ((dirty and 0x380) == 256) or composer.changed(mcuVersion)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(mcuVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), showsModelNumber, null, null, composer, 6, 0, 6642
            )
        }
        composer.endReplaceGroup()
        // The model row appears only for Legacy AC and Panther, and only when modelInfo is
        // present. Its lambda is keyed on the modelInfo instance, so a new modelInfo object
        // rebuilds it even when the number is the same.
        if (showsModelNumber) {
            val modelInfo = airConditioner.modelInfo
            if (modelInfo != null) {
                val tagged = modifier.testTag("CalneTecTypeDependant AC Model number")
                val title = languageService.getString(Keys.keyOf("ModelNumber_Title"))
                val trailing = TrailingText(modelInfo.modelNumber)
                composer.startReplaceGroup(1615000247)
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(modelInfo)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = { copyAndShowSuccess(modelInfo.modelNumber) }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onCopy = remembered as () -> Unit
                composer.endReplaceGroup()
                ListItem(
                    tagged, false, title, trailing, null, null, null, null, null,
                    copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
                )
            }
        }
    }
    // The restart lambda is registered on every exit, including after a skip, so this function can
    // be rerun on its own with its last arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            AcFirmwareInfo(airConditioner, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun AspenFirmwareInfo(
    aspen: AspenAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-379476056)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(aspen)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    // Same three-slot layout and skip test as AcFirmwareInfo.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-540461507)
        // Each Aspen row is hidden only when its version equals the fixed string; any other value
        // shows the row as it is.
        val niuMissing = aspen.niuFirmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        val modifier = Modifier
        if (!niuMissing) {
            val tagged = modifier.testTag("CalneTecTypeDependant Aspen NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(aspen.niuFirmwareVersion)
            composer.startReplaceGroup(-540449836)
            // The lambda reads aspen.niuFirmwareVersion when clicked instead of capturing it. So
            // keying on the callback slot and the aspen instance is enough: a version change on
            // the same instance still copies the current value.
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(aspen)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(aspen.niuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        // The MCU row follows the same rule and keys as the NIU row. Its group key is separate, so
        // each remembered lambda keeps its own slot.
        val mcuVersion = aspen.mcuFirmwareVersion
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val tagged = modifier.testTag("CalneTecTypeDependant Aspen MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(-540433934)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(aspen)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(aspen.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            AspenFirmwareInfo(aspen, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun NiuFirmwareInfo(
    firmwareVersion: String,
    testTag: String,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    // Here firmwareVersion is in bits 1-3, testTag in 4-6, languageService in 7-9 and
    // copyAndShowSuccess in 10-12. The two strings are compared by equality with composer.changed.
    composer.startRestartGroup(-1707998750)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(firmwareVersion)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(testTag)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 2048 else 1024)
    }
    // An empty version draws nothing, but the restart group is still closed and its lambda
    // registered below.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (firmwareVersion.length > 0) {
        // The tag comes from the caller, so the same builder serves the care, taste and fridge
        // rows under different tags.
        val tagged = Modifier.testTag( testTag)
        val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
        val trailing = TrailingText(firmwareVersion)
        composer.startReplaceGroup(-475550031)
        // This test uses only bits already in dirty, with no new comparison. The lambda is rebuilt
        // when the callback slot holds 2048 or the version slot holds 4. For example, dirty =
        // 2+16+128+1024 keeps the stored lambda.
        val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            // The lambda captures firmwareVersion itself, which is why the version slot is part of
            // the key.
            remembered = { copyAndShowSuccess(firmwareVersion) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = remembered as () -> Unit
        composer.endReplaceGroup()
        ListItem(
            tagged, false, title, trailing, null, null, null, null, null,
            copyAction(languageService, onCopy, composer), false, null, null, composer, 0, 0, 7666
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            NiuFirmwareInfo(firmwareVersion, testTag, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun DehumidifierModelNumber(
    dehumidifier: DehumidifierAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(2103517303)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(dehumidifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    // Same three-slot layout and skip test as the other appliance builders.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A row needs modelInfo to be non-null and modelNumber to be non-null and non-empty.
        // Otherwise nothing is emitted.
        val modelInfo = dehumidifier.modelInfo
        if (modelInfo != null) {
            val modelNumber = modelInfo.modelNumber
            if (modelNumber != null && modelNumber.length > 0) {
                val tagged = Modifier.testTag(
                    "CalneTecTypeDependant Dehum Model number")
                val title = languageService.getString(Keys.keyOf("ModelNumber_Title"))
                val trailing = TrailingText(dehumidifier.modelInfo?.modelNumber!!)
                composer.startReplaceGroup(-1766827159)
                // Keyed on the dehumidifier instance, because the lambda re-reads modelInfo from
                // it when clicked.
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(dehumidifier)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    // If modelInfo is null at click time, orEmpty passes an empty string to
                    // copyAndShowSuccess.
                    remembered = { copyAndShowSuccess(dehumidifier.modelInfo?.modelNumber.orEmpty()) }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onCopy = remembered as () -> Unit
                composer.endReplaceGroup()
                ListItem(
                    tagged, false, title, trailing, null, null, null, null, null,
                    copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
                )
            }
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            DehumidifierModelNumber(dehumidifier, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun FujiFirmwareInfo(
    fuji: WellbeingAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1036537726)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(fuji)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Same two-row pattern as AspenFirmwareInfo. The tags carry no type name, and
        // HoodFirmwareInfo uses the same two tags.
        composer.startReplaceGroup(-1450861824)
        val niuMissing = fuji.niuFirmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        val modifier = Modifier
        if (!niuMissing) {
            val tagged = modifier.testTag("CalneTecTypeDependant NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(fuji.niuFirmwareVersion)
            composer.startReplaceGroup(-1450850432)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(fuji)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                // The lambda reads the property at click time, so keying on the fuji instance and
                // the callback slot keeps the copied text current.
                remembered = { copyAndShowSuccess(fuji.niuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        val mcuVersion = fuji.mcuFirmwareVersion
        // The MCU row hides on the same fixed string as the NIU row, independently of it.
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val tagged = modifier.testTag("CalneTecTypeDependant MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(-1450834752)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(fuji)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(fuji.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            FujiFirmwareInfo(fuji, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun A9FirmwareInfo(
    a9: A9Appliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1817609395)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(a9)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    // A9 has one row. A skip and a hidden row both fall through to the restart-group close below.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (a9.firmwareVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
        val tagged = Modifier.testTag( "CalneTecTypeDependant A9 Firmware version")
        // This row uses the MenuItem_FirmwareVersion title key, not the NIU or MCU key.
        val title = languageService.getString(Keys.keyOf("MenuItem_FirmwareVersion"))
        val trailing = TrailingText(a9.firmwareVersion)
        composer.startReplaceGroup(-1156899525)
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(a9)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            // The lambda reads a9.firmwareVersion when clicked, so an instance key is enough.
            remembered = { copyAndShowSuccess(a9.firmwareVersion) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = remembered as () -> Unit
        composer.endReplaceGroup()
        ListItem(
            tagged, false, title, trailing, null, null, null, null, null,
            copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            A9FirmwareInfo(a9, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun HoodFirmwareInfo(
    hood: HoodAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-697004758)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(hood)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Hood rows follow AspenFirmwareInfo: each row hides on the fixed string, and each copy
        // lambda reads its property at click time.
        composer.startReplaceGroup(-969217944)
        val niuMissing = hood.niuFirmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        val modifier = Modifier
        if (!niuMissing) {
            val tagged = modifier.testTag("CalneTecTypeDependant NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(hood.niuFirmwareVersion)
            composer.startReplaceGroup(-969206366)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(hood)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(hood.niuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        // The MCU row is independent of the NIU row, so either one can appear alone.
        val mcuVersion = hood.mcuFirmwareVersion
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val tagged = modifier.testTag("CalneTecTypeDependant MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(-969190398)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(hood)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(hood.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            HoodFirmwareInfo(hood, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun PurifierFirmwareInfo(
    purifier: PurifierAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1334897064)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(purifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(983277187)
        val niuMissing = purifier.niuFirmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        // Purifier rows pass null where the other builders pass a test-tagged modifier, so these
        // rows carry no test tag.
        if (!niuMissing) {
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(purifier.niuFirmwareVersion)
            composer.startReplaceGroup(983286719)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(purifier)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(purifier.niuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                null, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 0, 6, 6643
            )
        }
        composer.endReplaceGroup()
        val mcuVersion = purifier.mcuFirmwareVersion
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(983300479)
            // Keyed on the purifier instance; the lambda reads mcuFirmwareVersion when clicked.
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(purifier)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(purifier.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                null, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 0, 0, 7667
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            PurifierFirmwareInfo(purifier, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun MujuFirmwareInfo(
    muju: WellbeingAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1008688458)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(muju)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-312902544)
        // The NIU row's visibility depends on firmwareVersion, not on niuFirmwareVersion.
        val niuMissing = muju.firmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        val modifier = Modifier
        if (!niuMissing) {
            val tagged = modifier.testTag("CalneTecTypeDependant Muju NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val firmwareVersion = muju.firmwareVersion
            // An empty version falls back to the NIU firmware version
            val shownVersion = if (firmwareVersion.length == 0) muju.niuFirmwareVersion else firmwareVersion
            val trailing = TrailingText(shownVersion)
            composer.startReplaceGroup(-312889974)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(muju)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                // The copy lambda applies the same fallback at click time. Example:
                // firmwareVersion "" and niuFirmwareVersion "2.1" both show and copy "2.1".
                remembered = { copyAndShowSuccess(muju.firmwareVersion.ifEmpty { muju.niuFirmwareVersion }) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        val mcuVersion = muju.mcuFirmwareVersion
        // The MCU row keeps the usual rule and reads mcuFirmwareVersion directly.
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val tagged = modifier.testTag("CalneTecTypeDependant Muju MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(-312874104)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(muju)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(muju.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            MujuFirmwareInfo(muju, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun PureI9FirmwareInfo(
    pureI9: PureI9Appliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-359537175)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(pureI9)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    // Same one-row shape as A9FirmwareInfo: the fixed-string test in the else-if decides whether
    // the row is emitted.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (pureI9.firmwareVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
        val tagged = Modifier.testTag( "CalneTecTypeDependant RVC Firmware version")
        val title = languageService.getString(Keys.keyOf("MenuItem_FirmwareVersion"))
        val trailing = TrailingText(pureI9.firmwareVersion)
        composer.startReplaceGroup(-1539556718)
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(pureI9)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            // The lambda reads pureI9.firmwareVersion when clicked, so an instance key is enough.
            remembered = { copyAndShowSuccess(pureI9.firmwareVersion) }
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onCopy = remembered as () -> Unit
        composer.endReplaceGroup()
        ListItem(
            tagged, false, title, trailing, null, null, null, null, null,
            copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            PureI9FirmwareInfo(pureI9, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun VerbierFirmwareInfo(
    verbier: WellbeingAppliance,
    languageService: LanguageService,
    copyAndShowSuccess: (String) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(671117242)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(verbier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(languageService)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(copyAndShowSuccess)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(-1187231153)
        // Both the visibility and the trailing text of this NIU-titled row come from
        // firmwareVersion; niuFirmwareVersion is not read here.
        val niuMissing = verbier.firmwareVersion == "bd64f2ef-2efa-4138-ad0a-af14a6cc7565"
        val empty = Composer.Empty
        val modifier = Modifier
        if (!niuMissing) {
            val tagged = modifier.testTag("CalneTecTypeDependant Verbier NIU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_NIUFirmwareVersion"))
            val trailing = TrailingText(verbier.firmwareVersion)
            composer.startReplaceGroup(-1187219420)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(verbier)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(verbier.firmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), true, null, null, composer, 6, 6, 6642
            )
        }
        composer.endReplaceGroup()
        val mcuVersion = verbier.mcuFirmwareVersion
        // The MCU row reads mcuFirmwareVersion and hides on the same fixed string.
        if (mcuVersion != "bd64f2ef-2efa-4138-ad0a-af14a6cc7565") {
            val tagged = modifier.testTag("CalneTecTypeDependant Verbier MCU Firmware version")
            val title = languageService.getString(Keys.keyOf("MenuItem_MCUFirmwareVersion"))
            val trailing = TrailingText(mcuVersion)
            composer.startReplaceGroup(-1187203454)
            val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(verbier)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === empty) {
                remembered = { copyAndShowSuccess(verbier.mcuFirmwareVersion) }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCopy = remembered as () -> Unit
            composer.endReplaceGroup()
            ListItem(
                tagged, false, title, trailing, null, null, null, null, null,
                copyAction(languageService, onCopy, composer), false, null, null, composer, 6, 0, 7666
            )
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            VerbierFirmwareInfo(verbier, languageService, copyAndShowSuccess, recomposer, changed or 1)
        }
    }
}

fun BackgroundSurface(
    modifier: Modifier,
    color: Long,
    backgroundColor: Long,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    // Here modifier is in bits 1-3, color in 4-6, backgroundColor in 7-9 and content in 10-12.
    // Both Long colors are compared by value.
    composer.startRestartGroup(577679446)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(color)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(backgroundColor)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The surface fills the available size over a rectangle of backgroundColor. The Long is
        // reinterpreted bit for bit as the ULong that Color takes. Color bits 4-6 shift by 3 into
        // 7-9 and content bits 10-12 shift by 9 into 19-21, the slots of AppSurface's third and
        // seventh arguments. Modifier bits are not forwarded because a new chain is built here.
        AppSurface(
            modifier.then(Modifier.fillMaxSize()).background(androidx.compose.ui.graphics.Color(backgroundColor.toULong()), RectangleShape),
            null, color, 0L, null, 0.0f, content, composer,
            ((dirty shl 3) and 0x380) or ((dirty shl 9) and 0x380000), 58
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { recomposer: Composer, _: Int ->
            BackgroundSurface(modifier, color, backgroundColor, content, recomposer, changed or 1)
        }
    }
}

/**
 * Reads the "count" field as a number into ActionEvent.Resource. IllegalStateException, NumberFormatException
 * and NullPointerException are all rethrown as JsonParseException with the cause kept. Any other exception
 * escapes unchanged.
 */
fun parseResource(json: com.google.gson.JsonObject): com.datadog.android.rum.model.ActionEvent.Resource {
    try {
        // JsonObject.get returns null when "count" is absent, so asLong throws
        // NullPointerException. Examples: {"count": 5} gives 5. {"count": "abc"} throws
        // NumberFormatException. {"count": [1, 2]} throws IllegalStateException. {"count": {}}
        // throws UnsupportedOperationException, which is not caught.
        val count = json.get("count").asLong
        return com.datadog.android.rum.model.ActionEvent.Resource(count)
    } catch (e: IllegalStateException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NumberFormatException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NullPointerException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Resource", e)
    }
}

/**
 * Builds and remembers the object returned by aE.p_2 and starts two effects bound to it, all
 * inside one replaceable group. The same instance is returned until listState changes.
 */
fun rememberReorderState(onMove: Function2<Any?, Any?, Any?>, canDragOver: Function2<Any?, Any?, Any?>?, composer: Composer, changed: Int): aE.p_2 {
    composer.startReplaceableGroup(-818037716)
    val listState = ComposeBridge.rememberLazyListState(0, 0, composer, 0, 3)
    // When changed has its value-8 bit set, canDragOver is dropped and null is passed to aE.p_2.
    val dragOverCheck = if ((changed and 8) != 0) null else canDragOver
    val maxScroll = 20f
    // A new aE.w_2() is made on every call, but it reaches aE.p_2 only when that object is
    // rebuilt, so a remembered state keeps the one it was built with.
    val cancelAnimation = aE.w_2()
    // 20 dp is converted with the current LocalDensity; at density 2.0 that is 40 px. Like
    // cancelAnimation, it only takes effect when the state object is rebuilt, so a density change
    // alone does not reach it.
    val maxScrollPx = with(composer.consume(LocalDensity) as Density) { Dp(maxScroll).toPx() }
    composer.startReplaceableGroup(773894976)
    composer.startReplaceableGroup(-492369756)
    val rememberedScope = composer.rememberedValue()
    val empty = Composer.Empty
    // The scope holder is created only when the slot is empty, so one coroutine scope lasts for
    // the life of this slot.
    val scopeHolder = if (rememberedScope === empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) } else rememberedScope
    composer.endReplaceGroup()
    val coroutineScope = (scopeHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
    composer.endReplaceGroup()
    composer.startReplaceableGroup(1157296644)
    val listStateChanged = composer.changed(listState)
    var rememberedState = composer.rememberedValue()
    // Only a listState change rebuilds the state object. New onMove, dragOverCheck or maxScrollPx
    // values alone leave the old object in place.
    if (listStateChanged || rememberedState === empty) {
        val created = aE.p_2(listState, coroutineScope, maxScrollPx, onMove, null, dragOverCheck, cancelAnimation)
        composer.updateRememberedValue(created)
        rememberedState = created
    }
    composer.endReplaceGroup()
    val state = rememberedState as aE.p_2
    // Read on every composition; it feeds the key of the second effect.
    val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
    composer.startReplaceableGroup(1157296644)
    val stateChanged = composer.changed(state)
    var firstEffect = composer.rememberedValue()
    // This lambda is rebuilt when state changes, and its LaunchedEffect is keyed on state, so a
    // new state object restarts the effect.
    if (stateChanged || firstEffect === empty) {
        firstEffect = aE.q_2(state, null)
        composer.updateRememberedValue(firstEffect)
    }
    composer.endReplaceGroup()
    ComposeBridge.LaunchedEffect(state, firstEffect as Function2<Any?, Any?, Any?>, composer, 0)
    composer.startReplaceableGroup(1618982084)
    val listStateChangedAgain = composer.changed(listState)
    // All three composer.changed calls run every time because or on Boolean does not
    // short-circuit, and each compares against its own stored slot. listState is compared again
    // because this group keeps its own copy.
    val invalid = composer.changed(isRtl) or listStateChangedAgain or composer.changed(state)
    var secondEffect = composer.rememberedValue()
    if (invalid || secondEffect === empty) {
        secondEffect = aE.r_2(listState, isRtl, state, null)
        composer.updateRememberedValue(secondEffect)
    }
    composer.endReplaceGroup()
    // Keyed on the lambda itself, so the effect restarts exactly when that lambda is rebuilt: on a
    // change of layout direction, listState or state.
    ComposeBridge.LaunchedEffect(secondEffect, secondEffect as Function2<Any?, Any?, Any?>, composer, 0)
    composer.endReplaceGroup()
    // Callers receive one instance across recompositions until listState changes.
    return state
}
