package app.error2;

public final class SupportedNetworkSpecificationsCompanion {
   public final rC.a_2 serializer() {
      // Returns the shared serializer instance; nothing is built per call.
      return SupportedNetworkSpecificationsSerializer.INSTANCE;
   }
}
