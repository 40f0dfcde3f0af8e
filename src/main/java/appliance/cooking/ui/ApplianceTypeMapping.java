/*
 * Declares an empty abstract class with no fields or methods.
 */
package appliance.cooking.ui;

public abstract class ApplianceTypeMapping {

}
