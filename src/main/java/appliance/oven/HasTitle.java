/*
 * Gives implementers one title text key; CookingCategory and OvenFunction implement it.
 */
package appliance.oven;

import app.api.TextKey;

public interface HasTitle {

	TextKey getTitle();
}
