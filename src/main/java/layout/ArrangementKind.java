package layout;

/** Arrangement (the object itself). */
public final class ArrangementKind {
    ArrangementKind() {}
}
