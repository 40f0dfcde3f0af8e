/*
 * Compose screens for choosing a remote mode, plus reflection and kotlinx.serialization helpers.
 * Three route composables gather a list of mode options and a selected id, then hand them to
 * ModeSelectionScreen with a back handler and a click callback. That callback passes the chosen
 * item id and vin to RemoteViewModel. View models come from koinViewModel and other dependencies
 * from koinInject. IconPickerGrid reads ModeIcons by reflection to show each icon with its name, a
 * reducer updates the selected id in ScreenState, and the serializer helpers pick a serializer for
 * a KClass or KType.
 */
package app.screens2

import app.wellbeing.reducer.Action2 as Action
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import channel.ActionChannel
import components.CenterCard
import components.modeIconRes
import events.IdRestored
import events.ItemLoaded
import iconset.ModeIcons
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.kclass
import kotlinx.serialization.internal.serializerNotRegistered
import kotlinx.serialization.modules.SerializersModule
import labels.Labels
import localization.modeDescription
import model.RemoteMode
import modeoptions.ModeOptionsFactory
import modeselection.ModeSelection
import navargs.RemoteModeArgs
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import remote.RemoteViewModel
import routes.IoTRouteProvider
import screens.LayoutType
import selectedmode.SelectedMode
import selection.IdSelected
import settings.SettingsViewModel
import state.ScreenState
import targets.ModeTarget
import app.connectivity2.localizedText
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

/**
 * Stacks the icon, drawn at 100 dp, above its text, both centred horizontally; IconPickerGrid uses
 * it for every grid cell.
 */
@Composable
private fun ModeIconLabel(label: String, modeIcon: Int) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier.size(100.dp),
            painter = painterResource(modeIcon),
            contentDescription = ""
        )

        Text(text = label)
    }
}

/**
 * Wraps CenterCard with icon and description resolved from the mode's iconKey and labelKey; the
 * title is always the Labels entry "Remote_Mode_Title", whatever the mode.
 */
@Composable
fun ModeSelectCard(
    modifier : Modifier,
    isSelected:Boolean,
    mode: RemoteMode,
    onClick: () -> Unit
) {
    val labels = koinInject<Labels>()

    // The test tag is appended after the caller's modifier chain, so UI tests can find the card
    // under that tag.
    val modifiedModifier=modifier.testTag("Mode Clickablecard");

    CenterCard(modifier = modifiedModifier
        ,
    modeIcon = modeIconRes(mode.iconKey()),
    title = labels["Remote_Mode_Title"],
    description = modeDescription(mode.labelKey()),
    isSelected = isSelected,
    onClick = onClick
    )
}


@Composable
fun RemoteModeRoute(ac: ActionChannel,navController: NavHostController, onNavBack: () -> Unit) {

    val remoteViewModel: RemoteViewModel = koinViewModel()
    val settingsViewModel: SettingsViewModel = koinInject()

    // asStateFlow exposes the repository's remoteMode read-only, and collectAsState keeps its
    // latest value for the back handler.
    val remoteState = remoteViewModel.repository.remoteMode.asStateFlow().collectAsState()

    // The option list and selected id come straight from the action channel; the repository state
    // is read only when leaving. saveRemoteMode runs before clearSelection, so it receives the
    // value held before the view model clears its selection.
    ModeSelectionScreen(
        title = localizedText("Remote_Mode_Title"),
        data = ac.modeOptions,
        selectedModeId = ac.currentMode.value,
        layoutType = LayoutType.FULL,
        onBack = {
            settingsViewModel.saveRemoteMode(ac, remoteState.value)
            remoteViewModel.clearSelection()
            if (!navController.popBackStack()) {
                // popBackStack returns false when nothing is left to pop, for example on the start
                // destination, so the caller's onNavBack takes over.
                onNavBack()
            }
        },
        onItemClick = { itemId, vin ->
            remoteViewModel.setRemoteMode(ac, itemId, vin)
        }
    )
}

