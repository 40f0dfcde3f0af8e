/*
 * Base for four warranty and voice-control screens: the variant number picks the screen name and
 * six event names, and createWarrantyRequest turns the first of those names into an event carrying
 * appliance, status, failure and screen data. Construct a screen first, since the static builder
 * reads configLoadedEvent and analyticsScreen from an existing instance.
 */
package app.tracking.screens;

import java.util.Map;

import analytics.AnalyticsEventFactory;
import app.appliance.model.Appliance;
import app.ui10.AnalyticsParamsKt;
import app.ui11.ApplianceNavigation;
import app.analytics.AnalyticsEvent;
import tracking.BaseCommandHandler;

public abstract class WarrantyScreenBase extends BaseCommandHandler {
    // Биты маски сбрасывают необязательные аргументы в null
    public static AnalyticsEvent createWarrantyRequest(WarrantyScreenBase screen, Appliance appliance, String warrantyStatus, String failureReason, int defaults) {
        if ((defaults & 2) != 0) {
            warrantyStatus = null;
        }
        if ((defaults & 4) != 0) {
            failureReason = null;
        }
        AnalyticsEvent event = new AnalyticsEvent(6, screen.configLoadedEvent, null);
        ApplianceNavigation.putApplianceAttributes(event, appliance);
        if (warrantyStatus != null) {
            // A null parameter map becomes an empty one before WARRANTY_STATUS is merged in, so
            // the status is recorded even on an event that has no parameters yet.
            Map parameters = (Map) event.getParameters();
            event.setParameters(AnalyticsEventFactory.withParameter("WARRANTY_STATUS", warrantyStatus, parameters == null ? kotlin.collections.MapsKt.emptyMap() : parameters));
        }
        AnalyticsParamsKt.addFailureReason(event, failureReason);
        ApplianceNavigation.putScreenNames(event, screen.analyticsScreen);
        return event;
    }

    public final String analyticsScreen;
    public final String configLoadedEvent;
    public final String learnMoreEvent;
    public final String emptyEvent;
    public final String errorEvent;
    public final String unknownEvent;

    public WarrantyScreenBase(int variant) {
        super(screenNameFor(variant));
        // Variant 1 means extended warranty, 2 voice control, 3 the warranties list, and any other
        // number product information; in variant 2 the fields hold voice-assistance event names
        // despite their warranty-style names. screenNameFor must return the same string as
        // analyticsScreen for each variant.
        switch (variant) {
            case 1:
                this.analyticsScreen = "WarrantyDetails.ExtendedWarranty";
                this.configLoadedEvent = "ExtendedWarranty_ConfigurationLoaded";
                this.learnMoreEvent = "ExtendedWarranty_LearnMore";
                this.emptyEvent = "No_Appliances_Found";
                this.errorEvent = "Invalid_Data";
                this.unknownEvent = "Unknown";
                return;
            case 2:
                this.analyticsScreen = "VoiceControl.OpenHEI";
                this.configLoadedEvent = "Voice_Solution_Type";
                this.learnMoreEvent = "VoiceAssistance_OpenHEI";
                this.emptyEvent = "VoiceAssistance_LinkAccount";
                this.errorEvent = "VoiceAssistance_LinkAccount_Result";
                this.unknownEvent = "Voice_Solution_Link_Successful";
                return;
            case 3:
                this.analyticsScreen = "Profile.WarrantiesList";
                this.configLoadedEvent = "WarrantiesList_Loaded";
                this.learnMoreEvent = "WarrantiesList_WarrantyDetails";
                this.emptyEvent = "No_Warranties_Found";
                this.errorEvent = "No_Appliances_Found";
                this.unknownEvent = "Unknown";
                return;
            default:
                this.analyticsScreen = "MeatballMenu.ProductInformation";
                this.configLoadedEvent = "ProductInformation_WarrantySection";
                this.learnMoreEvent = "ProductInformation_WarrantyDetails";
                this.emptyEvent = "No_Warranties_Found";
                this.errorEvent = "No_Appliances_Found";
                this.unknownEvent = "Unknown";
                return;
        }
    }

    // Имя экрана для варианта
    private static String screenNameFor(int variant) {
        switch (variant) {
            case 1:
                return "WarrantyDetails.ExtendedWarranty";
            case 2:
                return "VoiceControl.OpenHEI";
            case 3:
                return "Profile.WarrantiesList";
            default:
                return "MeatballMenu.ProductInformation";
        }
    }
}
