package statistika.gui.table.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the table values (numbers already formatted by BasicOperation.formatNumber)
 * right-aligned.
 */
public class NumberRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 5370124876328491763L;

	public NumberRenderer() {
		super();
		// Only the alignment changes; the text is the model value as given.
		setHorizontalAlignment(RIGHT);
	}
}
