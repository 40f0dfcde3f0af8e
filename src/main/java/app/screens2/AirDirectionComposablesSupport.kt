package app.screens2

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import acs.AcsType
import app.actions2.ActionViewModel
import app.appliance32.UpdateAirDirection
import app.capabilities2.FlapPosition
import app.capabilities2.SwingPosition
import app.capabilities2.WellbeingAc
import app.components.RemoteImage
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.galririx.AirDirectionPresentable
import app.image.ImageSize
import app.ui11.resolveDrawableId as resolveDrawableIdByName
import app.warranty.WarrantyStatus
import warranty.ExtendedWarrantyViewModel2
import components.AppButton
import app.imaging.PixelSize
import cards.CardStyle
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import theme.AppTheme
import topbar.BackHandlerState
import topbar.TopBarType
import topbarstyle.TopBarStyle
import app.ui5.FullPanel as Ui5FullPanel

/*
 * What the air direction screens (AirDirectionComposables.kt) call beside the first-commit code:
 * the component and panel functions under the names and parameters they use, the air direction
 * lists and tabs, and the small REST client behind executeGet/executePost.
 */

/** The component functions of app.ui10 (file facade AirPurifierComponentsKt) in the form the air direction screens call them. */
object AirDirectionKit {
    /**
     * A clickable row: the icon [iconId] (none when 0), [title] and below it [description];
     * [onClick] runs only while [enabled], and a disabled row is drawn faded.
     */
    @Composable
    fun IconTextContent(
        modifier: Modifier = Modifier,
        title: String,
        iconId: Int,
        description: String,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        Row(
            modifier = modifier
                .clickable(enabled = enabled, onClick = onClick)
                .alpha(if (enabled) 1f else 0.5f)
                .padding(vertical = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconId != 0) {
                Image(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier.padding(end = AppTheme.spacing.medium).size(24.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
                )
            }
            Column(Modifier.weight(1f)) {
                Text(text = title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyMedium)
                Text(text = description, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
            }
        }
    }

    /** The drawable named [name]. */
    fun resolveDrawableId(name: String): Int = resolveDrawableIdByName(name)

    /** [dp] density-independent pixels in the screen's pixels. */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * The image at [url] (a web address) or, for a plain name, the drawable of that name, shown
     * at [size]; [mask] fills its place until a remote image is loaded.
     */
    @Composable
    fun ResolvedImage(
        url: String,
        description: String?,
        modifier: Modifier = Modifier,
        mask: Color = Color.Unspecified,
        contentScale: ContentScale = ContentScale.Fit,
        size: ImageSize,
    ) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            RemoteImage(
                url = url,
                contentDescription = description,
                modifier = modifier,
                placeholderColor = mask,
                contentScale = contentScale,
                size = PixelSize(size.width),
            )
        } else {
            Image(
                painter = painterResource(resolveDrawableId(url)),
                contentDescription = description,
                modifier = modifier,
                contentScale = contentScale,
            )
        }
    }
}

/** The panel of app.ui5 (file facade PanelKt) under the parameter names the air direction screens use. */
object AirDirectionPanels {
    /**
     * A full panel of [type] (large when [style] asks for a large title) under [title]; the back
     * icon of [backHandler] is shown when [showBack]; [content] is replaced by a progress
     * indicator while [isLoading]; [bottomBar] and [snackbarHost] sit at the bottom.
     */
    @Composable
    fun FullPanel(
        showBack: Boolean = true,
        isLoading: Boolean = false,
        type: TopBarType = TopBarType.INLINE,
        title: String? = null,
        backHandler: BackHandlerState? = null,
        snackbarHost: @Composable () -> Unit = {},
        style: TopBarStyle,
        bottomBar: (@Composable () -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        Ui5FullPanel(
            isLoading = isLoading,
            topBarType = if (style.large) TopBarType.LARGE else type,
            title = title,
            backHandlerState = if (showBack) backHandler else null,
            snackbarHost = snackbarHost,
            bottomBar = bottomBar,
            content = content,
        )
    }
}

/** The settings card of the air direction list, under the name the screens call it by. */
object AirDirectionSettings {
    /** A card drawn in [style] holding [content] in a column. */
    @Composable
    fun SettingsCardSection(style: CardStyle, content: @Composable ColumnScope.() -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = style.shape,
            border = style.border,
            colors = CardDefaults.cardColors(containerColor = style.containerColor, contentColor = style.contentColor),
        ) {
            Column(content = content)
        }
    }
}

/** The text [key] of [resolver] in the current language. */
fun ResourceStrings.formatString(resolver: LabelResolver, key: String): String = resolver.getString(key)

/** The drawable name of this air direction's icon. */
val AirDirectionPresentable.iconName: String get() = getIconName()

/** The angle this fixed position is shown with: its position value (no file gives the degrees; see the README's placeholders). */
fun FlapPosition.degrees(): Int? = getValue()

/** The air conditioner's model (its project), which decides how its air direction lists are shown. */
val WellbeingAc.applianceModel: AcsType get() = acProject()

