/*
 * Checks the ANOVA table models and TablePanel against the hand-worked three-group example: every
 * expected cell is compared as the string BasicOperation.formatNumber gives, and a blank cell as
 * the empty string. Further tests empty one group or remove all spread inside the groups to see
 * which cells go blank. The last test builds TablePanels and inspects the JTables and
 * HeaderRenderer labels found inside them.
 */
package statistika.gui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static statistika.TestHelpers.find;
import static statistika.TestHelpers.values;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

import statistika.gui.GuiConstants;
import statistika.gui.graph.Point;
import statistika.gui.table.models.TableModelAnova;
import statistika.gui.table.models.TableModelAnova2;
import statistika.gui.table.models.TableModelSSB1;
import statistika.gui.table.models.TableModelSSB2;
import statistika.gui.table.models.TableModelSSB3;
import statistika.gui.table.models.TableModelSSW1;
import statistika.gui.table.models.TableModelSSW2;
import statistika.gui.table.models.TableModelSSW3;
import statistika.gui.table.renderers.HeaderRenderer;
import statistika.gui.table.renderers.NumberRenderer;
import statistika.mathutil.BasicOperation;

/**
 * Three groups by hand: {1, 3}, {4, 6}, {6, 7, 8, 9, 10}; means 2, 5, 8, grand mean 6, N = 9.
 * SSB = 2*16 + 2*1 + 5*4 = 54, SSW = 2 + 2 + 10 = 14, SST = 68.
 */
public class AnovaTablesTest {

	/**
	 * JUnit builds a new instance for each test, so clearing d3 in one test leaves the others with
	 * all three groups.
	 */
	private final ArrayList<Point> d1 = values(1, 3);
	private final ArrayList<Point> d2 = values(4, 6);
	private final ArrayList<Point> d3 = values(6, 7, 8, 9, 10);

	@Test
	public void modelsGiveTheHandComputedValues() {
		// Rows are group sizes, group means and n * (mean - 6)^2 per group: 2 * 16 = 32, 2 * 1 =
		// 2, 5 * 4 = 20.
		assertRows(new TableModelSSB2(d1, d2, d3), new float[][] {{2, 2, 5}, {2, 5, 8}, {32, 2, 20}});
		// N = 9 in row 0, a blank row 1 and SSB = 54 in row 2; an empty row array makes assertRows
		// check only that column 0 is blank.
		assertRows(new TableModelSSB3(d1, d2, d3), new float[][] {{9}, {}, {54}});
		TableModelSSW1 squares = new TableModelSSW1(d1, d2, d3, null);
		// Squared deviations from each group's mean, one column per group: {1, 3} about 2 gives 1
		// and 1, and group 3 gives 4, 1, 0, 1, 4. Rows past a group's size are blank, so rows 2..4
		// are checked blank in column 0 and then read in column 2.
		assertRows(squares, new float[][] {{1, 1, 4}, {1, 1, 1}, {}, {}, {}});
		assertEquals(f(0), squares.getValueAt(2, 2));
		assertEquals(f(4), squares.getValueAt(4, 2));
		// Per-group sums 2, 2 and 10, then their total 14.
		assertRows(new TableModelSSW2(d1, d2, d3), new float[][] {{2, 2, 10}});
		assertRows(new TableModelSSW3(d1, d2, d3), new float[][] {{14}});
		// MS = 54 / 2 and 14 / 6; F = 27 / 2.333; p = (6 / (6 + 2F))^3 = 0.0087 for F(2, 6)
		TableModelAnova anova = new TableModelAnova(d1, d2, d3, new String[] {"SS", "df", "MS", "F", "p"});
		// Between row: df 3 - 1 = 2; within row: df 9 - 3 = 6 and no F, so column 3 is blank.
		assertRows(anova, new float[][] {{54, 2, 27, 11.57f, 0.0087f}, {14, 6, 2.33f}});
		assertEquals("", anova.getValueAt(1, 3));
		// Total row: SST 68 with N - 1 = 8 degrees.
		assertRows(new TableModelAnova2(d1, d2, d3), new float[][] {{68, 8}});
	}

	@Test
	public void withAnEmptyGroupTheCellsThatNeedAllGroupsStayBlank() {
		// With d3 empty, every cell that needs all three groups is blank, while the within df
		// still shows N - k = 4 - 3 = 1.
		d3.clear();
		TableModelAnova anova = new TableModelAnova(d1, d2, d3, null);
		for (int column = 0; column < 5; column++) {
			assertEquals("", anova.getValueAt(0, column));
		}
		assertEquals("", anova.getValueAt(1, 0));
		assertEquals(f(1), anova.getValueAt(1, 1));
		assertEquals("", anova.getValueAt(1, 2));
		assertEquals("", new TableModelAnova2(d1, d2, d3).getValueAt(0, 0));
		assertEquals("", new TableModelSSB3(d1, d2, d3).getValueAt(2, 0));
		assertEquals("", new TableModelSSW3(d1, d2, d3).getValueAt(0, 0));
		// The empty group's size shows 0, but its mean is blank.
		TableModelSSB2 groups = new TableModelSSB2(d1, d2, d3);
		assertEquals("", groups.getValueAt(1, 2));
		assertEquals(f(0), groups.getValueAt(0, 2));
	}

