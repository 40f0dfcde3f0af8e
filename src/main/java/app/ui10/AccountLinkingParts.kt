package app.ui10

import alexa.SetLinkingInitiated
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.button.ButtonStyle
import app.config6.AppConfig
import app.connectivity2.ScheduledWorkHolder
import app.ui11.AppText
import components.AppButton
import kotlinx.coroutines.flow.Flow
import oneapp.border.Brand2
import theme.AppTheme

// The account-linking card's pieces (AccountLinking.kt: LinkCard and its LinkAccountScreen).

/** The app configuration that the holder builds ([ScheduledWorkHolder.scheduler]). */
val ScheduledWorkHolder.config: AppConfig
    get() = scheduler

/** The brand the app is built for. */
fun AppConfig.brand(): Brand2 = getBrand()

/** The text key of the brand's name: the brand's own name as the key. */
fun Brand2.nameKey(): app.api.TextKey = Keys.forName(name)

/** The linking settings of the store, as the link card reads them. */
class LinkSettings(private val viewModel: ActionViewModel) {
    /** The store's events; each one that arrives ends the card's linking wait. */
    val linkState: Flow<Any>
        get() = viewModel.dispatcher.events
}

/** The linking settings of this view model's store. */
val ActionViewModel.settings: LinkSettings
    get() = LinkSettings(this)

/**
 * Starts the account linking in the store; [onCancelLinking] is the caller's way out, run when
 * no linking can start (never here: the store takes the request and reports through its events).
 */
fun ActionViewModel.onLink(onCancelLinking: () -> Unit) {
    dispatch(SetLinkingInitiated.instance)
}

/**
 * The link card's header: the image named [imageName] (a drawable of the app, [height] high;
 * [lightImageRes] where given instead), the [header] over the three points of the linking and
 * the fine print ([footer], whose "[text](url)" link opens in the browser).
 */
@Composable
fun LinkCardHeader(
    imageName: String,
    height: Dp,
    lightImageRes: Int?,
    footer: String,
    header: String,
    item1: String,
    item2: String,
    item3: String,
) {
    val context = LocalContext.current
    val imageRes = lightImageRes ?: context.resources.getIdentifier(imageName, "drawable", context.packageName)
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.appTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageRes != 0) {
            Image(painter = painterResource(imageRes), contentDescription = null, modifier = Modifier.height(height))
        }
        AppText(text = header, style = AppTheme.appTheme.typography.title)
        for (item in listOf(item1, item2, item3)) {
            AppText(modifier = Modifier.padding(top = AppTheme.appTheme.spacing.small), text = item, style = AppTheme.appTheme.typography.body)
        }
        AppText(modifier = Modifier.padding(top = AppTheme.appTheme.spacing.large), text = footer, style = AppTheme.appTheme.typography.caption)
    }
}

/**
 * The link card's buttons: [linkLabel] runs [onLink] and [cancelLabel] runs [onCancel]; while
 * [isLinking] (or [isBusy]) the link is under way and the link button shows progress.
 */
@Composable
fun LinkCardContent(
    linkLabel: String,
    isLinking: Boolean,
    onLink: () -> Unit,
    cancelLabel: String,
    isBusy: Boolean,
    onCancel: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.appTheme.spacing.large)) {
        AppButton(modifier = Modifier.fillMaxWidth(), text = linkLabel, isLoading = isLinking || isBusy, onClick = onLink)
        AppButton(
            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.appTheme.spacing.small),
            text = cancelLabel,
            style = ButtonStyle.GHOST,
            onClick = onCancel,
        )
    }
}

/**
 * A title slot (ShowTitle's form of AppText): [content] placed by [modifier], at least
 * [minHeight] high.
 */
@Composable
fun AppText2(modifier: Modifier, minHeight: Dp, content: @Composable () -> Unit) {
    Box(modifier = modifier.defaultMinSize(minHeight = minHeight)) {
        content()
    }
}
