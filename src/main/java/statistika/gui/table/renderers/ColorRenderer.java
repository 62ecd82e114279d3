/*
 * Colors chosen table cells: each cell is first rendered by one NumberRenderer, and the component
 * it returns gets the given color when its row and column appear in the coordinate list.
 */
package statistika.gui.table.renderers;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import statistika.gui.GuiConstants;

public class ColorRenderer  implements TableCellRenderer {

	private static final long serialVersionUID = -1074012144174890834L;

	/**
	 * Static, so every ColorRenderer instance hands out components from this same delegate.
	 */
	private static final TableCellRenderer DEFAULT_RENDERER = new NumberRenderer();
	
	Color color = null;
	boolean isBordered = true;
	int[][] coo = null;

	public ColorRenderer(Color color, int[][] coo) {
		super();
		if (coo != null) {
			if (coo.length > 0) {
				// Only the first pair is checked for exactly two entries, row then column; a null
				// or empty coo passes.
				if (coo[0].length != 2) {
					throw new IllegalArgumentException();
				}
			}
		}
		this.color = color;
		this.coo = coo;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component renderer = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setBackground(renderer, color, row, column);
		return renderer;
	}

	private void setBackground(Component compr, Color color, int row, int column) {
		if (color == null) {
			return;
		}
		// kontrola na nastaveni barvy
		if (coo != null) {
			// Example with coo {{1,2},{3,4}} and cell (3,4): the first pair sets TABLE_BG_COLOR,
			// then the second sets color and returns; with a null color or null coo the delegate's
			// background is left alone.
			for (int i = 0; i < coo.length; i++) {
				if (coo[i][0] == row && coo[i][1] == column) {
					compr.setBackground(color);
					return;
				} else {
					compr.setBackground(GuiConstants.TABLE_BG_COLOR);
				}
			}
		} 
	}
}
