/*
 * Returns the shared FaqListResponseEntitySerializer instance as this type's Converter.
 */
package app.serial;

import core.codec.Converter;

public final class RecordCompanion {
   
      public final Converter serializer() {
         return FaqListResponseEntitySerializer.INSTANCE;
      }
   
   }