	@Test
	public void withoutSpreadInsideTheGroupsTheInfiniteFStaysBlank() {
		// SSW = 0 with one degree of freedom: F is infinite and shown blank, p is 0
		TableModelAnova anova = new TableModelAnova(values(2, 2), values(4), values(6), null);
		assertEquals("", anova.getValueAt(0, 3));
		assertEquals(f(0), anova.getValueAt(0, 4));
	}

	@Test
	public void tablePanelsUseHeaderAndNumberRenderersAndColourTheLastSum() {
		TableModelSSB1 ssb1 = new TableModelSSB1(d1, d2, d3, new String[] {"G1", "G2", "G3"});
		TableModelSSB3 ssb3 = new TableModelSSB3(d1, d2, d3);
		TablePanel sums = new TablePanel(ssb1, new String[] {"Hodnoty"}, new TableModelSSB2(d1, d2, d3),
				new String[] {"n", "Průměr", "SSB"}, ssb3, Color.YELLOW);
		// Every column header of the values table is expected to be a HeaderRenderer carrying the
		// model's column name.
		JTable values = table(sums, ssb1);
		for (int column = 0; column < 3; column++) {
			Component header = values.getColumnModel().getColumn(column).getHeaderRenderer()
					.getTableCellRendererComponent(values, values.getColumnName(column), false, false, -1, column);
			assertTrue(header instanceof HeaderRenderer);
			assertEquals("G" + (column + 1), ((JLabel) header).getText());
		}
		// Row 4, column 2 is the fifth value of group 3, 10, drawn by a right-aligned
		// NumberRenderer.
		Component cell = values.prepareRenderer(values.getCellRenderer(4, 2), 4, 2);
		assertTrue(cell instanceof NumberRenderer);
		assertEquals(f(10), ((JLabel) cell).getText());
		assertEquals(JLabel.RIGHT, ((JLabel) cell).getHorizontalAlignment());

		// Only the last row, SSB, takes the colour passed to the panel; the rows above keep
		// TABLE_BG_COLOR.
		JTable total = table(sums, ssb3);
		for (int row = 0; row < 3; row++) {
			Color expected = row == 2 ? Color.YELLOW : GuiConstants.TABLE_BG_COLOR;
			assertEquals(expected, total.prepareRenderer(total.getCellRenderer(row, 0), row, 0).getBackground());
		}

		TableModelAnova anova = new TableModelAnova(d1, d2, d3, new String[] {"SS", "df", "MS", "F", "p"});
		TablePanel anovaPanel = new TablePanel(anova, new String[] {"Mezi", "Uvnitř"},
				new TableModelAnova2(d1, d2, d3), new String[] {"Celkem"}, "Zdroj");
		JTable anovaTable = table(anovaPanel, anova);
		assertEquals("F", ((JLabel) anovaTable.getColumnModel().getColumn(3).getHeaderRenderer()
				.getTableCellRendererComponent(anovaTable, "F", false, false, -1, 3)).getText());
		assertTrue(anovaTable.getCellRenderer(0, 0) instanceof NumberRenderer);
		// The row names and the final string "Zdroj" show up as HeaderRenderer labels; "Mezi" gets
		// MEZITRIDNI_COLOR as an opaque background and "Uvnitř" gets VNITRNI_COLOR.
		ArrayList<HeaderRenderer> labels = find(anovaPanel, HeaderRenderer.class);
		assertTrue(labels.stream().anyMatch(l -> "Zdroj".equals(l.getText())));
		assertTrue(labels.stream().anyMatch(l -> "Mezi".equals(l.getText())
				&& GuiConstants.MEZITRIDNI_COLOR.equals(l.getBackground()) && l.isOpaque()));
		assertTrue(labels.stream().anyMatch(l -> "Uvnitř".equals(l.getText())
				&& GuiConstants.VNITRNI_COLOR.equals(l.getBackground())));
	}

	/**
	 * Compares each expected number, formatted the same way, with the model cell; an empty
	 * expected row only checks that the row's first cell is blank, so a blank row need not list
	 * its width.
	 */
	private static void assertRows(AbstractTableModel model, float[][] rows) {
		for (int row = 0; row < rows.length; row++) {
			for (int column = 0; column < rows[row].length; column++) {
				assertEquals("row " + row + ", column " + column, f(rows[row][column]), model.getValueAt(row, column));
			}
			if (rows[row].length == 0) {
				assertEquals("", model.getValueAt(row, 0));
			}
		}
	}

	/**
	 * Formats like the models do, so an expected value need only match to the precision
	 * formatNumber shows, as 11.57 does for F.
	 */
	private static String f(float value) {
		return BasicOperation.formatNumber(value);
	}

	/**
	 * A panel holds several tables, so the one wanted is picked by model identity.
	 */
	private static JTable table(Container panel, TableModel model) {
		for (JTable table : find(panel, JTable.class)) {
			if (table.getModel() == model) {
				return table;
			}
		}
		throw new AssertionError("no table");
	}
}
