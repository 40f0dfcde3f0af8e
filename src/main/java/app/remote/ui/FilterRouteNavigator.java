/*
 * A no-argument click handler that sends a NavController to a filter instruction screen for an air
 * purifier. The route depends on the variant set by the chosen constructor, the appliance type's
 * ordinal and the captured FilterType. If the appliance is not a WellbeingAirPurifier, or the
 * filter type has no route, invoke navigates nowhere and still returns Unit.
 */
package app.remote.ui;

import androidx.navigation.NavController;
import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;
import app.filter.FilterType;
import wellbeing.WellbeingAirPurifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterRouteNavigator implements Function0 {
    public final int variant;
    public final Appliance $filterModel;
    public final FilterType $filterType;
    public final NavController $navigator;

    /**
     * The argument order selects the variant: appliance then NavController gives variant 0, the
     * general lookup by appliance type and filter.
     */
    public FilterRouteNavigator(Appliance appliance, NavController navController, FilterType filterType) {
        this.variant = 0;
        this.$filterModel = appliance;
        this.$navigator = navController;
        this.$filterType = filterType;
    }

    /**
     * Appliance then FilterType gives variant 1, which handles only the humidity filter.
     */
    public FilterRouteNavigator(Appliance appliance, FilterType filterType, NavController navController) {
        this.variant = 1;
        this.$filterModel = appliance;
        this.$filterType = filterType;
        this.$navigator = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (this.$filterModel instanceof WellbeingAirPurifier) {
                    ApplianceType applianceType = ((WellbeingAirPurifier) this.$filterModel).getType();
                    // Cases are raw ordinals of the appliance type
                    switch (applianceType.ordinal()) {
                        // Ordinal 5 always goes to the humidity filter route, whatever $filterType
                        // holds.
                        case 5:
                            this.$navigator.navigate("howToChangeHumidityFilterViewRoute");
                            break;
                        // Ordinal 14 handles only MultiLayer and PreFilter; for example, an Odor
                        // filter on this appliance triggers no navigation.
                        case 14:
                            // $filterType must not be null, because a Java switch on a null enum
                            // throws NullPointerException.
                            switch (this.$filterType) {
                                case MultiLayer:
                                    this.$navigator.navigate("howToChangeMujuFilterViewRoute");
                                    break;
                                case PreFilter:
                                    this.$navigator.navigate("howToCleanMujuPreFilterViewRoute");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Ordinal 28 maps Odor, Particle and Humidity to the same three routes as
                        // the default branch below.
                        case 28:
                            switch (this.$filterType) {
                                case Odor:
                                    this.$navigator.navigate("howToChangeEvsaTecViewRoute");
                                    break;
                                case Particle:
                                    this.$navigator.navigate("howToChangeParticleFilterViewRoute");
                                    break;
                                case Humidity:
                                    this.$navigator.navigate("howToCleanHumidityFilterViewRoute");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // For every other ordinal, MultiLayer and PreFilter lead nowhere; only
                        // Odor, Particle and Humidity navigate.
                        default:
                            switch (this.$filterType) {
                                case Odor:
                                    this.$navigator.navigate("howToChangeEvsaTecViewRoute");
                                    break;
                                case Particle:
                                    this.$navigator.navigate("howToChangeParticleFilterViewRoute");
                                    break;
                                case Humidity:
                                    this.$navigator.navigate("howToCleanHumidityFilterViewRoute");
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
                break;
            default:
                // Variant 1 ignores the appliance type and navigates only when the filter is
                // Humidity.
                if (this.$filterModel instanceof WellbeingAirPurifier) {
                    switch (this.$filterType) {
                        case Humidity:
                            this.$navigator.navigate("howToChangeFujiHumidityFilterViewRoute");
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        // Unit is returned whether or not any navigation happened.
        return Unit.INSTANCE;
    }
}
