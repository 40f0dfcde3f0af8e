package app.hood;

import app.appliance.model.CalneTec;

/**
 * Holds one CalneTec, which may be null. Has no behaviour of its own.
 */
public final class ConfigHolder {
    public final CalneTec config;

    public ConfigHolder(CalneTec config) {
        this.config = config;
    }
}
