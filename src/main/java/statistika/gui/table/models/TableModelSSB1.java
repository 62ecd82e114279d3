/*
 * Exposes up to three lists of points as a Swing table, with one column per group showing each
 * point's rounded Y value. The lists are held by reference, so when a graph edits them and calls
 * graphChange, the table is told to reload and reads their current contents. The subclasses reuse
 * these fields for their derived statistics.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import statistika.gui.graph.GraphChangeListener;
import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Model tabulky dat pro SSB.
 */
public class TableModelSSB1 extends AbstractTableModel implements
		GraphChangeListener {
	private static final long serialVersionUID = 1095932015666828512L;
	ArrayList<Point> data1;
	ArrayList<Point> data2;
	ArrayList<Point> data3;
	String[] columnNames = null;

	int columnCount = 0;

	/**
	 * Konstruktor tridy TableModelSSB1.
	 * 
	 * @param data1
	 *            body skupiny 1.
	 * @param data2
	 *            body skupiny 2.
	 * @param data3
	 *            body skupiny 3.
	 * @param columnNames
	 *            nazvy sloupcu tabulky
	 */
	public TableModelSSB1(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3, String[] columnNames) {
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
		this.columnNames = columnNames;
		this.columnCount = 3;
	}

	/**
	 * Konstruktor tridy TableModelSSB1.
	 * 
	 * @param data1
	 *            body skupiny 1.
	 * @param columnNames
	 *            nazvy sloupcu tabulky
	 */
	public TableModelSSB1(ArrayList<Point> data1, String[] columnNames) {
		// Single-group form: data2 and data3 stay null, and only one column is reported.
		this.data1 = data1;
		this.columnNames = columnNames;
		this.columnCount = 1;
	}

	@Override
	public int getRowCount() {
		// The row count equals the longest non-null list, so groups of 3, 5 and 2 points give 5
		// rows.
		int max = 0;
		max = (data1 != null) ? ((data1.size() > max) ? data1.size() : max)
				: max;
		max = (data2 != null) ? ((data2.size() > max) ? data2.size() : max)
				: max;
		max = (data3 != null) ? ((data3.size() > max) ? data3.size() : max)
				: max;
		return max;
	}

	@Override
	public int getColumnCount() {
		return columnCount;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		// Cells past the end of a shorter group stay null. Each size check runs only for its own
		// column, so the null lists of the single-group form are never touched.
		if (columnIndex == 0 && data1.size() > rowIndex)
			value = data1.get(rowIndex).Y;
		if (columnIndex == 1 && data2.size() > rowIndex)
			value = data2.get(rowIndex).Y;
		if (columnIndex == 2 && data3.size() > rowIndex)
			value = data3.get(rowIndex).Y;
		if(value != null) {
			value = BasicOperation.round(value);
		}
		
		return BasicOperation.formatNumber(value);
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public void graphChange() {
		fireTableDataChanged();
	}
}
