@file:JvmName("FeedComposables")
package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.domerrors.AbortError
import androidx.credentials.exceptions.domerrors.ConstraintError
import androidx.credentials.exceptions.domerrors.DataCloneError
import androidx.credentials.exceptions.domerrors.DataError
import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.domerrors.HierarchyRequestError
import androidx.credentials.exceptions.domerrors.InUseAttributeError
import androidx.credentials.exceptions.domerrors.InvalidCharacterError
import androidx.credentials.exceptions.domerrors.InvalidModificationError
import androidx.credentials.exceptions.domerrors.InvalidNodeTypeError
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.domerrors.NamespaceError
import androidx.credentials.exceptions.domerrors.NetworkError
import androidx.credentials.exceptions.domerrors.NoModificationAllowedError
import androidx.credentials.exceptions.domerrors.NotAllowedError
import androidx.credentials.exceptions.domerrors.NotFoundError
import androidx.credentials.exceptions.domerrors.NotReadableError
import androidx.credentials.exceptions.domerrors.NotSupportedError
import androidx.credentials.exceptions.domerrors.OperationError
import androidx.credentials.exceptions.domerrors.OptOutError
import androidx.credentials.exceptions.domerrors.QuotaExceededError
import androidx.credentials.exceptions.domerrors.ReadOnlyError
import androidx.credentials.exceptions.domerrors.SecurityError
import androidx.credentials.exceptions.domerrors.SyntaxError
import androidx.credentials.exceptions.domerrors.TimeoutError
import androidx.credentials.exceptions.domerrors.TransactionInactiveError
import androidx.credentials.exceptions.domerrors.UnknownError
import androidx.credentials.exceptions.domerrors.VersionError
import androidx.credentials.exceptions.domerrors.WrongDocumentError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import androidx.navigation.NavController
import app.button.ButtonStyle
import cards.FeedCard
import chart.ChartEntry
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.BulletMarker
import app.screens2.VerticalSpacer
import app.feed7.Animation
import app.feed7.Body
import app.feed7.Button as Button2
import feed.FeedAction
import feed.ClickAction
import app.ui11.ButtonComposables.StyledButton
import app.feed7.FeedSection
import app.feed7.BarChart as FeedV2ChartDataItem
import app.feed7.Header
import app.feed7.Headline
import app.feed7.Illustration
import app.feed7.ListStaticSection
import app.feed7.Note
import feedback.ThumbFeedback as FeedbackThumbType
import app.navigation7.ApplianceIcon
import app.navigation7.EmptyIcon
import app.navigation7.IconToken
import app.navigation7.ImageIcon
import app.navigation7.NumberIcon
import caldatia.Icon as IconSpec
import app.listitem.ItemTitle
import listitem.SlotContent
import app.connectivity2.LabelResolver
import localization.textOf
import com.datadog.android.rum.model.ErrorEvent.Provider
import com.datadog.android.rum.model.ErrorEvent.ProviderType
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui5.FullPanel as PanelContainer
import panelstyle.PanelColors
import app.feedback6.SurveyState
import app.feedback6.SurveyViewModel
import app.api.keyOf
import theme.AppTheme.AppThemeDefaults
import theme.LocalColors
import theme.LocalGradients
import theme.panel
import theme.surfaceContent
import app.feed7.FeedListItem
import topbar.BackHandlerState as BackNavigation
import widgets.AnimationView
import app.ui10.IconView
import widgets.TokenImage
import widgets.renderBlock
import widgets.renderEmoji
import widgets.renderInput
import widgets.renderSelect

/**
 * Draws the small status icon shown at the start of a header row, choosing the drawing by the
 * subtype of the icon spec.
 */
