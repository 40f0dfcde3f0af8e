/*
 * Event carrying one boolean; equality and hash compare only that value, and toString gives, for
 * example, "ShowForgotPassword(value=true)".
 */
package app.care.debugmenu;

import app.events.Event;

public final class ShowForgotPassword extends Event {
    public final boolean value;

    public ShowForgotPassword(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowForgotPassword)) {
            return false;
        }
        return this.value == ((ShowForgotPassword) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShowForgotPassword(value=").append(this.value).append(")").toString();
    }
}
