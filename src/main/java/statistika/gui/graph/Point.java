/*
 * Mutable pair of boxed float coordinates, holding either panel pixels or coordinate values.
 * Equality compares both X and Y by value, while ordering compares X alone, so sorting arranges
 * points from left to right.
 */
package statistika.gui.graph;

public class Point implements Comparable<Point> {
    public Float X;
    public Float Y;

    public Point(Float X, Float Y) {
        this.X = X;
        this.Y = Y;
    }

    public Point(int X, int Y) {
        this.X = new Float(X);
        this.Y = new Float(Y);
    }

    public boolean allNotNull() {
        if (this.X != null && this.Y != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof Point) {
            Point p = (Point) obj;
            if (p.X.equals(this.X) && p.Y.equals(this.Y)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int compareTo(Point o) {
        return Float.compare(this.X, o.X);
    }
}
