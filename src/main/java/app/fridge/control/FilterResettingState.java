/*
 * CareStoreEffect base of the idle, air, water and complete filter-reset states.
 */
package app.fridge.control;

import app.wellbeing.reducer.CareStoreEffect;

public abstract class FilterResettingState implements CareStoreEffect {
}
