/*
 * Compose screens for one appliance, plus a fixed set of built-in recipes. ApplianceScreen reads
 * the advisor view model's ui state and puts the advisor step content in a full panel with a
 * centred top bar, and back-press events go back to the view model. ApplianceOptions turns an
 * appliance's cooker image into option rows in three steps: it builds presentable options, writes
 * them into a shared StateViewModel, and draws whatever that view model exposes as shown options.
 * Control rows are locked when the current remote appliance is inactive. createRecipes builds
 * three recipes linked through nextRecipeId, and createTypeInfo wraps a class and type into a Ktor
 * TypeInfo.
 */
package app.kitchen

import advisor.ui.AdvisorStep
import advisor.AdvisorStepContent
import advisor.ui.CareAdvisorViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.appliance.model.Appliance
import appliance.RemoteAppliance
import pelrovo.PelrovoOption
import buttons.closeTopBarButton
import tokens.Dimensions
import app.appliance5.DishProgramAssistantViewModel
import advisor.ui.AdvisorEffects
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import language.LanguageService
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.ui5.FullPanel as PanelContainer
import panelstyle.DefaultPanelStyle
import presentation.toPresentableOptions
import program.OptionType
import program.PresentableOption
import programrow.ProgramOptionRow
import recipe.ConfirmAction
import recipe.CountedIngredient
import appliance.oven.Equipment
import recipe.LabelUnit
import recipe.MeasuredIngredient
import recipe.OvenFunction
import recipe.OvenFunctionAction
import recipe.PluralUnit
import appliance.oven.Recipe
import recipe.RecipeStep
import appliance.oven.Servings
import recipe.TemperatureAction
import recipe.TimerAction
import remote.isRemoteActive
import app.screens2.resolveDestination as rememberParentEntry
import selection.ProgramSelection
import signin.OfflineBanner
import auth.signin.SignInClientFactory.rememberSignInState
import app.actions7.StateViewModel
import text.Texts
import theme.AppTheme as Theme
import topbar.BackHandlerState as BackTopBarButton
import topbar.TopBarType
import io.ktor.util.reflect.TypeInfo as TypeDescriptor
import appliance.ApplianceRemoval

/**
 * Holds no state of its own; everything callable lives in the companion below, so the class body
 * only adds the ApplianceRemoval supertype.
 */
abstract class ApplianceScreens : ApplianceRemoval {

