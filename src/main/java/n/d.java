/*
 * Cloneable marker interface with an empty nested interface a; it declares no methods.
 */
package n;

public interface d extends Cloneable {
  interface a {
  }
}
