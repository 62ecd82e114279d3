package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Model tabulky SSW 3.
 * 
 *
 */
public class TableModelSSW3 extends TableModelSSW2 {

	private static final long serialVersionUID = -2220636479939371057L;
	private static int COLUMN_COUNT = 1;

	/**
	 * Konstruktor tridy TableModelSSW3
	 * @param data1 body skupiny 1.
	 * @param data2 body skupiny 2.
	 * @param data3 body skupiny 3.
	 */
	public TableModelSSW3(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3) {
		super(data1, data2, data3);
	}

	@Override
	public int getColumnCount() {
		return COLUMN_COUNT;
	}
	
	/**
	 * Every cell shows the same rounded SSW over all three groups, whatever the indices. The
	 * single row comes from TableModelSSW2.
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value =  BasicOperation.getSSW(data1, data2, data3);
		return BasicOperation.formatNumber(BasicOperation.round(value));
	}
}
