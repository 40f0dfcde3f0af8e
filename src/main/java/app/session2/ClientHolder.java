/*
 * Holds a ProvisioningRepository in a final field set once in the constructor; only the repository
 * is kept.
 */
package app.session2;

import app.connectivity.ProvisioningRepository;

import app.connectivity2.AppContext;

public final class ClientHolder {
      public final ProvisioningRepository client;
   
      public ClientHolder(ProvisioningRepository client, AppContext context) {
         super();
         this.client = client;
      }
   }
