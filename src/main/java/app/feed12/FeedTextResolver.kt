/*
 * Turns a feed card's type string, optional notification type and optional appliance into the
 * strings a card shows: label, title, body, image reference, alt text, image name and icon name.
 * Most methods try several sources in a fixed order and return the first non-empty result, or ""
 * when every source is empty. The sources are the injected providers, tables in this class keyed
 * by type or notificationType, and brand data from configuration. A table entry either passes a
 * Keys value to ResourceStrings.getString2, passes it to formatter.format with one argument, or
 * returns a literal name. The class holds only read-only references, so no method here depends on
 * another being called first.
 */
package app.feed12

import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.feed.FeedContentProvider
import app.feed.help.NotificationScreenProvider
import app.feed2.FeedContentFactory
import app.voice.routing.VoiceRouter
import feed.entity.Payload
import caldatia.isInSpecialIdSet
import oneapp.border.Brand2

/**
 * The six collaborators each serve a fixed set of steps. formatter fills one argument into a key
 * (birthday, voice and registration texts). textProvider is asked first for titles, bodies,
 * interstitial images, headers, subtitles and icon names. resourceMap supplies the section values
 * returned by getImage. iconSource is the later fallback for titles, descriptions, headers and
 * image bodies, and the first source for image names. feedItemSource looks up appliances and voice
 * icons. configuration supplies the current brand and is passed on to getFeedImageName.
 */
