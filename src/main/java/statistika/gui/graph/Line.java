package statistika.gui.graph;

/**
 * A line through two points. xPoint and yPoint are its first and second endpoints, not axes.
 */
public class Line {
    public Point xPoint;
    public Point yPoint;

    public Line(Point xPoint, Point yPoint) {
        this.xPoint = xPoint;
        this.yPoint = yPoint;
    }

    public Line(Point xPoint) {
        this(xPoint, null);
    }

    public Line() {
        this(null, null);
    }

    public boolean allNotNull() {
        if (xPoint != null && yPoint != null && xPoint.allNotNull() && yPoint.allNotNull()) {
            return true;
        }
        return false;
    }

    /**
     * Get Y coo from Line function. if line is incomplete or vertical return <code>null</code>
     * 
     * @param x
     * @return Y or <code>null</code>
     */
    public Float getY(float x) {
        Float y = null;
        // The line is a*x+b*y+c=0 with a=-(y2-y1), b=x2-x1 and c=-(y1*b+x1*a). Vertical lines have
        // b=0 and give null. Example: (0,0),(2,4) gives a=-4, b=2, c=0, so getY(1) = 4/2 = 2.
        if (this.allNotNull() && getB(this) != 0) {
            y = (-getA(this) * x - getAbsolutniClen(this)) / getB(this);
        }
        return y;
    }

    /**
     * GET LINEAR DEPENDENT A COEFICIENT IN FORMULE a*x+b*y+c = 0
     * 
     * @param line
     * @return A coeficient or <code>null</code>
     */
    private Float getA(Line line) {
        Float a = null;
        if (this.allNotNull()) {
            a = -(line.yPoint.Y - line.xPoint.Y);
        }
        return a;
    }

    /**
     * GET LINEAR DEPENDENT B COEFICIENT IN FORMULE a*x+b*y+c = 0
     * 
     * @param line
     * @return B coeficient or <code>null</code>
     */
    private Float getB(Line line) {
        Float b = null;
        if (this.allNotNull()) {
            b = line.yPoint.X - line.xPoint.X;
        }
        return b;
    }

    /**
     * GET LINEAR DEPENDENT c COEFICIENT IN FORMULE a*x+b*y+c = 0
     * 
     * @param line
     * @return c coeficient or <code>null</code>
     */
    private Float getAbsolutniClen(Line line) {
        Float absolutniClen = null;
        if (this.allNotNull() && getB(line) != null) {
            absolutniClen = -(line.xPoint.Y * getB(line) + line.xPoint.X * getA(line));
        }
        return absolutniClen;
    }

    private Float getDeterminant(float a1, float b1, float a2, float b2) {
        return a1 * b2 - b1 * a2;
    }

    /**
     * 
     * @param line line to intersect this line
     * @return intersection point of 2 linear functions or <code>null</code>
     */
    public Point getIntersection(Line line) {
        Point intersection = null;
        if (this.allNotNull() && line != null && line.allNotNull()) {
            Line aLine = this, bLine = line;
            float a1 = getA(aLine), a2 = getA(bLine);
            float b1 = getB(aLine), b2 = getB(bLine);
            float c1 = -getAbsolutniClen(aLine), c2 = -getAbsolutniClen(bLine);
            // Cramer's rule on a*x+b*y=-c. Parallel or coincident lines have a zero determinant
            // and give null.
            if (getDeterminant(a1, b1, a2, b2) != 0) {
                intersection = new Point((getDeterminant(c1, b1, c2, b2) / getDeterminant(a1, b1, a2, b2)),
                        (getDeterminant(a1, c1, a2, c2) / getDeterminant(a1, b1, a2, b2)));
            }
        }
        return intersection;
    }
}
