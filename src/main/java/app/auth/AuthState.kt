package app.auth

import app.wellbeing.reducer.State

/**
 * Holds authentication state: progress, user authentication status, and guest status.
 *
 * @property progress Whether an operation is in progress.
 * @property userIsAuthenticated Whether the user is authenticated.
 * @property userIsGuest Whether the user is a guest.
 */
data class AuthState(
    val progress: Boolean,
    val userIsAuthenticated: Boolean,
    val userIsGuest: Boolean?
) : State
