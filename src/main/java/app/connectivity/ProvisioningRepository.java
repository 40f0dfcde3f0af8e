package app.connectivity;

import java.util.List;

import app.connectivity2.AssetJsonReader;

import app.json.JsonCodec;

import app.serialization.DeserializationLoader;

import app.phoneprefix.PhonePrefix;

import appliance.config.ProvisioningConfig;

import kotlin.collections.EmptyList;

/**
 * Loads the provisioning configuration and the list of country mobile phone prefixes.
 */
public final class ProvisioningRepository implements catalog.ProviderCatalog {
    public final AssetJsonReader configRepo;

    public ProvisioningRepository(AssetJsonReader configRepo) {

        this.configRepo = configRepo;
    }

    /**
     * Returns an empty list instead of null when the asset cannot be read, so callers can iterate
     * without a null check. A malformed file still throws from decode.
     */
    public final List getCountryPrefixes() {
        // The call is static, so it does not go through the configRepo instance.
        String jsonString = AssetJsonReader.readAssetJson("list_country_mobile_phone_prefix");
        if (jsonString != null) {
            JsonCodec codec = JsonCodec.INSTANCE;
            return (List) codec.decode(jsonString, new DeserializationLoader(PhonePrefix.Companion.serializer(), 0));
        } else {
            return EmptyList.INSTANCE;
        }
    }

    /** The country list of the delivery address's phone number: the countries of the prefix list, each with its dial code. */
    @Override
    public final List<Object> entries() {
        return (List) checkout2.CheckoutCartFieldsKt.countries(this);
    }

    /**
     * Returns null when the asset is absent, so callers must handle a missing configuration.
     */
    public final ProvisioningConfig getProvisioningConfig() {
        String jsonString = AssetJsonReader.readAssetJson("provisioningConfig");
        if (jsonString != null) {
            JsonCodec codec = JsonCodec.INSTANCE;
            return codec.decode(jsonString, ProvisioningConfig.Companion.serializer());
        } else {
            return null;
        }
    }
}
