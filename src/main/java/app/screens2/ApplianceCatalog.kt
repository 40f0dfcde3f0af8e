/*
 * Builds the data behind appliance selection and shows a dialog for a disabled feature.
 * productCategories groups appliance categories into sections, and each category is included only
 * when its feature flag is on or its entry builder returns a non-empty list. productsForCategory
 * sends a chosen category, with an optional region, to the matching entry builder.
 * getCategoryLabel rebuilds the grouped list and takes the category's translation key from it.
 * Flags and builders are read afresh on every call, so results follow the current flag values.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.api.keyOf
import app.appliance23.ApplianceCategory
import app.appliance23.ApplianceCategory2
import app.connectivity2.FeatureFlag
import app.connectivity2.LabelResolver
import app.di.lambdas.EmptyCard2 as EmptyCard
import app.feature2.buildAzulEntries
import app.feature2.buildColdStorageEntries
import app.feature2.buildHoodEntries
import app.feature2.buildPeacock5ZoneEntries
import app.feature2.buildPenguinEntries
import app.feature2.buildPureAEntries
import app.feature2.buildPureIEntries
import app.feature2.buildSplitAcEntries
import app.feature2.buildYushanEntries
import app.feature2.coldStorageFlags
import app.feature2.comfortFlags
import app.feature2.cookingFlags
import app.feature2.laundryFlags
import app.feature2.provisioningFlags
import app.country.Country
import app.geometry.packCoordinates
import app.connectivity2.resolveLabel
import localization.localizedString
import app.adapter2.GigyaAccountManager as PlainText
import app.ui11.CardContainer
import app.screens.addIfNotNull
import org.koin.compose.koinInject

/**
 * Gets the body text through a LabelResolver injected by Koin and localizes the button title. It
 * hands both to an EmptyCard built with showButton = false, showIllustration = true and errorCode
 * 0, then renders that card inside a CardContainer that takes the caller's modifier. onButtonClick
 * is wrapped in a new lambda rather than passed directly.
 */
@Composable
fun PelrovoDisabledDialog(modifier: Modifier = Modifier, onButtonClick: () -> Unit) {
    val labelResolver = koinInject<LabelResolver>()
    val messageBody = resolveLabel(labelResolver, "PelrovoDisabled_Body")

    val buttonTitle = localizedString("TurnOnPelroVo_Button")
    val emptyCardComposable = EmptyCard(
        illustrationIconName = null,
        titleKey = messageBody,
        descriptionKey = null,
        buttonTitleKey = buttonTitle,
        showButton = false,
        showIllustration = true,
        imageUrl = null,
        errorCode = 0,
        destructive = false,
        onButtonClick = { onButtonClick() },
        sideEffect = null
    )

    CardContainer(
        modifier = modifier,
        composable = emptyCardComposable
    )
}

