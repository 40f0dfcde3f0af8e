package datepicker

import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KMutableProperty1
import adapters.ComposeBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import appliance.ApplianceStateChange
import topbar.BackHandlerState
import kotlin.jvm.internal.Intrinsics
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import model.HashedEntry
import model.HashedRecord
import app.api.Keys
import widgets.toFailure
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

// region --- Compose Utility Extensions ---

/**
 * Adds a pair of the two strings to the list.
 */
fun addPair(first: String, second: String, list: ArrayList<Pair<String, String>>) {
    list.add(Pair(first, second))
}

/**
 * Closes the current group, opens a new one with [key] and reports whether [value] changed.
 */
fun reopenGroupChangedInstance(key: Int, value: NavController, composer: Composer, flag: Boolean): Boolean {
    // The flag is passed through unchanged to close the group before the new one is opened;
    // opening first would nest the new group inside the old one.
    if (flag) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changedInstance(value)
}

/**
 * Closes the current group, opens a new one with [key] and reports whether [value] changed.
 */
fun reopenGroupChangedTarget(key: Int, value: NavHostController, composer: Composer, flag: Boolean): Boolean {
    // Same order as for instances: close with the flag, then open under the key, then compare the
    // value.
    if (flag) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.changedInstance(value)
}

/**
 * Shifts [value] by [origin], scales it and adds [offset].
 */
fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
    // Worked example: value 5, origin 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
    return (value - origin) * scale + offset
}

/**
 * Sums four integers.
 */
fun sumOfFour(first: Int, second: Int, third: Int, fourth: Int): Int {
    return first + second + third + fourth
}

/**
 * One step of a combined hash code: adds the entry's hash to [seed] and multiplies.
 */
fun hashEntryStep(entry: HashedEntry, seed: Int, multiplier: Int): Int {
    // Integer overflow wraps silently, which is fine for a hash; a seed of 0 leaves just the
    // entry's hash times the multiplier.
    return (entry.hashCode() + seed) * multiplier
}

/**
 * One step of a combined hash code: adds the record's hash to [seed] and multiplies.
 */
fun hashRecordStep(record: HashedRecord, seed: Int, multiplier: Int): Int {
    return (record.hashCode() + seed) * multiplier
}

/**
 * Creates a property reference for the given owner and registers it with the reflection factory.
 */
fun mutablePropertyOf(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    factory: kotlin.jvm.internal.ReflectionFactory
): KMutableProperty1<*, *> {
    return factory.mutableProperty1(kotlin.jvm.internal.MutablePropertyReference1Impl(owner, name, signature, flags))
}

/**
 * Closes the current group and creates a back handler state.
 */
fun closeGroupBackHandlerState(
    composer: Composer,
    flag: Boolean,
    onBack: () -> Unit,
    label: String,
    id: Int
): BackHandlerState {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return BackHandlerState(id, onBack, label)
}

/**
 * Closes the current group and creates an appliance state change.
 */
fun closeGroupApplianceStateChange(
    composer: Composer,
    flag: Boolean,
    first: Boolean,
    second: Boolean,
    onChange: (Boolean) -> Unit
): ApplianceStateChange {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return ApplianceStateChange(first, second, onChange)
}

/**
 * Checks the lambda parameters of a navigation destination and returns the entry's arguments.
 */
fun checkedArguments(changed: Number, scope: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String): Bundle? {
    // The conversion result is discarded; only the two parameter checks that follow have an
    // effect.
    changed.toInt()
    // Throws if the scope is null, naming the parameter by the given string.
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
    return entry.arguments
}

/**
 * Closes the current group, opens a movable one and returns the current store owner.
 */
fun closeGroupCurrentOwner(composer: Composer, flag: Boolean, key: Int, current: Composer): ViewModelStoreOwner? {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    // Unlike the other helpers, this opens a movable group, so the key must stay stable for its
    // content to move rather than be recreated.
    composer.startReplaceableGroup(key)
    return ComposeBridge.currentViewModelStoreOwner(current, 6)
}

