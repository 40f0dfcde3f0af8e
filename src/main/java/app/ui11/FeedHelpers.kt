/*
 * Turns raw feed records into the entries and cards the feed shows, and also holds a few unrelated
 * helpers: a composable panel that loads one item, two Firebase library-version component
 * factories and a Gson parser for a count action. buildFeedItem first switches on the feed type
 * for the voice-assistant, push-notification, birthday, registry, survey and care-feedback types.
 * Any other type goes down a fallback chain: the item provider, then the care provider, then the
 * notification factory for two types, and last an all-empty item. Most text comes from
 * ProductSetupContentProvider.getSettings() or ResourceStrings lookups keyed through Keys.
 * toFeedItem wraps a network detail in a raw record, runs it through buildFeedItem and copies the
 * result into the card type. The aliased names FeedContent, ExtendedDescription and
 * FeedActionButton mean the 2-suffixed classes, which differ from the fully qualified app.feed12
 * types used in toFeedItem.
 */
package app.ui11

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.ui.DispatchLambda
import app.feed8.ItemLoader
import app.feed.item.ButtonMode
import app.feed12.ExtendedDescription2 as ExtendedDescription
import app.feed12.FeedActionButton2 as FeedActionButton
import app.feed12.FeedContent2 as FeedContent
import app.feed.item.FeedEntry
import app.feed12.FeedExtendedContentListItem
import app.feed12.VoiceAssistantLinkingType
import app.feed.model.CleaningProgram
import app.feed.model.FeedDetails
import app.feed.model.FeedListItemInfo
import app.feed.model.FeedListItems
import app.feed.model.FilterData
import app.feed.model.NoFeedItem
import app.feed5.FeedTimeFormatter
import com.datadog.android.rum.model.ViewEvent.Action as CountAction
import app.scan.pnc.ProductSetupContentProvider
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.ui.navigation.rememberBackNavigation
import app.ui5.FullPanel
import topbar.TopBarType
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import feed.entity.FeedItemRecord
import feed.entity.FeedItemRecordData
import feed.entity.FeedItemResponseDetailDto

// ── Feed ──────────────────────────────────────────────────────────────────────

object FeedHelpers {

    /**
     * Shows a full panel whose top bar content comes from DispatchLambda, which is given the
     * loader's state. The panel's progress indicator follows the state's isLoading flag, and the
     * back action pops the navigation back stack.
     */
    @JvmStatic
    @Composable
    fun TopNavBar(navController: NavController, detail: String, itemLoader: ItemLoader) {
        // Subscribes to the loader's state flow, so the panel recomposes on each new state; the
        // same State object is handed on to DispatchLambda.
        val uiState = itemLoader.uiState.collectAsState()
        // Keyed on Unit, the load runs once when the composable enters composition and does not
        // repeat on recomposition. A later change of detail therefore does not reload by itself,
        // while leaving and re-entering composition starts the load again.
        LaunchedEffect(Unit) { itemLoader.load(detail) }
        FullPanel(
            progress = uiState.value.isLoading,
            topBarType = TopBarType.INLINE,
            backAction = rememberBackNavigation(false, { navController.popBackStack() }, "TopNavBar back button"),
            topNavBar = { DispatchLambda(uiState, itemLoader) }
        )
    }

    /**
     * Component that contributes a fixed library name and version to the set of library versions.
     */
    @JvmStatic
    fun createCountRegistration(countKey: String, countLabel: String): Component<*> {
        // The key is passed as the library name and the label as its version, in that order, with
        // no checks here.
        return LibraryVersionComponent.create(countKey, countLabel)
    }

    /**
     * Component that contributes a library version read from the [Context] at creation time.
     */
    @JvmStatic
    fun createContextRegistration(
        contextKey: String,
        provider: LibraryVersionComponent.VersionExtractor<Context>
    ): Component<*> {
        // The provider is not called here. It receives the Context when Firebase instantiates the
        // returned component.
        return LibraryVersionComponent.fromContext(contextKey, provider)
    }

