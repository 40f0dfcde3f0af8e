/*
 * Base for serializable OCP responses whose final methods report SUCCESS, say the response is
 * never retryable, and log through ScreenHelpers2.describeObject. The companion,
 * ApplianceStateUpdate, resolves the serializer held in the lazy delegate.
 */
package app.error2;

import app.niu.OcpResponse;
import app.ocp.OcpNiuEventType;
import app.provisioning.factory.ProvisioningFactory;
import app.ui10.ScreenHelpers2;

public abstract class ApplianceDisconnect implements OcpResponse {
   public static final ApplianceStateUpdate Companion = new ApplianceStateUpdate();
   // Serializer, created on first use.
   public static final Object serializerLazy$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ProvisioningFactory(25));

   @Override
   public final String toLogString() {
      return ScreenHelpers2.describeObject(this);
   }

   @Override
   public final boolean isRetryable() {
      // This is fixed at false for every subclass because the method is final.
      return false;
   }

   @Override
   public final OcpNiuEventType getStatus() {
      return OcpNiuEventType.SUCCESS;
   }
}
