/*
 * Builds a food-storage library screen: a padded adaptive grid whose first, full-width row is an
 * intro (header image, body text and section title), followed by one tile with a circular image
 * and caption for each LibraryData. Each tile sends both its tap and its accessibility click
 * through one lambda, which records the open with TrackingDispatcher before calling the caller's
 * callback. SelectSteaming draws a steam option card whose row click and Switch both report the
 * requested state through onSteamClicked. parseNotification turns a push data map into a
 * NotificationCategory and then into a notification object typed for that category.
 */
@file:JvmName("FoodSectionsKt")
package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import app.ui11.RoleClickable as b_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.codec.Uuid
import app.codec.randomUuid
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.connectivity2.localizedText
import cards.CardDefaults as CardShape
import cards.CardStyle
import cards.OptionCard as SelectableCard
import app.ui11.FoodImage as AppImage
import filters.FilterNotification
import imaging.ImageResize
import imaging.ImageWidthResize
import invitations.SpaceInvitationNotification
import kotlin.math.roundToInt
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import notifications.LiveActivityNotification
import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2 as PushNotification
import org.koin.compose.koinInject
import sanity.model.LibraryData
import theme.AppTheme

@Composable
fun SearchableFoodList(items: List<LibraryData>, openItemCallback: (LibraryData) -> Unit) {
    // The resolver comes from Koin and is only passed on to the intro header, which resolves its
    // own label keys with it.
    val resolver = koinInject<LabelResolver>()
    // The configuration width in dp is converted to pixels, despite the variable's name. For
    // example, 360dp at density 3 gives 1080f, rounded to 1080. This is the full screen width, not
    // the width left after the grid's padding.
    val screenWidthDp =
        with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    val screenWidthPx = screenWidthDp.roundToInt()
    // The horizontal padding is on the grid itself, so the full-width header is inset by the same
    // amount as the tiles.
    val unbound = Modifier.padding(horizontal = AppTheme.defaults.dimens.screenPadding)
    // Adaptive(98.dp) fits as many columns as can each be at least 98dp wide and shares any spare
    // width among them. That minimum equals the circle size in SelectableFoodUi, so a circle never
    // needs more than one column's width.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(98.dp),
        modifier = unbound,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.defaults.dimens.gridSpacing),
        userScrollEnabled = true
    ) {
        // The intro header spans the whole row above the food items.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The pixel width is handed to the header image so that it can request an image sized
            // to the screen.
            FoodStorageIntro(resolver, screenWidthPx)
        }
        // No key is given, so grid items are identified by their position in the list.
        items(items) { item ->
            SelectableFoodUi(item) { openItemCallback(item) }
        }
    }
}

@Composable
fun FoodStorageIntro(resolver: LabelResolver, getHeaderFooterText: Int) {
    Column {
        // The layout block measures the child with the incoming constraints and places it at the
        // origin at its measured size. aspectRatio(1.89f) then sets height from width: for
        // example, a 378px width gives a 200px height.
        val headerModifier = Modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) { placeable.place(0, 0) }
            }
            .fillMaxWidth()
            .aspectRatio(1.89f)

        // getHeaderFooterText is used here as the pixel width requested for the header image.
        AppImage(
            "FoodLibrary_MainHeader",
            Keys.keyOf("MenuItem_FoodStorageGuide").resolve(resolver),
            headerModifier,
            sizing = ImageWidthResize(getHeaderFooterText)
        )
        Spacer(Modifier.height(AppTheme.defaults.dimens.headerSpacing))

        AppText(
            text = Keys.keyOf("FoodStorage_Intro_Body").resolve(resolver),
            style = AppTheme.defaults.typography.body,
            color = AppTheme.colors.textPrimary
        )

        Spacer(Modifier.height(AppTheme.defaults.dimens.smallSpacing))

        AppText(
            modifier = Modifier.padding(vertical = AppTheme.defaults.dimens.sectionPadding),
            text = Keys.keyOf("Food_Header").resolve(resolver),
            style = AppTheme.defaults.typography.sectionTitle,
            color = AppTheme.colors.textPrimary
        )
    }
}

