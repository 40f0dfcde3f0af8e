package app.remote.ui;

import S2.w_2;
import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;
import app.filter.FilterType;
import wellbeing.WellbeingAirPurifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens a how-to route for the captured filter type. Nothing happens unless the appliance is a
 * WellbeingAirPurifier, or when no case matches.
 */
public final class FilterRouteNavigator implements Function0 {
    public final int variant;
    public final Appliance $filterModel;
    public final FilterType $filterType;
    public final w_2 $navigator;

    public FilterRouteNavigator(Appliance appliance, w_2 navController, FilterType filterType) {
        this.variant = 0;
        this.$filterModel = appliance;
        this.$navigator = navController;
        this.$filterType = filterType;
    }

    public FilterRouteNavigator(Appliance appliance, FilterType filterType, w_2 navController) {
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
                    ApplianceType applianceType = ((WellbeingAirPurifier) this.$filterModel).applianceType;
                    // Cases are raw ordinals of the appliance type
                    switch (applianceType.ordinal()) {
                        case 5:
                            w_2.s(this.$navigator, "howToChangeHumidityFilterViewRoute", null, 6);
                            break;
                        case 14:
                            // For this appliance type only MultiLayer and PreFilter lead
                            // somewhere; other filter types do nothing.
                            switch (this.$filterType) {
                                case MultiLayer:
                                    w_2.s(this.$navigator, "howToChangeMujuFilterViewRoute", null, 6);
                                    break;
                                case PreFilter:
                                    w_2.s(this.$navigator, "howToCleanMujuPreFilterViewRoute", null, 6);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 28:
                            switch (this.$filterType) {
                                case Odor:
                                    w_2.s(this.$navigator, "howToChangeEvsaTecViewRoute", null, 6);
                                    break;
                                case Particle:
                                    w_2.s(this.$navigator, "howToChangeParticleFilterViewRoute", null, 6);
                                    break;
                                case Humidity:
                                    // Humidity goes to a cleaning route here, while variant 1
                                    // sends Humidity to a change route.
                                    w_2.s(this.$navigator, "howToCleanHumidityFilterViewRoute", null, 6);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            // Same mapping as case 28, so every other purifier type follows the
                            // odor, particle and humidity routing.
                            switch (this.$filterType) {
                                case Odor:
                                    w_2.s(this.$navigator, "howToChangeEvsaTecViewRoute", null, 6);
                                    break;
                                case Particle:
                                    w_2.s(this.$navigator, "howToChangeParticleFilterViewRoute", null, 6);
                                    break;
                                case Humidity:
                                    w_2.s(this.$navigator, "howToCleanHumidityFilterViewRoute", null, 6);
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
                break;
            // Variant 1 handles only the Humidity filter type.
            default:
                if (this.$filterModel instanceof WellbeingAirPurifier) {
                    switch (this.$filterType) {
                        case Humidity:
                            w_2.s(this.$navigator, "howToChangeFujiHumidityFilterViewRoute", null, 6);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
