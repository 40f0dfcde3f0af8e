/*
 * Renders the remote-control area of a cold-storage appliance screen in Compose. renderContent
 * reads the view model's state and shows a header, then one of two layouts: the combined boost row
 * when isPowerOn is true, or the per-cavity cards otherwise. After that come an optional ice-maker
 * switch and a child-lock switch with a mode dropdown. Each tap goes back to the view model
 * through lambdas or a UIControlType callback. The same object also approximates Kotlin types that
 * contain captured types by a lower and an upper bound, and holds a Gson parser for Cellular and a
 * household copy helper.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.coldstorage.CavityType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.components.Gap
import app.screens2.PagerIndicator
import controls.OptionsDropdown
import fridge.SemanticsBlock
import app.coldstorage2.BaseRemoteViewModel
import app.coldstorage2.CavityState
import app.coldstorage2.isChillDrinksEnabled
import fridge.ChildLockMode
import fridge.expandedview.UIControlType
import invitation.HouseholdDomain
import invitation.InvitationDomain
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import options.ChoiceItem as OptionItem
import options.OptionItems
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds
import app.typesapproximation.TypeArgument
import org.koin.compose.koinInject
import resources.Drawables
import rum.Cellular
import app.ui10.TaskComposables
import app.api.Keys
import tokens.AppSpacing

object FridgeScreens {

    /**
     * Draws the chill-drinks card and gives it accessibility semantics. renderCavities calls it in
     * two places: as a weighted cell in the compact row, or full-width below the row otherwise.
     */
    @Composable
    fun renderChillDrinksSection(
        modifier: Modifier,
        viewModel: BaseRemoteViewModel,
        labels: LabelResolver,
        state: CavityState,
    ) {
        // The lambda is built once, so the accessibility click action and the visual click both
        // run the same view-model call.
        val onChillDrinksTap = { viewModel.onChillDrinksTap() }
        ControlCard(
            modifier = modifier.semantics {
                // The spoken description uses the same header string as the visible description,
                // while the title shows the state's current label.
                contentDescription = labels.getString(Keys.textKey("ColdStorage_ChillDrinks_Header"))
                selected = state.isChillDrinksOn
                // Returning true reports the accessibility action as handled.
                onClick {
                    onChillDrinksTap()
                    true
                }
            },
            icon = Drawables.byName("drinks_chill"),
            iconColor = CavityState.iconTint(state.isChillDrinksOn),
            title = state.chillDrinksLabel,
            description = labels.getString(Keys.textKey("ColdStorage_ChillDrinks_Header")),
            enabled = state.isChillDrinksEnabled(),
            onClick = onChillDrinksTap,
        )
    }

    /**
     * Top-level entry point. It resolves labels, reads state once, and stacks the boost or cavity
     * section, the ice-maker card and the child-lock card in that order.
     */
    @Composable
    fun renderContent(
        viewModel: BaseRemoteViewModel,
        setSheetState: (Boolean) -> Unit,
    ) {
        // koinInject pulls the LabelResolver from the Koin scope of the current composition.
        val labels = koinInject<LabelResolver>()
        val state = viewModel.state()
        PagerIndicator(
            title = labels.getString(Keys.textKey("Remote_Options")),
        )
        // The power flag picks the layout. renderCavities reads state again itself rather than
        // taking this snapshot.
        if (state.isPowerOn) {
            renderBoostSection(state, viewModel::onUserTap)
        } else {
            renderCavities(viewModel, setSheetState)
        }
        // The ice-maker switch is drawn only when the state carries an ice-maker entry; its on and
        // enabled flags come straight from that entry.
        state.iceMaker?.also {
            TaskComposables.SwitchCard(
                modifier = Modifier.padding(top = AppSpacing.medium),
                title = labels.getString(Keys.textKey("IceMaker_Header")),
                switch = SemanticsBlock(
                    isOn = it.isOn,
                    isEnabled = it.isEnabled,
                    onSwitch = viewModel::switchIceMaker,
                ),
            )
        }
        // The child-lock card appears only when childLockEnabledOptions is non-null. Each mode
        // becomes an option whose key is its list position and whose label is the label at the
        // same index, so childLockModeLabels must be at least as long as childLockModes or
        // indexing throws. A null mode value falls back to 0.
        if (state.childLockEnabledOptions != null) {
            val options = OptionItems(
                state.childLockModes.mapIndexed { index, mode ->
                    OptionItem(
                        value = (mode.value ?: 0).toInt(),
                        key = index.toString(),
                        label = state.childLockModeLabels[index],
                        isEnabled = !mode.isDisabled,
                    )
                },
            )
            val childLockMode = state.childLockMode
            // The selected key is the enum ordinal as a string, so it matches an option only when
            // the ordinal equals that mode's position in childLockModes. For example, ordinal 2
            // selects key "2", the third mode.
            val selectedKey = childLockMode.ordinal.toString()
            val onSelect = { key: String -> viewModel.onChildLockModeSelected(key) }
            // Option keys are the list positions of the modes
            val titles = state.childLockModeLabels.mapIndexed { index, label -> index.toString() to label }.toMap()
            // Descriptions use the same index keys as titles, so the dropdown can look up both by
            // one key.
            val descriptions = state.childLockModeDescriptions
                .mapIndexed { index, description -> index.toString() to description }
                .toMap()
            val dropdown = OptionsDropdown(options, false, selectedKey, onSelect, titles, descriptions)
            // The switch shows as on for any mode other than NONE and can be toggled only while
            // connected. The dropdown is passed only when options are to be shown and a mode other
            // than NONE is active; otherwise options is null.
            TaskComposables.SwitchCard(
                modifier = Modifier.padding(top = AppSpacing.medium),
                title = labels.getString(Keys.textKey("Remote_ChildLock")),
                description = labels.getString(Keys.textKey("Remote_ChildLock_Description")),
                switch = SemanticsBlock(
                    isOn = childLockMode != ChildLockMode.NONE,
                    isEnabled = state.isConnected,
                    onSwitch = viewModel::switchChildLock,
                ),
                options = if (!state.showChildLockOptions || childLockMode == ChildLockMode.NONE) null else dropdown,
            )
        }
    }

    /**
     * Lays out the boost controls for each cavity. Every card in the row uses weight 1f, so the
     * visible cards split the width equally. In compact layout the fridge card is left out and
     * chill drinks takes a row cell; otherwise chill drinks goes full-width below the row.
     */
    @Composable
    fun renderCavities(
        viewModel: BaseRemoteViewModel,
        setSheetState: (Boolean) -> Unit,
    ) {
        val labels = koinInject<LabelResolver>()
        val state = viewModel.state()
        val isCompact = state.isCompactLayout

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row {
                val isBlocked = state.isBlocked
                val isConnected = state.isConnected
                val hasFridge = state.hasFridge
                // The fridge boost card needs a fridge and a non-compact layout.
                if (hasFridge && !isCompact) {
                    // setSheetState is passed through to the view model together with the cavity
                    // type.
                    val onFridgeBoostTap = { viewModel.onBoostTap(CavityType.ChillCavity, setSheetState) }
                    ControlCard(
                        modifier = Modifier
                            .weight(1f)
                            .semantics {
                                contentDescription = labels.getString(state.boostTitle(CavityType.ChillCavity))
                                selected = state.isFridgeBoostOn
                                onClick {
                                    onFridgeBoostTap()
                                    true
                                }
                            },
                        icon = Drawables.byName("boost_fridge_icon"),
                        iconColor = CavityState.iconTint(state.isFridgeBoostOn),
                        title = state.fridgeBoostLabel,
                        description = labels.getString(state.boostTitle(CavityType.ChillCavity)),
                        enabled = isConnected && !state.isFridgeBoostLocked && !state.fridgeStatus.isBusy && !isBlocked,
                        onClick = onFridgeBoostTap,
                    )
                }
                if (state.hasChillDrinks && isCompact) {
                    renderChillDrinksSection(
                        modifier = Modifier.weight(1f),
                        viewModel = viewModel,
                        labels = labels,
                        state = state,
                    )
                }
                val hasFreezer = state.hasFreezer
                // The spacer depends only on hasFridge and hasFreezer. In compact layout it
                // therefore sits between the chill-drinks card, when shown, and the freezer card.
                if (hasFridge && hasFreezer) {
                    Gap(AppSpacing.small)
                }
                if (hasFreezer) {
                    // The freezer tap follows the fridge pattern but passes FreezerCavity, and its
                    // enabled check uses isFreezerBusy instead of the fridge status.
                    val onFreezerBoostTap = { viewModel.onBoostTap(CavityType.FreezerCavity, setSheetState) }
                    ControlCard(
                        modifier = Modifier
                            .weight(1f)
                            .semantics {
                                contentDescription = labels.getString(state.boostTitle(CavityType.FreezerCavity))
                                selected = state.isFreezerBoostOn
                                onClick {
                                    onFreezerBoostTap()
                                    true
                                }
                            },
                        icon = Drawables.byName("boost_freezer_icon"),
                        iconColor = CavityState.iconTint(state.isFreezerBoostOn),
                        title = state.freezerBoostLabel,
                        description = labels.getString(state.boostTitle(CavityType.FreezerCavity)),
                        enabled = isConnected && !state.isFreezerBoostLocked && !state.isFreezerBusy && !isBlocked,
                        onClick = onFreezerBoostTap,
                    )
                }
            }
            // In non-compact layout chill drinks gets its own full-width line, separated from the
            // row by a small gap.
            if (state.hasChillDrinks && !isCompact) {
                Gap(AppSpacing.small)
                renderChillDrinksSection(
                    modifier = Modifier.fillMaxWidth(),
                    viewModel = viewModel,
                    labels = labels,
                    state = state,
                )
            }
        }
    }

    /**
     * Draws one combined boost card plus an optional chill-drinks card. Taps are reported as
     * UIControlType values through onUserTap rather than through direct view-model calls.
     */
    @Composable
    fun renderBoostSection(
        state: CavityState,
        onUserTap: (UIControlType) -> Unit,
    ) {
        val labels = koinInject<LabelResolver>()
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val isFreezerBoostOn = state.isFreezerBoostOn
            // The icon shows the freezer image while freezer boost is on and the fridge image
            // otherwise. For example, with only fridge boost on, the result is the fridge icon
            // with an active tint.
            val icon = if (isFreezerBoostOn) {
                "boost_freezer_icon"
            } else {
                "boost_fridge_icon"
            }
            // Unlike the chill-drinks card, this card has no custom semantics block. It is enabled
            // whenever the device is connected and not blocked, whatever the per-cavity lock flags
            // say.
            ControlCard(
                modifier = Modifier.weight(1f),
                icon = Drawables.byName(icon),
                iconColor = CavityState.iconTint(state.isFridgeBoostOn || isFreezerBoostOn),
                title = state.boostLabel,
                description = labels.getString(Keys.textKey("ColdStorage_Boost_Header")),
                enabled = state.isConnected && !state.isBlocked,
                onClick = { onUserTap(UIControlType.Boost) },
            )
            if (state.hasChillDrinks) {
                val onChillDrinksTap = { onUserTap(UIControlType.ChillDrinks) }
                val chillDrinksModifier = Modifier
                    .weight(1f)
                    .semantics {
                        contentDescription = labels.getString(Keys.textKey("ColdStorage_ChillDrinks_Header"))
                        selected = state.isChillDrinksOn
                        onClick {
                            onChillDrinksTap()
                            true
                        }
                    }
                // The gap is added only when a second card follows, so a lone boost card fills the
                // whole row.
                Gap(AppSpacing.small)
                ControlCard(
                    modifier = chillDrinksModifier,
                    icon = Drawables.byName("drinks_chill"),
                    iconColor = CavityState.iconTint(state.isChillDrinksOn),
                    title = state.chillDrinksLabel,
                    description = labels.getString(Keys.textKey("ColdStorage_ChillDrinks_Header")),
                    enabled = state.isChillDrinksEnabled(),
                    onClick = { onUserTap(UIControlType.ChillDrinks) },
                )
            }
        }
    }

    // Lower and upper bounds of a type in which captured types are approximated
    fun approximateRange(type: KotlinType): ApproximationBounds<KotlinType> {
        // A flexible type is split into its two ends, and each end is approximated recursively.
        // The new lower bound is flexible from the lower end of the lower range's lower bound to
        // the upper end of the upper range's lower bound. The upper bound is built the same way
        // from both ranges' upper bounds. Both inherit the original's enhancement.
        if (FlexibleTypesKt.isFlexible(type)) {
            val lowerRange = approximateRange(FlexibleTypesKt.lowerIfFlexible(type))
            val upperRange = approximateRange(FlexibleTypesKt.upperIfFlexible(type))
            val lowerBound = TypeWithEnhancementKt.inheritEnhancement(
                KotlinTypeFactory.flexibleType(
                    FlexibleTypesKt.lowerIfFlexible(lowerRange.lower),
                    FlexibleTypesKt.upperIfFlexible(upperRange.lower),
                ),
                type,
            )
            val upperBound = TypeWithEnhancementKt.inheritEnhancement(
                KotlinTypeFactory.flexibleType(
                    FlexibleTypesKt.lowerIfFlexible(lowerRange.upper),
                    FlexibleTypesKt.upperIfFlexible(upperRange.upper),
                ),
                type,
            )
            return ApproximationBounds(lowerBound, upperBound)
        }

        val typeConstructor = type.constructor
        // A captured type is replaced by what it captured. For "in T" the bounds are T and Any?;
        // for "out T" they are Nothing and T. The captured type's nullability is carried over, so
        // a nullable capture of "in Int" gives lower Int? and upper Any?.
        if (type.constructor is CapturedTypeConstructor) {
            val typeProjection = (typeConstructor as CapturedTypeConstructor).projection
            val substitutedType = TypeUtils.makeNullableIfNeeded(typeProjection.type, type.isMarkedNullable)
            val projectionKind = typeProjection.projectionKind
            return when (projectionKind) {
                Variance.IN_VARIANCE -> ApproximationBounds(
                    substitutedType,
                    TypeUtilsKt.getBuiltIns(type).nullableAnyType,
                )
                Variance.OUT_VARIANCE -> {
                    val substitutedSupertype = TypeUtils.makeNullableIfNeeded(
                        TypeUtilsKt.getBuiltIns(type).nothingType,
                        type.isMarkedNullable,
                    )
                    ApproximationBounds(substitutedSupertype, substitutedType)
                }
                else -> throw AssertionError("Only nontrivial projections should have been captured, not: " + typeProjection)
            }
        }
        // Arguments are approximated only when they line up one-to-one with the constructor's
        // parameters. Any other type falls through to the final return and serves as both of its
        // own bounds.
        if (type.arguments.isNotEmpty() && type.arguments.size == typeConstructor.parameters.size) {
            val lowerArguments = ArrayList<TypeArgument>()
            val upperArguments = ArrayList<TypeArgument>()
            for ((projection, typeParameter) in type.arguments.zip(typeConstructor.parameters)) {
                val variance = typeParameter.variance

                // A star counts as out. Otherwise the declaration-site variance is combined with
                // the use-site kind; for example, a parameter declared out with an invariant
                // argument yields OUT.
                val effectiveVariance = if (projection.isStarProjection) {
                    Variance.OUT_VARIANCE
                } else {
                    TypeSubstitutor.combine(variance, projection.projectionKind)
                }
                // Each argument becomes an (in, out) pair: invariant gives (T, T), in gives (T,
                // Any?), and out gives (Nothing, T).
                val newProjection = when (effectiveVariance) {
                    Variance.INVARIANT -> TypeArgument(
                        typeParameter,
                        projection.type,
                        projection.type,
                    )
                    Variance.IN_VARIANCE -> TypeArgument(
                        typeParameter,
                        projection.type,
                        DescriptorUtilsKt.getBuiltIns(typeParameter).nullableAnyType,
                    )
                    Variance.OUT_VARIANCE -> TypeArgument(
                        typeParameter,
                        DescriptorUtilsKt.getBuiltIns(typeParameter).nothingType,
                        projection.type,
                    )
                }
                // Star projections go into both lists as they are, without recursion.
                if (projection.isStarProjection) {
                    lowerArguments.add(newProjection)
                    upperArguments.add(newProjection)
                } else {
                    // Both ends are approximated. The lower-bound argument keeps the narrowest
                    // range (lower.upper, upper.lower), and the upper-bound argument keeps the
                    // widest (lower.lower, upper.upper). For example, an invariant argument that
                    // captures "out Int" approximates to (Nothing, Int) at both ends. That gives
                    // the lower argument (Int, Nothing) and the upper argument (Nothing, Int).
                    val lower = approximateRange(newProjection.inProjection)
                    val lowerLower = lower.lower
                    val lowerUpper = lower.upper
                    val upper = approximateRange(newProjection.outProjection)
                    val upperLower = upper.lower
                    val upperUpper = upper.upper
                    lowerArguments.add(
                        TypeArgument(
                            newProjection.typeParameter,
                            lowerUpper,
                            upperLower,
                        ),
                    )
                    upperArguments.add(
                        TypeArgument(
                            newProjection.typeParameter,
                            lowerLower,
                            upperUpper,
                        ),
                    )
                }
            }
            // If any lower argument reports isConsistent false, such as (Int, Nothing) above, no
            // lower substitution is built and the lower bound becomes Nothing.
            val hasInconsistentArgument = lowerArguments.any { !it.isConsistent }
            val lowerBound = if (hasInconsistentArgument) {
                TypeUtilsKt.getBuiltIns(type).nothingType
            } else {
                substituteTypeArguments(type, lowerArguments)
            }
            return ApproximationBounds(
                lowerBound,
                substituteTypeArguments(type, upperArguments),
            )
        }
        return ApproximationBounds(type, type)
    }

    /**
     * Turns each (in, out) pair back into a type projection and rebuilds the type with its
     * original annotations. The asserts run only when JVM assertions are enabled.
     */
    fun substituteTypeArguments(
        type: KotlinType,
        projections: ArrayList<TypeArgument>,
    ): KotlinType {
        assert(type.arguments.size == projections.size)
        val newArguments = projections.map { typeArgument ->
            assert(typeArgument.isConsistent)
            val inProjection = typeArgument.inProjection
            val outProjection = typeArgument.outProjection
            val typeParameter = typeArgument.typeParameter
            // When both ends are equal, or the parameter is declared in, the in end is used as a
            // plain invariant argument. For example, (Int, Int) gives Int.
            if (inProjection == outProjection || typeParameter.variance == Variance.IN_VARIANCE) {
                TypeProjectionImpl(inProjection)
            } else if (KotlinBuiltIns.isNothing(inProjection) && typeParameter.variance != Variance.IN_VARIANCE) {
                // An explicit projection equal to the parameter's own variance is dropped
                val projection = if (Variance.OUT_VARIANCE == typeParameter.variance) {
                    Variance.INVARIANT
                } else {
                    Variance.OUT_VARIANCE
                }
                // A Nothing lower end means only the upper end constrains the argument. For
                // example, (Nothing, Int) on an invariant parameter gives out Int, and on a
                // parameter declared out it gives plain Int.
                TypeProjectionImpl(projection, outProjection)
            } else if (KotlinBuiltIns.isNullableAny(outProjection)) {
                // An Any? upper end means only the lower end constrains the argument, so (Int,
                // Any?) gives in Int.
                val projection = if (Variance.IN_VARIANCE == typeParameter.variance) {
                    Variance.INVARIANT
                } else {
                    Variance.IN_VARIANCE
                }
                TypeProjectionImpl(projection, inProjection)
            } else {
                // In the remaining case the lower end is dropped and the upper end is kept. For
                // example, (Int, Number) on an invariant parameter gives out Number.
                val projection = if (Variance.OUT_VARIANCE == typeParameter.variance) {
                    Variance.INVARIANT
                } else {
                    Variance.OUT_VARIANCE
                }
                TypeProjectionImpl(projection, outProjection)
            }
        }
        return TypeSubstitutionKt.replace(type, newArguments, type.annotations)
    }

    /**
     * Reads two optional string fields; a missing key yields null for that field.
     * IllegalStateException, NumberFormatException and NullPointerException are rethrown as
     * JsonParseException with the original as the cause. Any other exception propagates unchanged.
     */
    fun parseCellular(json: JsonObject): Cellular {
        try {
            return Cellular(
                technology = json.get("technology")?.asString,
                carrierName = json.get("carrier_name")?.asString,
            )
        } catch (ise: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Cellular", ise)
        } catch (nfe: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Cellular", nfe)
        } catch (npe: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Cellular", npe)
        }
    }

    /**
     * Returns a copy of the household model with membership and identity fields taken from the
     * invitation domain; other fields keep the model's values. Null user and invitation lists
     * become empty ArrayLists, and null join requests become an empty list.
     */
    fun copyWithOverrides(
        model: HouseholdDomain,
        domain: InvitationDomain,
    ): HouseholdDomain {
        return model.copy(
            users = domain.users ?: ArrayList(),
            ownerId = domain.ownerId,
            invitations = domain.invitations ?: ArrayList(),
            id = domain.id,
            name = domain.name,
            joinRequests = domain.joinRequests ?: emptyList(),
        )
    }
}
