package app.routes;

import java.util.Set;

/** The top-level routes of the main graph: they show the bottom bar. */
public final class RouteSets {
    private RouteSets() {}

    public static final Set<String> supportedRoutes = Set.of("home", "inbox", "profile");
}
