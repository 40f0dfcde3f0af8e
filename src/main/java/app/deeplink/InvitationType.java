/*
 * Deep link type whose key is "invitation".
 */
package app.deeplink;

import app.ui10.DeepLinkType;

public final  class InvitationType extends DeepLinkType {

   @Override
   public final String key() {
       return "invitation";
   }
}
