/*
 * Builds the room type and details screens in Jetpack Compose and supplies a searchable,
 * name-sorted country list for a search sheet. Subclasses provide the countries, the selected one
 * and a LabelResolver, and buildSearchState turns them into list items. The other sheet hooks
 * return default configs and no footer. The selection screen reads the edited room from the view
 * model's floor plan state and draws one radio row per room type. It sends each tap to the view
 * model, which reports loading through a shared flag and pops the back stack once saved. A Gson
 * helper also maps an "id" array to a RUM action.
 */
package app.ui11

import components.AppButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import background.GroupedBackground
import app.button.ButtonStyle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import country.Country
import details.DetailsViewModel
import buttons.ScreenButtonsState
import footer.SheetFooter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import listitem.RadioTrailing
import listitem.TextContent
import listrow.ListRow
import app.util.LocaleHelper
import navigation.backNavigationIcon
import app.actions2.ActionViewModel as RoomTypeViewModel
import app.zone2.AreaKind as RoomType
import screen.CenteredTopBar
import screen.ListScreenScaffold
import searchlist.SearchListItem
import searchlist.SearchableListContent
import searchsheet.SearchSheetContent
import sheet.SheetContent
import sheetconfig.BottomSheetConfig
import snackbar.SnackbarState
import app.snackbar.AppSnackbarHost
import snackbarui.rememberSnackbarState
import app.api.textKey
import theme.AppTheme
import com.datadog.android.rum.model.LongTaskEvent
import app.api.Keys

abstract class RoomTypeScreen : SearchSheetContent {

    /**
     * Each country becomes an item named by the localized country name for its code, and it is
     * marked selected when it equals getSelected(); both abstract getters are called again for
     * every item. Sorting uses plain String order, which is case-sensitive and not locale-aware,
     * so a name starting with "Ö" lands after one starting with "Z".
     */
    override fun buildSearchState(): SheetContent {
        val items = getItems()
        val parsedItems = items
            .map { item ->
                SearchListItem(
                    id = item,
                    name = getStringResolver()
                        .getString(LocaleHelper.countryName(item.code)),
                    isSelected = item == getSelected()
                )
            }
            .sortedWith(compareBy { it.name })

        // The search field hint comes from the same resolver, and the items keep the sorted order.
        return SearchableListContent(
            hint = getStringResolver().getString(Keys.keyOf("Search_Hint")),
            items = parsedItems
        )
    }

    /**
     * The sheet gets a default button state, a default header config and no footer unless a
     * subclass overrides these.
     */
    override fun emptyState(): ScreenButtonsState = ScreenButtonsState()

    override fun getHeaderState(): BottomSheetConfig = BottomSheetConfig()

    override fun getFooter(): SheetFooter? = null

    /**
     * Used only to flag matching items; equality decides the match, so every equal entry in the
     * list is marked selected.
     */
    abstract fun getSelected(): Country

    abstract fun getItems(): List<Country>

    abstract fun getStringResolver(): LabelResolver

