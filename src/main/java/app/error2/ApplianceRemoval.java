package app.error2;

import app.niu.ProvisioningRequest;
import app.provisioning.factory.ProvisioningFactory;

@rC.g
public abstract class ApplianceRemoval implements ProvisioningRequest {
   public static final ApplianceRequest Companion = new ApplianceRequest();
   // Serializer, created on first use.
   public static final Object serializerLazy$delegate = rw.s0_2.f(pA.j.PUBLICATION, new ProvisioningFactory(24));
}
