/*
 * Renders the appliance sounds settings screen and maps laundry and food-program enums to text
 * keys and durations. showSoundsScreen follows the same flow as the program screen: a view model
 * keyed by appliance id, a side-effect message shown as a snackbar and then reset, and a FullPanel
 * with a back entry. It also fetches a LabelResolver from the global Koin context and hands it to
 * the content. The label functions map each clothing type, soil level and laundry colour to a text
 * key, while subcategoriesOf and storageDurationSeconds give each food program its kinds and a
 * fixed storage time.
 */
@file:JvmName("SoundsSettings")

package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavController
import atd.aa.a_2
import coldstorage.DefrostKind
import coldstorage.DoughProvingKind
import app.coldstorage.FoodProgram
import coldstorage.LeftOverKind
import coldstorage.MarinateKind
import app.coldstorage.ProgramEntry
import app.animation.LogLevel
import app.advisor.network.ClothingDirtiness
import app.advisor.network.ClothingType
import laundry.LaundryColor
import app.snackbar.SnackbarType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.ui5.FullPanel
import app.connectivity2.LabelResolver
import app.settings.ui.SettingsScreenContent
import app.snackbar.AppSnackbarHost as SnackbarHost
import app.snackbar.rememberSnackbarController
import settings.sound.SoundSettingsViewModel
import app.api.TextKey
import app.api.textKey
import datepicker.ComposeUtils
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import analytics.ApplianceNameUpdate
import kotlinx.coroutines.flow.StateFlow

@Composable
fun showSoundsScreen(
    navController: NavController,
    applianceId: String
) {
    val soundSettingsViewModel =
        koinViewModel<SoundSettingsViewModel>(parameters = { parametersOf(applianceId) })

    val uiState = soundSettingsViewModel.state.collectAsState().value
    val sideEffectMessage = (soundSettingsViewModel.sideEffectFlow as StateFlow<ApplianceNameUpdate>).collectAsState().value
    // This is fetched straight from the global Koin context on every composition, not through a
    // Compose-scoped lookup, and Koin's get throws if no LabelResolver is registered.
    val labelResolver = GlobalContext.get().get<LabelResolver>()

    val snackbarController = rememberSnackbarController()
    // ERROR maps to WARNING level and every other type to INFO. resetState follows the request in
    // the same pass; if shouldShow stayed true, each recomposition would request the snackbar
    // again.
    if (sideEffectMessage.shouldShow) {
        when (sideEffectMessage.type) {
            SnackbarType.ERROR -> {
                snackbarController.showSnackbarWithDefaults(
                    logLevel = LogLevel.WARNING,
                    message = sideEffectMessage.message,
                )
            }

            else -> {
                snackbarController.showSnackbarWithDefaults(
                    logLevel = LogLevel.INFO,
                    message = sideEffectMessage.message,
                )
            }
        }
        soundSettingsViewModel.resetState()
    }

    // Unlike the program screen, the title here comes from a text key rather than the state, and
    // the content also receives the label resolver.
    FullPanel(
        // Localized screen title
        title = a_2.k("Menuitem_ApplianceSounds", currentComposer, 1968398652),
        headerEntry = ComposeUtils.createEntry(false, navController::popBackStack),
        snackbar = { SnackbarHost(snackbarController) },
        mainContent = { SettingsScreenContent(uiState, labelResolver, soundSettingsViewModel) }
    )
}

/**
 * The when has no else, so every ClothingType needs a branch, and a new constant stops compilation
 * until it is mapped. Keys come from several families (CareAdvisor_, Program_Care_, Program_Dry_)
 * and don't always match the constant name.
 */
