/*
 * Adds a single total row under the ANOVA table. Column 0 shows the total sum of squares as SSB
 * plus SSW, column 1 shows the total degrees of freedom N - 1, and every other column yields null
 * before formatting.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

public class TableModelAnova2 extends TableModelAnova {
	private static final long serialVersionUID = -14623444416753056L;
	private static int ROW_COUNT = 1;

	public TableModelAnova2(ArrayList<Point> data1, ArrayList<Point> data2,	ArrayList<Point> data3) {
		super(data1, data2, data3, null);
	}

	@Override
	public int getRowCount() {
		return ROW_COUNT;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		switch (columnIndex) {
		case 0:
			Float valueSSB = BasicOperation.getSSBAll(data1, data2, data3);
			Float valueSSW = BasicOperation.getSSW(data1, data2, data3);
			if (valueSSB != null && valueSSW != null) {
				value = valueSSB + valueSSW;
			}
			break;
		case 1:
			ArrayList<Point> tmp = new ArrayList<Point>();
			tmp.addAll(data1);
			tmp.addAll(data2);
			tmp.addAll(data3);
			if (tmp.size() > 0) {
				// With 15 points this gives 14, which matches the 2 between-group and 12
				// within-group degrees of freedom of the ANOVA table.
				value = new Float(tmp.size() - 1);
			}
			break;
		default:
			value = null;
		}
		return BasicOperation.formatNumber(value);
	}
	
	public String getColumnName(int column) {
		return null;
	}

}
