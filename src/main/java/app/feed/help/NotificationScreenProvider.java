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

    /** The help texts of the notification cards, read from [sources]. */
    public final NotificationSections sections;

    public NotificationScreenProvider(final LabelResolver services, final NotificationSources sources) {
        this.sources = sources;
        this.sections = new NotificationSections(sources);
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
