package commontools;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import statistika.gui.graph.Point;

/**
 * Writes point lists in the layout CSVReader reads: row r holds x;y of the r-th
 * point of each list in turn, empty fields where a list is shorter.
 */
public class CSVWriter {

	public static void writeValues(String path, ArrayList<ArrayList<Point>> values) {
		// The longest list sets the row count, so every point of every list is written.
		int rows = 0;
		for (ArrayList<Point> list : values) {
			rows = Math.max(rows, list.size());
		}
		try (PrintWriter writer = new PrintWriter(path, "UTF-8")) {
			for (int r = 0; r < rows; r++) {
				StringBuilder line = new StringBuilder();
				for (int i = 0; i < values.size(); i++) {
					if (i > 0) {
						line.append(';');
					}
					if (values.get(i).size() > r) {
						Point p = values.get(i).get(r);
						line.append(p.X).append(';').append(p.Y);
					} else {
						// A list without a point in this row gives two empty fields, x and y,
						// which CSVReader reads back as null.
						line.append(';');
					}
				}
				writer.println(line);
			}
		} catch (IOException e) {
			// Opening or encoding failures of the PrintWriter surface unchecked.
			throw new UncheckedIOException(e);
		}
	}
}
