/*
 * Wraps one JSONObject as an ApplianceFlag, keeping the reference it is given.
 */
package json;

import org.json.JSONObject;

public final class JsonPayload extends ApplianceFlag {
   public final JSONObject json;

   public JsonPayload(JSONObject json) {
      this.json = json;
   }
}
