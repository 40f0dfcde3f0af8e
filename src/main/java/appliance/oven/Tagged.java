/*
 * Marker interface with no members; types opt in only by implementing it.
 */
package appliance.oven;

public interface Tagged {

}
