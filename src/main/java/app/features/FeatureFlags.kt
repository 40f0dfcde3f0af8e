/*
 * Declares an empty class, FeatureFlags, with no members or state.
 */
package app.features

class FeatureFlags
