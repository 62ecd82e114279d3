/*
 * Fixed three-by-three summary in which each column is one group. Its rows are the group's point
 * count, its mean, and its sum of squares between that group and the grand mean of all three
 * groups.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

public class TableModelSSB2 extends TableModelSSB1 {
	
	private static final long serialVersionUID = 1019573632209415085L;
	private static int ROW_COUNT = 3;
	private static int COLUMN_COUNT = 3;
	
	public TableModelSSB2(ArrayList<Point> data1, ArrayList<Point> data2,	ArrayList<Point> data3) {

	 super(data1, data2, data3, null);
	}
	
	public TableModelSSB2(ArrayList<Point> data1) {
		
		 super(data1, null);
		}
	
	@Override
	public int getRowCount() {
		return ROW_COUNT;
	}
	
	@Override
	public int getColumnCount() {
		return COLUMN_COUNT;
	}
	
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		ArrayList<Point> data = null;
		switch(columnIndex){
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
			data = null;
		}
		switch(rowIndex) {
		case 0:
			value = new Float(BasicOperation.count(data));
			break;
		case 1:
			// When getMean gives null, the mean cell stays null.
			if (BasicOperation.getMean(data) != null) {
				value = BasicOperation.getMean(data).Y;
			}
			
			break;
		case 2:
			// The grand mean is taken over the pooled points of all three lists, so row 2 of every
			// column is measured against the same reference.
			ArrayList<Point> tmp = new ArrayList<Point>();
			tmp.addAll(data1);
			tmp.addAll(data2);
			tmp.addAll(data3);			
			value = BasicOperation.getSSB(data, BasicOperation.getMean(tmp)).Y;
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
