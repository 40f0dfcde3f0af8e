package app.error2;

public final class ConnectivityChange {
   public final rC.a_2 serializer() {
      // Returns the shared serializer instance; nothing is built per call.
      return OcpConnectResponseSerializer.INSTANCE;
   }
}
