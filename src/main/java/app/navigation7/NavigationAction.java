/*
 * Empty abstract base extended by navigation actions such as NavigateToPage.
 */
package app.navigation7;

public abstract class NavigationAction {}
