/*
 * An empty final class that declares no fields or methods.
 */
package app.ui.maps;

public final class UtilityHolder {}
