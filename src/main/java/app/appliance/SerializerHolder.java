/*
 * Returns the same InboxSerializer object as a Converter on every call.
 */
package app.appliance;

import core.codec.Converter;

public final class SerializerHolder {
   public final Converter serializer() {
      return InboxSerializer.INSTANCE;
   }
}
