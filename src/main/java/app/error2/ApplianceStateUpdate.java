package app.error2;

public final class ApplianceStateUpdate {
   public final rC.a_2 serializer() {
      // Reads the lazily created serializer held by ApplianceDisconnect.
      return (rC.a_2) ((pA.h_2) ApplianceDisconnect.serializerLazy$delegate).getValue();
   }
}
