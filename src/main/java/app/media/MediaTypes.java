package app.media;

/** kotlin.collections.SetsKt.build(Set): finishes a set builder (the name is a placeholder). */
public final class MediaTypes {
    private MediaTypes() {}

    public static java.util.Set build(app.collections.builders.CollectionBuilder builder) { return builder.build(); }
}
