/*
 * Builds a two-row, five-column table laid out like a one-way analysis of variance over three
 * point groups. Row 0 holds the between-group figures and row 1 the within-group ones. Each cell
 * is recomputed on every call from the data lists inherited from TableModelSSB2 and is then passed
 * through BasicOperation.formatNumber.
 */
package statistika.gui.table.models;

import java.util.ArrayList;

import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

public class TableModelAnova extends TableModelSSB2 {
	private static int ROW_COUNT = 2;
	private static int COLUMN_COUNT = 5;
	private String[] columnNames;
	
	private static final long serialVersionUID = 7016484124962617820L;

	/**
	 * Konstruktor tridy TableModelAnova.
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
	public TableModelAnova(ArrayList<Point> data1, ArrayList<Point> data2,
			ArrayList<Point> data3, String[] columnNames) {
		super(data1, data2, data3);
		this.columnNames = columnNames;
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
		// Pooled copy of all three groups, rebuilt on each call, so tmp.size() is the total point
		// count N used for the within-group degrees of freedom N - 3.
		ArrayList<Point> tmp = new ArrayList<Point>();
		tmp.addAll(data1);
		tmp.addAll(data2);
		tmp.addAll(data3);
		// SBK
		if (rowIndex == 0) {
			switch (columnIndex) {
			case 0:
				// Every row 0 cell requires all three groups to hold points; otherwise the cell
				// stays null.
				if (data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
					value = BasicOperation.getSSBAll(data1, data2, data3);
				}
				break;
			case 1:
				if (data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
					// Between-group degrees of freedom is fixed at 2, one less than the three
					// groups.
					value = 2f;
				}
				break;
			case 2:
				if (data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
					value = BasicOperation.getSSBAll(data1, data2, data3);
					value = value / 2;
					value = BasicOperation.round(value);
				}
				break;
			case 3:
				if (data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
					Float mSSB = BasicOperation.getSSBAll(data1, data2, data3) / 2f;
					// Mean squares are SSB over 2 and SSW over N - 3, and column 3 shows their
					// ratio; with group sizes 4, 5 and 6, N is 15, so SSW is divided by 12.
					Float mSSW = BasicOperation.getSSW(data1, data2, data3)	/ (tmp.size() - 3);
					if (mSSB != null && mSSW != null) {
						value = BasicOperation.round(mSSB / mSSW);
					}
				}
				break;
			case 4:
				if (data1.size() > 0 && data2.size() > 0 && data3.size() > 0) {
					Float mSSB = BasicOperation.getSSBAll(data1, data2, data3) / 2f;
					Float mSSW = BasicOperation.getSSW(data1, data2, data3) / (tmp.size() - 3);
					if (mSSB != null && mSSW != null && tmp.size() > 3) {
						// The p-value takes that ratio with N - 3 and 2 degrees of freedom and is
						// rounded to four places, unlike the one-argument round used in the other
						// cells.
						value = BasicOperation.getAnovaPValue(
								mSSB / mSSW, tmp.size() - 3, 2);
						value = BasicOperation.round(value, 4);
					}
				}
				break;
			}
		}

		if (rowIndex == 1) {
			switch (columnIndex) {
			case 0:
				value = BasicOperation.getSSW(data1, data2, data3);
				break;
			case 1:
				// Within-group degrees of freedom N - 3 is shown only when there are more than
				// three points in total.
				if (tmp.size() > 3) {
					value = new Float(tmp.size() - 3);
				}

				break;
			case 2:
				Float ssw = BasicOperation.getSSW(data1, data2, data3);
				if (ssw != null) {
					value = BasicOperation.getSSW(data1, data2, data3)
							/ (tmp.size() - 3);
					value = BasicOperation.round(value);
				}
				break;
			default:
				value = null;
			}
		}

		return BasicOperation.formatNumber(value);
	}
	
	public String getColumnName(int column) {
		return columnNames[column];
	}

}
