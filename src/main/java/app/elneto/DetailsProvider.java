/*
 * Single-method interface that supplies an EndOfCycleSoundContainer through getDetails.
 */
package app.elneto;

public interface DetailsProvider {
    EndOfCycleSoundContainer getDetails();
}
