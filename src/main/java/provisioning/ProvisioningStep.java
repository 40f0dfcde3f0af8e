/*
 * Named checkpoints of appliance provisioning, each paired with a fixed sentence that getValue
 * returns, e.g. AFTER_CONNECT_COMMAND gives "After connect command.".
 */
package provisioning;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ProvisioningStep {

    WAITING_FOR_NETWORK("Waiting for network."),
    PHONE_CONNECTED_TO_INTERNET("Phone connected to internet."),
    AFTER_CONNECTED_TO_APPLIANCE("After connected to appliance."),
    AFTER_CONNECT_COMMAND("After connect command."),
    AFTER_AJ_ENROLLMENT("After AJ enrollment."),
    AFTER_UPDATE_ENROLMENT_PROVIDER("After update enrolment provider."),
    PROVISIONING_STATUS_SUCCESS_NOT_ENROLLED("Provisioning status success, not enrolled yet."),
    PROVISIONING_STATUS_ERROR("Provisioning status error.");

    /**
     * The private constructor sets this once per constant, and there is no setter.
     */
    private final String value;
    /**
     * The entries list is built from values() through TextHelpers.enumEntries.
     */
    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());

    private ProvisioningStep(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

}