@Composable
fun renderStatus(status: IconSpec) {
    // EmptyIcon draws nothing, so the header row starts directly with its leading text. Both image
    // icons are tinted with the accent color using SrcIn, which keeps the image's shape and
    // replaces its colors with the tint.
    when (status) {
        is EmptyIcon -> {}
        is ImageIcon -> {
            TokenImage(
                url = status.imageUrl,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(AppThemeDefaults.spacing.medium),
                colorFilter = ColorFilter.tint(LocalColors.current.accent, BlendMode.SrcIn),
            )
        }

        is NumberIcon -> {
            // The Box stacks its children, so the number is drawn on top of the circle icon rather
            // than beside it.
            Box {
                // The image token is fixed for every NumberIcon. Only the number in the center
                // changes from one status to the next.
                TokenImage(
                    url = "filter_time_circle",
                    contentDescription = null,
                    modifier = Modifier.size(AppThemeDefaults.spacing.medium),
                    colorFilter = ColorFilter.tint(LocalColors.current.accent, BlendMode.SrcIn),
                )
                // The number is centered inside the icon-sized box and limited to one line, so a
                // multi-digit value stays on one line instead of wrapping inside the icon.
                Text(
                    text = status.number.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = LocalColors.current.textSecondary,
                    maxLines = 1,
                    style = AppThemeDefaults.typography.caption,
                )
            }
        }

        is IconToken -> {
            // IconToken and ApplianceIcon render the same way: each resolves its iconId through
            // ImageResources and draws it with the accent tint.
            IconView(
                painter = iconPainter(ImageResources.load(status.iconId)),
                tint = LocalColors.current.accent,
            )
        }

        is ApplianceIcon -> {
            // This branch repeats the IconToken branch. Changing one without the other makes the
            // two icon kinds look different.
            IconView(
                painter = iconPainter(ImageResources.load(status.iconId)),
                tint = LocalColors.current.accent,
            )
        }
    }
}

/**
 * Dispatches one feed section to its composable. componentPosition is the section's index in the
 * feed and drives the top spacing: index 0 gets none and later indexes get padding. Clicks from
 * buttons and list items are wrapped in ClickAction and sent to actionHandler, which is this
 * function's only way of reporting user input.
 */
