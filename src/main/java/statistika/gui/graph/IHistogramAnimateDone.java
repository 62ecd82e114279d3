/*
 * Single-method callback interface: animationDone takes no arguments and returns nothing.
 */
package statistika.gui.graph;

public interface IHistogramAnimateDone {
    public void animationDone();
}
