/*
 * Single-method interface whose getItems returns a raw, untyped List.
 */
package app.elneto;

import java.util.List;

public interface ItemsProvider {
    List getItems();
}
