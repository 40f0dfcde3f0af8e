/*
 * Returns the shared FaqTypeResponseEntitySerializer instance as this type's Converter.
 */
package app.serial;

import core.codec.Converter;

public final class HeaderCompanion {
   
      public final Converter serializer() {
         return FaqTypeResponseEntitySerializer.INSTANCE;
      }

   }