@Composable
fun SelectableFoodUi(
    item: LibraryData,
    clickAction: () -> Unit
) {
    // The dispatcher lambda is shared by the semantics onClick and the clickable wrapper below, so
    // a tap and an accessibility action both record the open before clickAction runs.
    val trackingDispatcher = koinInject<TrackingDispatcher>()
    val dispatcher: () -> Unit = {
        trackingDispatcher.trackItemOpened(item)
        clickAction()
    }
    val itemModifier = Modifier
        .padding(bottom = AppTheme.defaults.dimens.itemSpacing)
        .semantics {
            contentDescription = item.title
            // Returning true tells accessibility services that the click action was handled.
            onClick {
                dispatcher()
                true
            }
        }
    // The item modifier, which already carries the semantics, is passed in with Role.Button and
    // the same dispatcher lambda.
    val unbound = b_2.b(itemModifier, Role.Button) { dispatcher() }

    Column(modifier = unbound, horizontalAlignment = Alignment.CenterHorizontally) {
        val circleSize = 98.dp
        // The 98dp circle is converted to whole pixels so that the image request matches the drawn
        // size. For example, at density 2.75, 98dp gives 269.5px, which rounds to 270.
        val roundToPx = with(LocalDensity.current) { circleSize.toPx() }.roundToInt()
        AppImage(
            item.imageName,
            item.title,
            Modifier.size(circleSize).clip(CircleShape),
            sizing = ImageResize(roundToPx, true, roundToPx)
        )
        Spacer(Modifier.height(AppTheme.defaults.dimens.smallSpacing))

        AppText(
            text = item.title,
            style = AppTheme.defaults.typography.caption,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun SelectSteaming(
    resolver: LabelResolver,
    getHeaderFooterText: Boolean,
    isItemSelected: Boolean, onSteamClicked: (Boolean) -> Unit,
) {
    // remember has no keys, so both texts are computed on first composition and reused for as long
    // as this composable stays in the composition.
    val steamingSubTitle = remember {
        localizedText(Keys.keyOf("Option_Taste_Steam_Body"))
    }

    val steamingTitle = remember {
        localizedText(Keys.keyOf("Option_Taste_Steam_Title"))
    }

    // A click on the row passes the negation of the current state, whereas the Switch passes its
    // new checked value directly. Either way, the caller gets the state it should move to and must
    // feed it back through isItemSelected.
    val monitor = Modifier
        .padding(top = AppTheme.defaults.dimens.optionTopPadding)
        .clickable(role = Role.Switch) { onSteamClicked(!isItemSelected) }
        .semantics {
            // Screen readers get the title and subtitle as one description, and the Boolean
            // becomes an On or Off toggle state.
            contentDescription = "$steamingTitle. $steamingSubTitle"
            toggleableState = ToggleableState(isItemSelected)
        }

    SelectableCard(monitor, CardStyle(CardShape.Default, null, 6), getHeaderFooterText) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text column all the width the Switch does not use, which keeps
            // the Switch at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                AppText(
                    text = steamingTitle,
                    style = AppTheme.defaults.typography.sectionTitle,
                    color = AppTheme.colors.textPrimary
                )
                AppText(
                    text = steamingSubTitle,
                    style = AppTheme.defaults.typography.body,
                    color = AppTheme.colors.textPrimary
                )
            }
            Switch(checked = isItemSelected, onCheckedChange = onSteamClicked)
        }
    }
}

/**
 * Several ids share one category. For example, wash_done, dry_done, laundry_done, dish_done and
 * careendofcycle all become CareEndOfCycle, so the second step cannot tell them apart.
 */
