// Stand-in, not app code: the appliance cloud's assisted-cooking program tree (the nodes below a
// path of an appliance's program groups), which is not rebuilt here. Every call answers at once
// that the service is not available, so no program tree is ever loaded. A real client would take
// its base address from the setting AppConfig.environment.baseUrl.
package services;

import app.support.Failure;
import app.support.OneError;
import app.support.ValueSupplier;
import welvevia.WelveViaChildNode;

public final class AssistedCookingApi {

    /** The node at path (group names joined with "/") of appliance applianceId's program tree. */
    public ValueSupplier<WelveViaChildNode> getNode(String applianceId, String path) {
        return new Failure<>(new OneError("getNode", "The assisted cooking service is not available"));
    }
}
