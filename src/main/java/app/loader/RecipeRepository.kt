/*
 * Supplies a fixed set of seven recipes, plus those from ApplianceScreens.additionalRecipes(), and
 * keeps a per-recipe record of which step's appliance program has started. getRecipes builds every
 * Recipe from keys obtained through Keys.keyOf, Keys.textKey and j1_2 calls, then caches the
 * finished list in _cache under the caller's key. Program-start state lives in two places: in
 * RecipeCache storage, and in one MutableStateFlow per recipe id held in _cacheProgramId.
 * getProgramStarted creates that flow from storage on first use. storeProgramState and
 * prepareProgramCache change storage first and the flow second, so observers obtained through
 * getProgramStatus follow the latest value. rateRecipe sends a FeedbackEntity built by
 * createRateRequest through FeedbackRepository and decodes the reply into a RecipeRatingEntity.
 */
package app.loader

import app.animation2.HashUtils
import app.api.Keys
import app.checkout.models.CommandError
import app.cooking.cache.RecipeCache
import app.cooking.cache.RecipeStepProgramStarted
import app.api.AppEnvironment
import app.feedback.FeedbackEntity
import app.feedback2.FeedbackRepository
import app.holder.ValueHolder
import app.kitchen.ApplianceScreens
import app.oven.entity.RecipeRatingEntity
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.ui9.StringFormat
import appliance.oven.ApplianceDisplay
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingStep
import appliance.oven.Equipment
import appliance.oven.IngredientPlural
import appliance.oven.IngredientSingular
import appliance.oven.Recipe
import app.loader.Servings
import appliance.oven.StepProgram
import appliance.oven.StepTemperature
import appliance.oven.StepTimer
import appliance.oven.TemperatureReading
import appliance.oven.UnitPlural
import appliance.oven.UnitSingular
import com.google.android.gms.internal.measurement.j1_2
import app.json.JsonCodec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Besides the two in-memory maps below, store supplies both the storage object and the cacheType
 * used for program-start entries, and remoteService carries rating requests.
 */
