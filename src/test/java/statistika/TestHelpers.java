package statistika;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import statistika.gui.graph.Point;

/** What the tests share: component look-up and point lists. */
public class TestHelpers {

	/** The components of the given type below c, in tree order. */
	public static <T> ArrayList<T> find(Container c, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		// Depth-first: a matching container is still searched, so nested matches follow it in the
		// result.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(find((Container) child, type));
			}
		}
		return found;
	}

	/** Points with X = Y = each value. */
	public static ArrayList<Point> values(float... v) {
		ArrayList<Point> points = new ArrayList<Point>();
		for (float value : v) {
			// X equals Y, so both axes give the same statistic, which the tests compare.
			points.add(new Point(value, value));
		}
		return points;
	}
}
