package holders;

/**
 * An empty holder, filled later.
 */
public class ValueHolder extends Holder {
}