@Composable
fun renderComponent(
    componentPosition: Int,
    component: FeedSection,
    actionHandler: (FeedAction) -> Unit,
) {
    // Every branch renders directly into the caller's layout. No branch adds its own container
    // beyond what is shown, so the caller decides whether sections stack in a column.
    when (component) {
        is Header -> {
            // Headers are drawn by TitledItem, which receives the position so it can apply the
            // same item spacing rule as the other sections.
            TitledItem(component, componentPosition)
        }

        is Headline -> {
            // Unlike most sections, a headline's semantics are replaced outright, so accessibility
            // services get exactly one node for it.
            Text(
                text = component.text,
                modifier =
                    Modifier
                        .applyItemSpacing(componentPosition)
                        .clearAndSetSemantics {
                            // clearAndSetSemantics drops any semantics from inside the Text, so
                            // the description is set again here. Without this line the headline
                            // would have no spoken text.
                            contentDescription = component.text
                            // Marks the node as a heading, so screen reader users can jump between
                            // headlines.
                            heading()
                        },
                color = LocalColors.current.textPrimary,
                style = AppThemeDefaults.typography.headline,
            )
        }

        is Body -> {
            // Blank text is skipped, so a body that holds only bullets does not leave an empty
            // Text with top padding above the list.
            if (component.text.isNotBlank()) {
                // Body text uses the larger spacing step instead of applyItemSpacing. At position
                // 0 it still gets no padding.
                Text(
                    text = component.text,
                    modifier = Modifier.applyTopSpacing(componentPosition, AppThemeDefaults.spacing.large),
                    color = LocalColors.current.textSecondary,
                    style = AppThemeDefaults.typography.body,
                )
            }

            // Each bullet gets medium top padding regardless of position, so a list right after
            // blank body text still starts with a gap.
            if (component.bulletList.isNotEmpty()) {
                // mergeDescendants on the Row makes each marker and its text read as one
                // accessibility item.
                component.bulletList.forEach { bullet ->
                    Row(
                        modifier =
                            Modifier
                                .padding(top = AppThemeDefaults.spacing.medium)
                                .semantics(mergeDescendants = true) { },
                    ) {
                        // The marker is drawn in the secondary text color to match the bullet text
                        // next to it.
                        BulletMarker(bullet.marker, LocalColors.current.textSecondary)
                        // The start padding separates the bullet text from the marker.
                        Text(
                            text = bullet.text,
                            modifier = Modifier.padding(start = AppThemeDefaults.spacing.large),
                            color = LocalColors.current.textSecondary,
                            style = AppThemeDefaults.typography.body,
                        )
                    }
                }
            }
        }

        is Illustration -> {
            // The illustration spans the full width and passes no content description.
            TokenImage(
                url = component.url,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().applyItemSpacing(componentPosition),
            )
        }

        is Animation -> {
            // The animation is requested with Int.MAX_VALUE iterations, which is the largest count
            // Int allows.
            AnimationView(
                iterations = Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth().applyItemSpacing(componentPosition),
                url = component.url,
            )
        }

        is ListStaticSection -> {
            // Static lists go to renderItemList, which also receives actionHandler so item taps
            // raise ClickAction with each item's own action.
            renderItemList(component, componentPosition, actionHandler)
        }

        is Note -> {
            // Notes are cut off after three lines with an ellipsis, so a long note cannot push the
            // following sections far down.
            Text(
                text = component.text,
                modifier = Modifier.applyItemSpacing(componentPosition),
                color = LocalColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = AppThemeDefaults.typography.note,
            )
        }

        is Button2 -> {
            // The full-width Column exists so the button can be centered with
            // Alignment.CenterHorizontally. Without it, the button would sit at the start edge.
            Column(
                modifier = Modifier.fillMaxWidth().applyItemSpacing(componentPosition),
            ) {
                // A tap wraps the section's appAction in ClickAction and passes it to
                // actionHandler. This is the EMPHASIS button style.
                StyledButton(
                    text = component.text,
                    onClick = { actionHandler(ClickAction(component.appAction)) },
                    style = ButtonStyle.EMPHASIS,
                    modifier =
                        Modifier.align(
                            Alignment.CenterHorizontally,
                        ),
                )
            }
        }

        is FeedV2ChartDataItem -> {
            // Converts each chart entry into a ChartEntry with a null third argument. Labels
            // flagged isCountryCode go through BooleanConverter.convert, and all other labels are
            // used exactly as given.
            val chartRecords =
                component.entries.map {
                    ChartEntry(
                        if (it.isCountryCode) {
                            // Only entries flagged as country codes take this path. For example,
                            // an entry with isCountryCode set to false keeps its label exactly as
                            // received.
                            BooleanConverter.convert(it.label)
                        } else {
                            it.label
                        },
                        it.value,
                        null,
                    )
                }
            // The chart ignores componentPosition. It always gets a small spacer above it, even at
            // index 0, instead of the position-based spacing.
            VerticalSpacer(AppThemeDefaults.spacing.small)
            // The chart receives both the original section and the converted entries, so it can
            // read fields from the section that the ChartEntry list does not carry.
            FeedCard {
                HBarChart(
                    chart = component,
                    chartData = chartRecords,
                )
            }
        }
    }
}

/**
 * Renders the three text-based section types in a non-interactive layout. No action handler is
 * taken, so nothing here can report clicks.
 */
@Composable
fun renderReadOnlyComponent(
    position: Int,
    component: FeedSection,
) {
    // Headline and Body use different spacing and text styles than in renderComponent: a
    // subheadline style with large spacing, and quarter spacing for the body.
    when (component) {
        is Header -> {
            // The header matches renderComponent's, including the medium item spacing.
            TitledItem(component, position)
        }

        is Headline -> {
            // The headline here carries no heading semantics, unlike the headline in
            // renderComponent.
            Text(
                text = component.text,
                modifier = Modifier.applyTopSpacing(position, AppThemeDefaults.spacing.large),
                color = LocalColors.current.textPrimary,
                style = AppThemeDefaults.typography.subheadline,
            )
        }

        is Body -> {
            // Body text is rendered even when blank, and the bulletList is not drawn. Only the
            // text field is shown.
            Text(
                text = component.text,
                modifier = Modifier.applyTopSpacing(position, AppThemeDefaults.spacing.quarter),
                color = LocalColors.current.textSecondary,
                style = AppThemeDefaults.typography.body,
            )
        }

        else -> {} // unsupported component type
    }
}

