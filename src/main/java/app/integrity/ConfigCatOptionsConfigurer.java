package app.integrity;

import java.util.function.Consumer;

import com.configcat.ConfigCatClient;
import com.configcat.LogLevel;
import com.configcat.PollingModes;

/**
 * Receives the ConfigCat client options as an untyped value and casts them; any other type throws.
 */
public final class ConfigCatOptionsConfigurer implements Consumer {
    @Override
    public final void accept(Object object) {
        ConfigCatClient.Options options = (ConfigCatClient.Options) object;
        // Auto polling keeps flags refreshed in the background; only warnings and errors are
        // logged.
        options.pollingMode(PollingModes.autoPoll());
        options.logLevel(LogLevel.WARNING);
    }
}
