package app.integrity;

import app.collections.MapExtensions;
import app.component.Deserializer;
import app.effect.HealthState;
import app.screens.SettingsScreens;
import app.connectivity2.FeatureToggleUser;

import com.configcat.ConfigCatClient;
import com.configcat.User;

import java.util.Map;

/**
 * Builds the ConfigCat user from the app's user and forces a flag refresh whenever that user
 * changes.
 */
public final class UserContextUpdater implements Deserializer {
    public ConfigCatClient client;
    public User user;

    public UserContextUpdater() {
    }

    public final void updateUser(FeatureToggleUser featureToggleUser) {
        // Copies the custom attributes so that adding the version key leaves the source map
        // unchanged.
        Map attributes = MapExtensions.toMutableMap((Map) featureToggleUser.customAttributes);
        attributes.put("app version", featureToggleUser.appVersion.value);
        User.Builder builder = User.newBuilder();
        String email = featureToggleUser.email;
        // Falls back to the user id when no e-mail is known.
        this.user = builder.email(email).country(featureToggleUser.country).custom(attributes).build(email.length() == 0 ? featureToggleUser.userId : email);
        ConfigCatClient configCatClient = this.client;
        // Before a client is attached, the user is only stored and no refresh happens.
        if (configCatClient != null) {
            configCatClient.forceRefresh();
        }
    }

    @Override
    public final HealthState getKoin() {
        return SettingsScreens.getKoin();
    }
}
