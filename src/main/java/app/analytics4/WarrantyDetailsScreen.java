/*
 * Names the analytics events of a warranty details screen and builds the event sent when that
 * screen has loaded. The constructor passes the screen id to the base handler and fixes the event
 * names. buildWarrantyEvent then creates a kind 6 loaded event and adds, in order, the appliance's
 * attributes, an optional joined list of warranty types, the failure reason, and last the screen
 * names taken from screenId.
 */
package app.analytics4;

import java.util.List;
import java.util.Map;

import app.appliance.model.Appliance;

import app.ui10.AnalyticsParamsKt;

import app.analytics.AnalyticsEvent;

import tracking.BaseCommandHandler;

import app.ui9.StringFormat;

import app.ui10.ByteChannelUtils;

public final class WarrantyDetailsScreen extends BaseCommandHandler {
    public final String screenId;
    public final String loadedEvent;
    public final String termsAndConditionsEvent;
    public final String bannerViewedEvent;
    public final String extendedWarrantyEvent;
    public final String noWarrantiesEvent;
    public final String noAppliancesEvent;
    public final String unknownEvent;

    /**
     * Only screenId varies between instances; every event name field holds the same constant in
     * all of them.
     */
    public WarrantyDetailsScreen(String str) {
        super(str);
        this.screenId = str;
        this.loadedEvent = "WarrantyDetails_Loaded";
        this.termsAndConditionsEvent = "WarrantyDetails_TermsAndConditions";
        this.bannerViewedEvent = "WarrantyDetails_WarrantyBannerViewed";
        this.extendedWarrantyEvent = "WarrantyDetails_ExtendedWarranty";
        this.noWarrantiesEvent = "No_Warranties_Found";
        this.noAppliancesEvent = "No_Appliances_Found";
        this.unknownEvent = "Unknown";
    }

    /**
     * With i10 = 6 both list and str are cleared even if the caller passed them; with i10 = 0 both
     * are kept as given.
     */
    public static AnalyticsEvent buildWarrantyEvent(WarrantyDetailsScreen warrantyDetailsScreen, Appliance appliance, List list, String str, int i10) {
        // Bits 2 and 4 of the mask mark the list and the failure reason as left out.
        if ((i10 & 2) != 0) {
            list = null;
        }
        if ((i10 & 4) != 0) {
            str = null;
        }
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(6, warrantyDetailsScreen.loadedEvent, null);
        ByteChannelUtils.putApplianceAttributes(analyticsEvent, appliance);
        // A null list adds no WARRANTY_TYPES entry, but an empty list is not null and adds one
        // whose value is the empty string.
        if (list != null) {
            Map params = (Map) analyticsEvent.params;
            Map map = params == null ? kotlin.collections.MapsKt.emptyMap() : params;
            // Items are joined with ", " and no prefix or suffix. A limit of -1 means no
            // truncation, so "..." is never appended; [A, B] becomes "A, B".
            analyticsEvent.params = StringFormat.withEntry("WARRANTY_TYPES", kotlin.collections.CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", null), map);
        }
        AnalyticsParamsKt.addFailureReason(analyticsEvent, str);
        // Screen names come last and are taken from screenId, not from the loaded event's name.
        ByteChannelUtils.putScreenNames(analyticsEvent, warrantyDetailsScreen.screenId);
        return analyticsEvent;
    }
}