    /**
     * Reads the count field of a JSON object into an action record. The three caught exception
     * types are rethrown as JsonParseException with the original as cause; any other exception
     * raised while reading is not caught and reaches the caller unchanged.
     */
    @JvmStatic
    fun parseCountAction(json: JsonObject): CountAction = try {
        // A missing count key makes get return null, so asLong throws NullPointerException, and a
        // string that is not a number throws NumberFormatException. Example: {"count": 4} gives 4,
        // and {"count": "4"} also gives 4 because Gson parses numeric strings.
        val count = json.get("count").asLong
        CountAction(count)
    } catch (exc: IllegalStateException) {
        // All three handlers use the same message; only the wrapped cause differs.
        throw JsonParseException("Unable to parse json into type Action", exc)
    } catch (exc: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", exc)
    } catch (exc: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", exc)
    }

    /**
     * Builds the feed entry for a raw feed item. Feed types not handled here are passed on to the
     * feed item, care and cooking providers; if none of them handles it, an empty item is used.
     */
    @JvmStatic
    fun buildFeedItem(rawFeedItem: FeedItemRecord, appliance: Appliance?): FeedEntry {
        // Values shared by every branch are read once here. The empty-string defaults keep the
        // final FeedEntry fields non-null when the record has no PNC, id or type.
        val itemData         = rawFeedItem.data
        val pncId            = itemData.pnc             ?: ""
        val id               = rawFeedItem.id           ?: ""
        val feedType         = rawFeedItem.type
        // feedName is the type or empty, and it keys the notification factory lookups in the
        // fallback chain.
        val feedName         = feedType                 ?: ""
        // Formatted once from the record's date string. Each branch takes its date from the
        // abbreviated form and its time from the readable form.
        val statusDateTime   = FeedTimeFormatter.formatFeedStatus(rawFeedItem.date.toString())
        // Marker used wherever an item carries no list or filter details.
        val noDetails        = NoFeedItem
        val payload          = itemData.payload
        // Kept nullable, unlike pncId, so each branch applies its own empty default when it fills
        // the content's pnc.
        val pncId2           = itemData.pnc

        // A null feed type skips this switch. A type that is not listed returns null the same way,
        // and in both cases the fallback chain below decides the content.
        val details = feedType?.let { feedData ->
            val notificationKey = itemData.notificationKey
            // The when is an expression, so the FeedContent built by the matching branch becomes
            // details.
            when (feedData) {
                "GoogleHomeEnabledV2", "AlexaFeedEnabledV2" -> {
                    // Voice-assistant items take every text and the icon from the settings object,
                    // keyed by feed type, notification key and, where passed, the appliance.
                    val imageUrl     = payload?.imageUrl ?: ""
                    val title        = ProductSetupContentProvider.getSettings().getImageName(feedData, notificationKey, appliance)
                    val subtitle     = ProductSetupContentProvider.getSettings().getAltText(feedData, notificationKey, appliance)
                    val icon         = ProductSetupContentProvider.getSettings().iconForFeed(
                        rawFeedItem.type, notificationId = itemData.notificationKey, appliance = appliance)
                    val category     = ProductSetupContentProvider.getSettings().getSubtitle(feedData)
                    // The header lookup here passes no appliance, unlike the push-notification
                    // branch.
                    val header       = ProductSetupContentProvider.getSettings().titleWithDefaults(
                        rawFeedItem.type, notificationId = itemData.notificationKey)
                    val label        = ProductSetupContentProvider.getSettings().getLabel(feedData)
                    val body         = ProductSetupContentProvider.getSettings().bodyWithDefaults(feedData, notificationKey)
                    // The raw date string is kept as the timestamp next to the formatted date and
                    // time.
                    val timestamp    = rawFeedItem.date.toString()
                    val detailHeader = ProductSetupContentProvider.getSettings().getPluralString(feedData, notificationKey, null)
                    val textResolver = ProductSetupContentProvider.getSettings()
                    val labelResolver = textResolver.labelResolver
                    // The short summary text is chosen per feed type and gets the app name as its
                    // format argument.
                    val summary = when (feedData) {
                        "GoogleHomeEnabledV2" -> labelResolver
                            .getFormattedString(Keys.textKey("Feed_VoiceUpdate_Body_Short"), textResolver.getAppName())
                        "mass_notification_free_your_hands" -> labelResolver
                            .getFormattedString(Keys.textKey("FeedExtended_VoiceControl_Body"), textResolver.getAppName())
                        "AlexaFeedEnabledV2" -> labelResolver
                            .getFormattedString(Keys.textKey("Feed_VoiceUpdate_Body_Alexa_Short"), textResolver.getAppName())
                        else -> ""
                    }
                    // Only the summary is set; the other description fields keep their constructor
                    // defaults.
                    val ext          = ExtendedDescription(summary = summary)
                    val pnc          = pncId2 ?: ""
                    // Any type other than GoogleHomeEnabledV2 gets AMAZON_ALEXA_LINKING, and in
                    // this branch that means only AlexaFeedEnabledV2.
                    val linkingType  = if (feedData == "GoogleHomeEnabledV2") VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING
                                       else VoiceAssistantLinkingType.AMAZON_ALEXA_LINKING
                    // One primary button whose text is looked up by key; the linking type tells
                    // which linking action it starts.
                    val buttons = listOf(
                        FeedActionButton(
                            type  = linkingType,
                            title = ResourceStrings.getString(Keys.textKey("button_link_account")),
                            style = ButtonMode.PRIMARY
                        )
                    )
                    // Voice items are always unread, with no deep link and no details, a visible
                    // button, and they can expand.
                    FeedContent(
                        imageUrl              = imageUrl,
                        title                 = title,
                        subtitle              = subtitle,
                        iconName              = icon,
                        category              = category,
                        header                = header,
                        label                 = label,
                        body                  = body,
                        date                  = statusDateTime.abbreviated,
                        time                  = statusDateTime.readable,
                        timestamp             = timestamp,
                        detailHeader          = detailHeader,
                        extendedDescription   = ext,
                        isRead                = false,
                        deepLink              = "",
                        pnc                   = pnc,
                        details               = noDetails,
                        isActionButtonVisible = true,
                        feedActionButtons     = buttons,
                        isExpandable          = true
                    )
                }

                "PushNotificationFeed" -> {
                    // For push notifications the notification key chooses the button and the
                    // extended description, and together with the appliance type it chooses the
                    // details.
                    val notificationId = notificationKey ?: ""
                    // Only the key mass_notification_free_your_hands gets a link-account button.
                    // Every other key, including a missing one, gets an empty list, which hides
                    // the action button later.
                    val buttons = (if (notificationId == "mass_notification_free_your_hands")
                        listOf(
                            FeedActionButton(
                                type  = VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING,
                                title = ResourceStrings.getString(Keys.textKey("button_link_account")),
                                style = ButtonMode.PRIMARY
                            )
                        )
                    else emptyList()).ifEmpty { emptyList() }
                    val imageUrl     = payload?.imageUrl ?: ""
                    val title        = ProductSetupContentProvider.getSettings().getImageName(feedData, notificationKey, appliance)
                    val subtitle     = ProductSetupContentProvider.getSettings().getAltText(feedData, notificationKey, appliance)
                    val icon         = ProductSetupContentProvider.getSettings().iconForFeed(
                        rawFeedItem.type, notificationId = itemData.notificationKey, appliance = appliance)
                    val category     = ProductSetupContentProvider.getSettings().getSubtitle(feedData)
                    // The header and body lookups here also receive the appliance, unlike the
                    // voice branch.
                    val header       = ProductSetupContentProvider.getSettings().titleWithDefaults(
                        rawFeedItem.type, notificationId = itemData.notificationKey, appliance = appliance)
                    // The card label is the appliance name, or empty when no appliance is given.
                    val text         = appliance?.name ?: ""
                    val body         = ProductSetupContentProvider.getSettings().bodyWithDefaults(feedData, notificationKey, appliance)
                    val dateTime     = rawFeedItem.date.toString()
                    val detailHeader = ProductSetupContentProvider.getSettings().getPluralString(feedData, notificationKey, appliance)
                    val textResolver = ProductSetupContentProvider.getSettings()
                    val brandName    = textResolver.getAppName()
                    // This branch reaches the label resolver through configuration, while the
                    // voice branch uses the settings' own labelResolver.
                    val labelResolver = textResolver.configuration.labelResolver
                    // Keys with fixed extended text map to a body, to three list sections, or to a
                    // body formatted with the app name. Any other key yields null, and the
                    // description from the settings is used instead.
                    val ext: ExtendedDescription? = when (notificationKey ?: "") {
                        "mass_wake_up_to_fresh_laundry" -> ExtendedDescription(
                            body = ResourceStrings.getString(Keys.textKey("FeedItem_Scheduler_Body"))
                        )
                        "ACWinterStorage" -> ExtendedDescription(
                            body = ResourceStrings.getString(Keys.textKey("FAQ_AC_Storage_A"))
                        )
                        "mass_notification_whats_new" -> ExtendedDescription(
                            sections = listOf(
                                FeedExtendedContentListItem("", ResourceStrings.getString(Keys.textKey("AppNews_Tips_Body")), false),
                                FeedExtendedContentListItem("", ResourceStrings.getString(Keys.textKey("AppNews_Assistants_Body")), false),
                                FeedExtendedContentListItem("", ResourceStrings.getString(Keys.textKey("AppNews_VoiceControl_Body")), false)
                            )
                        )
                        "mass_clean_dishes_anytime" -> ExtendedDescription(
                            body = ResourceStrings.getString(Keys.textKey("FeedItem_SchedulerDish_Body"))
                        )
                        "mass_notification_free_your_hands" -> ExtendedDescription(
                            body = labelResolver.getFormattedString(Keys.textKey("FeedExtended_VoiceControl_Body"), brandName)
                        )
                        else -> null
                    }
                    // The read flag is nullable; both uses below treat null as false.
                    val isRead   = itemData.isRead
                    // This is the fallback for keys without fixed text. The settings return
                    // content for the appliance, type, key and read flag, and
                    // DescriptionParser.parse turns it into an extended description.
                    val extended = ext ?: DescriptionParser.parse(
                        ProductSetupContentProvider.getSettings().getImage(appliance, feedData, notificationKey, isRead == true))
                    val read     = isRead ?: false
                    // label2 holds the deep link and cta holds the PNC; each defaults to an empty
                    // string.
                    val label2   = itemData.deepLink ?: ""
                    val cta      = pncId2 ?: ""
                    // The first matching case picks the details, so the order of cases matters.
                    // With no appliance, the payload fields (or empty strings) become filter data.
                    // A hood appliance asks the notification factory, care and taste appliances
                    // get cleaning lists, and any other appliance falls back to payload filter
                    // data.
                    val filterData: FeedDetails = when {
                        appliance == null -> if (payload != null)
                            // Each missing payload field becomes an empty string; for example, a
                            // payload with only a title gives FilterData(title, "", "").
                            FilterData(payload.title ?: "", payload.description ?: "", payload.action ?: "")
                        else
                            FilterData("", "", "")
                        // When the factory returns null, the item gets no details rather than
                        // filter data.
                        appliance.type.isHood() ->
                            FeedContent.notificationFactory.toNotification(rawFeedItem, appliance) ?: noDetails
                        appliance.type.isCare() ->
                            if (feedData == "PushNotificationFeed") {
                                val items = if (feedData == "PushNotificationFeed" && notificationKey != null) {
                                    // Each notification key maps to the cleaning entries shown
                                    // under the item. Example:
                                    // notification_wm_pelrovo_left_detergent_low gives one entry
                                    // of type PELROVO_LEFT, and notification_dw_maint_machinecare
                                    // gives two, the filter entry before the spray-arms entry.
                                    when (notificationKey) {
                                        "notification_dw_maint_machinecare" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("FilterMaintenance_Azul_CTA")),
                                                type = CleaningProgram.DW_CLEAN_FILTER
                                            ),
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("HowtoCleanSprayArms_Header")),
                                                type = CleaningProgram.DW_CLEAN_SPRAY_ARMS
                                            )
                                        )
                                        "notification_wd_pelrovo_left_detergent_low_noname",
                                        "notification_wm_pelrovo_left_detergent_low_noname",
                                        "notification_wm_pelrovo_left_detergent_low",
                                        "notification_wd_pelrovo_left_detergent_low" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("Feed_Pelrovo_CleanDispenser")),
                                                type = CleaningProgram.PELROVO_LEFT
                                            )
                                        )
                                        "notification_wd_pelrovo_right_detergent_low",
                                        "notification_wm_pelrovo_right_detergent_low",
                                        "notification_wm_pelrovo_right_elneto_low",
                                        "notification_wd_pelrovo_right_detergent_low_noname",
                                        "notification_wd_pelrovo_right_elneto_low",
                                        "notification_wd_pelrovo_right_elneto_low_noname",
                                        "notification_wm_pelrovo_right_elneto_low_noname",
                                        "notification_wm_pelrovo_right_detergent_low_noname" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("Feed_Pelrovo_CleanDispenser")),
                                                type = CleaningProgram.PELROVO_RIGHT
                                            )
                                        )
                                        "notification_wd_maint_clean_secondary_fluff_filter" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("Feed_CleanFilterRVC_Extended_Header")),
                                                type = CleaningProgram.CLEAN_SECONDARY_FLUFF_FILTER
                                            )
                                        )
                                        "notification_wmwd_maint_clean_drain_filter" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("Feed_CleanFilterRVC_Extended_Header")),
                                                type = CleaningProgram.CLEAN_DRAIN_FILTER
                                            )
                                        )
                                        "notification_td_maint_cleanheatexchangearea" -> listOf(
                                            FeedListItemInfo(
                                                name = ResourceStrings.getString(Keys.textKey("Feed_Condenser_CTA")),
                                                type = CleaningProgram.CLEAN_HEAT_EXCHANGE_AREA
                                            )
                                        )
                                        else -> emptyList()
                                    }
                                } else emptyList()
                                // An unknown key leaves the item with no details, not with an
                                // empty list.
                                if (items.isNotEmpty()) FeedListItems(items) else noDetails
                            } else noDetails
                        appliance.type.isTaste() ->
                            if (feedData == "TasteItexAssistedDishAnnounce") {
                                val items = if (feedData == "TasteItexAssistedDishAnnounce")
                                    listOf(
                                        FeedListItemInfo(
                                            name = ResourceStrings.getString(Keys.textKey("FeedItem_CookingAssistant_Blurb")),
                                            type = CleaningProgram.ASSISTED_COOKING_GET_STARTED
                                        )
                                    )
                                else emptyList()
                                if (items.isNotEmpty()) FeedListItems(items) else noDetails
                            } else noDetails
                        // Reached only for an appliance that is none of hood, care or taste.
                        payload != null -> FilterData(payload.title ?: "", payload.description ?: "", payload.action ?: "")
                        else            -> FilterData("", "", "")
                    }
                    // isActionButtonVisible follows the button list, so only the key that got a
                    // button shows one.
                    FeedContent(
                        imageUrl              = imageUrl,
                        title                 = title,
                        subtitle              = subtitle,
                        iconName              = icon,
                        category              = category,
                        header                = header,
                        label                 = text,
                        body                  = body,
                        date                  = statusDateTime.abbreviated,
                        time                  = statusDateTime.readable,
                        timestamp             = dateTime,
                        detailHeader          = detailHeader,
                        extendedDescription   = extended,
                        isRead                = read,
                        deepLink              = label2,
                        pnc                   = cta,
                        details               = filterData,
                        isActionButtonVisible = buttons.isNotEmpty(),
                        feedActionButtons     = buttons,
                        isExpandable          = true
                    )
                }

                "ApplianceBirthday" -> {
                    // For birthday items, the header and the detail header come from the same
                    // title lookup with the appliance name. Image, title and body stay empty.
                    val subtitle     = ProductSetupContentProvider.getSettings().getAltText(feedData, notificationKey, appliance)
                    // The icon lookup takes the appliance type as its second argument.
                    val icon         = ProductSetupContentProvider.getSettings().iconForFeed(
                        rawFeedItem.type, appliance?.type, appliance = appliance)
                    val category     = ProductSetupContentProvider.getSettings().getSubtitle(feedData)
                    val header       = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type, appliance?.name)
                    val label        = appliance?.name ?: ""
                    val timestamp    = rawFeedItem.date.toString()
                    val detailHeader = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type, appliance?.name)
                    val textResolver = ProductSetupContentProvider.getSettings()
                    val applianceName = appliance?.name
                    val pluralKey    = Keys.pluralKey("Feed_HappyBirthday_Body")
                    // The age picks the plural form and also fills in the text. With no age the
                    // count is 0 and the age text is empty. Example: age 3 gives count 3 and text
                    // "3", and the appliance name comes first among the arguments.
                    val age          = itemData.applianceAge
                    val count        = age ?: 0
                    val ageText      = age?.toString() ?: ""
                    val summary      = textResolver.labelResolver.getPluralString(pluralKey, count, applianceName ?: "", ageText)
                    val ext          = ExtendedDescription(summary = summary, sections = emptyList())
                    // No button or expand fields are passed, so they keep FeedContent's defaults.
                    FeedContent(
                        imageUrl            = "",
                        title               = "",
                        subtitle            = subtitle,
                        iconName            = icon,
                        category            = category,
                        header              = header,
                        label               = label,
                        body                = "",
                        date                = statusDateTime.abbreviated,
                        time                = statusDateTime.readable,
                        timestamp           = timestamp,
                        detailHeader        = detailHeader,
                        extendedDescription = ext,
                        isRead              = false,
                        deepLink            = "",
                        pnc                 = pncId2 ?: "",
                        details             = noDetails
                    )
                }

                "ApplianceRegistry" -> {
                    // Registration items follow the birthday pattern but add a title, a body built
                    // from the appliance name and a fixed registration summary.
                    val title        = ProductSetupContentProvider.getSettings().getImageName(feedData, notificationKey, appliance)
                    val subtitle     = ProductSetupContentProvider.getSettings().getAltText(feedData, notificationKey, appliance)
                    // The icon lookup gets only the feed type and the appliance type.
                    val icon         = ProductSetupContentProvider.getSettings().iconForFeed(rawFeedItem.type, appliance?.type)
                    val category     = ProductSetupContentProvider.getSettings().getSubtitle(feedData)
                    val header       = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type, appliance?.name)
                    val label        = appliance?.name ?: ""
                    val body         = ProductSetupContentProvider.getSettings().bodyWithDefaults(feedData, appliance?.name)
                    val timestamp    = rawFeedItem.date.toString()
                    val detailHeader = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type, appliance?.name)
                    val summary      = ResourceStrings.getString(Keys.textKey("Feed_Register_Body"))
                    val ext          = ExtendedDescription(summary = summary, sections = emptyList())
                    FeedContent(
                        imageUrl            = "",
                        title               = title,
                        subtitle            = subtitle,
                        iconName            = icon,
                        category            = category,
                        header              = header,
                        label               = label,
                        body                = body,
                        date                = statusDateTime.abbreviated,
                        time                = statusDateTime.readable,
                        timestamp           = timestamp,
                        detailHeader        = detailHeader,
                        extendedDescription = ext,
                        isRead              = false,
                        deepLink            = "",
                        pnc                 = pncId2 ?: "",
                        details             = noDetails
                    )
                }

                "InAppSurveyEnabledV2", "TasteRecipeOptimizerInAppLoverSurvey", "TasteWelveViaInAppLoveSurvey" -> {
                    // Survey items pass no appliance to the icon and body lookups, and they show
                    // no image, title, category or PNC.
                    val icon = ProductSetupContentProvider.getSettings().iconForFeed(rawFeedItem.type, null)
                    // Two survey types get their own question or header text. InAppSurveyEnabledV2
                    // reaches else, and its empty name is replaced below.
                    val name = when (feedData) {
                        "TasteRecipeOptimizerInAppLoverSurvey" -> ResourceStrings.getString(Keys.textKey("Survey_RecipeImport_Q"))
                        "TasteWelveViaInAppLoveSurvey"  -> ResourceStrings.getString(Keys.textKey("CookingAssistant_Feedback_Header"))
                        else                                   -> ""
                    }
                    // An empty name means the generic survey type, which falls back to the app
                    // experience header. For example, "BelnoRiaEnabledV2" gets
                    // "Feed_AppExperience_Header", while the recipe survey keeps its own question.
                    val labelName = name.ifEmpty { ResourceStrings.getString(Keys.textKey("Feed_AppExperience_Header")) }
                    // The label comes from the title lookup for this type and appliance, while the
                    // header holds the survey text.
                    val name2     = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type, appliance = appliance)
                    val body      = ProductSetupContentProvider.getSettings().bodyWithDefaults(feedData, null)
                    val timestamp = rawFeedItem.date.toString()
                    val ext       = ExtendedDescription(summary = "", sections = emptyList())
                    FeedContent(
                        imageUrl            = "",
                        title               = "",
                        subtitle            = "",
                        iconName            = icon,
                        category            = "",
                        header              = labelName,
                        label               = name2,
                        body                = body,
                        date                = statusDateTime.abbreviated,
                        time                = statusDateTime.readable,
                        timestamp           = timestamp,
                        detailHeader        = "",
                        extendedDescription = ext,
                        isRead              = false,
                        deepLink            = "",
                        pnc                 = "",
                        details             = noDetails
                    )
                }

                "CareUserFeedbackSchedulerUsed",
                "CareUserFeedbackSchedulerNotUsed",
                "CareUserFeedbackProgramAssistantInput",
                "CareUserFeedbackProgramAssistantSuggestionInput" -> {
                    // Care feedback items pass only the icon, header, label, body and timing;
                    // every other FeedContent field takes its constructor default.
                    val icon      = ProductSetupContentProvider.getSettings().iconForFeed(rawFeedItem.type, null)
                    val label     = ProductSetupContentProvider.getSettings().getLabel(feedData)
                    val header    = ProductSetupContentProvider.getSettings().titleWithDefaults(rawFeedItem.type)
                    val body      = ProductSetupContentProvider.getSettings().bodyWithDefaults(feedData)
                    val timestamp = rawFeedItem.date.toString()
                    FeedContent(
                        iconName  = icon,
                        header    = header,
                        label     = label,
                        body      = body,
                        date      = statusDateTime.abbreviated,
                        time      = statusDateTime.readable,
                        timestamp = timestamp
                    )
                }

                else -> null
            }
        }

        // In this fallback chain the first non-null result wins: content from the switch, then the
        // item provider, then the care provider, then the notification factory for two feed types,
        // and last an item whose text fields are all empty. Example: a CookerHoodOdourFilter
        // record gets null from the switch and reaches the factory only if both providers also
        // return null.
        val responseMessage = details
            ?: FeedContent.itemProvider.createFeedItem(rawFeedItem, appliance)
            ?: FeedContent.careProvider.buildCareNotification(rawFeedItem, appliance)
            ?: FeedContent.notificationFactory.let { notificationFactory ->
                when (feedType) {
                    "CookerHoodOdourFilter",
                    "TasteItexAssistedDishAnnounce" -> {
                        // Formats the record's date string the same way statusDateTime does above.
                        val status        = FeedTimeFormatter.formatFeedStatus(rawFeedItem.date.toString())
                        val imageUrl      = payload?.imageUrl ?: ""
                        // The cast needs the factory's dependency holder to hold a
                        // ScheduledWorkHolder here, or it throws ClassCastException. Every
                        // state-holder lookup is keyed by feed name alone, with null in place of a
                        // notification key.
                        val arriving      = notificationFactory.getStateHolder().getFeedImageName(
                            feedName, null, notificationFactory.dependencyHolder.value as ScheduledWorkHolder, null)
                        val supported     = notificationFactory.getStateHolder().getFeedIcon(feedName, null, null)
                        val requestList   = notificationFactory.getStateHolder().getFeedTitle(feedName, null, appliance)
                        val detailsList   = appliance?.name ?: ""
                        val nameArriving  = notificationFactory.getStateHolder().getFeedDescription(feedName, null, appliance)
                        val timestamp     = rawFeedItem.date.toString()
                        val deliveryTime  = notificationFactory.getStateHolder().getFeedHeader(feedName, null, appliance)
                        val description   = DescriptionParser.parse(
                            notificationFactory.getStateHolder().getFeedBody(feedName, null, appliance))
                        val nodeId2       = pncId2 ?: ""
                        // Only TasteItexAssistedDishAnnounce shows a get-started button and can
                        // expand; CookerHoodOdourFilter gets neither.
                        val isCardVisible = feedName == "TasteItexAssistedDishAnnounce"
                        val isExpandable  = feedName == "TasteItexAssistedDishAnnounce"
                        val buttons = if (feedName == "TasteItexAssistedDishAnnounce")
                            listOf(
                                FeedActionButton(
                                    type  = VoiceAssistantLinkingType.GET_STARTED_ASSISTED_COOKING,
                                    title = ResourceStrings.getString(Keys.textKey("GetStarted_Button")),
                                    style = ButtonMode.PRIMARY
                                )
                            ) else emptyList()
                        // The title takes the image-name lookup, the header takes the title lookup
                        // and the detail header takes the header lookup.
                        FeedContent(
                            imageUrl              = imageUrl,
                            title                 = arriving,
                            subtitle              = "",
                            iconName              = supported,
                            category              = "",
                            header                = requestList,
                            label                 = detailsList,
                            body                  = nameArriving,
                            date                  = status.abbreviated,
                            time                  = status.readable,
                            timestamp             = timestamp,
                            detailHeader          = deliveryTime,
                            extendedDescription   = description,
                            isRead                = false,
                            deepLink              = "",
                            pnc                   = nodeId2,
                            details               = noDetails,
                            isActionButtonVisible = isCardVisible,
                            feedActionButtons     = buttons,
                            isExpandable          = isExpandable
                        )
                    }
                    else -> null
                }
            }
            ?: FeedContent(
                imageUrl            = "",
                title               = "",
                subtitle            = "",
                iconName            = "",
                category            = "",
                header              = "",
                label               = "",
                body                = "",
                date                = "",
                time                = "",
                timestamp           = "",
                detailHeader        = "",
                extendedDescription = ExtendedDescription(summary = "", sections = emptyList()),
                statusText          = "",
                isRead              = false,
                statusIcon          = null,
                deepLink            = "",
                pnc                 = "",
                details             = noDetails
            )

        // Entry metadata is read from the record and the appliance, not from the chosen content,
        // so it is the same whichever branch built the content.
        val topicId         = appliance?.name ?: ""
        val versionId       = itemData.version ?: ""
        // Takes the program UID of the first care-suggestion command. A missing suggestion, an
        // empty command list or a null value each give an empty string.
        val parsedLabel     = itemData.careSuggestion?.commands?.firstOrNull()?.value?.programUid ?: ""
        val date            = rawFeedItem.date
        val feedType2       = itemData.notificationKey
        val intentTimeStamp = itemData.intentTimestamp

        // The date goes into type, the appliance into request, the notification key into
        // requestId, the intent timestamp into description, the version into command and the
        // program UID into serviceLocalId. toFeedItem reads these fields back under the same
        // names.
        return FeedEntry(
            nodeId         = id,
            feedTopic      = feedName,
            type           = date,
            feedContent    = responseMessage,
            topic          = topicId,
            author         = pncId,
            requestId      = feedType2,
            request        = appliance,
            description    = intentTimeStamp,
            command        = versionId,
            serviceLocalId = parsedLabel
        )
    }

    /**
     * Builds the feed card for one item of the feed endpoint: the item is read as a raw feed item
     * (its appliance or device code as the PNC, its notification type as the notification key) and
     * built by [buildFeedItem]; the entry's content is then given in the card's shape.
     */
    @JvmStatic
    fun toFeedItem(item: FeedItemResponseDetailDto, appliance: Appliance?): app.feed12.FeedItem {
        // Only the id, type, timestamp and two data fields are copied, so the other record data
        // fields keep their defaults when buildFeedItem reads payload, read state, version or care
        // suggestion. The appliance code is used as the PNC, and the device code is used when the
        // appliance code is null.
        val record = FeedItemRecord(
            id = item.id,
            type = item.type,
            date = item.timestamp,
            data = FeedItemRecordData(
                pnc = item.data.applianceCode ?: item.data.deviceCode,
                notificationKey = item.data.notificationType,
            ),
        )
        // The appliance passes through unchanged; it also supplies the card's appliance id below.
        val entry = buildFeedItem(record, appliance)
        val content = entry.feedContent
        val extended = content.extendedDescription
        // app.feed12.FeedContent is the card type, distinct from the aliased FeedContent2 that
        // buildFeedItem returns. A null extended description becomes a default one; otherwise
        // sections and summary are passed by position and the body is added through copy. Both
        // button flags follow isActionButtonVisible.
        val card = app.feed12.FeedContent(
            imageUrl = content.imageUrl,
            cardIcon = content.iconName,
            cardTitle = content.title,
            cardHeaderText = content.header,
            cardDescription = content.body,
            cardRelativeTimeAbbreviated = content.date,
            cardRelativeTimeReadable = content.time,
            createdAtUTC = content.timestamp,
            extendedViewTitle = content.detailHeader,
            extendedContent = if (extended == null) app.feed12.ExtendedDescription()
                else app.feed12.ExtendedDescription(extended.sections, extended.summary).copy(bodyContent = extended.body),
            pnc = content.pnc,
            additionalInfo = content.details ?: NoFeedItem,
            showExtendedContentButtons = content.isActionButtonVisible,
            extendedContentButtons = content.feedActionButtons.map {
                // Each button is rebuilt in the card's button type, in the same order.
                app.feed12.FeedActionButton(it.type, it.title, it.style)
            },
            isActionButtonEnabled = content.isActionButtonVisible,
            applianceId = appliance?.id,
        )
        // Reverses the FeedEntry mapping: createdAt takes entry.type, which holds the date,
        // applianceName takes topic, pncId takes author and action takes requestId.
        return app.feed12.FeedItem(
            id = entry.nodeId,
            feedType = entry.feedTopic,
            createdAt = entry.type,
            details = card,
            applianceName = entry.topic,
            pncId = entry.author,
            action = entry.requestId,
            appliance = entry.request,
            intentTimestamp = entry.description,
            version = entry.command,
            programUid = entry.serviceLocalId,
        )
    }
}
