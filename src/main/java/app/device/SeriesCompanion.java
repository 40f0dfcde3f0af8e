/*
 * Hands out ApplianceRequest.INSTANCE as the Converter returned by serializer().
 */
package app.device;

import core.codec.Converter;

public final class SeriesCompanion {

    public final Converter serializer() {
        return ApplianceRequest.INSTANCE;
    }
}
