package app.error2;

public final class CookerHoodFilter {
   public final rC.a_2 serializer() {
      // Returns the shared serializer instance; nothing is built per call.
      return OcpConnectRequestSerializer.INSTANCE;
   }
}
