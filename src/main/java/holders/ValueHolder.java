/*
 * Holder subtype that adds nothing beyond the inherited value slot.
 */
package holders;

public class ValueHolder extends Holder {
}
