/*
 * Composes an appliance's maps menu screen and supplies small helpers for settings items and
 * Kotlin reflection types. MapLimitDialog reads the appliance from the dispatcher's store and lays
 * out the toolbar and a list of map rows built by MapsMenuEntry. It drives a confirm dialog from
 * one boolean state that the toolbar action sets and the dialog clears. Each MapsMenuEntry
 * overload turns an item into a labelled row whose click handler is remembered against its inputs.
 * replaceMatchingArguments and findTypeArgument match SettingItem values by their type alone.
 */
package app.ui10

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.appliance.model.ApplianceType
import app.common.ConfirmDialog
import app.core.AppDispatcher
import app.listitem.ItemTitle
import menumodel.MenuItem
import app.scaffold.ScreenScaffold
import app.settings.SettingItem
import app.settings.SettingType
import app.common.textResource
import app.text.TextFormatter
import app.text.resolveText
import app.toolbar.ToolbarAction
import app.toolbar.ToolbarNavigation
import app.wellbeing.WellbeingDevice
import kotlinx.coroutines.flow.asStateFlow
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

object MenuItemBuilder {
    /**
     * Row for a generic menu item: a null title shows as empty text, every row but the last gets a
     * divider, and selecting the row hands item, savedPappId and navController to the dispatcher.
     */
    @Composable
    @JvmStatic
    public fun MapsMenuEntry(
        item: MenuItem,
        index: Int,
        items: List<MenuItem>,
        savedPappId: String,
        dispatcher: AppDispatcher,
        navController: NavController
    ) {
        val labelText = ItemTitle(item.title ?: "")
        val showDivider = index != items.lastIndex
        // remember keeps the same lambda across recompositions until one of these four inputs
        // changes, so the row is not handed a new callback on each pass.
        val onSelected = remember(item, dispatcher, savedPappId, navController) {
            { dispatcher.onMenuItemSelected(item, savedPappId, navController) }
        }
        MenuListItem(
            label = labelText,
            showDivider = showDivider,
            onSelected = onSelected
        )
    }

    /**
     * One of the robot [savedPappId]'s maps in its maps menu: the map's name, a divider under every
     * row but the last of [items]; choosing it makes it the robot's current map (SelectMapAction,
     * by its id, else its place in the menu) and opens the map's detailed view.
     */
    @Composable
    @JvmStatic
    public fun MapsMenuEntry(
        item: app.map.ActiveItem,
        index: Int,
        items: List<app.map.ActiveItem>,
        savedPappId: String,
        dispatcher: AppDispatcher,
        navController: NavController
    ) {
        val labelText = ItemTitle(item.name ?: "")
        val showDivider = index != items.lastIndex
        val onSelected = remember(item, dispatcher, savedPappId, navController) {
            {
                dispatcher.dispatch(mapactions.SelectMapAction(savedPappId, item.id ?: index, item.name))
                navController.navigate("sytanixMapDetailedViewRoute/" + savedPappId)
            }
        }
        MenuListItem(
            label = labelText,
            showDivider = showDivider,
            onSelected = onSelected
        )
    }

    /**
     * Reading the store through collectAsState subscribes this composable, so a change to the
     * appliances or their map lists recomposes the screen. The early return for an unknown or
     * non-wellbeing appliance comes before any remember call, so such a screen holds no dialog
     * state.
     */
    @Composable
    @JvmStatic
    public fun MapLimitDialog(c: AppDispatcher, navController: NavController, msid: String) {
        val textFormatter = TextFormatter()
        val appliance = c.store.state.asStateFlow().collectAsState().value.session.appliances.find(msid)
        // nothing is shown for an unknown or non-wellbeing appliance
        val iot = appliance as? WellbeingDevice ?: return
        val controller = deviceController(iot)
        // A device without mapInfo shows an empty list instead of failing.
        val items = iot.mapInfo?.items ?: emptyList()

        // Sole source of the dialog's visibility: the toolbar action sets it when the map limit is
        // reached, and both hide and confirm set it back to false.
        val configureNavigation = remember { mutableStateOf(false) }
        val title = resolveText(textResource("MenuItem_Maps"))
        val onBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
        val navigation = ToolbarNavigation(onBack)
        val onAction = remember(controller, navController, iot) {
            {
                // At the limit the maps screen is not opened, and the dialog is shown in its
                // place.
                if (controller.isMapLimitReached()) {
                    configureNavigation.value = true
                } else {
                    controller.openMaps(navController, iot)
                }
            }
        }
        val action = ToolbarAction(onAction)
        // The list block is remembered on everything it captures, so the scaffold gets a new block
        // only when one of these inputs changes; each row uses the ActiveItem overload of
        // MapsMenuEntry, with msid as the saved id.
        val content = remember<LazyListScope.() -> Unit>(items, textFormatter, navController, msid, iot, c) {
            {
                itemsIndexed(items) { index, item ->
                    MapsMenuEntry(item, index, items, msid, c, navController)
                }
            }
        }
        ScreenScaffold(title = title, navigation = navigation, action = action, content = content)

        val d = resolveText(textResource("Map_Limit_Title"))

        // Only the Gordias type uses Map_Limit_Body; Cybele and every other type fall to
        // Map_Limit4_Body.
        val bod = when ((controller.device as WellbeingDevice).type) {
            ApplianceType.WellbeingGordias -> {
                textResource("Map_Limit_Body")
            }

            ApplianceType.WellbeingCybele -> {
                textResource("Map_Limit4_Body")
            }

            else -> textResource("Map_Limit4_Body")
        }
        val dod = resolveText(bod)
        val yes = resolveText(textResource("Ok_Button"))
        val onHideDialog = remember { { configureNavigation.value = false } }
        val onConfirm = remember { { configureNavigation.value = false } }
        // The dialog is composed on every pass, and its show argument decides whether it appears.
        ConfirmDialog(show = configureNavigation.value, title = d, message = dod, confirmText = yes, onHideDialog = onHideDialog, onConfirm = onConfirm)


    }


    /**
     * Wraps type as a projection with neither in nor out, like the argument T in List<T> as
     * opposed to List<out T>.
     */
    @JvmStatic
    public fun invariantProjection(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

    /**
     * Merges by type: each base item that has an override of the same type takes its type, min,
     * max, format, ranges and enabled flag from the first such override, while labels, icons,
     * options and texts stay from the base. The result keeps the order and size of baseArgs, and
     * overrides whose type is absent from baseArgs are dropped. A null or empty overrideArgs
     * returns baseArgs itself.
     */
    @JvmStatic
    public fun replaceMatchingArguments(baseArgs: List<SettingItem>, overrideArgs: List<SettingItem>?): List<SettingItem> {
        if (overrideArgs.isNullOrEmpty())
            return baseArgs

        return baseArgs.map { baseArg ->
            overrideArgs.find { it.type == baseArg.type }?.let {
                SettingItem(
                    type = it.type,
                    min = it.min,
                    max = it.max,
                    format = it.format,
                    primaryRange = it.primaryRange,
                    secondaryRange = it.secondaryRange,
                    labels = baseArg.labels,
                    icons = baseArg.icons,
                    options = baseArg.options,
                    enabled = it.enabled,
                    title = baseArg.title,
                    subtitle = baseArg.subtitle,
                    description = baseArg.description,
                    hint = baseArg.hint,
                )
            } ?: baseArg
        }
    }

    /**
     * Returns the first item with that type, or null when none matches; when types repeat, the
     * earliest item wins.
     */
    @JvmStatic
    public fun findTypeArgument(args: List<SettingItem>, type: SettingType): SettingItem? = args.find { it.type == type }
}