fun parseNotification(data: Map<String, String>, isRead: Boolean): PushNotification {
    // Matching runs on the lowercased id, so every entry is written in lowercase. A missing
    // categoryId yields Other.
    val category = when (data["categoryId"]?.lowercase()) {
        "purifier_filter" -> NotificationCategory.WellbeingPurifierFilterLife
        "hob_filters" -> NotificationCategory.HoodFilters
        "fridge_newfeatures_tips" -> NotificationCategory.FoodStorageGuide
        "robot_tasks" -> NotificationCategory.RvcTaskStarted
        "fridge_filters" -> NotificationCategory.FridgeMDR4FilterFinish
        "door_open" -> NotificationCategory.FridgeDoorOpen
        "oven_timers" -> NotificationCategory.TasteEndOfCycle
        "anticrease_extend" -> NotificationCategory.AntiCreaseExtend
        "wash_done" -> NotificationCategory.CareEndOfCycle
        "oven_reminders" -> NotificationCategory.OvenReminders
        "careendofcycle" -> NotificationCategory.CareEndOfCycle
        "anticrease_starts" -> NotificationCategory.AntiCreaseStarts
        "oven_temperaturereached" -> NotificationCategory.TasteEndOfCycle
        "hood_filters" -> NotificationCategory.HoodFilters
        "oven_cleaning" -> NotificationCategory.TasteEndOfCycle
        "fridgetaskfinish" -> NotificationCategory.JalreFenFinish
        "care_maintenance" -> NotificationCategory.CareMaintenance
        "space_invitations" -> NotificationCategory.SpaceInvitations
        "oven_programdone" -> NotificationCategory.TasteEndOfCycle
        "dry_done" -> NotificationCategory.CareEndOfCycle
        "laundry_done" -> NotificationCategory.CareEndOfCycle
        "dish_done" -> NotificationCategory.CareEndOfCycle
        "mass_push" -> NotificationCategory.MassPush
        "hoododorfilterinitialsetup" -> NotificationCategory.HoodEvsaTecInitialSetup
        "refill_water" -> NotificationCategory.RefillWater
        "fridge_chilldrinks" -> NotificationCategory.FridgeDrinksChillTimerFinish
        "registration_agent" -> NotificationCategory.RegisterAppliance
        "pelrovo" -> NotificationCategory.CarePelrovo
        "oven_turnoff" -> NotificationCategory.TasteEndOfCycle
        "robot_cleaned" -> NotificationCategory.RvcNewMapCreated
        "live_activity" -> NotificationCategory.LiveActivity
        "care_suggestions" -> NotificationCategory.CareSuggestions
        "care_errors" -> NotificationCategory.CareErrors
        else -> NotificationCategory.Other
    }

    // Only three category groups get a dedicated type; every other category, including Other, is
    // built by parseDefaultNotification.
    return when (category) {
        NotificationCategory.WellbeingPurifierFilterLife, NotificationCategory.RefillWater -> {
            val filterLifeValue = data["filterLife"]
            // A missing or blank filterLife becomes 0. Any other value goes through toInt, which
            // throws NumberFormatException for text such as "85%".
            val filterLife = if (filterLifeValue != null) {
                if (filterLifeValue.isBlank()) 0 else filterLifeValue.toInt()
            } else {
                0
            }
            val filterTypeValue = data["filterType"]
            // filterType follows the same rule in one expression: missing or blank gives 0, and
            // otherwise the value is parsed with toInt.
            val filterType =
                if (filterTypeValue != null && !filterTypeValue.isBlank()) filterTypeValue.toInt() else 0
            // The id is a fresh random UUID and the time is the current UTC time, so parsing the
            // same payload twice gives two different ids and timestamps. Missing string fields
            // become empty strings.
            FilterNotification(
                Uuid.randomUuid().toString(),
                data["title"] ?: "",
                data["body"] ?: "",
                MessageType.fromValue(data["messageType"] ?: ""),
                category,
                Clock.System.now().toLocalDateTime(TimeZone.UTC),
                isRead,
                data["correlationId"] ?: "",
                data["applianceId"] ?: "",
                data["applianceName"] ?: "",
                data["mapId"] ?: "",
                data["deepLink"] ?: "",
                data["eventName"] ?: "",
                data["feedbackPayload"] ?: "",
                filterLife,
                filterType
            )
        }

        NotificationCategory.LiveActivity -> {
            // The shared fields come from the default parse, but messageType is always Activity
            // whatever the payload says. dismissal-date becomes null when it is missing or not a
            // whole number; for example, "abc" gives null.
            val base = parseDefaultNotification(data, category, isRead)
            LiveActivityNotification(
                base.id,
                base.title,
                base.body,
                MessageType.Activity,
                category,
                base.dateTime,
                base.isRead,
                base.correlationId,
                base.applianceId,
                base.applianceName,
                base.mapId,
                base.deepLink,
                base.eventName,
                base.feedbackPayload,
                data["applianceModel"] ?: "",
                data["liveActivityId"] ?: "",
                data["liveActivityEvent"] ?: "",
                data["liveActivityEventName"] ?: "",
                data["metrics"] ?: "",
                data["dismissal-date"]?.toLongOrNull()
            )
        }

        // This builds the same shared fields as the filter branch, plus requestId, with an empty
        // string when it is absent.
        NotificationCategory.SpaceInvitations -> SpaceInvitationNotification(
            Uuid.randomUuid().toString(),
            data["title"] ?: "",
            data["body"] ?: "",
            MessageType.fromValue(data["messageType"] ?: ""),
            category,
            Clock.System.now().toLocalDateTime(TimeZone.UTC),
            isRead,
            data["correlationId"] ?: "",
            data["applianceId"] ?: "",
            data["applianceName"] ?: "",
            data["mapId"] ?: "",
            data["deepLink"] ?: "",
            data["eventName"] ?: "",
            data["feedbackPayload"] ?: "",
            data["requestId"] ?: ""
        )

        else -> parseDefaultNotification(data, category, isRead)
    }
}

/** The steam option row ([showSteamOption] of OvenAssistantParts.kt) under the facade that the hand-compiled screens call. */
@Composable
@Suppress("UNCHECKED_CAST")
fun showSteamOption(labelResolver: LabelResolver, progress: Boolean, isSteamOn: Boolean, onSteamToggle: Function1<*, *>) {
    // The cast is unchecked because of type erasure, so it succeeds for any Function1. A
    // parameter-type mismatch shows up only when the callback is invoked. The cast also makes the
    // call resolve to the overload that takes (Boolean) -> Unit.
    showSteamOption(labelResolver, progress, isSteamOn, onSteamToggle as (Boolean) -> Unit)
}
