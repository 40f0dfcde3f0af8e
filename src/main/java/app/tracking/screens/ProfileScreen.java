/*
 * Base for the profile screen, tracked as Profile.Main, that builds one analytics event per
 * profile entry at construction so later taps can reuse them rather than rebuild them.
 */
package app.tracking.screens;

import analytics.AnalyticsEventFactory;
import app.ui11.ApplianceNavigation;
import app.analytics.AnalyticsEvent;
import tracking.BaseCommandHandler;

public abstract class ProfileScreen extends BaseCommandHandler {
    /** The screen name the profile screen is tracked under. */
    public static final String screen = "Profile.Main";

    public final AnalyticsEvent myHomeEvent;
    public final AnalyticsEvent accountEvent;
    public final AnalyticsEvent warrantiesEvent;
    public final AnalyticsEvent faqEvent;
    public final AnalyticsEvent measurementUnitsEvent;
    public final AnalyticsEvent privacyTermsEvent;
    public final AnalyticsEvent openLicensesEvent;
    public final AnalyticsEvent voiceControlEvent;
    public final AnalyticsEvent galbeVelEvent;
    public final AnalyticsEvent householdEvent;

    public ProfileScreen() {
        super("Profile.Main");
        // eventForScreen tags each event with a screen name; all but voiceControlEvent use
        // Profile.Main.
        this.myHomeEvent = AnalyticsEventFactory.eventForScreen("Profile_MyHome", null, 6, "Profile.Main");
        this.accountEvent = AnalyticsEventFactory.eventForScreen("Profile_Account", null, 6, "Profile.Main");
        this.warrantiesEvent = AnalyticsEventFactory.eventForScreen("Profile_Warranties", null, 6, "Profile.Main");
        this.faqEvent = AnalyticsEventFactory.eventForScreen("Profile_FAQ", null, 6, "Profile.Main");
        // These three events are built and handed to putScreenNames with Profile.Main but kept in
        // no field, so nothing on this class exposes them afterwards.
        ApplianceNavigation.putScreenNames(new AnalyticsEvent(6, "Profile_GoogleAssistant", null), "Profile.Main");
        ApplianceNavigation.putScreenNames(new AnalyticsEvent(6, "Profile_BetaProgram", null), "Profile.Main");
        ApplianceNavigation.putScreenNames(new AnalyticsEvent(6, "Profile_EmailUs", null), "Profile.Main");
        this.measurementUnitsEvent = AnalyticsEventFactory.eventForScreen("Profile_MeasurementUnits", null, 6, "Profile.Main");
        this.privacyTermsEvent = AnalyticsEventFactory.eventForScreen("Profile_PrivacyTerms", null, 6, "Profile.Main");
        this.openLicensesEvent = AnalyticsEventFactory.eventForScreen("Profile_OpenLicenses", null, 6, "Profile.Main");
        // Tagged with Profile.VoiceControl, the only screen name here besides Profile.Main; its
        // event name equals WarrantyScreenBase variant 2's learnMoreEvent.
        this.voiceControlEvent = AnalyticsEventFactory.eventForScreen("VoiceAssistance_OpenHEI", null, 6, "Profile.VoiceControl");
        this.galbeVelEvent = AnalyticsEventFactory.eventForScreen("Profile_GalbeVel", null, 6, "Profile.Main");
        this.householdEvent = AnalyticsEventFactory.eventForScreen("Profile_Household", null, 6, "Profile.Main");
    }
}
