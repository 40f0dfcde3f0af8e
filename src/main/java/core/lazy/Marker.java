/*
 * Empty interface with no methods, usable only to tag implementing types.
 */
package core.lazy;

public interface Marker {
}
