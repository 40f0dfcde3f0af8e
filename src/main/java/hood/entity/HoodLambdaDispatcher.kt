/*
 * Packs many unrelated one-argument lambdas into a single Function1 class; the index fixed at
 * construction picks the branch that invoke runs. Each branch casts p1 to the type it expects, so
 * passing the wrong type for an index throws ClassCastException. The branches fall into groups:
 * configuring a JsonBuilder, expanding a unit abbreviation, looking up serializers for a KClass,
 * setting Compose semantics on a SemanticsPropertyReceiver, and returning an updated copy of a
 * PelrovoTankSettingsState. Any index not listed, including negatives, falls through to the
 * CycleState branch.
 */
package hood.entity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.device.UnitAbbreviations
import favorites.FavoriteError
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializerOrNull
import app.scheduler.info.CycleState
import app.semantics.SemanticsClearer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.liveRegion

/**
 * ExperimentalComposeUiApi covers invisibleToUser, and InternalSerializationApi covers
 * serializerOrNull on a KClass.
 */
@OptIn(InternalSerializationApi::class, ExperimentalComposeUiApi::class)
class HoodLambdaDispatcher(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val builder = p1 as JsonBuilder
                // Lets decoding skip JSON keys that have no matching property instead of failing.
                builder.ignoreUnknownKeys = true
                return Unit
            }
            1 -> {
                val contentType = p1 as String
                val expanded = UnitAbbreviations.expand(contentType)
                // When expand finds nothing, the input comes back unchanged, so callers always get
                // a string.
                return expanded ?: contentType
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                // For a class with no generated serializer this returns null; an interface with
                // none gets a PolymorphicSerializer for its KClass instead.
                return kClass.serializerOrNull() ?: if (kClass.java.isInterface) {
                    PolymorphicSerializer(kClass)
                } else {
                    null
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = p1 as KClass<Any>
                val serializer = kClass.serializerOrNull() ?: if (kClass.java.isInterface) {
                    PolymorphicSerializer(kClass)
                } else {
                    null
                }
                // Same lookup as index 2, but any serializer found is wrapped to accept null. A
                // failed lookup still returns plain null rather than a nullable wrapper.
                return if (serializer != null) serializer.nullable else null
            }
            4 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.contentDescription = ""
                return Unit
            }
            5 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                // A polite live region has accessibility services announce content changes without
                // interrupting current speech.
                bodyBuilder.liveRegion = LiveRegionMode.Polite
                return Unit
            }
            6, 7 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                SemanticsClearer.clear(bodyBuilder)
                return Unit
            }
            8 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.liveRegion = LiveRegionMode.Polite
                return Unit
            }
            9 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                // Hides this node from accessibility services.
                bodyBuilder.invisibleToUser()
                return Unit
            }
            10, 12 -> {
                val builder = p1 as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }
            11 -> {
                val error = p1 as FavoriteError
                return Unit
            }
            13 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.contentDescription = ""
                return Unit
            }
            14 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                return Unit
            }
            15 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                // Indices 15 to 19 behave identically here, each marking the node disabled.
                bodyBuilder.disabled()
                return Unit
            }
            16 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.disabled()
                return Unit
            }
            17 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.disabled()
                return Unit
            }
            18 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.disabled()
                return Unit
            }
            19 -> {
                val bodyBuilder = p1 as SemanticsPropertyReceiver
                bodyBuilder.disabled()
                return Unit
            }
            20 -> {
                val prevState = p1 as PelrovoTankSettingsState
                // This branch and those up to 28 return a modified copy and leave prevState
                // untouched.
                return prevState.copy(
                    changeLiquidState = prevState.changeLiquidState.copy(shouldShowDialog = true),
                )
            }
            21 -> {
                val prevState = p1 as PelrovoTankSettingsState
                // getOrNull keeps an out-of-range selectedIndex from throwing. With 3 tabs and
                // selectedIndex 5, mode is null and the fallback below picks the first tab's mode.
                // With no tab data or an empty list, selectedMode becomes null.
                val mode = prevState.tankSettingsUiModel?.changeLiquidTabData?.let { changeLiquidTabData ->
                    changeLiquidTabData.tabItems.getOrNull(changeLiquidTabData.selectedIndex)
                }
                if (mode != null) {
                    return prevState.copy(
                        changeLiquidState = prevState.changeLiquidState.copy(selectedMode = mode.mode),
                    )
                }
                return prevState.copy(
                    changeLiquidState = prevState.changeLiquidState.copy(
                        selectedMode =
                        prevState.tankSettingsUiModel?.changeLiquidTabData?.tabItems?.let { tabItems ->
                            tabItems.firstOrNull()?.mode
                        },
                    ),
                )
            }
            22 -> {
                val prevState = p1 as PelrovoTankSettingsState
                return prevState.copy(changeLiquidState = prevState.changeLiquidState.copy(inProgress = true))
            }
            23 -> {
                val prevState = p1 as PelrovoTankSettingsState
                // Clears the liquid progress and the label-save progress together; a null
                // editLabelState stays null.
                return prevState.copy(
                    changeLiquidState = prevState.changeLiquidState.copy(inProgress = false),
                    editLabelState = prevState.editLabelState?.copy(saveLabelButtonProgress = false),
                )
            }
            24 -> {
                val prevState = p1 as PelrovoTankSettingsState
                return prevState.copy(
                    changeTankDoseState = prevState.changeTankDoseState.copy(inProgress = true),
                )
            }
            25 -> {
                val prevState = p1 as PelrovoTankSettingsState
                return prevState.copy(
                    changeTankDoseState = prevState.changeTankDoseState.copy(inProgress = false),
                )
            }
            26 -> {
                val prevState = p1 as PelrovoTankSettingsState
                // The positional arguments set the first three constructor parameters of
                // changeTankDoseState's type, so reordering those parameters would silently change
                // what this resets.
                return prevState.copy(changeTankDoseState = prevState.changeTankDoseState.copy(null, false, false))
            }
            27 -> {
                val prevState = p1 as PelrovoTankSettingsState
                // If editLabelState is null, nothing is marked as in progress.
                return prevState.copy(
                    editLabelState = prevState.editLabelState?.copy(saveLabelButtonProgress = true),
                )
            }
            28 -> {
                val prevState = p1 as PelrovoTankSettingsState
                return prevState.copy(
                    editLabelState = prevState.editLabelState?.copy(saveLabelButtonProgress = false),
                )
            }
            else -> {
                // Reached for every index not matched above, including negatives and anything past
                // 28.
                val cycleState = p1 as CycleState
                return Pair(cycleState.hourOption, cycleState.secondaryOption)
            }
        }
    }
}
