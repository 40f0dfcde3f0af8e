/*
 * Builds the cooking appliance lists, where each list is a small family of models gated by feature
 * flags. Static initialisation creates four SYNCHRONIZED Koin lazies through
 * ServiceLocatorFactory: a Navigator, forced at once to capture the brand into cookingFlagsRef, a
 * SeriesNames lookup, a FeatureToggleManager and a LabelResolver kept in emanuelleHolder. Five
 * builder methods each take a Country and check their flags in a fixed order, adding one
 * ApplianceModel per enabled flag. Each entry gets a brand-specific image name and a display name,
 * which comes from SeriesNames by Country or, for three models, from a fixed LabelResolver key.
 * Each builder returns a read-only list, which is empty when no flag is on.
 */
package app.feature2;

import app.appliance23.ApplianceModel;
import app.appliance23.ApplianceModel2;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import app.connectivity2.Navigator;
import app.core2.ServiceLocatorFactory;
import app.device.SeriesCatalog;
import app.device.SeriesNames;
import org.koin.core.Koin;
import app.screens2.ApplianceScreens;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.koin.core.component.KoinComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.country.Country;
import oneapp.border.Brand2;
import app.text.StringComposables;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

public final class CookingCatalog implements KoinComponent {
    public static final Object INSTANCE = null;
    public static final Object seriesNames;
    public static final Object flags;
    /**
     * Holds a Lazy that resolves a LabelResolver; it is cast on each read and used only by the
     * Emanuelle builder.
     */
    public static final Object emanuelleHolder;
    /**
     * Holds the Brand2 taken from the Navigator during class initialisation, and every image-name
     * lookup in this class receives it.
     */
    public static final Brand2 cookingFlagsRef;