class FeedTextResolver(
    val formatter: LabelResolver,
    val textProvider: FeedContentFactory,
    val resourceMap: NotificationScreenProvider,
    val iconSource: FeedContentProvider,
    val feedItemSource: VoiceRouter,
    val configuration: ScheduledWorkHolder) {

    /**
     * Each step ends in orEmpty().takeIf { it.isNotEmpty() }, so a null result and an empty string
     * both fall through to the next step, and only the last step may return "". The four
     * CareUserFeedback types all give the JustforYou_Header text, as do WebShopDiscount and
     * APFilterLifeBelnoRia in the last step. For example, type "WebShopDiscount" matches nothing
     * in the middle step, which gives null, then "", then null from takeIf, so the last step
     * returns the JustforYou_Header string. An unknown type returns "".
     */
    fun getLabel(type: String): String =
        (when ("") {
            "mass_notification_whats_new" -> ResourceStrings.getString2(Keys.of("Feed_AppNews_Label"))
            "mass_notification_free_your_hands" -> ResourceStrings.getString2(Keys.of("VoiceControl_Header"))
            "mass_wake_up_to_fresh_laundry", "mass_clean_dishes_anytime", "ACWinterStorage" -> {
                // In this branch the appliance's name is the label. A missing appliance or a null
                // name gives null, which the chain below treats like an empty result.
                val appliance: Appliance? = feedItemSource.findAppliance("")
                // The safe call keeps a null appliance from throwing, and its null result moves
                // the lookup on to the type-based step.
                appliance?.name
            }
            else -> null
        }).orEmpty().takeIf { it.isNotEmpty() } ?: when (type) {
            "CareUserFeedbackProgramAssistantInput" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            "CareUserFeedbackProgramAssistantSuggestionInput" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            "CareUserFeedbackSchedulerUsed" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            "CareUserFeedbackSchedulerNotUsed" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            else -> null
        }.orEmpty().takeIf { it.isNotEmpty() } ?: when (type) {
            "GoogleHomeEnabledV2" -> ResourceStrings.getString2(Keys.of("GoogleAssistant_Header"))
            "WebShopDiscount" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            "APFilterLifeBelnoRia" -> ResourceStrings.getString2(Keys.of("JustforYou_Header"))
            "AlexaFeedEnabledV2" -> ResourceStrings.getString2(Keys.of("Alexa_Header"))
            else -> null
        }.orEmpty()

    /**
     * Title lookup runs in this order: textProvider.buildTitle, then the PushNotificationFeed
     * table keyed by notificationType together with the survey titles for the four
     * CareUserFeedback types, then iconSource.getFeedTitle (the only step that receives
     * appliance), then the mass-notification table, then the last per-type table. extraInfo is
     * used only by ApplianceBirthday: with extraInfo "Oven" and every earlier step empty, the
     * result is formatter.format(Feed_HappyBirthday, "Oven"), and a null extraInfo is passed as
     * "". Many notification types share one key; every detergent-low variant, left or right, with
     * or without _noname, maps to Feed_Pelrovo_FillDetergent_Title, so the title does not tell the
     * sides apart.
     */
    fun titleWithDefaults(
        type: String,
        extraInfo: String? = null,
        notificationType: String? = null,
        appliance: Appliance? = null,
        payload: Payload? = null
    ): String =
        textProvider.buildTitle(type, notificationType, null, payload).takeIf { it.isNotEmpty() }
            ?: when (type) {
                "PushNotificationFeed" -> ResourceStrings.getString2(
                    when (notificationType) {
                        "notification_dw_maint_machinecare" -> Keys.of("Feed_Dish_Maintenance_Title")
                        "notification_wd_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wmwd_maint_lint_filter_clean" -> Keys.of("TD_CleanLint_Title")
                        "notification_wd_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_td_maint_cleansteamfilter" -> Keys.of("CleanSteamFilter_Title")
                        "notification_wm_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_wd_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wd_maint_clean_secondary_fluff_filter" -> Keys.of("Feed_Clean2ndLint_Title")
                        "notification_wmwd_cleansaltdrawer" -> Keys.of("Feed_CleanDetergent_Title")
                        "notification_wmwd_maint_descaling" -> Keys.of("Feed_Descale_Title")
                        "notification_wmwd_maint_door_gasket_clean" -> Keys.of("Title_CleanDoorSeal")
                        "notification_wmwd_maint_drum_clean" -> Keys.of("Feed_CleanDrum_Title_Short")
                        "notification_wmwd_maint_clean_drain_filter" -> Keys.of("Feed_CleanDrainFilter_Title")
                        "notification_wmwd_maint_clean_detergent_drawer" -> Keys.of("Feed_CleanDetergent_Title")
                        "notification_wd_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wd_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_td_maint_cleanheatexchangearea" -> Keys.of("Feed_Condenser_Title")
                        "notification_wmwd_saltmissing" -> Keys.of("Feed_AddSalt_Header")
                        "notification_wd_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_dw_saltmissing" -> Keys.of("Feed_AddSalt_Header")
                        "notification_wm_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_wm_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_dw_rinseaidlow" -> Keys.of("Feed_RinseAid_Title")
                        else -> null
                    }
                )
                "CareUserFeedbackProgramAssistantInput" -> ResourceStrings.getString2(Keys.of("Feed_ProgramAssistantSurvey_Title"))
                "CareUserFeedbackProgramAssistantSuggestionInput" -> ResourceStrings.getString2(Keys.of("Feed_ProgramAssistantSurvey_Title"))
                "CareUserFeedbackSchedulerUsed" -> ResourceStrings.getString2(Keys.of("Feed_ScheduleExperienceSurvey_Title"))
                "CareUserFeedbackSchedulerNotUsed" -> ResourceStrings.getString2(Keys.of("Feed_ScheduleSurvey_Title"))
                else -> null
            }.orEmpty().takeIf { it.isNotEmpty() }
            ?: iconSource.getFeedTitle(type, notificationType, appliance).takeIf { it.isNotEmpty() }
            ?: when (notificationType.orEmpty()) {
                "mass_wake_up_to_fresh_laundry" -> ResourceStrings.getString2(Keys.of("FeedItem_Scheduler_Header"))
                "mass_notification_whats_new" -> ResourceStrings.getString2(Keys.of("Feed_WhatsNew_Header"))
                "mass_clean_dishes_anytime" -> ResourceStrings.getString2(Keys.of("FeedItem_SchedulerDish_Header"))
                "mass_notification_free_your_hands" -> ResourceStrings.getString2(Keys.of("FeedItem_VoiceControl_Header"))
                else -> null
            }.orEmpty().takeIf { it.isNotEmpty() }
            ?: when (type) {
                "GoogleHomeEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_VoiceUpdate_Header"))
                "ApplianceBirthday" -> formatter.format(Keys.of("Feed_HappyBirthday"), extraInfo.orEmpty())
                "InAppSurveyEnabledV2" -> ResourceStrings.getString2(Keys.of("Feedback_Label"))
                "ApplianceRegistry" -> ResourceStrings.getString2(Keys.of("Feed_RegisterAppliance_Header"))
                "AlexaFeedEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_VoiceUpdate_Header"))
                else -> null
            }.orEmpty()

    /**
     * Builds the card body in the same order as titleWithDefaults. BelnoRiaEnabledV2 appears in
     * both the fixed-key step and the last step with the same key, so the last entry is reached
     * for that type only if the first lookup comes back empty. The Google, Alexa and registration
     * bodies are formatted with the brand app name from appName.
     */
    fun getBody(type: String, notificationType: String? = null, appliance: Appliance? = null, payload: Payload? = null): String =
        textProvider.buildBody(type, notificationType, null, payload).takeIf { it.isNotEmpty() }
            ?: when (type) {
            "PushNotificationFeed" -> ResourceStrings.getString2(
                when (notificationType) {
                    "notification_dw_maint_machinecare" -> Keys.of("Feed_Dish_Maintenance_Short")
                    "notification_wd_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_LowDetergentL")
                    "notification_wmwd_maint_lint_filter_clean" -> Keys.of("Feed_CleanLint_Short")
                    "notification_wd_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_LowDetergentR")
                    "notification_wm_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_LowDetergentL")
                    "notification_td_maint_cleansteamfilter" -> Keys.of("CleanSteamFilter_Short")
                    "notification_wm_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_LowDetergentR")
                    "notification_wm_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_LowDetergentL")
                    "notification_wm_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_LowElnetoR")
                    "notification_wd_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_LowDetergentR")
                    "notification_wd_maint_clean_secondary_fluff_filter" -> Keys.of("Feed_Clean2ndLint_Body_Short")
                    "notification_wmwd_cleansaltdrawer" -> Keys.of("Feed_CleanDrum_Title_Long")
                    "notification_wmwd_maint_descaling" -> Keys.of("Feed_Descale_Body_Short")
                    "notification_wmwd_maint_door_gasket_clean" -> Keys.of("CleanDoorSeal_Short")
                    "notification_wmwd_maint_drum_clean" -> Keys.of("Feed_CleanDrum_Title_Long")
                    "notification_wmwd_maint_clean_drain_filter" -> Keys.of("Feed_CleanDrainFilter_Body_Short")
                    "notification_wmwd_maint_clean_detergent_drawer" -> Keys.of("Feed_CleanDrum_Title_Long")
                    "notification_wd_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_LowDetergentL")
                    "notification_wd_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_LowElnetoR")
                    "notification_td_maint_cleanheatexchangearea" -> Keys.of("Feed_Condenser_Body_Short")
                    "notification_wmwd_saltmissing" -> Keys.of("Feed_AddSalt_Body")
                    "notification_wd_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_LowElnetoR")
                    "notification_dw_saltmissing" -> Keys.of("Feed_Dish_LowSalt_Body")
                    "notification_wm_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_LowElnetoR")
                    "notification_wm_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_LowDetergentR")
                    "notification_dw_rinseaidlow" -> Keys.of("Feed_RinseAid_Body")
                    else -> null
                }
            )
            "InAppSurveyEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_AppExperience_Body"))
            "CareUserFeedbackProgramAssistantInput" -> ResourceStrings.getString2(Keys.of("Feed_ProgramAssistantSurvey_Short"))
            "CareUserFeedbackProgramAssistantSuggestionInput" -> ResourceStrings.getString2(Keys.of("Feed_ProgramAssistantSurvey_Short"))
            "CareUserFeedbackSchedulerUsed" -> ResourceStrings.getString2(Keys.of("Feed_ScheduleExperienceSurvey_Short"))
            "CareUserFeedbackSchedulerNotUsed" -> ResourceStrings.getString2(Keys.of("Feed_ScheduleSurvey_Body"))
            else -> null
        }.orEmpty().takeIf { it.isNotEmpty() }
            ?: iconSource.getFeedDescription(type, notificationType, appliance).takeIf { it.isNotEmpty() }
            ?: when (notificationType.orEmpty()) {
                "mass_wake_up_to_fresh_laundry" -> ResourceStrings.getString2(Keys.of("FeedItem_Scheduler_Blurb"))
                "mass_notification_whats_new" -> ResourceStrings.getString2(Keys.of("Feed_WhatsNew_Blurb"))
                "mass_clean_dishes_anytime" -> ResourceStrings.getString2(Keys.of("FeedItem_Scheduler_Blurb"))
                "mass_notification_free_your_hands" -> ResourceStrings.getString2(Keys.of("FeedItem_VoiceControl_Blurb"))
                else -> null
            }.orEmpty().takeIf { it.isNotEmpty() }
            ?: when (type) {
                "GoogleHomeEnabledV2" -> formatter.format(Keys.of("Feed_VoiceUpdate_Body_Short"), appName())
                "InAppSurveyEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_AppExperience_Body"))
                "ApplianceRegistry" -> formatter.format(Keys.of("Feed_RegisterAppliance_Blurb"), appName())
                "AlexaFeedEnabledV2" -> formatter.format(Keys.of("Feed_VoiceUpdate_Body_Alexa_Short"), appName())
                else -> null
            }.orEmpty()

    /**
     * Picks the app-name string for the brand currently reported by configuration.brandSource. The
     * when is an expression with no else branch, so it must list every Brand2 value, and a new
     * Brand2 value will not compile until it gets a branch here.
     */
    fun appName(): String =
        when (configuration.brandSource.currentBrand()) {
            // The Ixretra key follows a different naming pattern from the other brands, so it
            // must not be renamed along with them.
            Brand2.Ixretra -> ResourceStrings.getString2(Keys.of("OneApp_Name_Ixretra"))
            // Apart from Ixretra, each brand's key is AppName_ followed by the brand name.
            Brand2.AEG -> ResourceStrings.getString2(Keys.of("AppName_AEG"))
            Brand2.Frigidaire -> ResourceStrings.getString2(Keys.of("AppName_Frigidaire"))
            // The key is spelled PlusHome while the enum value is Plushome, so a key built from
            // the enum name would not match this one.
            Brand2.Plushome -> ResourceStrings.getString2(Keys.of("AppName_PlusHome"))
        }

    /**
     * Returns an image or flow reference rather than text. textProvider.buildInterstitialBody is
     * asked first and is the only step that receives fullSize. Next comes a PushNotificationFeed
     * table that returns resourceMap.sections fields directly, not through ResourceStrings. Its
     * unmatched cases give "" rather than null. Whatever iconSource.getFeedBody returns is the
     * final result, with no emptiness check and no mass-notification or per-type step after it.
     * Several notification types share a section: cleansaltdrawer and clean_detergent_drawer both
     * give detergentDrawerFlow. The wmwd and dw salt notifications get different sections
     * (saltFlow and dishwasherSaltFlow).
     */
    fun getImage(
        appliance: Appliance?,
        type: String,
        notificationType: String?,
        fullSize: Boolean
    ): String = textProvider.buildInterstitialBody(appliance, type, notificationType, fullSize)
        .takeIf { it.isNotEmpty() } ?: when (type) {
            "PushNotificationFeed" -> when (notificationType) {
                "notification_dw_maint_machinecare" -> resourceMap.sections.machineCareFlow
                "notification_wd_pelrovo_left_detergent_low_noname" -> resourceMap.sections.leftDetergentFlow
                "notification_wmwd_maint_lint_filter_clean" -> resourceMap.sections.lintFlow
                "notification_wd_pelrovo_right_detergent_low" -> resourceMap.sections.rightDetergentFlow
                "notification_wm_pelrovo_left_detergent_low_noname" -> resourceMap.sections.leftDetergentFlow
                "notification_td_maint_cleansteamfilter" -> resourceMap.sections.steamFilterFlow
                "notification_wm_pelrovo_right_detergent_low" -> resourceMap.sections.rightDetergentFlow
                "notification_wm_pelrovo_left_detergent_low" -> resourceMap.sections.leftDetergentFlow
                "notification_wm_pelrovo_right_elneto_low" -> resourceMap.sections.elnetoFlow
                "notification_wd_pelrovo_right_detergent_low_noname" -> resourceMap.sections.rightDetergentFlow
                "notification_wd_maint_clean_secondary_fluff_filter" -> resourceMap.sections.secondaryLintFlow
                "notification_wmwd_cleansaltdrawer" -> resourceMap.sections.detergentDrawerFlow
                "notification_wmwd_maint_descaling" -> resourceMap.sections.descalingFlow
                "notification_wmwd_maint_door_gasket_clean" -> resourceMap.sections.gasketFlow
                "notification_wmwd_maint_drum_clean" -> resourceMap.sections.drumFlow
                "notification_wmwd_maint_clean_drain_filter" -> resourceMap.sections.drainFlow
                "notification_wmwd_maint_clean_detergent_drawer" -> resourceMap.sections.detergentDrawerFlow
                "notification_wd_pelrovo_left_detergent_low" -> resourceMap.sections.leftDetergentFlow
                "notification_wd_pelrovo_right_elneto_low" -> resourceMap.sections.elnetoFlow
                "notification_td_maint_cleanheatexchangearea" -> resourceMap.sections.heatExchangeFlow
                "notification_wmwd_saltmissing" -> resourceMap.sections.saltFlow
                "notification_wd_pelrovo_right_elneto_low_noname" -> resourceMap.sections.elnetoFlow
                "notification_dw_saltmissing" -> resourceMap.sections.dishwasherSaltFlow
                "notification_wm_pelrovo_right_elneto_low_noname" -> resourceMap.sections.elnetoFlow
                "notification_wm_pelrovo_right_detergent_low_noname" -> resourceMap.sections.rightDetergentFlow
                "notification_dw_rinseaidlow" -> resourceMap.sections.rinseAidFlow
                else -> ""
            }
            else -> ""
        }.takeIf { it.isNotEmpty() }
            ?: iconSource.getFeedBody(type, notificationType, appliance)

    /**
     * Follows the same fallback order as titleWithDefaults, with header sources in place of title
     * sources and a different set of keys. Drum clean gives Care_CleanDrum_Title instead of
     * Feed_CleanDrum_Title_Short. Whats-new gives WhatsNew_Title and free-your-hands gives
     * FeedExtended_VoiceControl_Header. There are no survey, birthday, registration or
     * in-app-survey entries. Callers that need those titles must use titleWithDefaults.
     */
    fun getTitle(type: String, notificationType: String?, appliance: Appliance?): String {
        // buildHeader always gets null as its third argument. appliance reaches only
        // iconSource.getFeedHeader, so appliance-specific headers can come only from that step.
        return textProvider.buildHeader(type, notificationType, null).takeIf { it.isNotEmpty() }
            ?: when (type) {
                "PushNotificationFeed" -> ResourceStrings.getString2(
                    when (notificationType) {
                        "notification_dw_maint_machinecare" -> Keys.of("Feed_Dish_Maintenance_Title")
                        "notification_wd_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wmwd_maint_lint_filter_clean" -> Keys.of("TD_CleanLint_Title")
                        "notification_wd_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_left_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_td_maint_cleansteamfilter" -> Keys.of("CleanSteamFilter_Title")
                        "notification_wm_pelrovo_right_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wm_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_wd_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wd_maint_clean_secondary_fluff_filter" -> Keys.of("Feed_Clean2ndLint_Title")
                        "notification_wmwd_cleansaltdrawer" -> Keys.of("Feed_CleanDetergent_Title")
                        "notification_wmwd_maint_descaling" -> Keys.of("Feed_Descale_Title")
                        "notification_wmwd_maint_door_gasket_clean" -> Keys.of("Title_CleanDoorSeal")
                        "notification_wmwd_maint_drum_clean" -> Keys.of("Care_CleanDrum_Title")
                        "notification_wmwd_maint_clean_drain_filter" -> Keys.of("Feed_CleanDrainFilter_Title")
                        "notification_wmwd_maint_clean_detergent_drawer" -> Keys.of("Feed_CleanDetergent_Title")
                        "notification_wd_pelrovo_left_detergent_low" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_wd_pelrovo_right_elneto_low" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_td_maint_cleanheatexchangearea" -> Keys.of("Feed_Condenser_Title")
                        "notification_wmwd_saltmissing" -> Keys.of("Feed_AddSalt_Header")
                        "notification_wd_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_dw_saltmissing" -> Keys.of("Feed_AddSalt_Header")
                        "notification_wm_pelrovo_right_elneto_low_noname" -> Keys.of("Feed_Pelrovo_FillSoft_Title")
                        "notification_wm_pelrovo_right_detergent_low_noname" -> Keys.of("Feed_Pelrovo_FillDetergent_Title")
                        "notification_dw_rinseaidlow" -> Keys.of("Feed_RinseAid_Title")
                        else -> null
                    }
                )
                else -> ""
            }.takeIf { it.isNotEmpty() }
            ?: iconSource.getFeedHeader(type, notificationType, appliance).takeIf { it.isNotEmpty() }
            ?: ResourceStrings.getString2(
                when (notificationType.orEmpty()) {
                    "mass_wake_up_to_fresh_laundry" -> Keys.of("FeedItem_Scheduler_Header")
                    "mass_notification_whats_new" -> Keys.of("WhatsNew_Title")
                    "mass_clean_dishes_anytime" -> Keys.of("FeedItem_SchedulerDish_Header")
                    "mass_notification_free_your_hands" -> Keys.of("FeedExtended_VoiceControl_Header")
                    else -> null
                }
            ).takeIf { it.isNotEmpty() }
            ?: when (type) {
                "GoogleHomeEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_VoiceUpdate_Header"))
                "AlexaFeedEnabledV2" -> ResourceStrings.getString2(Keys.of("Feed_VoiceUpdate_Header"))
                else -> null
            }.orEmpty()
    }

    /**
     * Passes null as the first argument and type as the second to textProvider.getAltText, and
     * returns that result as it is, including when it is "".
     */
    fun getSubtitle(type: String): String =
        textProvider.getAltText(null, type).takeIf { it.isNotEmpty() } ?: ""

    /**
     * Alt text comes only from this method's own table. There is no provider fallback, so the
     * result is the table's text or the initial "".
     */
    fun getAltText(type: String, notificationType: String?, appliance: Appliance?): String {
        // Stays "" unless the appliance is an ApplianceModel, so a null appliance or any other
        // Appliance subtype always returns "".
        var text = ""
        // The smart cast to ApplianceModel is what gives access to isInSpecialIdSet on the next
        // line.
        if (appliance is ApplianceModel) {
            // Only the secondary fluff filter entry reads this flag. It picks
            // Alttext_CleanLint_LATAM over Alttext_CleanSecondLint.
            val special = appliance.isInSpecialIdSet
            // Only PushNotificationFeed has entries, and only eight notification types are listed.
            // Every left-side detergent-low variant shares Alttext_RefillDetergentL. The
            // right-side detergent and the elneto variants have no entry, so their key stays null.
            val key = if (type == "PushNotificationFeed") when (notificationType) {
                "notification_wd_pelrovo_left_detergent_low_noname" -> Keys.of("Alttext_RefillDetergentL")
                "notification_wm_pelrovo_left_detergent_low_noname" -> Keys.of("Alttext_RefillDetergentL")
                "notification_wm_pelrovo_left_detergent_low" -> Keys.of("Alttext_RefillDetergentL")
                "notification_wd_maint_clean_secondary_fluff_filter" ->
                    if (special) Keys.of("Alttext_CleanLint_LATAM") else Keys.of("Alttext_CleanSecondLint")
                "notification_wmwd_maint_clean_drain_filter" -> Keys.of("Alttext_DrainFilter1")
                "notification_wd_pelrovo_left_detergent_low" -> Keys.of("Alttext_RefillDetergentL")
                "notification_td_maint_cleanheatexchangearea" -> Keys.of("Alttext_Care_CleanSteam")
                "notification_wmwd_saltmissing" -> Keys.of("Alttext_AddSalt")
                else -> null
            } else null
            // Every ApplianceModel reaches this call, with or without a matched key, so the text
            // for an unmatched type is whatever getString2 gives for a null key.
            text = ResourceStrings.getString2(key)
        }
        return text
    }

    /**
     * Unlike the other lookups, this one asks iconSource first, passing configuration and
     * appliance. Next comes the static FeedContentFactory.getImageName, then this class's tables
     * of literal image names. The names are returned as they stand and never resolved through
     * ResourceStrings. The last two steps cover mass notifications by notificationType and then
     * the GoogleHomeEnabledV2, ApplianceRegistry and AlexaFeedEnabledV2 types.
     */
    fun getImageName(feed: String, notificationType: String?, appliance: Appliance?): String {
        // Appliance conditions in the PushNotificationFeed table below apply only when the
        // appliance is an ApplianceModel with isInSpecialIdSet and type WashingMachine. For
        // lint_filter_clean that gives Generic_LintFilter_Topload. For any other appliance it
        // gives "", and since no later step lists that notification type, the method returns "".
        // Descaling and drum_clean share one branch: the matching washing machine gets
        // Generic_DrumClean_Topload and every other appliance gets Generic_DrumCleanDescale_WM_WD.
        // machinecare has no entry here and depends on the earlier providers.
        return iconSource.getFeedImageName(feed, notificationType, configuration, appliance).takeIf { it.isNotEmpty() }
            ?: FeedContentFactory.getImageName(feed, notificationType).takeIf { it.isNotEmpty() }
            ?: when (feed) {
                "PushNotificationFeed" -> when (notificationType) {
                    "notification_wd_pelrovo_left_detergent_low_noname" -> "Generic_RefillLeft_Pelrovo_WM_WD_TD"
                    "notification_wmwd_maint_lint_filter_clean" ->
                        if (appliance is ApplianceModel && appliance.isInSpecialIdSet && appliance.type == ApplianceType.WashingMachine)
                            "Generic_LintFilter_Topload" else ""
                    "notification_wd_pelrovo_right_detergent_low" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_wm_pelrovo_left_detergent_low_noname" -> "Generic_RefillLeft_Pelrovo_WM_WD_TD"
                    "notification_td_maint_cleansteamfilter" -> "Generic_Steamfilter_TD"
                    "notification_wm_pelrovo_right_detergent_low" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_wm_pelrovo_left_detergent_low" -> "Generic_RefillLeft_Pelrovo_WM_WD_TD"
                    "notification_wm_pelrovo_right_elneto_low" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_wd_pelrovo_right_detergent_low_noname" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_wd_maint_clean_secondary_fluff_filter" -> "Generic_SecondaryFluffFilter_WD"
                    "notification_wmwd_cleansaltdrawer" -> "Generic_CleanDetergentSaltdrawer_WM_WD"
                    "notification_wmwd_maint_descaling",
                    "notification_wmwd_maint_drum_clean" ->
                        if (appliance is ApplianceModel && appliance.isInSpecialIdSet && appliance.type == ApplianceType.WashingMachine)
                            "Generic_DrumClean_Topload" else "Generic_DrumCleanDescale_WM_WD"
                    "notification_wmwd_maint_door_gasket_clean" -> "Generic_DoorSeal_WM"
                    "notification_wmwd_maint_clean_drain_filter" -> "Generic_Drainfilter_WM_WD"
                    "notification_wmwd_maint_clean_detergent_drawer" -> "Generic_CleanDetergentSaltdrawer_WM_WD"
                    "notification_wd_pelrovo_left_detergent_low" -> "Generic_RefillLeft_Pelrovo_WM_WD_TD"
                    "notification_wd_pelrovo_right_elneto_low" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_td_maint_cleanheatexchangearea" -> "Generic_HeatExchangeCondenser_TD"
                    "notification_wmwd_saltmissing" -> "Generic_AddSalt_WM_WD_TD"
                    "notification_wd_pelrovo_right_elneto_low_noname" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_dw_saltmissing" -> "Generic_AddSalt_DW"
                    "notification_wm_pelrovo_right_elneto_low_noname" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_wm_pelrovo_right_detergent_low_noname" -> "Generic_RefillRight_Pelrovo_WM_WD_TD"
                    "notification_dw_rinseaidlow" -> "Generic_RinseAid_DW"
                    else -> ""
                }
                else -> ""
            }.takeIf { it.isNotEmpty() }
            ?: when (notificationType.orEmpty()) {
                "mass_wake_up_to_fresh_laundry" -> "Image_Fresh_Laundry"
                "mass_notification_whats_new" -> "Image_Phone_Person"
                "mass_clean_dishes_anytime" -> "Image_Man_Relaxing"
                "mass_notification_free_your_hands" -> "Voice_Google_NestMini"
                else -> null
            }.orEmpty().takeIf { it.isNotEmpty() }
            ?: when (feed) {
                "GoogleHomeEnabledV2" -> "Voice_Google_NestMini"
                "ApplianceRegistry" -> "Image_RegisterAppliance"
                "AlexaFeedEnabledV2" -> "Voice_Alexa_EchoDot3"
                else -> null
            }.orEmpty()
    }

    /**
     * This lookup consults its own table first and the providers afterwards, the reverse of the
     * text lookups. The order is: this class's table, then the static
     * FeedContentProvider.getFeedIcon with appliance, then textProvider.getIconName with
     * applianceType, then the mass-notification groups, then the per-type table. applianceType is
     * used only by getIconName and the ApplianceRegistry branch. appliance is used only by
     * getFeedIcon. For example, ApplianceRegistry with a fridge applianceType, when every earlier
     * step is empty, ends at fridge_icon.
     */
    fun iconForFeed(
        feed: String,
        applianceType: ApplianceType? = null,
        notificationType: String? = null,
        appliance: Appliance? = null
    ): String {
        // Each listed PushNotificationFeed notification maps to a device icon according to its
        // prefix. dw_ gives dishwasher, td_ gives dryer, and wm_, wd_ and wmwd_ give
        // washing_machine. The four CareUserFeedback types all give iconGift. Anything else gives
        // "" and moves on to the provider steps. In the group step, the two scheduler groups are
        // resolved by feedItemSource.voiceIcon with the group string itself.
        return when (feed) {
            "PushNotificationFeed" -> when (notificationType) {
                "notification_dw_maint_machinecare" -> "dishwasher"
                "notification_wd_pelrovo_left_detergent_low_noname",
                "notification_wmwd_maint_lint_filter_clean",
                "notification_wd_pelrovo_right_detergent_low",
                "notification_wm_pelrovo_left_detergent_low_noname",
                "notification_wm_pelrovo_right_detergent_low",
                "notification_wm_pelrovo_left_detergent_low",
                "notification_wm_pelrovo_right_elneto_low",
                "notification_wd_pelrovo_right_detergent_low_noname",
                "notification_wd_maint_clean_secondary_fluff_filter",
                "notification_wmwd_cleansaltdrawer",
                "notification_wmwd_maint_descaling",
                "notification_wmwd_maint_door_gasket_clean",
                "notification_wmwd_maint_drum_clean",
                "notification_wmwd_maint_clean_drain_filter",
                "notification_wmwd_maint_clean_detergent_drawer",
                "notification_wd_pelrovo_left_detergent_low",
                "notification_wd_pelrovo_right_elneto_low",
                "notification_wmwd_saltmissing",
                "notification_wd_pelrovo_right_elneto_low_noname",
                "notification_wm_pelrovo_right_elneto_low_noname",
                "notification_wm_pelrovo_right_detergent_low_noname" -> "washing_machine"
                "notification_td_maint_cleansteamfilter",
                "notification_td_maint_cleanheatexchangearea" -> "dryer"
                "notification_dw_saltmissing",
                "notification_dw_rinseaidlow" -> "dishwasher"
                else -> ""
            }
            "CareUserFeedbackProgramAssistantInput" -> "iconGift"
            "CareUserFeedbackProgramAssistantSuggestionInput" -> "iconGift"
            "CareUserFeedbackSchedulerUsed" -> "iconGift"
            "CareUserFeedbackSchedulerNotUsed" -> "iconGift"
            else -> ""
        }
            .takeIf { it.isNotEmpty() }
            ?: FeedContentProvider.getFeedIcon(feed, notificationType, appliance).takeIf { it.isNotEmpty() }
            ?: textProvider.getIconName(feed, notificationType, applianceType).takeIf { it.isNotEmpty() }
            ?: when (val remindGroup = notificationType.orEmpty()) {
                "mass_wake_up_to_fresh_laundry" -> feedItemSource.voiceIcon(remindGroup)
                "mass_notification_whats_new" -> "iconPhone"
                "mass_clean_dishes_anytime" -> feedItemSource.voiceIcon(remindGroup)
                "mass_notification_free_your_hands" -> "iconGoogleAssistant"
                else -> ""
            }
            .takeIf { it.isNotEmpty() }
            ?: when (feed) {
                "GoogleHomeEnabledV2" -> "iconGoogleAssistant"
                "InAppSurveyEnabledV2" -> "iconComments"
                "ApplianceRegistry" -> when {
                    // A null applianceType gives "" here, and since this is the last step,
                    // iconForFeed then returns "" for ApplianceRegistry.
                    applianceType == null -> ""
                    // The conditions are checked from top to bottom, so a type that passes more
                    // than one test gets the icon of the first one.
                    applianceType.isRobotVacuum() -> "iconOsirisRobotVacuum"
                    applianceType.isAirPurifier() -> "iconVerbierAirPurifier"
                    // The Wellbeing types are grouped in pairs, and each pair shares one icon. A
                    // Wellbeing type not in any pair falls through to the fridge test and then to
                    // "".
                    applianceType in listOf(ApplianceType.WellbeingAzul, ApplianceType.WellbeingTelica) -> "iconPortableAc"
                    applianceType in listOf(ApplianceType.WellbeingLegacyAC, ApplianceType.WellbeingPanther) -> "iconLionTigerWindowAc"
                    applianceType in listOf(ApplianceType.WellbeingBogong, ApplianceType.WellbeingCombiAc) -> "iconSplit"
                    // The fridge test comes last, after every climate and cleaning type has been
                    // ruled out. Any type that matches none of the tests gets "".
                    applianceType.isFridge() -> "fridge_icon"
                    else -> ""
                }
                "AlexaFeedEnabledV2" -> "iconGoogleAssistant"
                else -> null
            }
            .orEmpty()
    }
}
