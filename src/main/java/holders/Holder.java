package holders;

/**
 * Holds one value that its owner may replace.
 */
public class Holder {
    public Object value;
}