/**
 * The air direction screen's tabs: fixed positions (0) and swing (1), the chosen one in
 * [selectedTab], each showing its list of directions.
 */
@Composable
fun AirDirectionTabs(wellbeingAc: WellbeingAc, localizationServer: LabelResolver, selectedTab: MutableState<Int>) {
    val titles = listOf(
        localizationServer.getString("AirDirection_Fixed"),
        localizationServer.getString("AirDirection_Swing"),
    )
    Column(Modifier.fillMaxWidth()) {
        TabRow(selectedTabIndex = selectedTab.value) {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = selectedTab.value == index,
                    onClick = { selectedTab.value = index },
                    text = { Text(title) },
                )
            }
        }
        AirDirectionList(fixedPositions = selectedTab.value == 0, wellbeingAc = wellbeingAc)
    }
}

/**
 * The air directions [items] as selectable rows, the unit's current one marked (with a check
 * mark when [showCheckmark]); choosing one sends it to the unit through [actionViewModel]. Rows
 * are disabled while the unit's lists are.
 */
@Composable
fun AirDirectionOptions(
    items: List<AirDirectionPresentable>,
    wellbeingAc: WellbeingAc,
    localizationServer: LabelResolver,
    actionViewModel: ActionViewModel,
    showCheckmark: Boolean,
) {
    val current = wellbeingAc.airDirection.toPresentable()
    val enabled = wellbeingAc.airDirection.areListItemsEnabled
    for (item in items) {
        val selected = item == current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(selected = selected, enabled = enabled) {
                    actionViewModel.dispatch(UpdateAirDirection(wellbeingAc.id, item))
                }
                .alpha(if (enabled) 1f else 0.5f)
                .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(AirDirectionKit.resolveDrawableId(item.iconName)),
                contentDescription = null,
                modifier = Modifier.padding(end = AppTheme.spacing.medium).size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
            )
            Text(
                text = airDirectionOptionLabel(item, localizationServer),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyMedium,
            )
            if (selected && showCheckmark) {
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        }
    }
}

/** The label of one air direction row: the angle of a fixed position, the name of a swing kind. */
private fun airDirectionOptionLabel(item: AirDirectionPresentable, localizationServer: LabelResolver): String =
    when (val type = item.type) {
        is FlapPosition -> "${type.degrees() ?: ""}"
        is SwingPosition -> localizationServer.getString(
            when (type) {
                SwingPosition.SINGLE -> "GalriRix_Swing"
                SwingPosition.WIDE -> "GalriRix_Wide"
                SwingPosition.UP -> "GalriRix_Up"
                SwingPosition.MIDDLE -> "GalriRix_Middle"
                SwingPosition.DOWN -> "GalriRix_Down"
            }
        )
        else -> localizationServer.getString("Mode_Auto")
    }

/**
 * The small REST client that executeGet and executePost run on: [defaultHeaders] go with every
 * request, paths are resolved under [baseUrl], and [execute] gives back the response body.
 */
open class AirDirectionRestClient(
    val baseUrl: String,
    val defaultHeaders: Map<String, String> = emptyMap(),
    private val client: OkHttpClient = OkHttpClient(),
) {
    /** [path] under [baseUrl] with the non-null [parameters] as its query. */
    fun buildUrl(path: String, parameters: Map<String, String?>?): String {
        val builder = (baseUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl().newBuilder()
        parameters?.forEach { (name, value) -> if (value != null) builder.addQueryParameter(name, value) }
        return builder.build().toString()
    }

    /** Runs [request] and gives back its response body as text (null when it has none). */
    fun execute(request: Request): Any? = client.newCall(request).execute().use { it.body?.string() }

    companion object {
        /** The media type of request bodies. */
        val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}

/** Runs [block] once, when the screen enters the composition. */
@Composable
fun OnScreenStartedEffect(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}

/** Hands each message of [viewModel] to [onEvent] while the screen is shown. */
@Composable
fun CollectEvents(viewModel: ExtendedWarrantyViewModel2, onEvent: suspend (String) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onEvent(it) }
    }
}

/** The extended warranty's details: its header, description and footer; nothing while loading. */
@Composable
fun ExtendedWarrantyContent(state: ExtendedWarrantyViewModel2.ViewState) {
    if (state.status == WarrantyStatus.Loading) return
    ExtendedWarrantyDetails(header = state.header, description = state.description, footer = state.footer)
}

/** The extended warranty's button bar: its button asks [viewModel] to open the landing page, which opens where the offer gave one. */
@Composable
fun ExtendedWarrantyActions(viewModel: ExtendedWarrantyViewModel2, state: ExtendedWarrantyViewModel2.ViewState) {
    if (state.status == WarrantyStatus.Loading) return
    val uriHandler = androidx.compose.ui.platform.LocalUriHandler.current
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.large),
        text = state.buttonText,
        onClick = {
            viewModel.openExtendedWarrantyLandingPageUrl()
            viewModel.landingPageUrl?.let { url -> runCatching { uriHandler.openUri(url) } }
        },
    )
}