    companion object {

        /**
         * An appliance's screen as ClimateContentLambda (variant 2) calls it: back, the appliance's name (a tap
         * hands the appliance to [onApplianceClick] while [isEnabled]), whether it is online, its status model's
         * alerts (where [showStatuses]) and, where [progressState] says so, its footer.
         */
        @Composable
        @JvmStatic
        fun applianceScreen(
            modifier: Modifier,
            appliance: app.appliance13.ApplianceModel,
            statusModel: app.internal.MelroZaModel,
            labelResolver: app.connectivity2.LabelResolver,
            isEnabled: Boolean,
            showStatuses: Boolean,
            onApplianceClick: (Any?) -> Unit,
            navController: NavController,
            progressState: app.progress.ProgressState?,
        ) {
            // Children stack top to bottom in a fixed order: back button, name button, online
            // mark, optional statuses, then the optional footer.
            Column(modifier) {
                // Uses popBackStack, which drops the current destination outright, whereas
                // ApplianceScreen's back button uses navigateUp.
                androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
                // With isEnabled false the button ignores taps, so onApplianceClick is never
                // called; when it fires it receives the ApplianceModel itself, typed as Any?.
                androidx.compose.material3.TextButton(onClick = { onApplianceClick(appliance) }, enabled = isEnabled) {
                    androidx.compose.material3.Text(appliance.name)
                }
                // The filled dot marks an online appliance and the hollow dot an offline one.
                androidx.compose.material3.Text(if (appliance.isOnline) "●" else "○")
                // Each status is shown through its toString; an empty statuses list adds no rows
                // even when showStatuses is true.
                if (showStatuses) statusModel.statuses.forEach { androidx.compose.material3.Text(it.toString()) }
                // The safe call plus == true means both a null progressState and showFooter false
                // hide the footer, which shows the appliance id.
                if (progressState?.showFooter == true) androidx.compose.material3.Text(appliance.id)
            }
        }

        /**
         * Draws one advisor step as a full panel. The title comes from the view model for
         * screenType, the body is AdvisorStepContent and back presses return to the view model,
         * and all three read the same collected ui state.
         */
        @Composable
        @JvmStatic
        fun ApplianceScreen(
            viewModel: CareAdvisorViewModel,
            navController: NavController,
            screenType: AdvisorStep,
            revealAppliance: Boolean
        ) {
            // Created once here and handed to both AdvisorEffects and OfflineBanner, so the
            // effects and the banner read one shared sign-in state.
            val connectUiState = rememberSignInState()
            // collectAsState recomposes this screen on each new uiState; state.value is read
            // separately by the effects, the content and the back-press handler, each time taking
            // the latest value.
            val state = viewModel.uiState.collectAsState()
            val languageService = koinInject<LanguageService>()
            // Called on every composition with the current state snapshot, the sign-in state and
            // the view model.
            AdvisorEffects(state.value, connectUiState, viewModel)
            val screenTitle = viewModel.resolveTitle(screenType)
            // Back always uses navigateUp, whether or not the close button is shown.
            val backButton = BackTopBarButton({ navController.navigateUp() })
            // The close button is only shown when the appliance is revealed
            val closeButton = if (revealAppliance) {
                // When present, the close button pops the back stack, the same action as the
                // simple screen's back arrow.
                closeTopBarButton(false, { navController.popBackStack() }, null)
            } else {
                null
            }
            // PanelContainer is FullPanel under an import alias; topRightButton receives null when
            // revealAppliance is false.
            PanelContainer(
                topBarType = TopBarType.CENTRED,
                topBarTitle = screenTitle,
                topRightButton = closeButton,
                topLeftButton = backButton,
                offlineBanner = { OfflineBanner(connectUiState) },
                style = DefaultPanelStyle,
                content = { AdvisorStepContent(viewModel, screenType, state.value) },
                onBackPressActions = { event ->
                    viewModel.onEvent(event, screenType, navController, languageService, state.value)
                },
            )
        }

        /**
         * Builds the option list for one appliance and draws it row by row. Options come from the
         * appliance's cooker image and are written into StateViewModel; the rows are then drawn
         * from its shownOptions. A cooker view model scoped to the parent back-stack entry decides
         * whether control rows are locked.
         */
        @Composable
        @JvmStatic
        fun ApplianceOptions(
            modifier: Modifier,
            selection: ProgramSelection,
            viewModel: CareAdvisorViewModel,
            appliance: Appliance,
            includeExtras: Boolean,
            includeHidden: Boolean,
            onPresentableOptionClick: (PresentableOption) -> Unit,
            navController: NavController,
            languageService: LanguageService,
        ) {

            // The source of the option list built below.
            val cookerImage = appliance.cookerImage
            // Passed unchanged to every non-Pelrovo row.
            val selectedCookerImage = appliance.selectedCookerImage
            val stateViewModel = koinInject<StateViewModel>()
            // remember keeps one derivedStateOf across recompositions; because it reads
            // shownOptions.value, options.value changes whenever StateViewModel publishes a new
            // list.
            val options = remember { derivedStateOf { stateViewModel.shownOptions.value } }
            // Only showHint is read from this state, for the first-row highlight.
            val cookers = viewModel.uiState.collectAsState()

            // Null when nothing is on the back stack, and then cookerViewModel is null too.
            val backStackEntry = navController.currentBackStackEntry
            // The view model is fetched with the parent entry as its owner, so screens sharing
            // that parent get the same DishProgramAssistantViewModel instance.
            val cookerViewModel: DishProgramAssistantViewModel? = backStackEntry?.let { entry ->
                val parentEntry = rememberParentEntry(entry, navController)
                koinViewModel<DishProgramAssistantViewModel>(viewModelStoreOwner = parentEntry)
            }

            // includeExtras and includeHidden are passed straight to the conversion, which decides
            // which options the list contains.
            val optionList = cookerImage.toPresentableOptions(includeExtras, includeHidden)

            // Runs on every composition; rows are drawn from shownOptions rather than from
            // optionList directly, so what appears is what StateViewModel exposes.
            stateViewModel.setOptions(optionList)

            Column(modifier = modifier) {
                // The index drives both the spacing and the first-row highlight, and it counts
                // Pelrovo rows too.
                options.value.forEachIndexed { index, option ->
                    if (option.type == OptionType.Pelrovo) {
                        // Pelrovo options get only their title: no padding, highlight, lock or
                        // click handling.
                        PelrovoOption(option.title)
                    } else {
                        // The first row gets 0 and later rows get itemSpacing. For example, if
                        // index 0 is a Pelrovo option, a Controls row at index 1 gets spacing and
                        // cannot be highlighted.
                        val topPadding = if (index > 0) (Theme.dimensions as Dimensions).itemSpacing() else 0f
                        val isFirst = index == 0
                        val showHint = cookers.value.showHint
                        // True only for a Controls row at index 0 while showHint is set; every
                        // other row is drawn unhighlighted.
                        val highlighted = option.type == OptionType.Controls && isFirst && showHint
                        // Controls are locked while a remote appliance is not active
                        val locked = option.type == OptionType.Controls &&
                            (cookerViewModel?.currentAppliance() as? RemoteAppliance)
                                ?.let { !isRemoteActive(it.remoteState) } == true
                        // Arguments are positional, so their order must match ProgramOptionRow's
                        // parameter list. locked is false when cookerViewModel is null or the
                        // current appliance is not a RemoteAppliance, because the safe-call chain
                        // then yields null and null == true is false.
                        ProgramOptionRow(
                            topPadding,
                            option,
                            selectedCookerImage,
                            onPresentableOptionClick,
                            selection,
                            highlighted,
                            locked,
                            cookerViewModel,
                            navController,
                            languageService
                        )
                    }
                }
            }
        }

        /** The built-in recipes added to the recipe list (the pizza recipes of [createRecipes]). */
        @JvmStatic
        fun additionalRecipes(): List<Recipe> = createRecipes()

        /**
         * Each call builds new Recipe objects and calls Texts again for every title. The recipes
         * form a chain: "8" points to "9", "9" points to "10", and "10" has no nextRecipeId.
         */
        @JvmStatic
        fun createRecipes(): List<Recipe> {

            // Ingredient ids 1 to 4 are what the steps' contextLinks point at; step 1 links all
            // four. All three steps carry one TimerAction each, and by the units of the comments
            // beside them the third step's 14400 is four times the first step's 3600. Servings(3,
            // null) gives no upper bound, and every ingredient has quantityValueMax null, so each
            // amount is a single value.
            val doughRecipe = Recipe(
                id = "8",
                title = Texts.text("OvernightPizzaDough_Title"),
                subTitle = Texts.text("Recipe_OvernightPizzaDough_Intro"),
                imageKey = "Image_Dough",
                thumbnail = "Thumbnail_Dough",
                serves = Servings(3, null),
                timeRequired = 1500,
                difficulty = Texts.text("Difficulty_Medium_Title"),
                ingredients = listOf(
                    MeasuredIngredient(
                        id = 1,
                        title = Texts.text("Water_RoomTemp_Title"),
                        quantityValue = 1.5,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    MeasuredIngredient(
                        id = 2,
                        title = Texts.text("Flour_Title"),
                        quantityValue = 4.75,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    MeasuredIngredient(
                        id = 3,
                        title = Texts.text("Salt_Title"),
                        quantityValue = 2.5,
                        quantityValueMax = null,
                        units = LabelUnit(Texts.text("Value_Teaspoon_Short"))
                    ),
                    MeasuredIngredient(
                        id = 4,
                        title = Texts.text("InstantYeast_Title"),
                        quantityValue = 0.25,
                        quantityValueMax = null,
                        units = LabelUnit(Texts.text("Value_Teaspoon_Short"))
                    )
                ),
                equipment = listOf(
                    Equipment(
                        title = Texts.text("LargeBowl_Title"),
                        imageKey = null
                    ),
                    Equipment(
                        title = Texts.text("SmallBowls_Title"),
                        imageKey = null
                    )
                ),
                steps = listOf(
                    RecipeStep(
                        stepNumber = 1,
                        title = Texts.text("CookInstruction_MakeDough_Header"),
                        description = Texts.text("CookInstruction_MakeDough_Body"),
                        imageKey = "Image_Dough_Shaggy",
                        actions = listOf(TimerAction(3600)), // 1h
                        contextLinks = listOf(1, 2, 3, 4)
                    ),
                    RecipeStep(
                        stepNumber = 2,
                        title = Texts.text("CookInstruction_KneadDough_Header"),
                        description = Texts.text("CookInstruction_KneadDough_Body"),
                        imageKey = "",
                        actions = listOf(TimerAction(72000)) //20h
                    ),
                    RecipeStep(
                        stepNumber = 3,
                        title = Texts.text("CookInstruction_DivideDough_Header"),
                        description = Texts.text("CookInstruction_DivideDough_Body"),
                        imageKey = "",
                        actions = listOf(TimerAction(14400))
                    )
                ),
                isFavorite = true,

                nextRecipeId = "9"
            )

            // Garlic is a CountedIngredient, so it has no unit, and its title comes from
            // Texts.plural to match its count of 6.0. Olive oil's 1.0 / 3 is about 0.333 cup.
            // Basil has units null, so only the number 3.0 describes it. Neither step has actions;
            // step 1 links all six ingredient ids 1 to 6, and step 2 links none.
            val sauceRecipe = Recipe(
                id = "9",
                title = Texts.text("PizzaSauce_Title"),
                subTitle = Texts.text("Recipe_PizzaSauce_Intro"),
                imageKey = "Image_PizzaSauce",
                thumbnail = "Thumbnail_PizzaSauce",
                serves = Servings(3, null),
                timeRequired = 60,
                difficulty = Texts.text("Difficulty_Easy_Title"),
                ingredients = listOf(
                    MeasuredIngredient(
                        id = 1,
                        title = Texts.text("PeeledTomatoes_Title"),
                        quantityValue = 28.0,
                        quantityValueMax = null,
                        units = LabelUnit(Texts.text("Unit_Ounces"))
                    ),
                    MeasuredIngredient(
                        id = 2,
                        title = Texts.text("OliveOil_Title"),
                        quantityValue = 1.0 / 3,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    CountedIngredient(
                        id = 3,
                        title = Texts.plural("GarlicClove_Title"),
                        quantityValue = 6.0
                    ),
                    MeasuredIngredient(
                        id = 4,
                        title = Texts.text("KosherSalt_Title"),
                        quantityValue = 1.0,
                        quantityValueMax = null,
                        units = LabelUnit(Texts.text("Value_Teaspoon_Short"))
                    ),
                    MeasuredIngredient(
                        id = 5,
                        title = Texts.text("ItalianSeasoning_Header"),
                        quantityValue = 0.25,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    MeasuredIngredient(
                        id = 6,
                        title = Texts.text("FreshBasil_Title"),
                        quantityValue = 3.0,
                        quantityValueMax = null,
                        units = null
                    )
                ),
                equipment = listOf(
                    Equipment(
                        title = Texts.text("FoodProcessor_Title"),
                        imageKey = null
                    )
                ),
                steps = listOf(
                    RecipeStep(
                        stepNumber = 1,
                        title = Texts.text("CookInstruction_Mix_Title"),
                        description = Texts.text("CookInstruction_MixPizzaSauce_Title"),
                        imageKey = "",
                        actions = emptyList(),
                        contextLinks = listOf(1, 2, 3, 4, 5, 6)
                    ),
                    RecipeStep(
                        stepNumber = 2,
                        title = Texts.text("CookInstruction_CookSauce_Title"),
                        description = Texts.text("CookInstruction_CookPizzaSauce_Body"),
                        imageKey = "",
                        actions = emptyList()
                    )
                ),
                isFavorite = true,

                nextRecipeId = "10"
            )

            // Two amounts are written as products: sauce 3.0 * 0.25 = 0.75 cups and mozzarella 3.0
            // * 0.75 = 2.25 cups. Basil is a range from 4.0 to 6.0 through quantityValueMax. Steps
            // 1 and 4 are built positionally with an extra label text, and step 1 alone carries
            // oven actions: function STONE_BAKED_PIZZA at index 2, temperature 700 and a confirm.
            // The contextLinks split the ingredients across steps: 1 for shaping, 2 to 4 for
            // preparing and 5 for serving.
            val pizzaRecipe = Recipe(
                id = "10",
                title = Texts.text("NeapolitanPizza_Title"),
                subTitle = Texts.text("Recipe_NeapolitanPizza_Intro"),
                imageKey = "Image_NeapolitanPizza",
                thumbnail = "Thumbnail_NeapolitanPizza",
                serves = Servings(3, null),
                timeRequired = 40,
                difficulty = Texts.text("Difficulty_Medium_Title"),
                ingredients = listOf(
                    MeasuredIngredient(
                        id = 1,
                        title = Texts.text("PizzaDough_Title"),
                        quantityValue = 3.0,
                        quantityValueMax = null,
                        units = null
                    ),
                    MeasuredIngredient(
                        id = 2,
                        title = Texts.text("CornMeal_Title"),
                        quantityValue = 1.5,
                        quantityValueMax = null,
                        units = LabelUnit(Texts.text("Value_Tablespoon_Short"))
                    ),
                    MeasuredIngredient(
                        id = 3,
                        title = Texts.text("PizzaSauce_Title"),
                        quantityValue = 3.0 * 0.25,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    MeasuredIngredient(
                        id = 4,
                        title = Texts.text("FreshMozzarella_Title"),
                        quantityValue = 3.0 * 0.75,
                        quantityValueMax = null,
                        units = PluralUnit(Texts.plural("Cups_Plural"))
                    ),
                    MeasuredIngredient(
                        id = 5,
                        title = Texts.text("FreshBasil_Title"),
                        quantityValue = 4.0,
                        quantityValueMax = 6.0,
                        units = null
                    )
                ),
                equipment = listOf(
                    Equipment(
                        title = Texts.text("PizzaStone_Title"),
                        imageKey = null
                    ),
                    Equipment(
                        title = Texts.text("PizzaShield_Title"),
                        imageKey = null
                    ),
                    Equipment(
                        title = Texts.text("PizzaPeel_Title"),
                        imageKey = null
                    )
                ),
                steps = listOf(
                    RecipeStep(
                        1,
                        Texts.text("CookInstruction_HeatPizzaStone_Title"),
                        Texts.text("CookInstruction_HeatPizzaStone_Body"),
                        Texts.text("Oven_Function_StoneBakedPizza_Title"),
                        "",
                        false,
                        listOf(
                            OvenFunctionAction(
                                index = 2,
                                imageKey = "iconPizza",
                                ovenFunctions = listOf(OvenFunction.STONE_BAKED_PIZZA)
                            ),
                            TemperatureAction(temperature = 700),
                            ConfirmAction()
                        ),
                        emptyList()
                    ),
                    RecipeStep(
                        stepNumber = 2,
                        title = Texts.text("CookInstruction_ShapePizza_Title"),
                        description = Texts.text("CookInstruction_WorkDough_Body"),
                        imageKey = "Image_Dough_Pizza",
                        actions = emptyList(),
                        contextLinks = listOf(1)
                    ),
                    RecipeStep(
                        stepNumber = 3,
                        title = Texts.text("CookInstruction_PreparePizza_Title"),
                        description = Texts.text("CookInstruction_PreparePizza_Body"),
                        imageKey = "",
                        actions = emptyList(),
                        contextLinks = listOf(2, 3, 4)
                    ),
                    RecipeStep(
                        4,
                        Texts.text("CookInstruction_CookPizza_Title"),
                        Texts.text("CookInstruction_CookPizza_Body"),
                        Texts.text("ApplianceButton_InsertPizza"),
                        "",
                        false,
                        listOf(TimerAction(480)),
                        emptyList()
                    ),
                    RecipeStep(
                        stepNumber = 5,
                        title = Texts.text("CookInstruction_ServePizza_Title"),
                        description = Texts.text("CookInstruction_ServePizza_Body"),
                        imageKey = "Image_NeapolitanPizza",
                        actions = emptyList(),
                        contextLinks = listOf(5)
                    )
                ),
                isFavorite = true
            )

            // List order follows the nextRecipeId chain: dough, then sauce, then pizza.
            return listOf(
                doughRecipe,
                sauceRecipe,
                pizzaRecipe
            )
        }

        /**
         * Builds the descriptor from kClass and type alone.
         */
        @JvmStatic
        fun createTypeInfo(kClass: KClass<*>, type: KType, javaType: Type): TypeDescriptor {
            // TypeDescriptor is Ktor's TypeInfo under an import alias, built here with its
            // class-and-type constructor.
            return TypeDescriptor(kClass, type)
        }
    }
}