/**
 * Lays out a header row: status icon, then leading text, then trailing text. The row is full width
 * and vertically centered.
 */
@Composable
fun TitledItem(
    header: Header,
    position: Int,
) {
    // mergeDescendants makes the icon and both texts one accessibility item, and the item spacing
    // rule applies to the whole row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .applyItemSpacing(position)
                .semantics(mergeDescendants = true) { },
    ) {
        // The icon comes first. With an EmptyIcon, the leading text starts at the row's edge.
        renderStatus(header.icon)
        // weight(1f) gives the leading text all the width the icon and trailing text leave, which
        // pushes the trailing text to the end of the row. A null leadingText becomes an empty
        // string, so the spacer space stays in place.
        Text(
            text = header.leadingText.orEmpty(),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = AppThemeDefaults.spacing.quarter),
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Start,
            style = AppThemeDefaults.typography.caption,
        )
        // The trailing text keeps its natural width and sets its own content description to the
        // same string, which the row's merged semantics then include.
        Text(
            text = header.trailingText,
            modifier = Modifier.semantics { contentDescription = header.trailingText },
            color = LocalColors.current.textSecondary,
            style = AppThemeDefaults.typography.caption,
        )
    }
}

/**
 * Draws a static list section as stacked blocks. Only items of type FeedListItem are shown, and
 * any other item type is dropped.
 */
@Composable
fun renderItemList(
    section: ListStaticSection,
    position: Int,
    onAction: (FeedAction) -> Unit,
) {
    // The whole list gets the position-based item spacing. The blocks inside it get no extra top
    // spacing.
    Column(modifier = Modifier.applyItemSpacing(position)) {
        // The index i counts only FeedListItem entries, because the filter runs first. So the
        // divider check below compares it against the filtered count, not against
        // section.items.size.
        section.items.filterIsInstance<FeedListItem>().forEachIndexed { i, item ->
            renderBlock(
                header = ItemTitle(item.text),
                content =
                    SlotContent(null) {
                        // Each block's content slot is filled by ListItemContent for that item,
                        // and ItemTitle gives the item's text as the header.
                        ListItemContent(item)
                    },
                showDivider = i != section.items.filterIsInstance<FeedListItem>().size - 1,
                onClick = {
                    onAction(ClickAction(item.action))
                },
            )
        }
    }
}

/**
 * Hosts the survey screen. It collects the view model state and renders the survey body at the top
 * and the submit button at the bottom of a panel, with back navigation popping the NavController
 * stack.
 */
@Composable
fun renderScreen(
    navController: NavController,
    vm: SurveyViewModel,
) {
    // collectAsState turns vm.state into Compose state. The top and bottom slots read state.value,
    // so those slots recompose when the view model emits.
    val state = vm.state.collectAsState()

    // A new LabelResolver is built on each recomposition of this function and passed to both
    // slots.
    val labelResolver = LabelResolver()

    // The key is a constant, so onScreenShown runs once each time this screen enters composition,
    // not on each recomposition.
    LaunchedEffect(true) {
        vm.onScreenShown()
    }

    // remember keeps the same SnackbarHostState across recompositions, so snackbars shown through
    // it survive state updates.
    val snackbarHostState = remember { SnackbarHostState() }

    // Panel colors come from the current theme locals: the surface color, the surface content
    // color and the panel gradient.
    val colors =
        PanelColors(
            backgroundColor = LocalColors.current.surface,
            contentColor = LocalColors.current.surfaceContent,
            brush = LocalGradients.current.panel,
        )
    // imePadding keeps the panel above the on-screen keyboard while the feedback text is being
    // typed. NoInsets is passed as the system insets.
    PanelContainer(
        modifier = Modifier.imePadding(),
        navigation = BackNavigation(navController::popBackStack),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        colors = colors,
        system = NoInsets,
        top = {
            renderSurvey(vm, state.value, labelResolver)
        },
        bottom = {
            SurveySubmitButton(vm, state.value, labelResolver)
        },
    )
}

