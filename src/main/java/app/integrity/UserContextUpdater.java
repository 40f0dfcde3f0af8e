package app.integrity;

import app.collections.MapExtensions;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import app.connectivity2.FeatureToggleUser;

import com.configcat.ConfigCatClient;
import com.configcat.User;

import java.util.Map;
import org.koin.java.KoinJavaComponent;

/**
 * Builds the ConfigCat user from the app's user and forces a flag refresh whenever that user
 * changes.
 */
public final class UserContextUpdater implements KoinComponent {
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
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
