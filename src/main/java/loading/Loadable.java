/*
 * Declares a type with no methods; a LoadRecord holds one of these.
 */
package loading;

public interface Loadable {
}
