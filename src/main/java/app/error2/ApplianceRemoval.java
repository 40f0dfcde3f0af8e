/*
 * Abstract provisioning request whose companion, ApplianceRequest, resolves a serializer that
 * ProvisioningFactory(24) builds lazily, on first access.
 */
package app.error2;

import app.niu.ProvisioningRequest;
import app.provisioning.factory.ProvisioningFactory;

public abstract class ApplianceRemoval implements ProvisioningRequest {
   public static final ApplianceRequest Companion = new ApplianceRequest();
   // Serializer, created on first use.
   public static final Object serializerLazy$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProvisioningFactory(24));
}
