/*
 * For each point, shows the squared distance of its Y value from its own group's mean, with one
 * column per group, rounded like the raw values in TableModelSSB1.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/**
 * Model tabulky dat pro SSW.
 */
public class TableModelSSW1 extends TableModelSSB1 {
	private static final long serialVersionUID = 2510397205180407377L;

	/**
	 * Konstruktor tridy TableModelSSW1.
	 * 
	 * @param data1
	 *            body skupiny 1.
	 * @param data2
	 *            body skupiny 2.
	 * @param data3
	 *            body skupiny 3.
	 * @param columnNames nazvy sloupcu tabulky
	 */
	public TableModelSSW1(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3, String[] columnNames) {
		super(data1, data2, data3, columnNames);
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Float value = null;
		if (columnIndex == 0 && data1.size() > rowIndex) {
			// For a group with Y values 2, 4 and 6 the mean is 4, so the column reads 4, 0 and 4;
			// the mean is recomputed for every cell.
			value =  new Float(Math.pow((data1.get(rowIndex).Y - BasicOperation.getMean(data1).Y), 2));
		}
		if (columnIndex == 1 && data2 != null && data2.size() > rowIndex){
			value =  new Float(Math.pow((data2.get(rowIndex).Y - BasicOperation.getMean(data2).Y), 2));
		}
		if (columnIndex == 2 && data3 != null && data3.size() > rowIndex)
			value =  new Float(Math.pow((data3.get(rowIndex).Y - BasicOperation.getMean(data3).Y), 2));
		if(value != null) {
			value = BasicOperation.round(value);
		}
		return BasicOperation.formatNumber(value);
	}
}
