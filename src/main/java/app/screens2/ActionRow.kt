package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import app.api.Keys
import app.chips.ChipItem
import app.chips.FavoritesContentState
import app.ui11.AppText
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.favorites.FavoriteState
import theme.AppTheme
import org.koin.compose.koinInject

@Composable
fun RemoteControlsSubheader() {
    AppText(
        modifier = Modifier.padding(AppTheme.spacing.sectionPadding),
        text = ResourceStrings.resolve(Keys.of("Remote_Controls_Subheader")),
        style = AppTheme.typography.subheader,
        color = AppTheme.colors.secondaryText
    )
}

@Composable
fun FavoritesContent(
    favoritesListState: List<Any>,
    isDeleteMode: Boolean = false,
    isDragMode: Boolean = isDeleteMode,
    languageChangeRequest: Int = -1,
    labelResolver: LabelResolver = koinInject(),
    onFavoriteListClick: () -> Unit,
    onNewFavoriteClick: () -> Unit,
    onChipSelected: (Int) -> Unit,
    isSelectError: Boolean = false
) {
    val favoritesState = remember { FavoriteState() }
    var chipItems by remember { mutableStateOf(emptyList<ChipItem>()) }
    // Chips are rebuilt only when the list or languageChangeRequest changes, so the first
    // composition shows an empty list.
    LaunchedEffect(favoritesListState, languageChangeRequest) {
        // Only the chip at index languageChangeRequest is flagged. The default of -1 flags none.
        chipItems = favoritesListState.mapIndexed { index, favorite ->
            ChipItem(favorite, index == languageChangeRequest)
        }
    }
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionHeader(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontalPadding),
            icon = 2131166685,
            title = labelResolver.getString(Keys.keyOf("Favorites_Title")),
            onClick = { favoritesState.onClick(onFavoriteListClick) }
        )
        val newFavoriteChip = FavoritesContentState(
            "plus icon for favourite",
            ResourceStrings.resolve(Keys.of("alttext_NewFavorite")),
            true,
            !isDragMode
        )
        val contentPadding = PaddingValues(AppTheme.spacing.chipPadding)
        val layoutDirection = LocalLayoutDirection.current
        ChipsRow(
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.horizontalPadding,
                    end = AppTheme.spacing.horizontalPadding
                )
                .fillMaxWidth(1f),
            chips = chipItems,
            addChip = newFavoriteChip,
            enabled = !isDeleteMode,
            showAddChip = true,
            contentPadding = contentPadding.calculateStartPadding(layoutDirection),
            isError = isSelectError,
            onChipSelected = { chip -> onChipSelected(chipItems.indexOf(chip)) },
            onAddClick = { favoritesState.onClick(onNewFavoriteClick) }
        )
    }
}
