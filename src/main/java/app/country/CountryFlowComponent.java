/*
 * A Koin-aware component whose constructor picks, by variant, which provider classes back three
 * lazy values, all made with the SYNCHRONIZED mode. The typed getters read those values through
 * kotlin.Lazy.getValue and cast them to the expected service types. Both handler factories choose
 * a constructor mode from the screen's ordinal and pass the primary session, country and legal
 * URLs to the handler. They fall back to DefaultHandler(21) for any other screen. The Koin
 * container comes from SettingsScreens3.
 */
package app.country;

import app.appliance.state2.ApplianceStateFactory;
import app.connectivity2.LabelResolver;
import U9.ContextService;
import kotlin.Lazy;
import core.lazy.LazyMode;
import app.defaults.DefaultHandler;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.features.FeatureLazyProvider;
import app.flow7.KoinLazyProvider;
import app.handler.ScreenHandler;
import app.legal.LegalInformationUrls;
import app.onboarding.ScreenId;
import app.provider.ModuleLazyProvider;
import app.country.Country;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import app.terms.TermsSection;
import deleteaccount.DeleteAccountConfig;

public final class CountryFlowComponent implements KoinComponent {

    /**
     * Fixed at construction; it only decides which provider classes feed the three lazy fields.
     */
    public final int variant;
    public final Object storeLazy;
    public final Object formLazy;
    public final Object sessionLazy;

    public CountryFlowComponent(int variant) {
        this.variant = variant;
        // Every branch assigns all three final fields and returns. The default branch covers any
        // variant other than 1 to 6, including 0 and negatives, so the fields are always set.
        switch (variant) {
            // Variant 1 mixes provider classes: store and form use KoinLazyProvider, while session
            // uses CountryLazyProvider.
            case 1: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new KoinLazyProvider(this, 28));
                formLazy = LazyFactory.create(mode, new KoinLazyProvider(this, 29));
                sessionLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 0));
                return;
            }
            case 2: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 1));
                formLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 2));
                sessionLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 3));
                return;
            }
            case 3: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 6));
                formLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 7));
                sessionLazy = LazyFactory.create(mode, new CountryLazyProvider(this, 8));
                return;
            }
            case 4: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 21));
                formLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 22));
                sessionLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 23));
                return;
            }
            case 5: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 25));
                formLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 26));
                sessionLazy = LazyFactory.create(mode, new ModuleLazyProvider(this, 27));
                return;
            }
            case 6: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new FeatureLazyProvider(this, 18));
                formLazy = LazyFactory.create(mode, new FeatureLazyProvider(this, 19));
                sessionLazy = LazyFactory.create(mode, new FeatureLazyProvider(this, 20));
                return;
            }
            default: {
                LazyMode mode = LazyMode.SYNCHRONIZED;
                storeLazy = LazyFactory.create(mode, new KoinLazyProvider(this, 25));
                formLazy = LazyFactory.create(mode, new KoinLazyProvider(this, 26));
                sessionLazy = LazyFactory.create(mode, new KoinLazyProvider(this, 27));
                return;
            }
        }
    }
    
    /**
     * The cast runs on each call, so a provider yielding another type fails here with
     * ClassCastException rather than at construction.
     */
    public ApplianceStateFactory getStore() { 
        return (ApplianceStateFactory) ((Lazy) storeLazy).getValue();
    }
    /**
     * getPrimarySession and getSecondarySession both read sessionLazy, so they return the same
     * object.
     */
    public LabelResolver getPrimarySession() { 
        return (LabelResolver) ((Lazy) sessionLazy).getValue();
    }
    public LabelResolver getSecondarySession() { return (LabelResolver) ((Lazy) sessionLazy).getValue(); }
    /**
     * Returns the value held in formLazy, cast to ContextService.
     */
    public ContextService getFormState() { return (ContextService) ((Lazy) formLazy).getValue(); }
    
    // Cases are ScreenId ordinals
    public ScreenHandler createTermsHandler(LegalInformationUrls urls, ScreenId screenId, Country country) { 
        // For example, ordinal 12 yields a TermsSection with mode 0, 11 gives mode 1 and 13 gives
        // mode 2. Any other ordinal returns DefaultHandler(21) without reading the session lazy. A
        // null screenId throws NullPointerException here.
        switch (screenId.ordinal()) {
            case 11: return new TermsSection(getPrimarySession(), country, urls, 1);
            case 12: return new TermsSection(getPrimarySession(), country, urls, 0);
            case 13: return new TermsSection(getPrimarySession(), country, urls, 2);
            default: return new DefaultHandler(21);
        } 
    }

    // Cases are ScreenId ordinals
    public ScreenHandler createDeletionHandler(LegalInformationUrls urls, ScreenId screenId, Country country) { 
        // Ordinals 6, 7 and 8 map to DeleteAccountConfig modes 0, 1 and 2 in that order, and each
        // call builds a new handler. Since the match is positional, reordering the ScreenId
        // constants changes which handler each screen gets.
        switch (screenId.ordinal()) {
            case 6: return new DeleteAccountConfig(getPrimarySession(), country, urls, 0);
            case 7: return new DeleteAccountConfig(getPrimarySession(), country, urls, 1);
            case 8: return new DeleteAccountConfig(getPrimarySession(), country, urls, 2);
            default: return new DefaultHandler(21);
        } 
    }
    /**
     * Returns the container from SettingsScreens3 on each call.
     */
    @Override
    public final Koin getKoin() { return SettingsScreens3.getKoin(); }
}
