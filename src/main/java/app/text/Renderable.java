/*
 * Contract for objects that write their rendered form to an Appendable.
 */
package app.text;

public interface Renderable {
  void render(Appendable out);
}
