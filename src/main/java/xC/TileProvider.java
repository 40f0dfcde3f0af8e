package xC;

import app.feed.help.NotificationSources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The initializer of a lazily built value; kind chooses what it builds. Kind 3 builds one help
 * topic of NotificationSources: its factory applied to the owner's label resolver.
 */
public final class TileProvider implements Function0<Object> {
    public final int kind;
    public final Function1 factory;
    public final Object owner;

    public TileProvider(int kind, Function1 factory, Object owner) {
        this.kind = kind;
        this.factory = factory;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kind 3, the only kind the program builds.
        return factory.invoke(((NotificationSources) owner).services);
    }
}
