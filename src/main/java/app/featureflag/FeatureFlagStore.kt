/*
 * Declares an empty class, FeatureFlagStore, with no members or state.
 */
package app.featureflag

class FeatureFlagStore
