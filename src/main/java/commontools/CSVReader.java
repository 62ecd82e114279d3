package commontools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads a class-path CSV resource: one Float[] per line, fields separated by ';',
 * '.' as the decimal point, an empty field is null.
 */
public class CSVReader {

	public static ArrayList<Float[]> getValues(String path) {
		ArrayList<Float[]> values = new ArrayList<Float[]>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				CSVReader.class.getResourceAsStream(path), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Limit -1 keeps trailing empty fields, so "1;;" gives three fields, two of them
				// null.
				String[] fields = line.split(";", -1);
				Float[] row = new Float[fields.length];
				for (int i = 0; i < fields.length; i++) {
					String field = fields[i].trim();
					// A field that is not a Java float, such as "0,5", throws
					// NumberFormatException, which the catch below does not stop.
					row[i] = field.isEmpty() ? null : Float.valueOf(field);
				}
				values.add(row);
			}
		} catch (IOException e) {
			// On a read error the rows read so far are returned.
			e.printStackTrace();
		}
		return values;
	}
}
