/*
 * Adapts GraphTools to a histogram whose points are columns. Each point's X is rounded to an
 * integer bin, drawn from bin - 0.5 to bin + 0.5, and its Y is the column height. Hit tests treat
 * a whole column strip as close rather than a small square, and axis labels show whole numbers.
 * getFullDataList expands per-bin counts into one point per sample.
 */
package statistika.gui.graph;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import statistika.gui.GuiConstants;

public class HistogramTools extends GraphTools {

    public HistogramTools(Graph graph) {
        super(graph);
    }

    @Override
    public boolean isPointsClose(ArrayList<Point> pointList, Point mainPoint) {
        // Same any-match loop as the base class, here dispatching to the column-strip test below.
        boolean isClose = false;
        for (Point closePoint : pointList) {
            isClose = (isPointsClose(mainPoint, closePoint)) ? true : isClose;
        }
        return isClose;
    }

    @Override
    public boolean isPointsClose(Point mainPoint, Point closePoint) {
        // The strip is in coordinate values: if mainPoint's panel x maps to 3.4, it rounds to bin
        // 3, so X must be in [2.5, 3.5) and Y anywhere from the Y axis start to its end, both ends
        // included.
        Point start = getNearStart(mainPoint);
        Point end = getNearEnd(mainPoint);

        boolean close = (closePoint.X >= start.X);
        close = (closePoint.X < end.X) ? close : false;
        close = (closePoint.Y >= start.Y) ? close : false;
        close = (closePoint.Y <= end.Y) ? close : false;
        return close;
    }

    @Override
    public void drawPointByPanel(Point point, Graphics2D g2d) {
        int yTmp = Math.round(point.Y);

        // point.X is a panel x that is converted to a value, rounded to a bin, and then its edges
        // are converted back; for example, value 2.7 gives edges 2.5 and 3.5, 40 pixels apart at
        // 40 pixels per unit.
        int xStart = this.rescaleXFromCooToPanel(Math.round(this.rescaleXFromPanelToCoo(point.X)) - 0.5f);
        int xEnd = this.rescaleXFromCooToPanel(Math.round(this.rescaleXFromPanelToCoo(point.X)) + 0.5f);
        int rectWidth = xEnd - xStart;
        // point.Y is taken directly as a panel y, and the column height runs from it down to the Y
        // axis start line.
        int rectHeight = rescaleYFromCooToPanel(graph.getCooSystem().getYAxis().getStartPoint()) - yTmp;

        // The fill uses the column color, and the outlines below are drawn in the restored caller
        // color.
        Color defaultColor = g2d.getColor();
        g2d.setColor(GuiConstants.HISTOGRAM_COLUMN_COLOR);
        g2d.fillRect(xStart, yTmp, rectWidth, rectHeight);
        g2d.setColor(defaultColor);

        // left line
        g2d.drawLine(xStart, rescaleYFromCooToPanel(graph.getCooSystem().getYAxis().getStartPoint()), xStart, yTmp);
        // right line
        g2d.drawLine(xEnd, rescaleYFromCooToPanel(graph.getCooSystem().getYAxis().getStartPoint()), xEnd, yTmp);
        // upper line
        g2d.drawLine(xStart, point.Y.intValue(), xEnd, point.Y.intValue());
    }

    private Point getNearStart(Point mainPoint) {
        return new Point(Float.valueOf(Math.round(rescaleXFromPanelToCoo(mainPoint.X)) - 0.5f),
                graph.getCooSystem().getYAxis().getStartPoint());
    }

    private Point getNearEnd(Point mainPoint) {
        return new Point(Float.valueOf(Math.round(rescaleXFromPanelToCoo(mainPoint.X)) + 0.5f),
        graph.getCooSystem().getYAxis().getEndPoint());
    }

    public static ArrayList<Point> getFullDataList(ArrayList<Point> data) {
        ArrayList<Point> tmp = new ArrayList<Point>();
        for (Point point : data) {
            // One (X, 0) point is added per count, and since i < Y compares floats, Y 3 gives 3
            // entries, 2.5 also gives 3, and Y 0 or below gives none.
            for (int i = 0; i < point.Y; i++) {
                tmp.add(new Point(point.X, 0f));
            }
        }
        return tmp;
    }

    @Override
    public void drawXLabels(ArrayList<Float> xSteps, Graphics2D g2d) {
        if (!graph.isMainStepsLabel()) {
            return;
        }

        FontMetrics fm = g2d.getFontMetrics();
        for (Float xStep : xSteps) {
            // intValue truncates toward zero, so 2.9 is labelled 2 and -1.5 is labelled -1.
            String label = new Integer(xStep.intValue()).toString();
            float center = (float) fm.getStringBounds(label, g2d).getCenterX();
            int x = Math.round(this.rescaleXFromCooToPanel(xStep) - center);
            int y = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS / 2);
            g2d.drawString(label, x, y);
        }
    }

    @Override
    public void drawYLabels(ArrayList<Float> ySteps, Graphics2D g2d) {
        if (!graph.isMainStepsLabel()) {
            return;
        }

        FontMetrics fm = g2d.getFontMetrics();
        for (Float yStep : ySteps) {
            // The Y axis gets the same truncated integer labels, centered as in the base class.
            String label = new Integer(yStep.intValue()).toString();
            float centerX = (float) fm.getStringBounds(label, g2d).getCenterX();
            float centerY = (float) fm.getStringBounds(label, g2d).getCenterY();
            int y = Math.round(rescaleYFromCooToPanel(yStep) - centerY);
            int x = Math.round(rescaleXFromGaussToPanel(Graph.GRAPH_INSETS / 2) - centerX);
            g2d.drawString(label, x, y);
        }
    }

}
