package statistika.gui.table.renderers;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import statistika.gui.GuiConstants;

/**
 * Header of the statistical tables: the column header renderer, the corners
 * and the row names of TablePanel.
 */
public class HeaderRenderer extends JLabel implements TableCellRenderer {

	private static final long serialVersionUID = -6264563785380196716L;

	public HeaderRenderer() {
		super();
		// A JLabel paints its background only when opaque; without this the header colour does not
		// show.
		setOpaque(true);
		setHorizontalAlignment(CENTER);
		setBackground(GuiConstants.HEADER_COLOR);
		setBorder(BorderFactory.createLineBorder(GuiConstants.BORDER_COLOR));
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The same label is returned for every cell; a null value shows as empty text.
		setText(value == null ? "" : value.toString());
		return this;
	}
}