/**
 * Draws the survey body. A thumb choice always shows; a reason picker appears only after a
 * thumbs-down; a free-text input follows. Every user input goes to the view model, except that the
 * input's showCard callback changes the two local flags.
 */
@Composable
fun renderSurvey(
    viewModel: SurveyViewModel,
    state: SurveyState,
    labelResolver: LabelResolver,
) {
    // Local flag that is only set inside the input's showCard callback in this function.
    val showBanner = remember { mutableStateOf(false) }
    // Controls whether the input shows its buttons. It is passed to viewModel.onSelect, so the
    // view model can change it when a reason is picked.
    val accountOk = remember { mutableStateOf(false) }

    // The spacing used for the thumb selector: list top padding plus the horizontal list inset.
    val focus =
        Modifier
            .padding(top = AppThemeDefaults.spacing.listTop)
            .padding(horizontal = AppThemeDefaults.spacing.listHorizontal)

    // The survey title is resolved through keyOf and textOf, not hard-coded.
    AppText(
        text = textOf(keyOf("Feed_ScheduleExperienceSurvey_Title")),
        modifier =
            Modifier
                .padding(top = AppThemeDefaults.spacing.sectionTop)
                .padding(horizontal = AppThemeDefaults.spacing.screenHorizontal),
        style = AppThemeDefaults.typography.title,
        color = LocalColors.current.textPrimary,
        textAlign = TextAlign.Start,
    )

    // The currently selected thumb comes from state.emoji, and each new choice goes to
    // onThumbSelected. The view model then decides the new state, which flows back through
    // renderScreen.
    renderEmoji(
        modifier = focus,
        text = state.items,
        feedbackThumb = state.emoji,
        onEvent = { viewModel.onThumbSelected(it) },
    )

    // The question and reason list appear only while the chosen thumb type is THUMB_DOWN. A null
    // choice or any other type hides them.
    if (state.emoji?.type == FeedbackThumbType.THUMB_DOWN) {
        // Asks why the user chose thumbs down, in the subtitle style, with the question top
        // spacing.
        AppText(
            text = textOf(keyOf("Survey_WhyNo_Q")),
            modifier =
                Modifier
                    .padding(horizontal = AppThemeDefaults.spacing.screenHorizontal)
                    .padding(top = AppThemeDefaults.spacing.questionTop),
            style = AppThemeDefaults.typography.subtitle,
            color = LocalColors.current.textPrimary,
        )

        // Tells the user that more than one reason may be chosen. It uses the hint style in the
        // accent color.
        AppText(
            text = textOf(keyOf("Survey_SelectAll")),
            modifier =
                Modifier
                    .padding(top = AppThemeDefaults.spacing.sectionTop)
                    .padding(horizontal = AppThemeDefaults.spacing.screenHorizontal),
            style = AppThemeDefaults.typography.hint,
            color = LocalColors.current.accent,
            textAlign = TextAlign.Start,
        )

        // selectedKey is always 0 here. Each tapped tag is sent to onSelect together with the
        // accountOk state, so the view model can change whether the input buttons show.
        renderSelect(
            selectedKey = 0,
            onClick = { tag: String -> viewModel.onSelect(tag, accountOk) },
            modifier = Modifier.padding(top = AppThemeDefaults.spacing.sectionTop),
            util = state.choices,
        )
    }

    // The input shows state.description, and text changes go to onTextChange through the onDelete
    // parameter. Its buttons show only while accountOk is true.
    renderInput(
        modifier =
            Modifier
                .padding(top = AppThemeDefaults.spacing.questionTop)
                .padding(horizontal = AppThemeDefaults.spacing.screenHorizontal),
        items = keyOf("MoreFeedback_ProgramAssistant_Label"),
        dismissible = state.description,
        showButtons = accountOk.value,
        onDelete = viewModel::onTextChange,
        showCard = {
            accountOk.value = false
            showBanner.value = !accountOk.value
        },
    )
}

