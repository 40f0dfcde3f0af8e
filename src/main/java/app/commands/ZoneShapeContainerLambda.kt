/*
 * Adds one item to a lazy list, with a ZoneListItemLambda built from the same fields as its
 * content. The kind carries over: the constructor taking items first yields kind 0 and calls the
 * items-first ZoneListItemLambda constructor. The constructor taking screenController first does
 * the same for kind 1. So the constructor chosen here decides the item's layout.
 */
package app.commands

import core.ScreenController
import input.NameInputState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController as Navigator
import store.Store
import zone.Zone

/**
 * The fields are only forwarded to ZoneListItemLambda. Nothing here reads or changes them.
 */
class ZoneShapeContainerLambda private constructor(
    val kind: Int,
    val screenController: ScreenController,
    val items: List<*>,
    val zone: Zone,
    val canEdit: Boolean,
    val store: Store,
    val scope: CoroutineScope,
    val nameInput: NameInputState,
    val navigator: Navigator,
    val onZoneSelected: (Any?) -> Any?
) : (LazyListScope) -> Unit {

    constructor(
        screenController: ScreenController,
        items: List<*>,
        zone: Zone,
        canEdit: Boolean,
        store: Store,
        scope: CoroutineScope,
        nameInput: NameInputState,
        navigator: Navigator,
        onZoneSelected: (Any?) -> Any?
    ) : this(1, screenController, items, zone, canEdit, store, scope, nameInput, navigator, onZoneSelected)

    constructor(
        items: List<*>,
        zone: Zone,
        canEdit: Boolean,
        screenController: ScreenController,
        store: Store,
        scope: CoroutineScope,
        nameInput: NameInputState,
        navigator: Navigator,
        onZoneSelected: (Any?) -> Any?
    ) : this(0, screenController, items, zone, canEdit, store, scope, nameInput, navigator, onZoneSelected)

    /**
     * Each call adds exactly one item to the list scope it receives.
     */
    override fun invoke(containerScope: LazyListScope) {
        when (kind) {
            0 -> {
                val content = ZoneListItemLambda(
                    items, zone, canEdit, screenController, store, scope, nameInput, navigator, onZoneSelected
                )
                // The content is wrapped with a fixed key and cast to the item-scope composable
                // type that item expects. No item key is given.
                containerScope.item(content = composableLambdaInstance(956849573, true, content) as @Composable LazyItemScope.() -> Unit)
            }
            else -> {
                val content = ZoneListItemLambda(
                    screenController, items, zone, canEdit, store, scope, nameInput, navigator, onZoneSelected
                )
                // Same as kind 0 but with its own key, and building the item through the kind 1
                // constructor.
                containerScope.item(content = composableLambdaInstance(-917847959, true, content) as @Composable LazyItemScope.() -> Unit)
            }
        }
    }
}
