package app.feed.help;

import app.connectivity2.LabelResolver;

import org.koin.core.Koin;


import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

/**
 * Exposes the notification sources to whoever builds the screen; createScreen does not read them.
 */
public final class NotificationScreenProvider implements KoinComponent {
    public final NotificationSources sources;

    public NotificationScreenProvider(final LabelResolver services, final NotificationSources sources) {
        this.sources = sources;
    }

    /**
     * Every call returns whatever KoinJavaComponent.getKoin() gives, whatever sources this provider
     * holds.
     */
    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
