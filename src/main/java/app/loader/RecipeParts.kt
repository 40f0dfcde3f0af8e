package app.loader

import app.animation2.HashUtils
import app.api.ApiResponseEmpty
import app.api.Keys
import app.api.TextKey
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import appliance.oven.CookingItem
import appliance.oven.IngredientPlural
import appliance.oven.ProgramField
import appliance.oven.Servings
import appliance.oven.StepProgram
import appliance.oven.UnitPlural
import kotlin.reflect.KClass

/** The servings of a recipe: [maximum] people, from [minimum] when a range. */
internal fun Servings(maximum: Int, minimum: Int? = null): Servings = Servings(minimum = minimum, maximum = maximum)

/** A unit whose name follows the amount, by its key [label]. */
internal fun UnitPlural(label: TextKey): UnitPlural = UnitPlural(Keys.pluralKeyOf(label.toString()))

/**
 * The programs a recipe step offers ([programs]), sent as [command] (the program itself when
 * null); [index] is the step action's place in the step.
 */
internal fun StepProgram(index: Int, command: ProgramField?, programs: List<CookingItem>): StepProgram =
    StepProgram(command = command ?: ProgramField.PROGRAM, programs = programs)

/** An ingredient counted in pieces, named by the key [name]. */
internal fun IngredientPlural(ingredientId: Int, name: TextKey, amount: Double): IngredientPlural =
    IngredientPlural(ingredientId, Keys.pluralKeyOf(name.toString()), amount)

/** A value read from the app's caches, typed as the reader asks for it. */
internal class CachedValue<T>(val value: T?)

/** The value kept under [key] in the [storage] cache, as a [valueClass]; null when there is none. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> CacheManager.get(storage: StorageMode, key: String, valueClass: KClass<T>, forceReload: Boolean): CachedValue<T>? =
    getCache(storage, key, valueClass, forceReload)?.let { CachedValue(it.value as T?) }

/** An empty response carries no data. */
internal val ApiResponseEmpty.data: Any?
    get() = null

/** The id a recipe rating is filed under: the rating followed by the recipe's id. */
internal fun HashUtils.hash(rating: String, recipeId: String): String = rating + recipeId