// Maps a public key credential DOM exception type to its exception; unknown types become a custom exception.
fun String.toDomException(message: String?): GetCredentialException =
    try {
        // One prototype is built up front and passed to every createDomException call.
        val prototype = GetPublicKeyCredentialDomException(UnknownError(), null)
        // Each recognized type string pairs the DOM exception type prefix with one error kind, and
        // creates the matching error object with the given message. Any other string throws
        // FrameworkClassParsingException, which the catch below turns into a
        // GetCredentialCustomException.
        val exception: Exception =
            when (this) {
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR" ->
                    createDomException(AbortError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR" ->
                    createDomException(ConstraintError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR" ->
                    createDomException(DataCloneError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR" ->
                    createDomException(DataError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR" ->
                    createDomException(EncodingError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR" ->
                    createDomException(HierarchyRequestError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR" ->
                    createDomException(InUseAttributeError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR" ->
                    createDomException(InvalidCharacterError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR" ->
                    createDomException(InvalidModificationError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR" ->
                    createDomException(InvalidNodeTypeError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR" ->
                    createDomException(InvalidStateError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR" ->
                    createDomException(NamespaceError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR" ->
                    createDomException(NetworkError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR" ->
                    createDomException(NoModificationAllowedError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR" ->
                    createDomException(NotAllowedError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR" ->
                    createDomException(NotFoundError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR" ->
                    createDomException(NotReadableError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR" ->
                    createDomException(NotSupportedError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR" ->
                    createDomException(OperationError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR" ->
                    createDomException(OptOutError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR" ->
                    createDomException(QuotaExceededError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR" ->
                    createDomException(ReadOnlyError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR" ->
                    createDomException(SecurityError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR" ->
                    createDomException(SyntaxError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR" ->
                    createDomException(TimeoutError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR" ->
                    createDomException(TransactionInactiveError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR" ->
                    createDomException(UnknownError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR" ->
                    createDomException(VersionError(), message, prototype)

                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR" ->
                    createDomException(WrongDocumentError(), message, prototype)

                else -> throw FrameworkClassParsingException()
            }
        // The result of createDomException must be a GetCredentialException. A ClassCastException
        // from this cast is not caught here and reaches the caller.
        exception as GetCredentialException
    } catch (e: FrameworkClassParsingException) {
        // The fallback keeps the original type string and message. For example, a receiver of
        // "custom/type" yields a GetCredentialCustomException with that same type.
        GetCredentialCustomException(this, message)
    }

/**
 * Builds a Provider from JSON where every field is optional. A missing key and an explicit JSON
 * null both give a null field.
 */
private fun parseProvider(jsonObject: JsonObject): Provider =
    try {
        // The type field is read as a string and then passed through ProviderType.fromJson. Domain
        // and name are used as plain strings.
        Provider(
            domain = jsonObject["domain"]?.takeUnless { it.isJsonNull }?.asString,
            name = jsonObject["name"]?.takeUnless { it.isJsonNull }?.asString,
            type = jsonObject["type"]?.takeUnless { it.isJsonNull }?.asString?.let { ProviderType.fromJson(it) },
        )
    } catch (e: IllegalStateException) {
        // Wraps the IllegalStateException as a JsonParseException, keeping the original as the
        // cause.
        throw JsonParseException("Unable to parse json into type Provider", e)
    } catch (e: NumberFormatException) {
        // Wraps the NumberFormatException the same way, so callers only need to handle
        // JsonParseException for these three failure kinds.
        throw JsonParseException("Unable to parse json into type Provider", e)
    } catch (e: NullPointerException) {
        // Wraps the NullPointerException the same way. Exceptions of any other type pass through
        // unwrapped.
        throw JsonParseException("Unable to parse json into type Provider", e)
    }

// Only components after the first one get the top padding.
fun Modifier.applyTopSpacing(
    position: Int,
    padding: Dp,
): Modifier = then(if (position > 0) Modifier.padding(top = padding) else Modifier)

/**
 * Applies the standard medium spacing step through applyTopSpacing. For example, position 0 gets
 * no padding and position 3 gets the medium top padding.
 */
fun Modifier.applyItemSpacing(position: Int): Modifier = applyTopSpacing(position, AppThemeDefaults.spacing.medium)
