package composition;

/** G0.c_2 under its placeholder name. */
public class ComposableLambda extends G0.c_2 {
    public ComposableLambda(int key, Object block, boolean tracked) { super(key, block, tracked); }
}
