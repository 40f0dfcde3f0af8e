package app.analytics5;

/**
 * The tracked names of the onboarding screens that app.navigation9.NavigationAction logs (the
 * welcome screen). No file gives the name, so it is the screen's name as the code spells it
 * (placeholder).
 */
public final class ScreenNames {
    /** The welcome screen. */
    public static final Screen welcome = new Screen("welcome");

    private ScreenNames() {
    }

    /** A tracked screen, by its route. */
    public static final class Screen {
        public final Route screenRoute;

        Screen(String name) {
            this.screenRoute = new Route(name);
        }
    }

    /** A screen's route, by its [name]. */
    public static final class Route {
        public final Object name;

        Route(Object name) {
            this.name = name;
        }
    }
}
