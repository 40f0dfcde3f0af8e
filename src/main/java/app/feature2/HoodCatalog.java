/*
 * Builds the hood-related appliance lists, adding each entry only when its feature flag is on.
 * Static initialisation creates SYNCHRONIZED Koin lazies for the flags and for a LabelResolver. It
 * also forces a third, unstored lazy for the Navigator at once, to capture the brand used for
 * image names. All three builders follow the same pattern: check flags in a fixed order, add an
 * ApplianceModel for each enabled flag with a fixed label key and a brand-specific image name,
 * then return a read-only list, which is empty when no flag is on.
 */
package app.feature2;

import app.appliance23.ApplianceModel;
import app.appliance23.ApplianceModel2;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import app.connectivity2.Navigator;
import app.core2.ServiceLocatorFactory;
import org.koin.core.Koin;
import app.screens2.ApplianceScreens;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import oneapp.border.Brand2;
import app.text.StringComposables;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

public final class HoodCatalog implements KoinComponent {
    public static final Object INSTANCE = null;
    public static final Object flags;
    public static final Object seriesNames;
    public static final Brand2 brand;

    static {
        HoodCatalog catalog = new HoodCatalog();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        flags = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 13));
        seriesNames = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 14));
        // The Navigator lazy is not kept; it is created and read in one step. Koin must therefore
        // be running when the class loads, and brand stays fixed afterwards.
        brand = ((Navigator) LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 15)).getValue()).brandProvider.getBrand();
    }

    /**
     * Holds at most two entries, PENGUIN then PEACOCK_COMBOHOB. PEACOCK_COMBOHOB shares the
     * Peacock_Series_Ixretra label with PEACOCK_5ZONE from the five-zone builder.
     */
    public static final List buildHoodEntries$buildPenguinEntries() {
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_PENGUIN_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.PENGUIN, StringComposables.getString(getSeriesNames(), "Penguin_Series_Ixretra"), ApplianceScreens.getImageName(brand, ApplianceModel2.PENGUIN)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_PEACOCK_COMBOHOB_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.PEACOCK_COMBOHOB, StringComposables.getString(getSeriesNames(), "Peacock_Series_Ixretra"), ApplianceScreens.getImageName(brand, ApplianceModel2.PEACOCK_COMBOHOB)));
        }
        return CollectionsKt.build(entries);
    }

    public static FeatureToggleManager getFlags() {
        return (FeatureToggleManager) ((Lazy) flags).getValue();
    }

    /**
     * Makes five checks, and each maps one model to a hood category label key. Example: with only
     * the Dion and Helios flags on, the result is [DION, HELIOS], labelled with the PullOut and
     * CeilingIntegrated keys.
     */
    public static final List buildHoodEntries() {
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MYRON_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MYRON, StringComposables.getString(getSeriesNames(), "ProductSetup_Hood_Category_Integrated"), ApplianceScreens.getImageName(brand, ApplianceModel2.MYRON)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_DION_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.DION, StringComposables.getString(getSeriesNames(), "ProductSetup_Hood_Category_PullOut"), ApplianceScreens.getImageName(brand, ApplianceModel2.DION)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_SELENE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.T_SHAPE_SELENE, StringComposables.getString(getSeriesNames(), "ProductSetup_Hood_Category_Tshape"), ApplianceScreens.getImageName(brand, ApplianceModel2.T_SHAPE_SELENE)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_FACE_LUX_HOOD_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.FACE_LUX, StringComposables.getString(getSeriesNames(), "ProductSetup_Hood_Category_Angled"), ApplianceScreens.getImageName(brand, ApplianceModel2.FACE_LUX)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_HELIOS_HOOD_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.HELIOS, StringComposables.getString(getSeriesNames(), "ProductSetup_Hood_Category_CeilingIntegrated"), ApplianceScreens.getImageName(brand, ApplianceModel2.HELIOS)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * Resolved once on first use and shared by all three builders.
     */
    public static LabelResolver getSeriesNames() {
        return (LabelResolver) ((Lazy) seriesNames).getValue();
    }

    /**
     * Makes a single check, returning a one-element list when the five-zone flag is on and an
     * empty list otherwise.
     */
    public static final List buildHoodEntries$buildPeacock5ZoneEntries() {
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_PEACOCK_5ZONE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.PEACOCK_5ZONE, StringComposables.getString(getSeriesNames(), "Peacock_Series_Ixretra"), ApplianceScreens.getImageName(brand, ApplianceModel2.PEACOCK_5ZONE)));
        }
        return CollectionsKt.build(entries);
    }

    @Override // components.Deserializer
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