class RecipeRepository(
    environment: AppEnvironment,
    val store: RecipeCache,
    val remoteService: FeedbackRepository
) {
    /**
     * Recipe lists per cache key. getRecipes fills an entry on the first call for a key and
     * afterwards returns that same list instance, so callers that use the same key share one list.
     * Nothing in this class removes entries, and an entry holding an empty list is treated as
     * absent and rebuilt.
     */
    val _cache: HashMap<String, List<Recipe>> = HashMap()
    /**
     * One MutableStateFlow per recipe id, created by getProgramStarted and reused afterwards, so
     * every reader and writer of a recipe's program state works on the same flow object. The flow
     * holds null while no program start is recorded.
     */
    val _cacheProgramId: HashMap<String, MutableStateFlow<RecipeStepProgramStarted?>> = HashMap()

    /**
     * Returns Success wrapping the recipe list for cacheKey, or Failure with a CommandError.RECIPE
     * error. The declared type is Any, so callers must check which wrapper came back. Example: the
     * first call with key "home" builds the seven local recipes plus the additional ones and
     * stores them; a second call with "home" skips the whole build and returns Success of the
     * stored list.
     */
    suspend fun getRecipes(cacheKey: String): Any {
        val cached = this._cache[cacheKey]
        // Null and empty are handled alike, so an empty list stored under a key does not stick:
        // the next call rebuilds the list and overwrites it.
        if (cached == null || cached.isEmpty()) {
            // Recipe texts are held as keys rather than literal text. These key calls, like every
            // object below, run again on each rebuild, so two different cache keys get separate
            // but equal lists.
            val riceTitle = Keys.keyOf("Rice_Title")
            val riceIntro = Keys.keyOf("Recipes_Rice_Intro")
            val riceServings = Servings(4, null)
            val riceDifficulty = Keys.keyOf("Difficulty_Easy_Title")
            // The first arguments 1, 2 and 3 are the ids that riceMixIngredients refers back to.
            // Salt uses UnitPlural with a Keys.textKey key while the other two use UnitSingular
            // with Keys.keyOf, and all three still fit the IngredientSingular list type.
            val riceIngredients = listOf<IngredientSingular>(
                IngredientSingular(
                    1,
                    Keys.keyOf("Rice_Variants_Title"),
                    500.0,
                    null,
                    UnitSingular(Keys.keyOf("Unit_Milliliters"))
                ),
                IngredientSingular(2, Keys.keyOf("Pelnotro_Water"), 500.0, null, UnitSingular(
                    Keys.keyOf("Unit_Milliliters")
                )),
                IngredientSingular(3, Keys.keyOf("Salt_Title"), 1.0, null, UnitPlural(
                    Keys.textKey("Unit_Pinch")
                ))
            )
            // The null second argument stands opposite the ramekins entry further down, which
            // passes 8 in the same place.
            val riceDish = Equipment(
                Keys.keyOf("OvenProofDish_Title"),
                null
            )
            // Holds ingredient ids, not ingredient objects, and names all three rice ingredients.
            // Renumbering an ingredient therefore means updating every id list that mentions it.
            val riceMixIngredients = listOf(1, 2, 3)
            // Steps carry ids 1 to 3 in order. Only the middle step gets appliance settings: a
            // StepProgram, a StepTemperature and a StepTimer in an ApplianceDisplay list. The
            // other steps pass emptyList() there, and the third step uses the five-argument
            // CookingStep form without a trailing id list.
            val riceSteps = listOf(
                CookingStep(
                    1,
                    Keys.keyOf("CookingInstruction_Rice_Mix_Header"),
                    Keys.keyOf("CookingInstruction_Rice_Mix_Body"),
                    "Image_Rice_Ingredients",
                    emptyList(),
                    riceMixIngredients
                ),
                CookingStep(
                    2,
                    Keys.keyOf("CookingInstruction_Rice_Steam_Header"),
                    Keys.keyOf("CookingInstruction_Rice_Steam_Body"),
                    "Image_Rice_InOven",
                    listOf<ApplianceDisplay>(
                        StepProgram(3, null, listOf<CavityUnknownKind>(CavityUnknownKind.FULL_STEAM)),
                        StepTemperature(100),
                        StepTimer(1200)
                    )
                ),
                CookingStep(
                    3,
                    Keys.keyOf("CookingInstruction_Rice_Fluff_Header"),
                    Keys.keyOf("CookingInstruction_Rice_Fluff_Body"),
                    "Image_Rice_Garnish",
                    emptyList()
                )
            )
            // Argument order, repeated by every recipe below: id, title, intro, image name,
            // thumbnail name, servings, a number, difficulty, ingredients, equipment list and
            // steps. Ids are plain strings "1" to "7" assigned by hand in this method, and the
            // program-start methods below also key their state by a recipe id string.
            val recipe = Recipe(
                "1",
                riceTitle,
                riceIntro,
                "Image_Rice",
                "Thumbnail_Rice",
                riceServings,
                20,
                riceDifficulty,
                riceIngredients,
                listOf(riceDish),
                riceSteps
            )
            // Spring rolls follow the rice pattern: title and intro keys, Servings, a difficulty
            // key, ingredients, equipment and steps, then a Recipe with id "2".
            val springRollsTitle = Keys.keyOf("SteamedSpringRolls_Title")
            val springRollsIntro = Keys.keyOf("Recipes_SteamSpringRolls_Intro")
            val springRollsServings = Servings(12, 6)
            val springRollsDifficulty = Keys.keyOf("Difficulty_Easy_Title")
            // Typed as List<TemperatureReading>, the common type that lets IngredientSingular and
            // IngredientPlural share one list. The rice list could use IngredientSingular because
            // it holds no IngredientPlural. Ids run from 1 to 14 and are referenced by the step
            // lists below.
            val springRollsIngredients = listOf<TemperatureReading>(
                IngredientSingular(1, Keys.keyOf("ChickenBreast_Title"), 250.0, null, UnitSingular(
                    Keys.keyOf("Value_Grams")
                )),
                IngredientPlural(2, Keys.textKey("Carrots_Title"), 0.5),
                IngredientSingular(3, Keys.keyOf("BambooShoots_Title"), 50.0, null, UnitSingular(
                    Keys.keyOf("Value_Grams")
                )),
                IngredientPlural(4, Keys.textKey("Shallots_Title"), 1.0),
                IngredientSingular(5, Keys.keyOf("RiceNoodles_Title"), 50.0, null, UnitSingular(
                    Keys.keyOf("Value_Grams")
                )),
                IngredientSingular(
                    6,
                    Keys.keyOf("BeanSprouts_Title"),
                    50.0,
                    UnitSingular(Keys.keyOf("Value_Grams"))
                ),
                IngredientSingular(
                    7,
                    Keys.keyOf("SesameOil_Roasted_Title"),
                    1.0,
                    UnitSingular(j1_2.A())
                ),
                IngredientSingular(
                    8,
                    Keys.keyOf("DajongSpice_Title"),
                    0.5,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(9, Keys.keyOf("SoySauce_Title"), 2.0, UnitSingular(
                    j1_2.B()
                )),
                IngredientSingular(
                    10,
                    Keys.keyOf("Cornflour_Title"),
                    2.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(
                    11,
                    Keys.keyOf("SambalOelek_Title"),
                    2.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(
                    12,
                    Keys.keyOf("FishSauce_Title"),
                    2.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(13, Keys.keyOf("RicePaperSheets_Title"), 12.0, null),
                IngredientSingular(14, Keys.keyOf("BeatenEggs_Title"), 2.0, null)
            )
            val bakingSheet = Equipment(
                Keys.keyOf("PerforatedBakingSheet_Title"),
                null
            )
            // Steps 1 to 3 pass ingredient id lists. Step 4 passes the same program, temperature
            // and timer values as the rice steaming step, and step 5 passes neither settings nor
            // ids.
            val springRollsSteps: List<CookingStep> =
                listOf<CookingStep>(
                    CookingStep(
                        1,
                        Keys.keyOf("CookInstruction_SpringRolls_Prep_Header"),
                        Keys.keyOf("CookInstruction_SpringRolls_Prep_Body"),
                        "",
                        emptyList(),
                        listOf(1, 2, 3, 4, 5, 6)
                    ),
                    CookingStep(
                        2,
                        Keys.keyOf("CookInstruction_SpringRolls_Stuffing_Header"),
                        Keys.keyOf("CookInstruction_SpringRolls_Stuffing_Body"),
                        "",
                        emptyList(),
                        listOf(
                            7,
                            9,
                            10,
                            11,
                            12,
                            13
                        )
                    ),
                    CookingStep(
                        3,
                        Keys.keyOf("CookInstruction_SpringRolls_Rolls_Header"),
                        Keys.keyOf("CookInstruction_SpringRolls_Rolls_Body"),
                        "Image_SpringRolls_Rolling",
                        emptyList(),
                        listOf(14)
                    ),
                    CookingStep(
                        4,
                        Keys.keyOf("CookInstruction_SpringRolls_Steam_Header"),
                        Keys.keyOf("CookInstruction_SpringRolls_Steam_Body"),
                        "",
                        listOf<ApplianceDisplay>(
                            StepProgram(3, null, listOf<CavityUnknownKind>(CavityUnknownKind.FULL_STEAM)),
                            StepTemperature(100),
                            StepTimer(1200)
                        )
                    ),
                    CookingStep(
                        5,
                        Keys.keyOf("CookInstruction_SpringRolls_Serve_Header"),
                        Keys.keyOf("CookInstruction_SpringRolls_Serve_Body"),
                        "Image_SpringRolls",
                        emptyList()
                    )
                )
            // Recipe "2" passes 20 in the same numeric position as recipe "1"; the creme brulee
            // below passes 340 there.
            val recipe2 = Recipe(
                "2",
                springRollsTitle,
                springRollsIntro,
                "Image_SpringRolls",
                "Thumbnail_SpringRolls",
                springRollsServings,
                20,
                springRollsDifficulty,
                springRollsIngredients,
                listOf(bakingSheet),
                springRollsSteps
            )
            // Recipe "3". From here on some difficulty values and units come from j1_2 calls
            // instead of Keys.keyOf. The same j1_2 call is reused wherever recipes repeat a value,
            // for example j1_2.m() for the difficulty of this recipe, the casserole and the
            // lasagna.
            val cremeBruleeTitle = Keys.keyOf("CremeBrulee_Title")
            val cremeBruleeIntro = Keys.keyOf("Recipes_CremeBrulee_Intro")
            val servings3 = Servings(8)
            val cremeBruleeDifficulty = j1_2.m()
            // Ingredients 1 and 2 pass null where the others pass a UnitSingular. Ingredients 3 to
            // 5 use the four-argument form, with the UnitSingular directly after the number.
            val cremeBruleeIngredients = listOf<IngredientSingular>(
                IngredientSingular(1, Keys.keyOf("VanillaPod_Title"), 1.0, null),
                IngredientSingular(2, Keys.keyOf("EggYolk_Title"), 7.0, null),
                IngredientSingular(3, Keys.keyOf("Sugar_Title"), 100.0, UnitSingular(
                    j1_2.z()
                )),
                IngredientSingular(
                    4,
                    Keys.keyOf("Milk_Title"),
                    200.0,
                    UnitSingular(j1_2.y())
                ),
                IngredientSingular(
                    5,
                    Keys.keyOf("Cream_Title"),
                    300.0,
                    UnitSingular(j1_2.y())
                )
            )
            // The ramekins entry is the only equipment in this method with a non-null second
            // argument, 8.
            val cremeBruleeEquipment =
                listOf<Equipment>(
                    Equipment(Keys.keyOf("KitchenBlowtorch_Title"), null),
                    Equipment(
                        Keys.keyOf("Ramekins_WithVariable_Title"),
                        8
                    )
                )
            // Six steps, of which only step 4 has appliance settings. It uses temperature 95 and
            // timer 1800 instead of the 100 and 1200 used by the rice and the spring rolls.
            val cremeBruleeSteps: List<CookingStep> =
                listOf<CookingStep>(
                    CookingStep(
                        1,
                        Keys.keyOf("CookInstruction_HeatLiquids_Header"),
                        Keys.keyOf("CookInstruction_CremeBrulee_Heat_Body"),
                        "",
                        emptyList(),
                        listOf(1, 4, 5)
                    ),
                    CookingStep(
                        2,
                        Keys.keyOf("CookInstruction_CremeBrulee_Mix_Header"),
                        Keys.keyOf("CookInstruction_CremeBrulee_Mix_Body"),
                        "",
                        emptyList(),
                        listOf(
                            2,
                            3
                        )
                    ),
                    CookingStep(
                        3,
                        Keys.keyOf("CookInstruction_MixLiquids_Header"),
                        Keys.keyOf("CookInstruction_MixLiquids_CremeBrulee_Body"),
                        "",
                        emptyList()
                    ),
                    CookingStep(
                        4,
                        Keys.keyOf("CookInstruction_Bake_Header"),
                        Keys.keyOf("CookInstruction_Bake_CremeBrulee_Body"),
                        "",
                        listOf<ApplianceDisplay>(
                            StepProgram(3, null, listOf<CavityUnknownKind>(CavityUnknownKind.FULL_STEAM)),
                            StepTemperature(95),
                            StepTimer(1800)
                        )
                    ),
                    CookingStep(
                        5,
                        Keys.keyOf("CookInstruction_Cool_Header"),
                        Keys.keyOf("CookInstruction_Cool_CremeBrulee_Body"),
                        "",
                        emptyList()
                    ),
                    CookingStep(
                        6,
                        Keys.keyOf("CookInstruction_Caramelize_Header"),
                        Keys.keyOf("CookInstruction_Caramelize_CremeBrulee_Header"),
                        "Image_CremeBrulee",
                        emptyList()
                    )
                )
            // Assembled with the same argument order as recipes "1" and "2", with 340 in the
            // numeric position.
            val recipe3 = Recipe(
                "3",
                cremeBruleeTitle,
                cremeBruleeIntro,
                "Image_CremeBrulee",
                "Thumbnail_CremeBrulee",
                servings3,
                340,
                cremeBruleeDifficulty,
                cremeBruleeIngredients,
                cremeBruleeEquipment,
                cremeBruleeSteps
            )
            // Recipe "4": twelve ingredients, one dish and four steps.
            val casseroleTitle = Keys.keyOf("Recipes_BeefAleCasserole_Header")
            val casseroleIntro = Keys.keyOf("Recipes_BeefAleCasserole_Intro")
            val servings4 = Servings(4)
            val casseroleDifficulty = j1_2.m()
            // Ingredients 9 to 12 pass null for both the third and fourth arguments, unlike the
            // rest of this list. Item 10 takes its name from j1_2.u() rather than a key, as do
            // item 5 of recipes "5" and "6" and item 10 of recipe "7".
            val casseroleIngredients = listOf<TemperatureReading>(
                IngredientSingular(1, Keys.keyOf("StewingBeef_Title"), 600.0, UnitSingular(
                    j1_2.z()
                )),
                IngredientSingular(
                    2,
                    Keys.keyOf("CookingOil_Title"),
                    1.0,
                    UnitSingular(j1_2.A())
                ),
                IngredientSingular(
                    3,
                    Keys.keyOf("Cumin_Title"),
                    1.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(4, Keys.keyOf("Onion_Chopped_Title"), 1.0, null),
                IngredientSingular(
                    5,
                    Keys.keyOf("Tomato_Puree_Title"),
                    2.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(
                    6,
                    Keys.keyOf("Brownsugar_Title"),
                    2.0,
                    UnitSingular(j1_2.B())
                ),
                IngredientSingular(
                    7,
                    Keys.keyOf("DarkBeerAle_Title"),
                    330.0,
                    UnitSingular(j1_2.y())
                ),
                IngredientSingular(
                    8,
                    Keys.keyOf("BeefStock_Title"),
                    400.0,
                    UnitSingular(j1_2.y())
                ),
                IngredientSingular(9, Keys.keyOf("Flour_Title"), null, null),
                IngredientSingular(10, j1_2.u(), null, null),
                IngredientSingular(11, Keys.keyOf("Pepper_Spice_Title"), null, null),
                IngredientSingular(12, Keys.keyOf("Parsley_Title"), null, null)
            )
            val casseroleDish = Equipment(
                Keys.keyOf("CasseroleDish_Title"),
                null
            )
            // Step 1 names ingredients 1, 3, 10 and 11, and step 2 names 2 and 4 to 9. Step 3's
            // StepProgram lists three CavityUnknownKind values rather than the single FULL_STEAM
            // of the earlier recipes, with temperature 180 and timer 8100.
            val casseroleSteps = listOf<CookingStep>(
                CookingStep(
                    1,
                    Keys.keyOf("CookInstruction_SpringRolls_Prep_Header"),
                    Keys.keyOf("CookInstruction_BeefAleCasserole_Prep_Body"),
                    "",
                    emptyList(),
                    listOf(
                        1,
                        3,
                        10,
                        11
                    )
                ),
                CookingStep(
                    2,
                    Keys.keyOf("CookInstruction_BrownMeat_Header"),
                    Keys.keyOf("CookInstruction_BeefAleCasserole_Brown_Body"),
                    "",
                    emptyList(),
                    listOf(
                        2,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9
                    )
                ),
                CookingStep(
                    3,
                    Keys.keyOf("CookInstruction_Cook_Header"),
                    Keys.keyOf("CookInstruction_Cook_BeefAleCasserole_Body"),
                    "",
                    listOf<ApplianceDisplay>(
                        StepProgram(3, null, listOf<CavityUnknownKind>(
                            CavityUnknownKind.HUMIDITY_LOW,
                            CavityUnknownKind.LOW_STEAM,
                            CavityUnknownKind.STEAM_LOW
                        )),
                        StepTemperature(180),
                        StepTimer(8100)
                    )
                ),
                CookingStep(
                    4,
                    Keys.keyOf("CookInstruction_Serve_Header"),
                    Keys.keyOf("CookInstruction_Serve_BeefAleCasserole_Body"),
                    "Image_Beef_AleCasserole",
                    emptyList()
                )
            )
            // Recipe "4" passes 150 in the numeric position.
            val recipe4 = Recipe(
                "4",
                casseroleTitle,
                casseroleIntro,
                "Image_Beef_AleCasserole",
                "Thumbnail_Beef_AleCasserole",
                servings4,
                150,
                casseroleDifficulty,
                casseroleIngredients,
                listOf(casseroleDish),
                casseroleSteps
            )
            // Recipe "5". Its difficulty comes from j1_2.l(), which recipe "6" also uses.
            val breadsticksTitle = Keys.keyOf("ItalianBreadsticks_Title")
            val breadsticksIntro = Keys.keyOf("ItalianBreadsticks_Intro")
            val servings5 = Servings(4)
            val breadsticksDifficulty = j1_2.l()
            // Six ingredients. Items 5 and 6 pass null for the third and fourth arguments, like
            // the unquantified casserole items.
            val breadsticksIngredients = listOf<TemperatureReading>(
                IngredientSingular(1, Keys.keyOf("PuffPastry_Title"), 275.0, UnitSingular(
                    j1_2.z()
                )),
                IngredientSingular(
                    2,
                    Keys.keyOf("OliveOil_Title"),
                    30.0,
                    UnitSingular(j1_2.y())
                ),
                IngredientSingular(
                    3,
                    Keys.keyOf("Parmesan_Title"),
                    80.0,
                    UnitSingular(j1_2.z())
                ),
                IngredientSingular(
                    4,
                    Keys.keyOf("Rosemary_Dried_Title"),
                    1.0,
                    UnitSingular(j1_2.A())
                ),
                IngredientSingular(5, j1_2.u(), null, null),
                IngredientSingular(6, Keys.keyOf("Pepper_Spice_Title"), null, null)
            )
            // Three pieces of equipment, each with null as its second argument.
            val breadsticksEquipment = listOf<Equipment>(
                Equipment(Keys.keyOf("BakingSheet_Title"), null),
                Equipment(Keys.keyOf("PizzaCutter_Title"), null),
                Equipment(Keys.keyOf("ParchmentPaper_Title"), null)
            )
            // Step 1 names ingredient 1 and step 2 names 2 to 6. Step 4 repeats the casserole's
            // three-value program list and temperature 180, with timer 1080.
            val breadsticksSteps: List<CookingStep> =
                listOf<CookingStep>(
                    CookingStep(
                        1,
                        Keys.keyOf("CookInstruction_SpringRolls_Prep_Header"),
                        Keys.keyOf("CookInstruction_Breadsticks_Prep_Body"),
                        "",
                        emptyList(),
                        listOf(1)
                    ),
                    CookingStep(
                        2,
                        Keys.keyOf("CookInstruction_AddSeasoning_Header"),
                        Keys.keyOf("CookInstruction_Breadsticks_AddSeasoning_Body"),
                        "",
                        emptyList(),
                        listOf(
                            2,
                            3,
                            4,
                            5,
                            6
                        )
                    ),
                    CookingStep(
                        3,
                        Keys.keyOf("CookInstruction_Breadsticks_MakeSticks_Header"),
                        Keys.keyOf("CookInstruction_Breadsticks_MakeSticks_Body"),
                        "",
                        emptyList()
                    ),
                    CookingStep(
                        4,
                        Keys.keyOf("CookInstruction_Bake_Header"),
                        Keys.keyOf("CookInstruction_Bake_Breadsticks_Body"),
                        "",
                        listOf<ApplianceDisplay>(
                            StepProgram(3, null, listOf(
                                CavityUnknownKind.HUMIDITY_LOW,
                                CavityUnknownKind.LOW_STEAM,
                                CavityUnknownKind.STEAM_LOW
                            )),
                            StepTemperature(180),
                            StepTimer(1080)
                        )
                    ),
                    CookingStep(
                        5,
                        Keys.keyOf("CookInstruction_Serve_Header"),
                        Keys.keyOf("CookInstruction_Serve_Breadsticks_Body"),
                        "Image_Breadsticks",
                        emptyList()
                    )
                )
            val recipe5 = Recipe(
                "5",
                breadsticksTitle,
                breadsticksIntro,
                "Image_Breadsticks",
                "Thumbnail_Breadsticks",
                servings5,
                20,
                breadsticksDifficulty,
                breadsticksIngredients,
                breadsticksEquipment,
                breadsticksSteps
            )
            // Recipe "6", with four steps and one baking sheet.
            val salmonTitle = Keys.keyOf("SesameSalmon_Title")
            val salmonIntro = Keys.keyOf("SesameSalmon_Intro")
            val servings6 = Servings(4)
            val salmonDifficulty = j1_2.l()
            // Five ingredients. The salmon's unit is the Value_Kilograms key, the only kilogram
            // unit in this method, and item 5 again uses j1_2.u() with null third and fourth
            // arguments.
            val salmonIngredients = listOf<TemperatureReading>(
                IngredientSingular(
                    1,
                    Keys.keyOf("SesameOil_Title"),
                    1.0,
                    UnitSingular(j1_2.A())
                ),
                IngredientSingular(
                    2,
                    Keys.keyOf("SesameSeeds_Title"),
                    1.0,
                    UnitSingular(j1_2.A())
                ),
                IngredientSingular(3, Keys.keyOf("CurryPowder_Title"), 1.0, UnitSingular(
                    j1_2.B()
                )),
                IngredientSingular(
                    4,
                    Keys.keyOf("SalmonFillet_Title"),
                    1.0,
                    UnitSingular(Keys.keyOf("Value_Kilograms"))
                ),
                IngredientSingular(5, j1_2.u(), null, null)
            )
            val salmonBakingSheet = Equipment(
                Keys.keyOf("BakingSheet_Title"),
                null
            )
            // Step 1 names ingredients 1, 2, 3 and 5, and step 2 names 4. Step 3 uses FULL_STEAM
            // with temperature 60 and timer 720.
            val salmonSteps: List<CookingStep> =
                listOf<CookingStep>(
                    CookingStep(
                        1,
                        Keys.keyOf("CookInstruction_MixSpices_Header"),
                        Keys.keyOf("CookInstruction_MixSpices_SesameSalmon_Body"),
                        "",
                        emptyList(),
                        listOf(
                            1,
                            2,
                            3,
                            5
                        )
                    ),
                    CookingStep(
                        2,
                        Keys.keyOf("CookInstruction_PrepareSalmon_Header"),
                        Keys.keyOf("CookInstruction_PrepareSalmon_Body"),
                        "",
                        emptyList(),
                        listOf(4)
                    ),
                    CookingStep(
                        3,
                        Keys.keyOf("CookInstruction_Cook_Header"),
                        Keys.keyOf("CookInstruction_Cook_SesameSalmon_Body"),
                        "",
                        listOf<ApplianceDisplay>(
                            StepProgram(
                                3,
                                null,
                                listOf<CavityUnknownKind>(CavityUnknownKind.FULL_STEAM)
                            ),
                            StepTemperature(60),
                            StepTimer(720)
                        )
                    ),
                    CookingStep(
                        4,
                        Keys.keyOf("CookInstruction_Serve_Header"),
                        Keys.keyOf("CookInstruction_Serve_SesameSalmon_Body"),
                        "Image_Salmon_Sesame",
                        emptyList()
                    )
                )
            val recipe6 = Recipe(
                "6",
                salmonTitle,
                salmonIntro,
                "Image_Salmon_Sesame",
                "Thumbnail_Salmon_Sesame",
                servings6,
                20,
                salmonDifficulty,
                salmonIngredients,
                listOf(salmonBakingSheet),
                salmonSteps
            )
            // Recipe "7" is built inline inside recipeList below rather than in its own val like
            // the others.
            val lasagnaTitle = Keys.keyOf("EggplantLasagna_Title")
            val lasagnaIntro = Keys.keyOf("EggplantLasagna_Intro")
            val servings7 = Servings(4)
            val lasagnaDifficulty = j1_2.m()
            // Mixes three-argument IngredientPlural entries built from Keys.textKey keys with
            // IngredientSingular entries, under ids 1 to 11.
            val lasagnaIngredients = listOf<TemperatureReading>(
                IngredientPlural(1, Keys.textKey("Eggplant_Title"), 3.0),
                IngredientSingular(
                    2,
                    Keys.keyOf("OliveOil_Title"),
                    150.0,
                    UnitSingular(j1_2.y())
                ),
                IngredientPlural(3, Keys.textKey("Tomato_Title"), 6.0),
                IngredientPlural(4, Keys.textKey("Onions_Title"), 2.0),
                IngredientPlural(5, Keys.textKey("GarlicClove_Title"), 1.0),
                IngredientSingular(6, Keys.keyOf("PureedTomatoes_Title"), 400.0, UnitSingular(
                    j1_2.z()
                )),
                IngredientSingular(7, Keys.keyOf("ThymeSprigs_Title"), 3.0, null),
                IngredientSingular(
                    8,
                    Keys.keyOf("Mozzarella_Title"),
                    500.0,
                    UnitSingular(j1_2.z())
                ),
                IngredientSingular(
                    9,
                    Keys.keyOf("LasagnaNoodles_Title"),
                    500.0,
                    UnitSingular(j1_2.z())
                ),
                IngredientSingular(10, j1_2.u(), null, null),
                IngredientSingular(11, Keys.keyOf("Pepper_Spice_Title"), null, null)
            )
            val lasagnaEquipment = listOf<Equipment>(
                Equipment(Keys.keyOf("OvenProofDish_Title"), null),
                Equipment(
                    Keys.keyOf("Skillet_Title"),
                    null
                )
            )
            // Step 4 is the only step in this method that passes both an appliance list and an
            // ingredient id list, naming ingredient 9 after its settings. Steps 1 and 3 both name
            // ingredient 10.
            val lasagnaSteps: List<CookingStep> =
                listOf<CookingStep>(
                    CookingStep(
                        1,
                        Keys.keyOf("CookInstruction_Prep_Header"),
                        Keys.keyOf("CookInstruction_EggplantLasgna_Prep_Body"),
                        "",
                        emptyList(),
                        listOf(
                            1,
                            3,
                            4,
                            5,
                            8,
                            10
                        )
                    ),
                    CookingStep(
                        2,
                        Keys.keyOf("CookInstruction_FryEggplant_Header"),
                        Keys.keyOf("CookInstruction_FryEggplant_Body"),
                        "",
                        emptyList(),
                        listOf(2)
                    ),
                    CookingStep(
                        3,
                        Keys.keyOf("CookInstruction_MakeTomatoSauce_Header"),
                        Keys.keyOf("CookInstruction_MakeTomatoSauce_Body"),
                        "",
                        emptyList(),
                        listOf(
                            6,
                            7,
                            10,
                            11
                        )
                    ),
                    CookingStep(
                        4,
                        Keys.keyOf("CookInstruction_MakeLasagna_Header"),
                        Keys.keyOf("CookInstruction_BuildLasagna_Body"),
                        "",
                        listOf<ApplianceDisplay>(
                            StepProgram(
                                3,
                                null,
                                listOf<CavityUnknownKind>(
                                    CavityUnknownKind.HUMIDITY_LOW,
                                    CavityUnknownKind.LOW_STEAM,
                                    CavityUnknownKind.STEAM_LOW
                                )
                            ),
                            StepTemperature(200),
                            StepTimer(1800)
                        ),
                        listOf(9)
                    ),
                    CookingStep(
                        5,
                        Keys.keyOf("CookInstruction_Serve_Header"),
                        Keys.keyOf("CookInstruction_Serve_EggplantLasagna_Body"),
                        "Image_Lasagne_Aubergine",
                        emptyList()
                    )
                )
            // Callers receive recipes in this order: "1" to "7" by id, followed by whatever
            // ApplianceScreens.additionalRecipes() returns.
            val recipeList = listOf(
                recipe,
                recipe2,
                recipe3,
                recipe4,
                recipe5,
                recipe6,
                Recipe(
                    "7",
                    lasagnaTitle,
                    lasagnaIntro,
                    "Image_Lasagne_Aubergine",
                    "Thumbnail_Lasagne_Aubergine",
                    servings7,
                    50,
                    lasagnaDifficulty,
                    lasagnaIngredients,
                    lasagnaEquipment,
                    lasagnaSteps
                )
            )
            // The list plus operator appends the extra recipes after the seven local ones in a new
            // list. Result.success wraps that list so the checks below treat it like a fetched
            // result.
            val recipesResult: Result<List<Recipe>> =
                Result.success(recipeList + ApplianceScreens.additionalRecipes())
            // On failure the method returns before touching _cache, so the next call for the key
            // tries the build again.
            if (recipesResult.isFailure) {
                return Failure<Any?>(CommandError.RECIPE.oneError("getRecipes failed when fetching data"))
            }
            // get() on ValueHolder may yield null, and getOrNull() yields null for a failed
            // Result. Either case ends in the null branch below.
            val loaded = ValueHolder(recipesResult).get()?.getOrNull()
            if (loaded == null) {
                return Failure<Any?>(CommandError.RECIPE.oneError("getRecipes data is null"))
            }
            // Stored before the read below, so that read finds the list just built.
            this._cache[cacheKey] = loaded
        }
        // Read back from the map on both paths, so a cached call and a fresh build return their
        // list through the same code.
        val result = this._cache[cacheKey]
        if (result != null) {
            return Success(result)
        }
        // Reached only if the map lacks the key after the block above. When this call has just
        // stored a list, the Success branch is taken instead.
        return Failure<Any?>(CommandError.RECIPE.oneError("getRecipes failed"))
    }

    /**
     * Returns the live flow for recipeId, creating it on first use. Example: the first call for
     * "3" finds no map entry and reads the stored RecipeStepProgramStarted under the key formatted
     * from "recipe_cache_program_started_key_" and "3". It wraps that value, or null, in a new
     * MutableStateFlow and caches it; later calls for "3" return the same flow without touching
     * storage.
     */
    suspend fun getProgramStarted(recipeId: String): MutableStateFlow<RecipeStepProgramStarted?> {
        val programStartedCache = this._cacheProgramId[recipeId]
        if (programStartedCache != null) {
            return programStartedCache
        } else {
            // Reads through store.storage with store.cacheType and the same formatted key that
            // prepareProgramCache removes, so both address one entry per recipe id.
            val retrieve = this.store.storage.get<RecipeStepProgramStarted>(
                this.store.cacheType,
                StringFormat.format("recipe_cache_program_started_key_", recipeId),
                RecipeStepProgramStarted::class,
                false
            )
            // When nothing is stored, retrieve is null, so the flow starts at null.
            val value = retrieve?.value
            val programStarted = MutableStateFlow(value)
            // Cached before returning, so getProgramStatus, prepareProgramCache and
            // storeProgramState all act on this one instance and its observers see their updates.
            this._cacheProgramId[recipeId] = programStarted
            return programStarted
        }
    }

    /**
     * Sends a rating as feedback. Returns Success of the decoded RecipeRatingEntity, or Failure
     * carrying the name of CommandError.RECIPE when the response has no data. Like getRecipes, it
     * is declared as Any.
     */
    suspend fun rateRecipe(
        recipeId: String,
        rating: String
    ): Any {
        // Uses action "RateRecipe" and an empty message. The rating and recipe id reach the
        // request only through the hash computed in createRateRequest.
        val feedbackRequest =
            RecipeRepository.createRateRequest("RateRecipe", recipeId, rating, "")
        val data = this.remoteService.sendFeedback(feedbackRequest)
        // The cast to the nullable type lets null data select the Failure branch. Non-null data of
        // another type would make the cast throw instead.
        val feedback = data.data as FeedbackEntity?
        return if (feedback != null) {
            // The reply's message field is decoded as JSON with the RecipeRatingEntity serializer,
            // and the result is cast to RecipeRatingEntity before being wrapped.
            val entity = JsonCodec.decode(
                feedback.message,
                RecipeRatingEntity.serializer()
            ) as RecipeRatingEntity
            Success(entity)
        } else {
            // Builds the error directly from the enum name rather than through the oneError helper
            // that getRecipes uses.
            Failure(OneError(CommandError.RECIPE.name))
        }
    }

    /**
     * Exposes the same flow as getProgramStarted in read-only form. Callers holding this view can
     * observe program-start changes but cannot set the value through it.
     */
    suspend fun getProgramStatus(recipeId: String): StateFlow<RecipeStepProgramStarted?> {
        return this.getProgramStarted(recipeId).asStateFlow()
    }

    /**
     * Clears the recorded program start for recipeId, first in storage and then in memory. Because
     * removal comes first, a flow that getProgramStarted has to create here is loaded after the
     * entry is gone. The explicit null then resets an existing flow as well.
     */
    suspend fun prepareProgramCache(recipeId: String) {
        this.store.storage.remove(
            this.store.cacheType,
            StringFormat.format("recipe_cache_program_started_key_", recipeId)
        )
        this.getProgramStarted(recipeId).value = null
    }

    /**
     * Records that the program programId started for stepId of recipeId. It persists the record
     * through store.recordProgramStarted, then publishes RecipeStepProgramStarted(stepId,
     * programId) on the recipe's flow. MutableStateFlow skips a value equal to its current one, so
     * observers are not notified again when the new value equals the current one.
     */
    suspend fun storeProgramState(recipeId: String, stepId: String, programId: Int) {
        // Persisted before the in-memory update, so observers hear of a start only after the store
        // call has returned.
        this.store.recordProgramStarted(recipeId, stepId, programId)
        this.getProgramStarted(recipeId).value = RecipeStepProgramStarted(stepId, programId)
    }

    companion object {
        /**
         * Builds the FeedbackEntity sent for ratings from, in order: action, the constant
         * "Recipe", HashUtils.hash(rating, recipeId) and message. It lives in the companion object
         * and needs no repository instance; rateRecipe calls it with "RateRecipe" and an empty
         * message.
         */
        fun createRateRequest(
            action: String,
            recipeId: String,
            rating: String,
            message: String
        ): FeedbackEntity {
            return FeedbackEntity(
                action,
                "Recipe",
                HashUtils.hash(rating, recipeId),
                message
            )
        }
    }
}
