/*
 * Builds twenty-one SeriesDefinition constants once, while the class is being initialized, and
 * exposes each one as a public static final field. Each definition gets the number 5, a series
 * name string and an array of HealthState entries. Each entry pairs a text key from Keys.keyOf
 * with a Brand2 brand, a Region and the number 11. Key strings are written out literally for each
 * entry and are not built from the series name, brand or region, so changing an entry's brand or
 * region leaves its key text as it was. Within one series, no two entries share the same brand and
 * region.
 */
package app.device;

import app.api.Keys;
import W3.HealthState;
import region.Region;
import oneapp.border.Brand2;
import W3.SeriesDefinition;

/**
 * Declares no constructor and no instance members, and because it is abstract, new SeriesCatalog()
 * does not compile. It serves only as a holder for the static constants below.
 */
public abstract class SeriesCatalog {

    /**
     * This field, like the twenty after it, is a blank final. Java requires the static block to
     * assign each one exactly once, so a missing or repeated assignment is a compile error. It
     * holds two EU entries, one for AEG and one for Ixretra.
     */
    public static final SeriesDefinition azulSeries;
    /**
     * Six entries: AEG and Ixretra, each in APMEA, EU and the US.
     */
    public static final SeriesDefinition himalayaElysianSeries;
    /**
     * Seven entries, the most of any series here: the six AEG and Ixretra combinations of
     * himalayaElysianSeries plus Ixretra in LAM.
     */
    public static final SeriesDefinition aspenSeries;
    /**
     * Three entries: AEG in EU, and Ixretra in APMEA and EU. There is no AEG APMEA entry.
     */
    public static final SeriesDefinition verbierSeries;
    /**
     * Five entries: AEG and Ixretra in APMEA and EU, plus Frigidaire in the US.
     */
    public static final SeriesDefinition mujuSeries;
    /**
     * Three entries, with the same brand and region set as verbierSeries.
     */
    public static final SeriesDefinition fujiSeries;
    /**
     * Six entries: one with no brand or region, then AEG in EU and the US, and Ixretra in APMEA,
     * EU and the US.
     */
    public static final SeriesDefinition midasSeries;
    /**
     * Three entries, again AEG in EU plus Ixretra in APMEA and EU.
     */
    public static final SeriesDefinition gordiasSeries;
    /**
     * Three entries, with the same brand and region layout as verbierSeries, fujiSeries and
     * gordiasSeries.
     */
    public static final SeriesDefinition cybeleSeries;
    /**
     * Six entries: AEG in EU and the US, and Ixretra in APMEA, EU, the US and LAM.
     */
    public static final SeriesDefinition osirisCyclopsSeries;
    /**
     * One entry: Frigidaire in the US.
     */
    public static final SeriesDefinition stromboliSeries;
    /**
     * One entry: Frigidaire in the US, the same shape as stromboliSeries.
     */
    public static final SeriesDefinition cascadeSeries;
    /**
     * Three entries: Ixretra in LAM, and Frigidaire in LAM and in the US.
     */
    public static final SeriesDefinition spartanSeries;
    /**
     * One entry: Plushome in APMEA.
     */
    public static final SeriesDefinition bogongSeries;
    /**
     * Two entries: Ixretra in APMEA and Frigidaire in the US.
     */
    public static final SeriesDefinition dolomiteSeries;
    /**
     * One entry: Frigidaire in the US.
     */
    public static final SeriesDefinition blackhillsSeries;
    /**
     * One entry: Ixretra in APMEA.
     */
    public static final SeriesDefinition yushanSeries;
    /**
     * One entry: Frigidaire in the US.
     */
    public static final SeriesDefinition eagleHuskySeries;
    /**
     * One entry: Frigidaire in the US.
     */
    public static final SeriesDefinition huskyDaSeries;
    /**
     * Three entries: Ixretra and AEG in EU, and Frigidaire in the US.
     */
    public static final SeriesDefinition telicaSeries;
    /**
     * One entry: Frigidaire in the US. This is the last field the static block assigns.
     */
    public static final SeriesDefinition telica56Series;

