/*
 * Turns a feed item's algorithm name, optional notification type and optional appliance into the
 * strings a feed card shows: header, title, description, body, image name and icon name. Each text
 * method maps these inputs to a TextKey and resolves it through ResourceStrings, or through
 * stringResolver when the appliance name is formatted in. Algorithms that match nothing give an
 * empty string. Charcoal-filter hood items first pass through asHood, which swaps the hood's
 * productTier for the type stored in dataSource. evsaTecBody, evsaTecHeader and getFilterImageName
 * then branch on that stored tier, while the icon and EvsaTec key helpers live in the companion
 * and need no instance.
 */
package app.feed

import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.brightness.FaceType
import app.brightness.HoodAppliance
import app.brightness.copy
import app.brightness.faceType
import app.brightness.ProductTier
import app.coldstorage.FridgeAppliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.coroutine.HoodEvsaTecPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.Koin
import kotlin.NoWhenBranchMatchedException as IllegalStateError
import app.appliance.hob.ApplianceData
import app.hob.HobSettings
import app.screens2.SettingsScreens3
import oneapp.border.Brand2

/**
 * stringResolver is used only for the two texts that insert the appliance name, and dataSource
 * supplies the stored odor filter type for each applianceId read by asHood.
 */
class FeedContentProvider(
    private val stringResolver: LabelResolver,
    private val dataSource: HoodEvsaTecPreferences
) : KoinComponent {
    /**
     * The blurb for "notification_hb_clean_filter" uses the same text as its body in getFeedBody,
     * as getFeedHeader, getFeedTitle and getFeedBody all handle it too.
     */
    fun getFeedDescription(
        feedAlgorithm: String,
        type: String?,
        appliance: Appliance?,
    ): String {
        // The two "almost finished" fridge filter types share one low-filter blurb, while the
        // finished ones reuse the push body text. For a type outside these eight, the key handed
        // to ResourceStrings is null. InAppSurveyEnabledV2 has text only here, and the other text
        // methods give "" for it.
        return when (feedAlgorithm) {
            "PushNotificationFeed" -> ResourceStrings.getString(
                when (type) {
                    "notification_cr_waterfilter_finished" -> Keys.of("Push_Fridge_WaterFilterLife2_Body")
                    "notification_cr_airfilter_almost_finished" -> Keys.of("Feed_LowFilter_Blurb")
                    "notification_cr_waterfilter_almost_finished" -> Keys.of("Feed_LowFilter_Blurb")
                    "notification_cr_airfilter_finished" -> Keys.of("Push_Fridge_AirFilterLife2_Body")
                    "notification_hd_tvoc_clean_filter" -> Keys.of("Feed_Clean_AutoSenseFilter_Body")
                    "notification_hd_charcoal_clean_filter" -> evsaTecBody(asHood(appliance)?.productTier)
                    "notification_hd_clean_filter" -> Keys.of("Feed_Hood_Clean_GreaseFilter_Blurb")
                    "notification_hb_clean_filter" -> Keys.of("Feed_Hob_Clean_Filter_Body")
                    else -> null
                }
            )

            "TasteItexAssistedDishAnnounce" -> ResourceStrings.getString(
                Keys.of("FeedItem_CookingAssistant_Blurb")
            )

            "TasteWelveViaInAppLoveSurvey", "TasteRecipeOptimizerInAppLoverSurvey" -> ResourceStrings.getString(
                Keys.of("Survey_HowToImprove_Body")
            )

            "CookerHoodOdourFilter" -> {
                // The appliance name is formatted into the text. With no appliance, an empty name
                // is passed, so the key is still formatted rather than skipped.
                stringResolver.getFormattedString(
                    Keys.of("Feed_FinishHoodSetup_Body"),
                    appliance?.name ?: ""
                )
            }

            "InAppSurveyEnabledV2" -> ResourceStrings.getString(Keys.of("Feed_AppExperience_Body"))
            else -> ""
        }
    }

    fun getFeedHeader(
        feedAlgorithm: String,
        type: String?,
        appliance: Appliance?,
    ): String {
        // Push headers use the same keys as getFeedTitle. CookerHoodOdourFilter gets the
        // installation confirmation header here, and the survey algorithms get "" here although
        // getFeedTitle gives them text.
        return when (feedAlgorithm) {
            "PushNotificationFeed" -> ResourceStrings.getString(
                when (type) {
                    "notification_cr_waterfilter_finished" -> Keys.of("Feed_WaterFilter_Finished_Header")
                    "notification_cr_airfilter_almost_finished" -> Keys.of("Feed_AirFilter_Low_Header")
                    "notification_cr_waterfilter_almost_finished" -> Keys.of("Feed_WaterFilter_Low_Header")
                    "notification_cr_airfilter_finished" -> Keys.of("Feed_AirFilter_Finished_Header")
                    "notification_hd_tvoc_clean_filter" -> Keys.of("Feed_Clean_AutoSenseFilter_Header")
                    "notification_hd_charcoal_clean_filter" -> evsaTecHeader(asHood(appliance)?.productTier)
                    "notification_hd_clean_filter" -> Keys.of("Feed_Hood_Clean_GreaseFilter_Header")
                    "notification_hb_clean_filter" -> Keys.of("Feed_Hob_Clean_Filter_Header")
                    else -> null
                }
            )

            "TasteItexAssistedDishAnnounce" -> ResourceStrings.getString(
                Keys.of("FeedItem_CookingAssistant_Header")
            )

            "CookerHoodOdourFilter" -> ResourceStrings.getString(Keys.of("ConfirmInstallation_Header"))
            else -> ""
        }
    }

    fun getFeedImageName(
        feedAlgorithm: String,
        type: String?,
        configurationService: ScheduledWorkHolder,
        appliance: Appliance?,
    ): String {
        // The brand decides whether any image is chosen. Only the four listed brands reach the
        // algorithm and type mapping, and any other brand throws NoWhenBranchMatchedException,
        // under its imported alias, instead of returning a name.
        return when (configurationService.scheduler.brand()) {
            Brand2.AEG,
            Brand2.Ixretra,
            Brand2.Frigidaire,
            Brand2.Plushome -> when (feedAlgorithm) {
                "PushNotificationFeed" -> when (type) {
                    "notification_cr_waterfilter_finished" -> "CR_WaterFilter_General"
                    "notification_cr_airfilter_almost_finished" -> "CR_AirFilter_General"
                    "notification_cr_waterfilter_almost_finished" -> "CR_WaterFilter_General"
                    "notification_cr_airfilter_finished" -> "CR_AirFilter_General"
                    "notification_hd_tvoc_clean_filter",
                    "notification_hd_charcoal_clean_filter",
                    "notification_hd_clean_filter" -> {
                        // All three hood filter types depend on the hood's face and stored filter
                        // tier, so they share getFilterImageName, where a non-hood appliance
                        // yields "".
                        getFilterImageName(
                            appliance,
                            type
                        )
                    }

                    "notification_hb_clean_filter" -> "HB_Combohob_2in1Filter_General"
                    else -> ""
                }

                "TasteItexAssistedDishAnnounce" -> "Image_SteamOven"
                "CookerHoodOdourFilter" -> "HD_KitchenHoods_DuctSystem"
                else -> ""
            }

            else -> throw IllegalStateError()
        }
    }

    companion object {
        /**
         * Push types return at once, and every other listed algorithm returns a fixed name or "".
         * Only ApplianceBirthday and PackFoodInSmallContainersGuide leave the when and reach the
         * appliance checks. For fridge pushes, a FridgeAppliance's own iconName wins, with
         * "fridge_and_freezer" as the fallback for a null or other appliance.
         */
        fun getFeedIcon(
            feedAlgorithm: String,
            type: String?,
            appliance: Appliance?,
        ): String {
            // Some feed types show the icon of their appliance instead of a fixed one
            when (feedAlgorithm) {
                "PushNotificationFeed" -> when (type) {
                    "notification_cr_waterfilter_finished", "notification_cr_airfilter_almost_finished", "notification_cr_waterfilter_almost_finished", "notification_cr_airfilter_finished" -> return if (appliance != null && appliance is FridgeAppliance) appliance.iconName else "fridge_and_freezer" /*FRIDGE*/
                    "notification_hd_tvoc_clean_filter", "notification_hd_charcoal_clean_filter", "notification_hd_clean_filter" -> return "hood_feed_icon" /*HOOD*/
                    "notification_hb_clean_filter" -> return "hob_feed_icon" /*HOB*/
                    else -> return ""
                }

                "ApplianceBirthday", "PackFoodInSmallContainersGuide" -> {
                    // resolved from the appliance below
                }

                "TasteWelveViaInAppLoveSurvey" -> return "iconComments"
                "TasteItexAssistedDishAnnounce" -> return "iconOven"
                "TasteRecipeOptimizerInAppLoverSurvey" -> return "iconComments"
                "CookerHoodOdourFilter" -> return "iconHood"
                else -> return ""
            }
            // From here a null appliance gives "". The checks run in the order fridge, single
            // oven, dual oven, hob, hood, and a type matching none of them gives "".
            if (appliance == null) {
                return ""
            } else {
                // A fridge-type appliance that is not a FridgeAppliance has no iconName to read,
                // so it gets "" rather than the "fridge_and_freezer" default used for pushes.
                if (appliance.type.isFridge()) {
                    return if (appliance is FridgeAppliance) {
                        appliance.iconName
                    } else {
                        ""
                    }
                } else {
                    if (appliance.type === ApplianceType.Oven) {
                        return "iconOven"
                    } else {
                        if (appliance.type === ApplianceType.DualOven) {
                            return "iconDoubleOven"
                        } else {
                            if (appliance.type.isHob()) {
                                return if (appliance is ApplianceData) {
                                    // The hob's modelCode, possibly null, is looked up in
                                    // HobSettings. For example, a hob whose settings report
                                    // isCombo gets "iconComboHob" and any other ApplianceData hob
                                    // gets "iconHob", while a hob-type appliance that is not
                                    // ApplianceData gets "".
                                    if (HobSettings.forKey(appliance.calneTec?.modelCode)
                                            .isCombo()
                                    ) {
                                        "iconComboHob"
                                    } else {
                                        "iconHob"
                                    }
                                } else {
                                    ""
                                }
                            } else {
                                if (appliance.type === ApplianceType.Hood) {
                                    return "iconHood"
                                } else {
                                    return ""
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Only PREMIUM_EDITION_II and MIDRANGE get the "clean" blurb. Every other tier gets the
         * "change" blurb, including PREMIUM, ECO and ECO_EDITION_II, and so does the null tier
         * that asHood yields for a non-hood appliance.
         */
        fun evsaTecBody(productTier: ProductTier?): TextKey {
            return when (productTier) {
                ProductTier.PREMIUM_EDITION_II, ProductTier.MIDRANGE -> {
                    Keys.of("Feed_Hood_Clean_EvsaTec_Blurb")
                }

                else -> {
                    Keys.of("Feed_Hood_Change_EvsaTec_Blurb")
                }
            }
        }

        /**
         * The tiers are split the same way as in evsaTecBody, so a feed item's header and body
         * always agree on "clean" versus "change".
         */
        fun evsaTecHeader(productTier: ProductTier?): TextKey {
            return when (productTier) {
                ProductTier.PREMIUM_EDITION_II, ProductTier.MIDRANGE -> {
                    Keys.of("Feed_Hood_Clean_EvsaTec_Header")
                }

                else -> {
                    Keys.of("Feed_Hood_Change_EvsaTec_Header")
                }
            }
        }
    }

    /**
     * getFeedImageName calls this for the three hood filter types. The hood check comes first, so
     * even the tvoc type, whose image ignores the hood's face and tier, gives "" for a non-hood
     * appliance.
     */
    fun getFilterImageName(appliance: Appliance?, notificationKey: String?): String {
        val hoodAppliance = asHood(appliance) ?: return ""

        return when (notificationKey) {
            "notification_hd_clean_filter" -> when (hoodAppliance.faceType()) {
                FaceType.MYRON -> "HD_Myron_GreaseFilter_General"
                FaceType.DION -> "HD_Dion_GreaseFilter_General"
                FaceType.FACE_SELENE, FaceType.FACE_LUXE -> "HD_Face_GreaseFilter_General"
                else -> "HD_Myron_GreaseFilter_General"
            }

            "notification_hd_charcoal_clean_filter" -> {
                // This tier comes from asHood, so it is the stored filter type rather than the
                // hood's own. PREMIUM shares the FaceType.evsaTecFor image with the two tiers that
                // get "clean" texts, while its texts use the "change" keys. UNAVAILABLE, meaning
                // nothing is stored, gives no image.
                when (hoodAppliance.productTier) {
                    ProductTier.PREMIUM, ProductTier.PREMIUM_EDITION_II, ProductTier.MIDRANGE -> {
                        FaceType.evsaTecFor(
                            hoodAppliance.faceType(),
                            hoodAppliance.productTier
                        )
                    }

                    // Both ECO tiers use one fixed Myron image whatever the face type.
                    ProductTier.ECO, ProductTier.ECO_EDITION_II -> "HD_Myron_EvsaTec"
                    else -> ""
                }
            }

            "notification_hd_tvoc_clean_filter" -> "HD_Myron_AutosenseFilter_Clean"
            else -> ""
        }
    }

    fun getFeedBody(
        feedAlgorithm: String,
        type: String?,
        appliance: Appliance?,
    ): String {
        // Here, push types resolve each key inside its own branch, so an unknown type gives ""
        // without reaching ResourceStrings. The finished fridge filter, hob, tvoc and charcoal
        // texts match getFeedDescription. The low-filter and grease filter items use separate body
        // keys instead of the shared blurbs.
        return when (feedAlgorithm) {
            "TasteItexAssistedDishAnnounce" -> ResourceStrings.getString(
                Keys.of("FeedItem_CookingAssistant_Body")
            )

            "CookerHoodOdourFilter" -> {
                // This body uses the recirculation mode key with the appliance name filled in,
                // whereas getFeedDescription formats a different key for the same algorithm.
                stringResolver.getFormattedString(
                    Keys.of("Hood_RecirculationMode_Body"),
                    appliance?.name ?: ""
                )
            }

            "PushNotificationFeed" -> when (type) {
                "notification_cr_waterfilter_finished" -> ResourceStrings.getString(
                    Keys.of("Push_Fridge_WaterFilterLife2_Body")
                )

                "notification_cr_airfilter_almost_finished" -> ResourceStrings.getString(
                    Keys.of("Feed_AirFilter_Low_Body")
                )

                "notification_cr_waterfilter_almost_finished" -> ResourceStrings.getString(
                    Keys.of("Feed_WaterFilter_Low_Body")
                )

                "notification_cr_airfilter_finished" -> ResourceStrings.getString(
                    Keys.of("Push_Fridge_AirFilterLife2_Body")
                )

                "notification_hb_clean_filter" -> ResourceStrings.getString(
                    Keys.of("Feed_Hob_Clean_Filter_Body")
                )

                "notification_hd_tvoc_clean_filter" -> ResourceStrings.getString(
                    Keys.of("Feed_Clean_AutoSenseFilter_Body")
                )

                "notification_hd_charcoal_clean_filter" -> ResourceStrings.getString(
                    evsaTecBody(asHood(appliance)?.productTier)
                )

                "notification_hd_clean_filter" -> ResourceStrings.getString(Keys.of("Feed_Hood_Clean_GreaseFilter_Body"))

                else -> ""
            }.toString()

            else -> ""
        }
    }

    fun getFeedTitle(
        feedAlgorithm: String,
        type: String?,
        appliance: Appliance?,
    ): String {
        // Survey algorithms get a feedback label as their title, and CookerHoodOdourFilter gets
        // the finish-setup header instead of the installation header that getFeedHeader uses.
        return when (feedAlgorithm) {
            "TasteItexAssistedDishAnnounce" -> ResourceStrings.getString(
                Keys.of("FeedItem_CookingAssistant_Header")
            )

            "TasteWelveViaInAppLoveSurvey", "TasteRecipeOptimizerInAppLoverSurvey" -> ResourceStrings.getString(
                Keys.of("Feedback_Label")
            )

            "PushNotificationFeed" -> ResourceStrings.getString(
                when (type) {
                    "notification_cr_waterfilter_finished" -> Keys.of("Feed_WaterFilter_Finished_Header")
                    "notification_cr_airfilter_almost_finished" -> Keys.of("Feed_AirFilter_Low_Header")
                    "notification_cr_waterfilter_almost_finished" -> Keys.of("Feed_WaterFilter_Low_Header")
                    "notification_cr_airfilter_finished" -> Keys.of("Feed_AirFilter_Finished_Header")
                    "notification_hd_tvoc_clean_filter" -> Keys.of("Feed_Clean_AutoSenseFilter_Header")
                    "notification_hd_charcoal_clean_filter" -> evsaTecHeader(asHood(appliance)?.productTier)
                    "notification_hd_clean_filter" -> Keys.of("Feed_Hood_Clean_GreaseFilter_Header")
                    "notification_hb_clean_filter" -> Keys.of("Feed_Hob_Clean_Filter_Header")
                    else -> null
                }
            )

            "CookerHoodOdourFilter" -> ResourceStrings.getString(Keys.of("Feed_FinishHoodSetup_Header"))
            else -> ""
        }
    }

    /**
     * Anything that is not a HoodAppliance gives null, which callers turn into a null tier or an
     * empty image name. Each call reads dataSource again, so a tier stored later is seen on the
     * next call.
     */
    fun asHood(appliance: Appliance?): HoodAppliance? {
        val hoodAppliance = appliance as? HoodAppliance
        // The stored odor filter type replaces the hood's own productTier. With nothing stored,
        // the tier becomes UNAVAILABLE, which evsaTecBody and evsaTecHeader treat as the
        // "change filter" case.
        return hoodAppliance?.copy(
            productTier = dataSource.getHoodEvsaTecType(hoodAppliance.applianceId)
                ?: ProductTier.UNAVAILABLE
        )
    }

    /**
     * Koin lookups through this component use the container held by SettingsScreens3 instead of
     * the default global context.
     */
    override fun getKoin(): Koin = SettingsScreens3.koin

}