/**
 * Closes the current group, opens a new one and returns its remembered value.
 */
fun reopenGroupRemembered(key: Int, composer: Composer, flag: Boolean): Any? {
    if (flag) composer.endNode() else composer.endReplaceGroup()
    // The remembered value is read after the new group opens, so it belongs to the group under
    // this key.
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

/**
 * Resolves an instance of [type] from the dependency scope.
 */
@OptIn(KoinInternalApi::class)
fun resolveFromScope(
    factory: kotlin.jvm.internal.ReflectionFactory,
    type: Class<*>,
    scope: Scope,
    qualifier: Qualifier,
    parameters: ParametersHolder
): Any? {
    val kotlinClass = factory.getOrCreateKotlinClass(type)
    return scope.getWithParameters<Any?>(kotlinClass, qualifier, parameters)
}

/**
 * Concatenates two strings and a trailing character.
 */
fun concatWithChar(suffix: Char, prefix: String, middle: String): String {
    return StringBuilder(prefix).append(middle).append(suffix).toString()
}

/**
 * Resolves the label for [name] and opens a new group afterwards.
 */
fun resolveLabelAndStartGroup(key: Int, resolver: LabelResolver, name: String, composer: Composer): String {
    val label = resolver.getString(Keys.of(name))
    // The label is resolved before the group opens, so the lookup is not part of the new group.
    composer.startReplaceGroup(key)
    return label
}

/**
 * Appends an integer to a string.
 */
fun concatInt(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Appends a class to a string.
 */
fun concatClass(type: KClass<*>, prefix: String): String {
    return StringBuilder(prefix).append(type).toString()
}

/**
 * Appends a long to a string.
 */
fun concatLong(prefix: String, value: Long): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Builds "prefix first separator second".
 */
fun concatTwoInts(prefix: String, separator: String, first: Int, second: Int): String {
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

/**
 * Appends a boolean and a suffix to the builder and returns its content.
 */
fun appendBooleanAndBuild(builder: StringBuilder, value: Boolean?, suffix: String): String {
    // A null value is appended as the text "null".
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Starts a builder with "prefix value suffix".
 */
fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

/**
 * Returns a single-element list with the resolved label for [name].
 */
fun resolvedLabelList(name: String): List<String> {
    return listOf(ResourceStrings.resolve(Keys.of(name)))
}

/**
 * Creates a factory for the definition and registers it in the module.
 */
@OptIn(KoinInternalApi::class)
fun registerFactory(definition: BeanDefinition<Any?>, module: Module): FactoryInstanceFactory<Any?> {
    val factory = FactoryInstanceFactory(definition)
    module.indexPrimaryType(factory)
    return factory
}

/**
 * Opens and closes a group, then creates a new holder.
 */
fun switchGroupNewHolder(key: Int, composer: Composer, flag: Boolean): NoWhenBranchMatchedException {
    // Reversed order: the group under the key is opened first and then closed with the flag, so it
    // stays empty.
    composer.startReplaceGroup(key)
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

/**
 * Creates a failed result with a string message.
 */
@Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
fun failureWithMessage(message: String): Result.Failure {
    return Exception(message).toFailure()
}

/**
 * Creates a new state and stores it as the remembered value.
 */
fun rememberNewState(composer: Composer): SnackbarHostState {
    val state = SnackbarHostState()
    // Stores the new state as the remembered value, so the next composition reads it back instead
    // of creating another.
    composer.updateRememberedValue(state)
    return state
}

/**
 * Applies the default handler to the target.
 */
fun applyDefaultHandler(target: org.bouncycastle.asn1.ASN1ObjectIdentifier) {
    kD.b_2.c(target, GD.c_2(8))
}

/**
 * Checks the lambda parameters of a navigation destination.
 */
fun checkArguments(changed: Number, scope: AnimatedContentScope, scopeName: String, entry: NavBackStackEntry, entryName: String) {
    // Same checks as checkedArguments, but the entry's arguments are not read.
    changed.toInt()
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(entry, entryName)
}
// endregion
