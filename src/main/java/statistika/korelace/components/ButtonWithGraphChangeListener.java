/*
 * A JButton that hides itself whenever it is notified through graphChange() that the graph has
 * changed.
 */
package statistika.korelace.components;

import javax.swing.JButton;

import statistika.gui.graph.GraphChangeListener;

public class ButtonWithGraphChangeListener extends JButton implements GraphChangeListener {
	private static final long serialVersionUID = 4902495463165841268L;

	@Override
	public void graphChange() {
		this.setVisible(false);
	}
	

}