@Composable
fun NavHostWithLayoutDirection(navController: NavHostController) {
    // The MutableState itself is passed down, so IoTRouteProvider can switch direction; a change
    // recomposes this provider with the new LayoutDirection.
    val isRtl = remember { mutableStateOf(false) }

    CompositionLocalProvider(
        LocalLayoutDirection provides if (isRtl.value) LayoutDirection.Rtl else LayoutDirection.Ltr,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            IoTRouteProvider(navController, isRtl)
        }
    }
}

@Composable
fun RemoteModeDetail(
    currentMode: RemoteModeArgs?,
    ac: ActionChannel,
    onNavBack: () -> Unit
) {
    val settingsViewModel: ModeOptionsFactory = koinInject()
    val actionViewModel: RemoteViewModel = koinViewModel()

    // Nothing is shown unless the navigation arguments carry a mode selection
    val modeData = currentMode?.entry?.payload as? ModeSelection ?: return

    // Options are rebuilt from the channel on each composition; vin and showIcon arrive as null
    // when the channel has no vehicle or capabilities.
    val data = settingsViewModel.buildModeOptions(
        item = ac.modeItems,
        vin = ac.vehicle?.vin,
        showIcon = ac.capabilities?.showIcon
    )

    ModeSelectionScreen(
        title = localizedText("Remote_Mode_Title"),
        data = data,
        selectedModeId = modeData.mode,
        layoutType = LayoutType.FULL,
        onBack = onNavBack,
        onItemClick = { itemId, vin ->
            actionViewModel.setRemoteMode(ac, itemId, vin)
        }
    )
}


/**
 * Mirrors RemoteModeDetail, but the action channel comes from the target's item, and a click
 * updates the target itself through updateTargetMode instead of setting the remote mode.
 */
@Composable
fun RemoteModeSettings(
    currentMode: ModeTarget?,
    onNavBack: () -> Unit
) {

    val settingsViewModel : ModeOptionsFactory = koinInject()
    val actionViewModel : RemoteViewModel = koinViewModel()

    // Nothing is shown unless the target carries a selected mode and an action channel
    val modeData = currentMode?.mode as? SelectedMode ?: return

    val item = currentMode?.item
    // If the item is not an ActionChannel, the screen renders nothing, just as for a missing mode.
    val cu = item as? ActionChannel ?: return

    val data = settingsViewModel.buildModeOptions(
        item = cu.modeItems,
        vin = cu.vehicle?.vin,
        showIcon = cu.capabilities?.showIcon
    )

    ModeSelectionScreen(
        title = localizedText("Remote_Mode_Title"),
        data = data,
        selectedModeId = modeData.mode,
        layoutType = LayoutType.FULL,
        onBack = onNavBack,
        onItemClick = { itemId, vin ->
            actionViewModel.updateTargetMode(currentMode, itemId, vin)
        }
    )
}

@Composable
fun IconPickerGrid(){
    // Collects every public Int property of ModeIcons as a (name, resource id) pair
    val iconsMap: List<Pair<String, Int>> = remember {
        // remember runs this reflection once per composition, not on every recomposition.
        val mappingClass = ModeIcons::class

        // Non-public properties and the one named iconsMap are skipped, and the as? Int cast drops
        // any value that is not an Int.
        mappingClass.memberProperties
            .filter { it.visibility == KVisibility.PUBLIC && it.name != "iconsMap" }
            .mapNotNull { property ->
                try {
                    // ModeIcons is passed as the receiver, so it is used as an object instance;
                    // only IllegalArgumentException is caught, so other failures propagate.
                    val value = property.call(ModeIcons) as? Int
                    val name = property.name
                    if (value != null) Pair(name, value) else null
                } catch (e: IllegalArgumentException) {
                    Log.e("IconMapping", "Error accessing property: ${property.name}", e)
                    null
                }
            }
    }
        // Adaptive columns fit as many 80 dp cells as the width allows: on 360 dp, minus 16 dp
        // padding, (344 + 8) / (80 + 8) gives 4 columns.
        LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 80.dp),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxSize()
    ) {
        // Each Pair is destructured into the label text and the drawable id.
        items(iconsMap) { (name, resourceId) ->

            ModeIconLabel(name, resourceId)
        }
    }
}

