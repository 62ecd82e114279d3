/*
 * One-row summary giving BasicOperation.getSW for each group in its own column, using the three
 * columns inherited from TableModelSSB2.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Model tabulky SSW 2.
 * 
 *
 */
public class TableModelSSW2 extends TableModelSSB2 {

	private static final long serialVersionUID = -4532543511720526689L;
	private static int ROW_COUNT = 1;

	/**
	 * Konstruktor tridy TableModelSSW2
	 * @param data1 body skupiny 1.
	 * @param data2 body skupiny 2.
	 * @param data3 body skupiny 3.
	 */
	public TableModelSSW2(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3) {
		super(data1, data2, data3);
	}

	@Override
	public int getRowCount() {
		return ROW_COUNT;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		ArrayList<Point> data = null;
		switch (columnIndex) {
		case 0:
			data = data1;
			break;
		case 1:
			data = data2;
			break;
		case 2:
			data = data3;
			break;
		default:
			;
		}
		// With the single row, rowIndex is 0, so this check only requires a non-null, non-empty
		// group; otherwise the cell stays null.
		if (data != null && data.size() > rowIndex) {
			value = BasicOperation.getSW(data);
		}
		return BasicOperation.formatNumber(value);
	}
}
