package loading;

/**
 * What is known of one load when its event is dispatched.
 */
public class LoadRecord {
    public Loadable loadable;
}