fun ClothingType.garmentLabel(): TextKey =
    when (this) {
        ClothingType.BABY_CLOTHES -> textKey("CareAdvisor_BabyClothes")
        ClothingType.BATH_MATS -> textKey("CareAdvisor_BathMats")
        ClothingType.BED_LINEN -> textKey("Program_Care_BedLinen_Title")
        // DRESS_SHIRTS uses the BusinessShirts key, and DIAPERS below uses Nappies.
        ClothingType.DRESS_SHIRTS -> textKey("CareAdvisor_BusinessShirts")
        ClothingType.CURTAINS -> textKey("Program_Care_Curtains_Title")
        ClothingType.DENIM -> textKey("Program_Dry_Denim")
        ClothingType.DIAPERS -> textKey("CareAdvisor_Nappies")
        ClothingType.DISHCLOTHS -> textKey("CareAdvisor_Dishcloths")
        ClothingType.DOWN_JACKET -> textKey("Program_Care_DownJackets_Title")
        ClothingType.DUVET -> textKey("Program_Dry_Duvet")
        ClothingType.FLEECE -> textKey("Program_Dry_Fleece")
        ClothingType.LEGGINGS -> textKey("CareAdvisor_Leggings")
        ClothingType.LINGERIE -> textKey("CareAdvisor_Lingerie")
        ClothingType.MIXED_DELICATES -> textKey("CareAdvisor_MixDelicates")
        ClothingType.MIXED_EVERYDAY -> textKey("CareAdvisor_MixEveryDayCare")
        ClothingType.MIXED_HOME -> textKey("CareAdvisor_MixHome")
        ClothingType.MIXED_SPORTS -> textKey("CareAdvisor_MixSportwear")
        ClothingType.NIGHTGOWN -> textKey("CareAdvisor_Nightgown")
        ClothingType.PARTY_DRESS -> textKey("CareAdvisor_PartyDress")
        ClothingType.QUILT -> textKey("CareAdvisor_Quilt")
        ClothingType.RAGS -> textKey("CareAdvisor_Rags")
        ClothingType.RUNNING_SHOES -> textKey("Program_Care_RunningShoe")
        ClothingType.SHIRTS -> textKey("CareAdvisor_Shirts")
        ClothingType.SILK -> textKey("Program_Dry_Silk")
        ClothingType.SOFT_TOYS -> textKey("Program_Care_SoftToys")
        ClothingType.SPORTS_CLOTHES -> textKey("CareAdvisor_SportClothes")
        ClothingType.SPORTS_JACKETS -> textKey("CareAdvisor_SportJacket")
        ClothingType.STOCKINGS -> textKey("CareAdvisor_Stockings")
        ClothingType.SWEATSHIRTS -> textKey("CareAdvisor_Sweatshirts")
        ClothingType.SWIMSUITS -> textKey("CareAdvisor_Swimsuit")
        ClothingType.T_SHIRTS -> textKey("CareAdvisor_TShirt")
        ClothingType.TABLECLOTHS -> textKey("CareAdvisor_Tablecloths")
        ClothingType.TOWELS -> textKey("Program_Dry_Towels")
        ClothingType.TROUSERS_OR_SKIRTS -> textKey("CareAdvisor_TrousersSkirts")
        ClothingType.UNDERWEAR -> textKey("CareAdvisor_Underwear")
        ClothingType.WOOL -> textKey("Program_Dry_Wool")
        ClothingType.YOGA_PANTS -> textKey("CareAdvisor_YogaPants")
    }

// Soil level label
fun soilLevelLabel(soilLevel: ClothingDirtiness): TextKey =
    when (soilLevel) {
        // Exhaustive like garmentLabel: a new ClothingDirtiness needs a branch here.
        ClothingDirtiness.VERY_LIGHT -> textKey("CareAdvisor_SoilLevel_VeryLight")
        ClothingDirtiness.LIGHT -> textKey("CareAdvisor_SoilLevel_Light")
        ClothingDirtiness.NORMAL -> textKey("CareAdvisor_SoilLevel_Normal")
        ClothingDirtiness.DIRTY -> textKey("CareAdvisor_SoilLevel_Dirty")
        ClothingDirtiness.VERY_DIRTY -> textKey("CareAdvisor_SoilLevel_VeryDirty")
    }

fun colorLabel(color: LaundryColor): TextKey =
    when (color) {
        // Exhaustive without an else, so each LaundryColor needs a branch.
        LaundryColor.WHITES -> textKey("CareAdvisor_Color_White")
        LaundryColor.LIGHT_COLOURS -> textKey("CareAdvisor_Color_Light")
        LaundryColor.INTENSE_COLOURS -> textKey("CareAdvisor_Color_Colors")
        LaundryColor.DARKS -> textKey("CareAdvisor_Color_Darks")
    }

/**
 * Returns every constant of the matching kind enum in declaration order, typed as ProgramEntry so
 * typeName can name each one. RAW_FOOD, the one program not listed here, gets an empty list;
 * storageDurationSeconds shows there are five programs in all.
 */
fun FoodProgram.subcategoriesOf(): List<ProgramEntry> =
    when (this) {
        FoodProgram.LEFT_OVER -> LeftOverKind.values().toList()
        FoodProgram.DEFROST -> DefrostKind.values().toList()
        FoodProgram.MARINATE -> MarinateKind.values().toList()
        FoodProgram.DOUGH_PROVING -> DoughProvingKind.values().toList()
        else -> emptyList()
    }

/**
 * The when has no else and covers five programs, so each FoodProgram has a fixed time. Durations
 * are turned into whole seconds and narrowed to Int; for example, LEFT_OVER is 4 × 86,400 =
 * 345,600 s, far inside Int range.
 */
fun FoodProgram.storageDurationSeconds(): Int {
    return when (this) {
        // 3 days = 259,200 s, and MARINATE below gives the same.
        FoodProgram.RAW_FOOD ->
            3.days.toLong(DurationUnit.SECONDS).toInt()

        FoodProgram.LEFT_OVER ->
            4.days.toLong(DurationUnit.SECONDS).toInt()

        // 1 day = 86,400 s.
        FoodProgram.DEFROST ->
            1.days.toLong(DurationUnit.SECONDS).toInt()

        FoodProgram.MARINATE ->
            3.days.toLong(DurationUnit.SECONDS).toInt()

        // 20 hours = 72,000 s, the only time not in whole days and the shortest of the five.
        FoodProgram.DOUGH_PROVING ->
            20.hours.toLong(DurationUnit.SECONDS).toInt()
    }
}
