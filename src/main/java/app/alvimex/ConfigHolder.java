package app.alvimex;

import app.loader.OvenController;

public final class ConfigHolder {

    public final OvenController config;

    public ConfigHolder(OvenController config) {
        this.config = config;
    }
}
