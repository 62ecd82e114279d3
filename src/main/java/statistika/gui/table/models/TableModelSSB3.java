/*
 * Collapses the SSB summary into one column over all groups: row 0 sums the three group counts and
 * row 2 shows the combined between-group sum of squares. It keeps the three rows of
 * TableModelSSB2, and row 1 has no case, so its value stays null.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Model tabulky SSB vsech dat.
 *
 */
public class TableModelSSB3 extends TableModelSSB2 {

	private static final long serialVersionUID = -3796460059250814901L;
	private static int COLUMN_COUNT = 1;
	
	/**
	 * Konstruktor tridy TableModelSSB3
	 * @param data1 body skupiny 1.
	 * @param data2 body skupiny 2.
	 * @param data3 body skupiny 3.
	 */
	public TableModelSSB3(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3) {
		
		super(data1, data2, data3);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		switch(rowIndex){
		case 0:
			value = new Float(BasicOperation.count(data1));
			value = value + new Float(BasicOperation.count(data2));
			value = value + new Float(BasicOperation.count(data3));
			break;
		case 2: 
			// The combined figure is shown only when each of the three groups holds at least one
			// point.
			if(data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
				value =  BasicOperation.getSSBAll(data1, data2, data3);
			}
			break;
		}
		return BasicOperation.formatNumber(value);
	}
	
	@Override
	public int getColumnCount() {
		return COLUMN_COUNT;
	}
}