// Copies the selected id carried by the action into the state; other actions leave it unchanged
fun reduceSelection(state: ScreenState, action: Action): ScreenState =
    when (action) {
        is IdSelected -> state.copy(selectedId = action.id)
        is IdRestored -> state.copy(selectedId = action.id)
        is ItemLoaded -> state.copy(selectedId = action.item?.id)
        else -> state
    }


// Built-in serializers for collection, pair, triple and array classes, falling back to the generated one
@Suppress("UNCHECKED_CAST")
fun KClass<Any>.buildSerializer(
    serializers: ArrayList<KSerializer<Any?>>,
    getStructuralClass: () -> KClassifier?
): KSerializer<out Any>? {
    // serializers holds the type-argument serializers in declaration order: element or key first,
    // then value, then third. For Map<String, Int>, Map::class matches and gives
    // LinkedHashMapSerializer(serializers[0], serializers[1]). The list needs at least as many
    // entries as the class has type arguments, or indexing throws.
    val builtin: KSerializer<out Any>? = when {
        // Read-only and mutable interfaces map to a concrete collection: Collection and List both
        // serialize as ArrayList.
        this == Collection::class ||
                this == List::class ||
                this == MutableList::class ||
                this == ArrayList::class
         -> ArrayListSerializer(serializers[0])

        this == HashSet::class -> HashSetSerializer(serializers[0])
        // Only HashSet::class gets HashSetSerializer; Set and MutableSet map to LinkedHashSet,
        // which keeps insertion order.
        this == Set::class ||
                this == MutableSet::class ||
                this == LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])

        this == HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
        this == Map::class ||
                this == MutableMap::class ||
                this == LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])

        this == Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
        this == Pair::class -> PairSerializer(serializers[0], serializers[1])
        this == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])

        // getStructuralClass is called only for arrays; it supplies the element class that
        // ArraySerializer needs to build a typed array.
        this.java.isArray -> {
            val klass = getStructuralClass() as KClass<Any>
            ArraySerializer(klass, serializers[0])
        }

        else -> null
    }
    // When no built-in case matches, the argument serializers go to the class's generated
    // serializer, which may still be null.
    return builtin ?: constructSerializerForGivenTypeArgs(*serializers.toTypedArray())
}


/**
 * Throws through serializerNotRegistered when neither the generated nor the built-in lookup finds
 * a serializer.
 */
public fun KClass<Any>.serializerOrThrow(): KSerializer<Any> =
    serializerOrNull() ?: serializerNotRegistered()


/**
 * The generated serializer is tried first; built-ins are consulted only when it is null.
 */
public fun KClass<Any>.serializerOrNull(): KSerializer<Any>? =
    constructSerializerForGivenTypeArgs() ?: builtinSerializerOrNull()


/**
 * This is the same lookup serializersForParameters makes for each argument in its lenient branch.
 */
public fun SerializersModule.serializerOrNull(type: KType): KSerializer<Any?>? =
    serializerByKTypeImpl(type, false)


public fun SerializersModule.serializersForParameters(
    typeArguments: List<KType>,
    failOnMissingTypeArgSerializer: Boolean
): List<KSerializer<Any?>>? {
    // The return inside map is non-local, so the first unresolved argument makes the whole result
    // null instead of a partial list: [String, Foo] with Foo unresolved gives null.
    val serializers = if (!failOnMissingTypeArgSerializer) {
        typeArguments.map { serializerOrNull(it) ?: return null }
    } else {
        // Strict branch: an unresolved argument throws for that argument's class, so the function
        // returns null only in lenient mode.
        typeArguments.map { type ->
            serializerByKTypeImpl(type, true) ?: type.kclass().serializerNotRegistered()
        }
    }
    return serializers
}