    static {
        // This instance serves as the KoinComponent the factories resolve through; it does nothing
        // else.
        CookingCatalog catalog = new CookingCatalog();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        Lazy navigator = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 19));
        seriesNames = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 20));
        flags = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 21));
        emanuelleHolder = LazyKt.lazy(mode, new ServiceLocatorFactory(catalog, 22));
        // The Navigator lazy is local and is forced immediately, so Koin must be running when this
        // class loads. The brand read here stays fixed afterwards.
        cookingFlagsRef = ((Navigator) navigator.getValue()).brandProvider.getBrand();
    }

    /**
     * Resolved once on the first call, it supplies display names that vary by series and by
     * Country.
     */
    public static SeriesNames getSeriesNames() {
        return (SeriesNames) ((Lazy) seriesNames).getValue();
    }

    /**
     * Resolved once on the first call; every builder reads its visibility flags through it.
     */
    public static FeatureToggleManager getFlags() {
        return (FeatureToggleManager) ((Lazy) flags).getValue();
    }

    /**
     * Series names here depend on the given Country, so the same flags can give different labels
     * in different countries. TELICA_AQI is named from telica56Series, not from telicaSeries.
     * Example: with only the Azul and Spartan flags on, the result is [AZUL, SPARTAN] in that
     * order.
     */
    public static final List buildAzulEntries$buildAzulEntries(Country vo) {
        // The captured brand is read once into a local, and each image lookup in the method uses
        // that local.
        Brand2 ref = cookingFlagsRef;
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_AZUL_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.AZUL, getSeriesNames().getDisplayName(SeriesCatalog.azulSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.AZUL)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_STROMBOLI_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.STROMBOLI, getSeriesNames().getDisplayName(SeriesCatalog.stromboliSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.STROMBOLI)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_CASCADE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.CASCADE, getSeriesNames().getDisplayName(SeriesCatalog.cascadeSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.CASCADE)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_SPARTAN_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.SPARTAN, getSeriesNames().getDisplayName(SeriesCatalog.spartanSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.SPARTAN)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_TELICA_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.TELICA, getSeriesNames().getDisplayName(SeriesCatalog.telicaSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.TELICA)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_TELICA_AQI_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.TELICA_AQI, getSeriesNames().getDisplayName(SeriesCatalog.telica56Series, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.TELICA_AQI)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * Mixes two label sources. BOGONG takes a Country-based series name, while EMANUELLE,
     * EMANUELLE_SEA and DAIANE take fixed LabelResolver keys and ignore the Country. EMANUELLE and
     * DAIANE use LAM keys, and EMANUELLE_SEA uses an APMEA key. With all four flags on, the result
     * has four entries in the order BOGONG, EMANUELLE, EMANUELLE_SEA, DAIANE.
     */
    public static final List buildAzulEntries$buildEmanuelleEntries(Country vo) {
        Brand2 ref = cookingFlagsRef;
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_BOGONG_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.BOGONG, getSeriesNames().getDisplayName(SeriesCatalog.bogongSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.BOGONG)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_EMANUELLE_VISIBILITY)) {
            // Reads the resolver through the lazy on each use; after the first read this returns
            // the cached instance.
            entries.add(new ApplianceModel(ApplianceModel2.EMANUELLE, StringComposables.getString((LabelResolver) ((Lazy) emanuelleHolder).getValue(), "Emanuelle_Series_Ixretra_LAM"), ApplianceScreens.getImageName(ref, ApplianceModel2.EMANUELLE)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_EMANUELLE_SEA_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.EMANUELLE_SEA, StringComposables.getString((LabelResolver) ((Lazy) emanuelleHolder).getValue(), "Emanuelle_Series_Ixretra_APMEA"), ApplianceScreens.getImageName(ref, ApplianceModel2.EMANUELLE_SEA)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_DAIANE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.DAIANE, StringComposables.getString((LabelResolver) ((Lazy) emanuelleHolder).getValue(), "Daiane_Series_Ixretra_LAM"), ApplianceScreens.getImageName(ref, ApplianceModel2.DAIANE)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * Flag names and model names differ here. The Himalaya flag adds PURE_A_SERIES, named from
     * himalayaElysianSeries, the Aspen flag adds WELL_A_SERIES and the Verbier flag adds
     * WELL_M_SERIES, while Muju and Fuji map one to one. Changing one of these pairings means
     * updating the flag, the model and the series together.
     */
    public static final List buildAzulEntries$buildPureAEntries(Country vo) {
        Brand2 ref = cookingFlagsRef;
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_HIMALAYA_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.PURE_A_SERIES, getSeriesNames().getDisplayName(SeriesCatalog.himalayaElysianSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.PURE_A_SERIES)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_ASPEN_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.WELL_A_SERIES, getSeriesNames().getDisplayName(SeriesCatalog.aspenSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.WELL_A_SERIES)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_VERBIER_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.WELL_M_SERIES, getSeriesNames().getDisplayName(SeriesCatalog.verbierSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.WELL_M_SERIES)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MUJU_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MUJU, getSeriesNames().getDisplayName(SeriesCatalog.mujuSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.MUJU)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_FUJI_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.FUJI, getSeriesNames().getDisplayName(SeriesCatalog.fujiSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.FUJI)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * The Osiris-Cyclops flag adds PURE_I_SERIES from osirisCyclopsSeries and the Midas flag adds
     * MIDAS_SERIES, while Gordias and Cybele map directly. The result holds up to four entries, in
     * check order.
     */
    public static final List buildAzulEntries$buildPureIEntries(Country vo) {
        Brand2 ref = cookingFlagsRef;
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_OSIRIS_CYCLOPS_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.PURE_I_SERIES, getSeriesNames().getDisplayName(SeriesCatalog.osirisCyclopsSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.PURE_I_SERIES)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_MIDAS_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.MIDAS_SERIES, getSeriesNames().getDisplayName(SeriesCatalog.midasSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.MIDAS_SERIES)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_GORDIAS_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.GORDIAS, getSeriesNames().getDisplayName(SeriesCatalog.gordiasSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.GORDIAS)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_CYBELE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.CYBELE, getSeriesNames().getDisplayName(SeriesCatalog.cybeleSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.CYBELE)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * Makes five separate checks. EAGLE_HUSKY and HUSKY_DA are distinct models, each with its own
     * flag and series, so turning on one flag does not add the other model.
     */
    public static final List buildAzulEntries$buildYushanEntries(Country vo) {
        Brand2 ref = cookingFlagsRef;
        List entries = CollectionsKt.createListBuilder();
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_YUSHAN_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.YUSHAN, getSeriesNames().getDisplayName(SeriesCatalog.yushanSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.YUSHAN)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_DOLOMITE_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.DOLOMITE, getSeriesNames().getDisplayName(SeriesCatalog.dolomiteSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.DOLOMITE)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_BLACKHILLS_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.BLACKHILLS, getSeriesNames().getDisplayName(SeriesCatalog.blackhillsSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.BLACKHILLS)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_EAGLE_HUSKY_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.EAGLE_HUSKY, getSeriesNames().getDisplayName(SeriesCatalog.eagleHuskySeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.EAGLE_HUSKY)));
        }
        if (getFlags().getBooleanFeature(FeatureFlag.FLAG_HUSKY_DA_VISIBILITY)) {
            entries.add(new ApplianceModel(ApplianceModel2.HUSKY_DA, getSeriesNames().getDisplayName(SeriesCatalog.huskyDaSeries, vo), ApplianceScreens.getImageName(ref, ApplianceModel2.HUSKY_DA)));
        }
        return CollectionsKt.build(entries);
    }

    /**
     * Every lazy in this class resolves from the application-wide Koin context returned here.
     */
    @Override // components.Deserializer
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
