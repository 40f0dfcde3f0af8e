/*
 * Singleton subclass of ViewHelpers2 whose getLabel always returns the fixed text "OCP".
 */
package app.error2;

import app.ui11.ViewHelpers2;

public final class OcpErrorCategory extends ViewHelpers2 {
   public static final OcpErrorCategory INSTANCE = new OcpErrorCategory();

   @Override
   public final String getLabel() {
      return "OCP";
   }
}
