package app.auth;

import app.wellbeing.reducer.Action2;

/**
 * Auth events
 */
public abstract class AuthAction implements Action2{
}