    companion object {

        /**
         * The room type screen's top bar (app.navigation.ComposeContentLambda kind 19): its back
         * button leaves the screen through [navController].
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        @Composable
        fun ShowTopBar(viewModel: RoomTypeViewModel, navController: NavController) {
            // The bar is drawn with on-surface colors and no divider.
            app.ui.widgets.AppTopBar(
                showBackButton = true,
                onBackClick = { navController.popBackStack() },
                showDivider = false,
                colorScheme = app.ui.widgets.BarColorScheme.OnSurface,
            )
        }

        /** The next button bar under the name the Java restart lambdas call it by (app.feed.nav.ScreenContentLambda kind 3). */
        @JvmStatic
        @Composable
        fun NextButton(isNextDisabled: Boolean, labelResolver: LabelResolver, onNext: () -> Unit) {
            // Delegates unchanged, so both names render the same bar.
            NextButtonBar(isNextDisabled, labelResolver, onNext)
        }

        @JvmStatic
        @Composable
        fun DetailsScreen(viewModel: DetailsViewModel, navController: NavController) {
            // Collecting the state makes the scaffold recompose on each new state, and the title
            // is null whenever the state carries no header.
            val state by viewModel.state.collectAsState()
            val title = state.header?.title
            ListScreenScaffold(
                title = title,
                navigationIcon = backNavigationIcon(onClick = { navController.popBackStack() }),
                topBarStyle = CenteredTopBar,
                content = { detailsItems(state, viewModel) }
            )
        }

        @JvmStatic
        @Composable
        fun RoomTypeSelectionScreen(
            viewModel: RoomTypeViewModel,
            navController: NavController,
            onNext: () -> Unit
        ) {
            // A new resolver is built on every recomposition because it is not remembered.
            val labelResolver = LabelResolver()
            // Collected with Dispatchers.Main.immediate as context; only the editor's room is
            // kept, and each emission recomposes the whole screen.
            val room = viewModel.floorPlan.state.collectAsState(Dispatchers.Main.immediate).value.editor.room
            // A room that already has an id is being edited rather than created
            val isExistingRoom = room.id != null
            // All room types in enum declaration order, which is also the row order and decides
            // which row counts as last.
            val roomTypes = RoomType.values().toList()
            val snackbarState = rememberSnackbarState()
            val scope = rememberCoroutineScope()
            // isLoading survives recomposition. setLoading is remembered, so every row gets the
            // same callback instance, and the view model uses it to toggle the scaffold's loading
            // indicator.
            var isLoading by remember { mutableStateOf(false) }
            val setLoading: (Boolean) -> Unit = remember { { loading -> isLoading = loading } }

            // The title key depends on whether the room is being edited or created.
            ListScreenScaffold(
                backgroundStyle = GroupedBackground,
                title = labelResolver.getString(
                    if (isExistingRoom) textKey("Maps_RoomType") else textKey("Maps_RoomType_Header")
                ),
                navigationIcon = backNavigationIcon(onClick = navController::popBackStack),
                isLoading = isLoading,
                snackbarHost = { AppSnackbarHost(snackbarState) },
                bottomBar = {
                    if (!isExistingRoom) {
                        // Only new rooms get a Next bar, and it stays disabled until the room has
                        // a type; edited rooms rely on the row tap alone.
                        NextButtonBar(room.type == null, labelResolver, onNext)
                    }
                },
                content = {
                    itemsIndexed(roomTypes) { index, roomType ->
                        RoomTypeItem(
                            roomType = roomType,
                            isSelected = roomType == room.type,
                            index = index,
                            roomTypes = roomTypes,
                            isExistingRoom = isExistingRoom,
                            labelResolver = labelResolver,
                            viewModel = viewModel,
                            scope = scope,
                            navController = navController,
                            snackbarState = snackbarState,
                            onLoadingChange = setLoading
                        )
                    }
                }
            )
        }

        @JvmStatic
        @Composable
        fun NextButtonBar(isNextDisabled: Boolean, labelResolver: LabelResolver, onNext: () -> Unit) {
            Column {
                // The Column only hosts the button, and its horizontal padding comes from the
                // theme's screen spacing. The button is enabled exactly when isNextDisabled is
                // false.
                AppButton(
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal),
                    text = labelResolver.getString(textKey("Next_Button")),
                    style = ButtonStyle.EMPHASIS,
                    enabled = !isNextDisabled,
                    onClick = onNext
                )
            }
        }

        @JvmStatic
        @Composable
        fun RoomTypeItem(
            roomType: RoomType,
            isSelected: Boolean,
            index: Int,
            roomTypes: List<RoomType>,
            isExistingRoom: Boolean,
            labelResolver: LabelResolver,
            viewModel: RoomTypeViewModel,
            scope: CoroutineScope,
            navController: NavController,
            snackbarState: SnackbarState,
            onLoadingChange: (Boolean) -> Unit
        ) {
            // The last entry is drawn without a divider
            val showDivider = index != roomTypes.lastIndex
            // A tap hands the choice, the screen's scope, the loading callback, the snackbar and
            // the resolver to the view model. onSaved pops the back stack, so the screen closes
            // only when the view model invokes it. With five room types, lastIndex is 4, so only
            // the row at index 4 has showDivider false.
            ListRow(
                headline = TextContent(labelResolver.getString(roomType.label)),
                trailing = RadioTrailing(selected = isSelected),
                showDivider = showDivider,
                onClick = {
                    viewModel.onRoomTypeSelected(
                        roomType = roomType,
                        isExistingRoom = isExistingRoom,
                        scope = scope,
                        setLoading = onLoadingChange,
                        snackbarState = snackbarState,
                        labelResolver = labelResolver,
                        onSaved = { navController.popBackStack() }
                    )
                }
            )
        }

        @JvmStatic
        fun parseAction(jsonObject: JsonObject): LongTaskEvent.Action {
            // A missing "id" key makes get return null, and the chained call then throws
            // NullPointerException; a non-array value throws IllegalStateException. These, along
            // with NumberFormatException, are rethrown as JsonParseException with the cause kept.
            try {
                val jsonArray = jsonObject.get("id").asJsonArray
                // The list is presized to the array length, and the elements are copied in order
                // as strings.
                val id = ArrayList<String>(jsonArray.size())
                jsonArray.forEach { element -> id.add(element.asString) }
                return LongTaskEvent.Action(id)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Action", e)
            }
        }
    }
}
