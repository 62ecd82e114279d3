/*
 * Callback a Graph runs after point-list changes and after mouse clicks or drags.
 */
package statistika.gui.graph;

public interface GraphChangeListener {
	public void graphChange();
}
