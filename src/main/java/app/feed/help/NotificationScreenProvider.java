package app.feed.help;

import app.connectivity2.LabelResolver;

import app.effect.HealthState;

import app.screens2.SettingsScreens3;

import gE.Deserializer;

/**
 * Exposes the notification sources to whoever builds the screen; createScreen does not read them.
 */
public final class NotificationScreenProvider implements Deserializer {
    public final NotificationSources sources;

    public NotificationScreenProvider(final LabelResolver services, final NotificationSources sources) {
        this.sources = sources;
    }

    /**
     * Every call returns whatever SettingsScreens3.getKoin() gives, whatever sources this provider
     * holds.
     */
    @Override
    public final HealthState createScreen() {
        return SettingsScreens3.getKoin();
    }
}