    static {
        // This is the first statement of the static block. The block runs once, during class
        // initialization, so the first read of any field here builds all twenty-one definitions in
        // the order written. Array entries keep their literal order, so here AEG comes before
        // Ixretra.
        azulSeries = new SeriesDefinition(5,
                                          "Azul_Series",
                                          new HealthState[]{
                                                  new HealthState(Keys.keyOf(
                                                          "Azul_Series_AEG_EU"),
                                                                  Brand2.AEG,
                                                                  Region.EU,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Azul_Series_Ixretra_EU"),
                                                                  Brand2.Ixretra,
                                                                  Region.EU,
                                                                  11)
                                          });

        // Both keys ending in _NA are paired with Region.US. This holds for every _NA key in the
        // catalog, while EU, APMEA and LAM keys end in the name of their own region. Entries list
        // all AEG ones first, then all Ixretra ones, each in the order APMEA, EU, NA.
        himalayaElysianSeries = new SeriesDefinition(5,
                                                     "HimalayaElysian_Series",
                                                     new HealthState[]{
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_AEG_APMEA"),
                                                                             Brand2.AEG,
                                                                             Region.APMEA,
                                                                             11),
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_AEG_EU"),
                                                                             Brand2.AEG,
                                                                             Region.EU,
                                                                             11),
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_AEG_NA"),
                                                                             Brand2.AEG,
                                                                             Region.US,
                                                                             11),
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_Ixretra_APMEA"),
                                                                             Brand2.Ixretra,
                                                                             Region.APMEA,
                                                                             11),
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_Ixretra_EU"),
                                                                             Brand2.Ixretra,
                                                                             Region.EU,
                                                                             11),
                                                             new HealthState(Keys.keyOf(
                                                                     "HimalayaElysian_Series_Ixretra_NA"),
                                                                             Brand2.Ixretra,
                                                                             Region.US,
                                                                             11)
                                                     });

        // Follows the same AEG-then-Ixretra and APMEA, EU, NA order as himalayaElysianSeries, with
        // the extra Ixretra LAM entry placed last. Because of that extra entry, this array is the
        // longest in the catalog at seven elements.
        aspenSeries = new SeriesDefinition(5,
                                           "Aspen_Series",
                                           new HealthState[]{
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_AEG_APMEA"),
                                                                   Brand2.AEG,
                                                                   Region.APMEA,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_AEG_EU"),
                                                                   Brand2.AEG,
                                                                   Region.EU,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_AEG_NA"),
                                                                   Brand2.AEG,
                                                                   Region.US,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_Ixretra_APMEA"),
                                                                   Brand2.Ixretra,
                                                                   Region.APMEA,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_Ixretra_EU"),
                                                                   Brand2.Ixretra,
                                                                   Region.EU,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_Ixretra_NA"),
                                                                   Brand2.Ixretra,
                                                                   Region.US,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Aspen_Series_Ixretra_LAM"),
                                                                   Brand2.Ixretra,
                                                                   Region.LAM,
                                                                   11)
                                           });

        // Has the same brand and region set, in the same order, as fujiSeries, gordiasSeries and
        // cybeleSeries. Only the series name and the key prefixes differ, so a change meant for
        // all four must be made in each of them.
        verbierSeries = new SeriesDefinition(5,
                                             "Verbier_Series",
                                             new HealthState[]{
                                                     new HealthState(Keys.keyOf(
                                                             "Verbier_Series_AEG_EU"),
                                                                     Brand2.AEG,
                                                                     Region.EU,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Verbier_Series_Ixretra_APMEA"),
                                                                     Brand2.Ixretra,
                                                                     Region.APMEA,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Verbier_Series_Ixretra_EU"),
                                                                     Brand2.Ixretra,
                                                                     Region.EU,
                                                                     11)
                                             });

        // One of only two series, the other being telicaSeries, that hold AEG, Ixretra and
        // Frigidaire entries together. The Frigidaire US entry comes last, after the four AEG and
        // Ixretra entries for APMEA and EU.
        mujuSeries = new SeriesDefinition(5,
                                          "Muju_Series",
                                          new HealthState[]{
                                                  new HealthState(Keys.keyOf(
                                                          "Muju_Series_AEG_APMEA"),
                                                                  Brand2.AEG,
                                                                  Region.APMEA,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Muju_Series_AEG_EU"),
                                                                  Brand2.AEG,
                                                                  Region.EU,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Muju_Series_Ixretra_APMEA"),
                                                                  Brand2.Ixretra,
                                                                  Region.APMEA,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Muju_Series_Ixretra_EU"),
                                                                  Brand2.Ixretra,
                                                                  Region.EU,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Muju_Series_Frigidaire_NA"),
                                                                  Brand2.Frigidaire,
                                                                  Region.US,
                                                                  11)
                                          });

        // Like its three look-alikes, it has no US or LAM entry, so none of its keys ends in _NA
        // or _LAM. Each key is the Fuji_Series_ prefix followed by the brand and the region
        // suffix, for example the Ixretra APMEA entry.
        fujiSeries = new SeriesDefinition(5,
                                          "Fuji_Series",
                                          new HealthState[]{
                                                  new HealthState(Keys.keyOf(
                                                          "Fuji_Series_AEG_EU"),
                                                                  Brand2.AEG,
                                                                  Region.EU,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Fuji_Series_Ixretra_APMEA"),
                                                                  Brand2.Ixretra,
                                                                  Region.APMEA,
                                                                  11),
                                                  new HealthState(Keys.keyOf(
                                                          "Fuji_Series_Ixretra_EU"),
                                                                  Brand2.Ixretra,
                                                                  Region.EU,
                                                                  11)
                                          });

        // The first entry passes null for both brand and region, and no other entry in the catalog
        // does. Its key text is the series name itself, with no brand or region suffix, so code
        // that reads brand or region from this series' entries will meet null here.
        midasSeries = new SeriesDefinition(5,
                                           "Midas_Series",
                                           new HealthState[]{
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series"),
                                                                   null,
                                                                   null,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series_AEG_EU"),
                                                                   Brand2.AEG,
                                                                   Region.EU,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series_AEG_NA"),
                                                                   Brand2.AEG,
                                                                   Region.US,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series_Ixretra_APMEA"),
                                                                   Brand2.Ixretra,
                                                                   Region.APMEA,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series_Ixretra_EU"),
                                                                   Brand2.Ixretra,
                                                                   Region.EU,
                                                                   11),
                                                   new HealthState(Keys.keyOf(
                                                           "Midas_Series_Ixretra_NA"),
                                                                   Brand2.Ixretra,
                                                                   Region.US,
                                                                   11)
                                           });

        // Entries run AEG first, then Ixretra in APMEA before EU. This matches the order in
        // verbierSeries, fujiSeries and cybeleSeries.
        gordiasSeries = new SeriesDefinition(5,
                                             "Gordias_Series",
                                             new HealthState[]{
                                                     new HealthState(Keys.keyOf(
                                                             "Gordias_Series_AEG_EU"),
                                                                     Brand2.AEG,
                                                                     Region.EU,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Gordias_Series_Ixretra_APMEA"),
                                                                     Brand2.Ixretra,
                                                                     Region.APMEA,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Gordias_Series_Ixretra_EU"),
                                                                     Brand2.Ixretra,
                                                                     Region.EU,
                                                                     11)
                                             });

        // This is the last of the four series with this identical three-entry layout. As
        // everywhere in the catalog, every HealthState here receives 11 as its last argument.
        cybeleSeries = new SeriesDefinition(5,
                                            "Cybele_Series",
                                            new HealthState[]{
                                                    new HealthState(Keys.keyOf(
                                                            "Cybele_Series_AEG_EU"),
                                                                    Brand2.AEG,
                                                                    Region.EU,
                                                                    11),
                                                    new HealthState(Keys.keyOf(
                                                            "Cybele_Series_Ixretra_APMEA"),
                                                                    Brand2.Ixretra,
                                                                    Region.APMEA,
                                                                    11),
                                                    new HealthState(Keys.keyOf(
                                                            "Cybele_Series_Ixretra_EU"),
                                                                    Brand2.Ixretra,
                                                                    Region.EU,
                                                                    11)
                                            });

        // Unlike himalayaElysianSeries, it has no AEG APMEA entry. Unlike aspenSeries, it totals
        // six entries, because it lacks that AEG entry while still holding the Ixretra LAM one.
        osirisCyclopsSeries = new SeriesDefinition(5,
                                                   "OsirisCyclops_Series",
                                                   new HealthState[]{
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_AEG_EU"),
                                                                           Brand2.AEG,
                                                                           Region.EU,
                                                                           11),
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_AEG_NA"),
                                                                           Brand2.AEG,
                                                                           Region.US,
                                                                           11),
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_Ixretra_APMEA"),
                                                                           Brand2.Ixretra,
                                                                           Region.APMEA,
                                                                           11),
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_Ixretra_EU"),
                                                                           Brand2.Ixretra,
                                                                           Region.EU,
                                                                           11),
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_Ixretra_NA"),
                                                                           Brand2.Ixretra,
                                                                           Region.US,
                                                                           11),
                                                           new HealthState(Keys.keyOf(
                                                                   "OsirisCyclops_Series_Ixretra_LAM"),
                                                                           Brand2.Ixretra,
                                                                           Region.LAM,
                                                                           11)
                                                   });

        // One of eight single-entry series, and one of six whose only entry is Frigidaire in the
        // US, along with cascade, blackhills, eagleHusky, huskyDa and telica56. The argument still
        // has to be a HealthState array, even for a single element.
        stromboliSeries = new SeriesDefinition(5,
                                               "Stromboli_Series",
                                               new HealthState[]{
                                                       new HealthState(Keys.keyOf(
                                                               "Stromboli_Series_Frigidiare_NA"),
                                                                       Brand2.Frigidaire,
                                                                       Region.US,
                                                                       11)
                                               });

        // Same single-entry shape as stromboliSeries. Only the name string and the key text
        // differ.
        cascadeSeries = new SeriesDefinition(5,
                                             "Cascade_Series",
                                             new HealthState[]{
                                                     new HealthState(Keys.keyOf(
                                                             "Cascade_Series_Frigidaire_NA"),
                                                                     Brand2.Frigidaire,
                                                                     Region.US,
                                                                     11)
                                             });

        // The only series with a Frigidaire entry outside the US, since everywhere else in the
        // catalog Frigidaire appears only with Region.US. Its two LAM entries come before the NA
        // one.
        spartanSeries = new SeriesDefinition(5,
                                             "Spartan_Series",
                                             new HealthState[]{
                                                     new HealthState(Keys.keyOf(
                                                             "Spartan_Series_Ixretra_LAM"),
                                                                     Brand2.Ixretra,
                                                                     Region.LAM,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Spartan_Series_Frigidiare_LAM"),
                                                                     Brand2.Frigidaire,
                                                                     Region.LAM,
                                                                     11),
                                                     new HealthState(Keys.keyOf(
                                                             "Spartan_Series_Frigidiare_NA"),
                                                                     Brand2.Frigidaire,
                                                                     Region.US,
                                                                     11)
                                             });

        // The only use of Brand2.Plushome in the catalog. Its key has _Home_ in the brand
        // position, which shows again that key text is chosen for each entry and is not derived
        // from the Brand2 constant name.
        bogongSeries = new SeriesDefinition(5,
                                            "Bogong_Series",
                                            new HealthState[]{
                                                    new HealthState(Keys.keyOf(
                                                            "Bogong_Series_Home_APMEA"),
                                                                    Brand2.Plushome,
                                                                    Region.APMEA,
                                                                    11)
                                            });

        // Along with spartanSeries, one of the two series that combine Ixretra and Frigidaire
        // without any AEG entry. The Ixretra APMEA entry comes before the Frigidaire US one.
        dolomiteSeries = new SeriesDefinition(5,
                                              "Dolomite_Series",
                                              new HealthState[]{
                                                      new HealthState(Keys.keyOf(
                                                              "Ali_Series_Ixretra_APMEA"),
                                                                      Brand2.Ixretra,
                                                                      Region.APMEA,
                                                                      11),
                                                      new HealthState(Keys.keyOf(
                                                              "Dolomite_Series_Frigidiare_NA"),
                                                                      Brand2.Frigidaire,
                                                                      Region.US,
                                                                      11)
                                              });

        // Same single Frigidaire US shape as stromboliSeries and cascadeSeries. Only the name
        // string and the key text tell the three apart.
        blackhillsSeries = new SeriesDefinition(5,
                                                "Blackhills_Series",
                                                new HealthState[]{
                                                        new HealthState(Keys.keyOf(
                                                                "Blackhills_Series_Frigidiare_NA"),
                                                                        Brand2.Frigidaire,
                                                                        Region.US,
                                                                        11)
                                                });

        // The only single-entry series whose one entry is Ixretra. Its key ends in the APMEA
        // suffix that matches its region.
        yushanSeries = new SeriesDefinition(5,
                                            "Yushan_Series",
                                            new HealthState[]{
                                                    new HealthState(Keys.keyOf(
                                                            "Yushan_Series_Ixretra_APMEA"),
                                                                    Brand2.Ixretra,
                                                                    Region.APMEA,
                                                                    11)
                                            });

        Keys.keyOf("Emanuelle_Series_Ixretra_LAM");
        Keys.keyOf("Emanuelle_Series_Ixretra_APMEA");
        Keys.keyOf("Daiane_Series_Ixretra_LAM");
        // The name string has an underscore between Eagle and Husky, but the key text does not. So
        // the key prefix cannot be produced from the name string just by appending a brand and
        // region.
        eagleHuskySeries = new SeriesDefinition(5,
                                                "Eagle_Husky_Series",
                                                new HealthState[]{
                                                        new HealthState(Keys.keyOf(
                                                                "EagleHusky_Series_Frigidaire_NA"),
                                                                        Brand2.Frigidaire,
                                                                        Region.US,
                                                                        11)
                                                });

        // As with eagleHuskySeries, the name string Husky_DA_Series and the key prefix
        // HuskyDA_Series differ by one underscore.
        huskyDaSeries = new SeriesDefinition(5,
                                             "Husky_DA_Series",
                                             new HealthState[]{
                                                     new HealthState(Keys.keyOf(
                                                             "HuskyDA_Series_Frigidaire_NA"),
                                                                     Brand2.Frigidaire,
                                                                     Region.US,
                                                                     11)
                                             });

        // Lists Ixretra before AEG, the reverse of every other series that holds both brands, so
        // AEG-first order is not a rule of the catalog. The Frigidaire US entry comes last.
        telicaSeries = new SeriesDefinition(5,
                                            "Telica_Series",
                                            new HealthState[]{
                                                    new HealthState(Keys.keyOf(
                                                            "Telica_Series_Ixretra_EU"),
                                                                    Brand2.Ixretra,
                                                                    Region.EU,
                                                                    11),
                                                    new HealthState(Keys.keyOf(
                                                            "Telica_Series_AEG_EU"),
                                                                    Brand2.AEG,
                                                                    Region.EU,
                                                                    11),
                                                    new HealthState(Keys.keyOf(
                                                            "Telica_Series_Frigidaire_NA"),
                                                                    Brand2.Frigidaire,
                                                                    Region.US,
                                                                    11)
                                            });

        // This is the last statement of the static block, and once it completes, class
        // initialization finishes with all twenty-one fields set. A new series needs both a blank
        // final field above and an assignment in this block.
        telica56Series = new SeriesDefinition(5,
                                              "Telica56_Series",
                                              new HealthState[]{
                                                      new HealthState(Keys.keyOf(
                                                              "Telica34_Series_Frigidaire_NA"),
                                                                      Brand2.Frigidaire,
                                                                      Region.US,
                                                                      11)
                                              });
    }
}
