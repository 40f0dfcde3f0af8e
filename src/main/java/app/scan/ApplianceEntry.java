package app.scan;

import java.util.Collections;
import java.util.List;

import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;
import app.appliance.model.CalneTec;
import app.appliance.model.ConnectionState;
import app.appliance.model2.ScreenContent;
import app.appliance23.ApplianceModel2;
import app.appliance23.ProductType;
import app.setup.SetupStep;
import kotlinx.datetime.LocalDateTime;

/**
 * An appliance that the setup found nearby, as the "new appliance found" step lists it
 * (app.onboarding2.ProvisioningScreens.toDeviceCards): besides what every appliance has, its
 * product model (which picks its card; app.onboarding2.ApplianceModelSwitchMap names the type),
 * the URL of its picture (null: the model's generic picture), the fridge kind of a fridge model,
 * and the screen contents that the setup flow gives for its steps.
 */
public final class ApplianceEntry extends Appliance {
    private final String id;
    private final String name;
    private final ApplianceType type;
    private final LocalDateTime created;
    private final CalneTec calneTec;
    private final ConnectionState connectionState;
    public final ApplianceModel2 model;
    public final String imageUrl;
    public final ProductType kind;
    public final List<ScreenContent> screens;

    public ApplianceEntry(String id, String name, ApplianceType type, LocalDateTime created, CalneTec calneTec,
                          ConnectionState connectionState, ApplianceModel2 model, String imageUrl, ProductType kind,
                          List<ScreenContent> screens) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.created = created;
        this.calneTec = calneTec;
        this.connectionState = connectionState;
        this.model = model;
        this.imageUrl = imageUrl;
        this.kind = kind;
        this.screens = screens == null ? Collections.<ScreenContent>emptyList() : screens;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ApplianceType getType() {
        return type;
    }

    @Override
    public LocalDateTime getCreated() {
        return created;
    }

    @Override
    public CalneTec getCalneTec() {
        return calneTec;
    }

    @Override
    public ConnectionState getConnectionState() {
        return connectionState;
    }

    /** The screen content that the setup flow gives for [step], or null when it gives none. */
    public ScreenContent getScreen(SetupStep step) {
        for (ScreenContent screen : screens) {
            if (screen != null && screen.getIdentifier() == step) {
                return screen;
            }
        }
        return null;
    }
}
