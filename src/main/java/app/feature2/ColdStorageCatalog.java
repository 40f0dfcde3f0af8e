/*
 * Builds the cold-storage appliance list, adding each entry only when its feature flag is on. A
 * static initialiser creates three Koin-backed lazies through ServiceLocatorFactory: a Navigator,
 * read once to fix the brand, a FeatureToggleManager for the flags and a LabelResolver for labels.
 * buildColdStorageEntries walks seven flags in a fixed order. For each enabled flag it adds an
 * ApplianceModel holding the model id, a resolved label and a brand-specific image name.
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

public final class ColdStorageCatalog implements KoinComponent {
    public static final Object INSTANCE = null;
    public static final Object flags;
    public static final Object seriesNames;
    public static final Brand2 brand;

    static {
        // This instance serves as the KoinComponent the factories resolve through, and getKoin
        // uses the global container. Koin must already be running when this class is first loaded,
        // because the Navigator is resolved right here.
        ColdStorageCatalog catalog = new ColdStorageCatalog();
        // SYNCHRONIZED runs each factory at most once, even when several threads read a lazy at
        // the same time.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        Lazy navigator = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 16));
        flags = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 17));
        seriesNames = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 18));
        // Forcing the Navigator here fixes brand for the life of the class, so later image lookups
        // never see a different brand.
        brand = ((Navigator) navigator.getValue()).brandProvider.getBrand();
    }

    public static FeatureToggleManager getFlags() {
        return (FeatureToggleManager) ((Lazy) flags).getValue();
    }

    /**
     * Each flag is read on its own, so the result holds between zero and seven entries in the
     * order of the checks, and it is empty when every flag is off. Example: with only the 4-doors
     * PNC and Ayran flags on, the result is [MDR4_4DOORS_PNC, AYRAN]. Three models share the
     * MultiDoor label and two share the 4Doors label, so the label alone does not tell entries
     * apart.
     */
    public static final List buildColdStorageEntries() {
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MDR4_4DOORS_PNC_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MDR4_4DOORS_PNC, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_MultiDoor_4Doors"), ApplianceScreens.getImageName(brand, ApplianceModel2.MDR4_4DOORS_PNC)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MDR4_2DRAWERS_PNC_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MDR4_2DRAWERS_PNC, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_MultiDoor"), ApplianceScreens.getImageName(brand, ApplianceModel2.MDR4_2DRAWERS_PNC)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MDR4_2DRAWERS_NO_PNC_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MDR4_2DRAWERS_NO_PNC, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_MultiDoor"), ApplianceScreens.getImageName(brand, ApplianceModel2.MDR4_2DRAWERS_NO_PNC)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MDR4_4DOORS_QR_PNC_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MDR4_4DOORS_QR_PNC, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_MultiDoor_4Doors"), ApplianceScreens.getImageName(brand, ApplianceModel2.MDR4_4DOORS_QR_PNC)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MDR4_2DRAWERS_QR_PNC_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MDR4_2DRAWERS_QR_PNC, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_MultiDoor"), ApplianceScreens.getImageName(brand, ApplianceModel2.MDR4_2DRAWERS_QR_PNC)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_AYRAN_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.AYRAN, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_Freestanding"), ApplianceScreens.getImageName(brand, ApplianceModel2.AYRAN)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_GENESI_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.GENESI, StringComposables.getString(getSeriesNames(), "ProductSetup_ColdStorage_Category_Integrated"), ApplianceScreens.getImageName(brand, ApplianceModel2.GENESI)));
        }
        // Returns a read-only list.
        return CollectionsKt.build(entries);
    }

    /**
     * The first call resolves the LabelResolver from Koin, and later calls return that same cached
     * instance.
     */
    public static LabelResolver getSeriesNames() {
        return (LabelResolver) ((Lazy) seriesNames).getValue();
    }

    /**
     * Every lazy created above resolves from the application-wide Koin context returned here.
     */
    @Override // components.Deserializer
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