/** Appliance categories grouped into sections; empty sections are left out. */
fun productCategories(): List<List<ApplianceCategory>> = buildList {
    // The first section mixes comfort and cleaning appliances. The window unit depends on a
    // comfort flag, but every other entry here is added only when its builder, called with a null
    // region, returns a non-empty list. Entries keep the order of these checks, and so do the
    // sections built after it.
    val airConditioners = buildList<ApplianceCategory> {
        if (comfortFlags().getBooleanFeature(FeatureFlag.FLAG_WRAC_VISIBILITY)) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.AIR_CONDITIONER_WINDOW,
                    translationKey = keyOf("SelectProduct_AC_Window"),
                    imageToken = "iconLionTigerWindowAc"
                )
            )
        }

        if (!buildAzulEntries(null).isEmpty()) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.AIR_CONDITIONER,
                    translationKey = keyOf("SelectProduct_AirConditioner"),
                    imageToken = "iconPortableAc"
                )
            )
        }

        if (!buildSplitAcEntries(null).isEmpty()) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.AIR_CONDITIONER_SPLIT,
                    translationKey = keyOf("SelectProduct_AC_Split"),
                    imageToken = "iconSplit"
                )
            )
        }

        if (!buildPureAEntries(null).isEmpty()) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.AIR_PURIFIER,
                    translationKey = keyOf("SelectProduct_AirPurifier"),
                    imageToken = "iconVerbierAirPurifier"
                )
            )
        }

        // The dehumidifier uses the same image token, "iconPortableAc", as the portable air
        // conditioner above.
        if (!buildYushanEntries(null).isEmpty()) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.DEHUMIDIFIER,
                    translationKey = keyOf("SelectProduct_Dehumidifier"),
                    imageToken = "iconPortableAc"
                )
            )
        }

        if (!buildPureIEntries(null).isEmpty()) {
            add(
                ApplianceCategory(
                    type = ApplianceCategory2.ROBOT_VACUUM_CLEANER,
                    translationKey = keyOf("SelectProduct_VacCleaner"),
                    imageToken = "iconOsirisRobotVacuum"
                )
            )
        }
    }
    // An empty section becomes null before it reaches addIfNotNull. For example, with every
    // comfort flag and builder empty, the outer list starts with the laundry section.
    addIfNotNull(if (airConditioners.isEmpty()) null else airConditioners)

    // Laundry
    val laundries = buildList<ApplianceCategory> {
        // Unlike the comfort and cooking flag sources, laundryFlags is read as a value, not called
        // as a function. All four laundry categories depend only on their flags.
        if (laundryFlags.getBooleanFeature(FeatureFlag.FLAG_WM_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.WASHING_MACHINE, translationKey = keyOf("SelectProduct_WM"), imageToken = "iconWashingMachine"))
        }

        if (laundryFlags.getBooleanFeature(FeatureFlag.FLAG_WM_TOP_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.WASHING_MACHINE_TOP, translationKey = keyOf("SelectProduct_WM_Top"), imageToken = "iconTopLoaderWasherAndDryer"))
        }

        if (laundryFlags.getBooleanFeature(FeatureFlag.FLAG_WD_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.WASHER_DRYER, translationKey = keyOf("SelectProduct_WD"), imageToken = "iconWasherAndDryer"))
        }

        if (laundryFlags.getBooleanFeature(FeatureFlag.FLAG_TD_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.TUMBLE_DRYER, translationKey = keyOf("SelectProduct_TD"), imageToken = "dryer"))
        }
    }
    addIfNotNull(if (laundries.isEmpty()) null else laundries)

    // Kitchen
    val kitchens = buildList<ApplianceCategory> {
        // cookingFlags() is called again for each check, not cached, so each oven category reads
        // the flags on its own.
        if (cookingFlags().getBooleanFeature(FeatureFlag.FLAG_OVEN_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.OVEN, translationKey = keyOf("SelectProduct_Oven"), imageToken = "iconOven"))
        }

        if (cookingFlags().getBooleanFeature(FeatureFlag.FLAG_DOUBLE_OVEN_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.DOUBLE_OVEN, translationKey = keyOf("SelectProduct_Oven_Double"), imageToken = "iconDoubleOven"))
        }

        // The kitchen builders take no region argument, so their emptiness here is the same as in
        // productsForCategory.
        if (!buildPenguinEntries().isEmpty()) {
            add(ApplianceCategory(type = ApplianceCategory2.DOWNDRAFT_STOVE, translationKey = keyOf("SelectProduct_CooktopFan"), imageToken = "iconComboHob"))
        }

        if (!buildPeacock5ZoneEntries().isEmpty()) {
            add(ApplianceCategory(type = ApplianceCategory2.STOVE, translationKey = keyOf("SelectProduct_Stove"), imageToken = "iconHobAlt"))
        }

        if (!buildHoodEntries().isEmpty()) {
            add(ApplianceCategory(type = ApplianceCategory2.HOOD, translationKey = keyOf("SelectProduct_Hood"), imageToken = "iconHood"))
        }
    }
    addIfNotNull(if (kitchens.isEmpty()) null else kitchens)

    // Fridges and dishwashers
    val coldStorages = buildList<ApplianceCategory> {
        if (!buildColdStorageEntries().isEmpty()) {
            add(ApplianceCategory(type = ApplianceCategory2.FRIDGE_AND_FREEZER, translationKey = keyOf("SelectProduct_FridgeFreezer"), imageToken = "iconFridgeAndFreezer"))
        }

        if (coldStorageFlags().getBooleanFeature(FeatureFlag.FLAG_DW_VISIBILITY)) {
            add(ApplianceCategory(type = ApplianceCategory2.DISHWASHER, translationKey = keyOf("SelectProduct_DW"), imageToken = "iconDishwasher"))
        }
    }
    addIfNotNull(if (coldStorages.isEmpty()) null else coldStorages)

    // Provisioning (debug)
    val musketeer = buildList<ApplianceCategory> {
        // The debug-only MUSKETEER category has no image token. Its label is a TextKey wrapped
        // around PlainText("DEBUG") instead of a key from keyOf.
        if (provisioningFlags.getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS)) {
            add(ApplianceCategory(type = ApplianceCategory2.MUSKETEER, translationKey = TextKey(PlainText("DEBUG")), imageToken = null))
        }
    }
    // The test is written the other way round from the sections above, but it has the same effect:
    // an empty list is not added.
    addIfNotNull(if (!musketeer.isEmpty()) musketeer else null)
}

/**
 * Only the five comfort categories pass the caller's region on to their builders. The stove, hood
 * and cold-storage builders ignore it. Window AC, laundry, oven, double oven, dishwasher and
 * MUSKETEER fall to the else branch and get an empty list, even though productCategories can offer
 * them.
 */
fun productsForCategory(category: ApplianceCategory2, region: Country?): List<*> {
    return when (category) {
        ApplianceCategory2.AIR_CONDITIONER -> buildAzulEntries(region)
        ApplianceCategory2.AIR_CONDITIONER_SPLIT -> buildSplitAcEntries(region)
        ApplianceCategory2.AIR_PURIFIER -> buildPureAEntries(region)
        ApplianceCategory2.DEHUMIDIFIER -> buildYushanEntries(region)
        ApplianceCategory2.ROBOT_VACUUM_CLEANER -> buildPureIEntries(region)
        ApplianceCategory2.FRIDGE_AND_FREEZER -> buildColdStorageEntries()
        ApplianceCategory2.HOOD -> buildHoodEntries()
        ApplianceCategory2.STOVE -> buildPeacock5ZoneEntries()
        ApplianceCategory2.DOWNDRAFT_STOVE -> buildPenguinEntries()
        else -> emptyList<Any>()
    }
}

/**
 * Rebuilds and flattens every section on each call, so flags and builders are evaluated again, and
 * returns the key of the first category whose type matches. A null category, a category left out
 * by its flag, or a match with a null translationKey all give "label_appliance". For example,
 * DISHWASHER with FLAG_DW_VISIBILITY off is not in the list, so the result is the fallback.
 */
fun getCategoryLabel(category: ApplianceCategory2?): TextKey {
    val categories = productCategories().flatten()
    for (item in categories) {
        if (item.type == category) {
            return item.translationKey ?: keyOf("label_appliance")
        }
    }
    return keyOf("label_appliance")
}

/**
 * Compares two Int values with structural equality, so intsEqual(3, 3) is true and intsEqual(3, 4)
 * is false.
 */
fun intsEqual(first: Int, second: Int): Boolean = first == second

/** Splits a long packed by [packInts] into its halves and packs them again with [packCoordinates]. */
fun repackCoordinates(packed: Long): Long =
    packCoordinates((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
