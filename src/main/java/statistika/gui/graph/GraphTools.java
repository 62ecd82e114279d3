/*
 * Converts between three coordinate spaces of a Graph panel and uses them to draw axes, ticks,
 * labels, points, segments and the mean. The three spaces are coordinate-system values, panel
 * pixels with y growing down, and inset-based Gauss pixels measured up from the panel's
 * bottom-left corner. Every conversion reads the graph's current width, height and axis ranges on
 * each call, so drawing follows resizing without any cached state. A one-dimensional system uses
 * only its X or its Y axis, and the other coordinate is pinned to that axis line. The hit-testing
 * helpers find the stored points that lie near a mouse position, and then remove them from the
 * graph's point list or return them.
 */
package statistika.gui.graph;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

import statistika.mathutil.BasicOperation;

public class GraphTools {

    /*
     * ######################
     * Class Attributes
     * ######################
     */

    protected Graph graph;

    /*
     * ##########
     * Constructor
     * ##########
     */

    public GraphTools(Graph graph) {
        // The graph is shared, and every conversion below reads its size and coordinate system at
        // call time.
        this.graph = graph;
    }

    public void drawCoordiations(Graphics2D g2d) {
        // The axes meet at Gauss point (insets, insets), which is panel x = insets and panel y =
        // height - insets, and both drawn axes start there.
        int panelScaleXStart = rescaleXFromGaussToPanel(Graph.GRAPH_INSETS);
        int panelScaleYStart = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS);
        int panelScaleXEnd = 0;
        int panelScaleYEnd = 0;

        // The X axis is drawn for 2D systems and for one-dimensional X systems; main steps get
        // longer ticks plus labels, while side steps get only shorter ticks.
        if ((graph.getCooSystem().isTwoDSystem() || graph.getCooSystem().isXSystem())) {
            panelScaleXEnd = rescaleXFromCooToPanel(graph.getCooSystem().getXAxis().getEndPoint());
            g2d.drawLine(panelScaleXStart, panelScaleYStart, panelScaleXEnd, panelScaleYStart);

            drawXSteps(graph.getCooSystem().getXAxis().getMainLabel(), Graph.GRAPH_MAIN_STEP_LINE_LENGTH, g2d);
            drawXSteps(graph.getCooSystem().getXAxis().getSideLabel(), Graph.GRAPH_SIDE_STEP_LINE_LENGTH, g2d);
            drawXLabels(graph.getCooSystem().getXAxis().getMainLabel(), g2d);
        }
        // The Y axis is drawn for 2D systems and for any one-dimensional system that is not an X
        // system.
        if ((graph.getCooSystem().isTwoDSystem() || !graph.getCooSystem().isXSystem())) {
            panelScaleYEnd = rescaleYFromCooToPanel(graph.getCooSystem().getYAxis().getEndPoint());
            g2d.drawLine(panelScaleXStart, panelScaleYStart, panelScaleXStart, panelScaleYEnd);

            drawYSteps(graph.getCooSystem().getYAxis().getMainLabel(), Graph.GRAPH_MAIN_STEP_LINE_LENGTH, g2d);
            drawYSteps(graph.getCooSystem().getYAxis().getSideLabel(), Graph.GRAPH_SIDE_STEP_LINE_LENGTH, g2d);
            drawYLabels(graph.getCooSystem().getYAxis().getMainLabel(), g2d);
        }
    }

    public void drawXSteps(ArrayList<Float> xSteps, int graphStepLineLength, Graphics2D g2d) {
        for (Float step : xSteps) {
            int x = rescaleXFromCooToPanel(step);
            // The tick straddles the X axis, and graphStepLineLength / 2 is integer division, so a
            // length of 7 gives 3 pixels on each side, 6 in total.
            int yStart = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS - graphStepLineLength / 2);
            int yEnd = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS + graphStepLineLength / 2);
            g2d.drawLine(x, yStart, x, yEnd);
        }
    }

    public void drawYSteps(ArrayList<Float> ySteps, int graphStepLineLength, Graphics2D g2d) {
        for (Float step : ySteps) {
            int y = rescaleYFromCooToPanel(step);
            // Same straddling as drawXSteps, measured horizontally about the Y axis at x = insets.
            int xStart = rescaleXFromGaussToPanel(Graph.GRAPH_INSETS - graphStepLineLength / 2);
            int xEnd = rescaleXFromGaussToPanel(Graph.GRAPH_INSETS + graphStepLineLength / 2);
            g2d.drawLine(xStart, y, xEnd, y);
        }
    }

    public void drawXLabels(ArrayList<Float> xSteps, Graphics2D g2d) {
        if (!graph.isMainStepsLabel()) {
            return;
        }

        FontMetrics fm = g2d.getFontMetrics();
        for (Float xStep : xSteps) {
            // Subtracting the string's bound center centers the text horizontally on the tick;
            // labels sit half an inset above the panel bottom.
            float center = (float) fm.getStringBounds(xStep.toString(), g2d).getCenterX();
            int x = Math
                    .round(rescaleXFromCooToPanel(xStep) - center);
            int y = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS / 2);
            g2d.drawString(xStep.toString(), x, y);
        }
    }

    public void drawYLabels(ArrayList<Float> ySteps, Graphics2D g2d) {
        if (!graph.isMainStepsLabel()) {
            return;
        }

        FontMetrics fm = g2d.getFontMetrics();
        for (Float yStep : ySteps) {
            float centerX = (float) fm.getStringBounds(yStep.toString(), g2d).getCenterX();
            // String bounds are relative to the baseline, so centerY is usually negative, and
            // subtracting it lowers the baseline until the text is vertically centered on the
            // tick.
            float centerY = (float) fm.getStringBounds(yStep.toString(), g2d).getCenterY();
            int y = Math.round(rescaleYFromCooToPanel(yStep) - centerY);

            int x = Math
                    .round(rescaleXFromGaussToPanel(Graph.GRAPH_INSETS / 2) - centerX);
            g2d.drawString(yStep.toString(), x, y);
        }
    }


    /*
     * ###############################
     * Point and Lines drawing functions
     * ###############################
     */
    /**
     * draw Point list given in coordinate system values.
     * 
     * @param pointList
     * @param g2d
     */
    public void drawPointsByCoo(ArrayList<Point> pointList, Graphics2D g2d) {
        for (Point point : pointList) {
            // Each value is converted to panel pixels first because drawPointByPanel expects panel
            // coordinates; the input list itself is not changed.
            Point p = new Point(rescaleXFromCooToPanel(point.X),
                    rescaleYFromCooToPanel(point.Y));
            drawPointByPanel(p, g2d);
        }
    }

    /**
     * draw all abscisses of the list given in coordinate system values.
     * 
     * @param lineList
     * @param g2d
     */
    public void drawAbscissesByCoo(ArrayList<Line> lineList, Graphics2D g2d) {
        for (Line line : lineList) {
            drawAbscisseByCoo(line, g2d);
        }
    }

    /**
     * draw abscisse given in coordinate system values; incomplete lines are skipped.
     * 
     * @param line
     * @param g2d
     */
    public void drawAbscisseByCoo(Line line, Graphics2D g2d) {
        // Null lines, and lines with a missing end point or coordinate, draw nothing.
        if (line == null || !line.allNotNull()) {
            return;
        }

        Point aPanel = new Point(rescaleXFromCooToPanel(line.xPoint.X),
                rescaleYFromCooToPanel(line.xPoint.Y));
        Point bPanel = new Point(rescaleXFromCooToPanel(line.yPoint.X),
                rescaleYFromCooToPanel(line.yPoint.Y));

        g2d.drawLine(aPanel.X.intValue(), aPanel.Y.intValue(),
                bPanel.X.intValue(), bPanel.Y.intValue());

        // zesileni cary
        if (Math.abs(line.xPoint.X - line.yPoint.X) > Math
                .abs(line.xPoint.Y - line.yPoint.Y)) {
            // When the segment runs more horizontally than vertically in coordinate values, the
            // two extra copies are shifted one pixel up and one down, making the line three pixels
            // thick.
            g2d.drawLine(aPanel.X.intValue(), aPanel.Y.intValue() - 1,
                    bPanel.X.intValue(), bPanel.Y.intValue() - 1);
            g2d.drawLine(aPanel.X.intValue(), aPanel.Y.intValue() + 1,
                    bPanel.X.intValue(), bPanel.Y.intValue() + 1);
        } else {
            // Steeper segments are thickened with copies one pixel to the left and right instead.
            g2d.drawLine(aPanel.X.intValue() - 1, aPanel.Y.intValue(),
                    bPanel.X.intValue() - 1, bPanel.Y.intValue());
            g2d.drawLine(aPanel.X.intValue() + 1, aPanel.Y.intValue(),
                    bPanel.X.intValue() + 1, bPanel.Y.intValue());
        }
    }

    public void drawPointsByPanel(ArrayList<Point> pointList, Graphics2D g2d) {
        for (Point point : pointList) {
            drawPointByPanel(point, g2d);
        }
    }

    public void drawPointByPanel(Point point, Graphics2D g2d) {
        int xTmp = Math.round(point.X);
        int yTmp = Math.round(point.Y);

        // The marker depends on the system: a cross reaching 3 pixels each way in 2D, an 11-pixel
        // vertical tick on an X axis, or an 11-pixel horizontal tick one pixel below the point
        // otherwise.
        if (graph.getCooSystem().isTwoDSystem()) {
            g2d.drawLine(xTmp - 3, yTmp, xTmp + 3, yTmp);
            g2d.drawLine(xTmp, yTmp - 3, xTmp, yTmp + 3);
        } else if (graph.getCooSystem().isXSystem()) {
            g2d.drawLine(xTmp, yTmp - 5, xTmp, yTmp + 5);
        } else { // if oneDim and YSystem
            g2d.drawLine(xTmp - 5, yTmp + 1, xTmp + 5, yTmp + 1);
        }
    }

    public void drawMean(ArrayList<Point> pointList, Graphics2D g2d) {
        // The mean is computed in coordinate values, and the overload below converts it to panel
        // pixels.
        Point mean = BasicOperation.getMean(pointList);
        drawMean(mean, g2d);
    }

    public void drawMean(Point mean, Graphics2D g2d) {
        // The caller's color is saved and restored even when mean is null, so the orange marker
        // never leaks into later drawing.
        Color defaultColor = g2d.getColor();
        g2d.setColor(Color.ORANGE);

        if (mean != null) {
            int xTmp = rescaleXFromCooToPanel(mean.X);
            int yTmp = rescaleYFromCooToPanel(mean.Y);

            // The mean marker is a 15-pixel tick, vertical for X systems and horizontal otherwise,
            // longer than the 11-pixel point ticks.
            if (graph.getCooSystem().isXSystem()) {
                g2d.drawLine(xTmp, yTmp - 7, xTmp, yTmp + 7);
            } else { // if oneDim and YSystem
                g2d.drawLine(xTmp - 7, yTmp + 1, xTmp + 7, yTmp + 1);
            }
        }
        g2d.setColor(defaultColor);
    }

    /*
     * ###################################
     * COORDINATES TRANSFORMATION FUNCTIONS
     * ###################################
     */

    /*
     * function returns (int) value by rounding
     */
    public int rescaleXFromCooToPanel(float coo_x) {
        // Without an X axis (a one-dimensional Y system), every x maps onto the Y axis line at
        // panel x = insets.
        float x = Graph.GRAPH_INSETS; // by defecnt we set x to Y-AXES
        if (graph.getCooSystem().isTwoDSystem() || graph.getCooSystem().isXSystem()) {
            // Pixels per coordinate unit across the width between the insets: for example, width
            // 500, insets 50, start 0 and range 10 give 40, so value 2.5 maps to 2.5*40+50 = 150.
            float scaleX = ((graph.getWidth() - 2 * Graph.GRAPH_INSETS)
                    / graph
                    .getCooSystem().getXRange()); // scale for x-dim
            x = (coo_x - graph.getCooSystem().getXAxis().getStartPoint())
                    * scaleX + Graph.GRAPH_INSETS;
        }
        return Math.round(x);
    }

    /*
     * y axis of the coordinate system grows upwards, the panel's grows downwards
     * function returns (int) value by rounding
     */
    public int rescaleYFromCooToPanel(float coo_y) {
        // For one-dimensional X systems, every y stays on the X axis line.
        float y = graph.getHeight() - Graph.GRAPH_INSETS; // by defecnt we set
                                          // y to X-AXES
        if (graph.getCooSystem().isTwoDSystem() || !graph.getCooSystem().isXSystem()) {
            float scaleY = ((graph.getHeight() - 2 * Graph.GRAPH_INSETS) / graph
                    .getCooSystem().getYRange()); // scale for y-dim
            // Measured from the bottom because panel y grows downwards: for example, height 300,
            // insets 50, start 0 and range 5 give scale 40, so value 2 maps to 300-(80+50) = 170.
            y = graph.getHeight()
                    - ((coo_y - graph.getCooSystem().getYAxis().getStartPoint()) * scaleY + Graph.GRAPH_INSETS);
        }
        return Math.round(y);
    }

    public float rescaleXFromPanelToCoo(float panel_x) {
        float x = 0;
        if (graph.getCooSystem().isTwoDSystem() || graph.getCooSystem().isXSystem()) {
            float rescaleX = graph.getCooSystem().getXRange()
                    / (graph.getWidth() - 2 * Graph.GRAPH_INSETS); // rescale for x-dim
            // This is the unrounded inverse of rescaleXFromCooToPanel, so panel 150 returns 2.5
            // with the numbers above; without an X axis it returns 0.
            x = (panel_x - Graph.GRAPH_INSETS) * rescaleX;
            x += graph.getCooSystem().getXAxis().getStartPoint(); // graph xStart offset
        }
        return x;
    }

    public float rescaleYFromPanelToCoo(float panel_y) {
        float y = 0;
        if (graph.getCooSystem().isTwoDSystem() || !graph.getCooSystem().isXSystem()) {
            float rescaleY = graph.getCooSystem().getYRange()
                    / (graph.getHeight() - 2 * Graph.GRAPH_INSETS); // rescale for y-dim
            // This is the inverse of rescaleYFromCooToPanel, so panel 170 gives (300-170-50)*5/200
            // = 2; without a Y axis it returns 0.
            y = (graph.getHeight() - panel_y - Graph.GRAPH_INSETS) * rescaleY;
            y += graph.getCooSystem().getYAxis().getStartPoint(); // graph yStart offset
        }
        return y;
    }

    /*
     * function returns (int) value by rounding
     */
    public int rescaleXFromGaussToPanel(float gauss_x) {
        // Gauss x equals panel x, so only rounding happens.
        return Math.round(gauss_x);
    }

    /*
     * gauss y grows upwards from the panel bottom, the panel's grows downwards
     * function returns (int) value by rounding
     */
    public int rescaleYFromGaussToPanel(float gauss_y) {
        // Flips the axis, so Gauss y 0 is panel y = height, the bottom edge.
        return Math.round(graph.getHeight() - gauss_y);
    }


    /*
     * ############################
     * ADDING REDUCING POINTS FUNCTIONS
     * ############################
     */

    public boolean isInGraphByPanel(Point point) {
        boolean inGraph = true;

        // In 2D, the point must lie strictly inside the rectangle inset on all four sides.
        if (graph.getCooSystem().isTwoDSystem()) {
            inGraph = (point.X > Graph.GRAPH_INSETS) ? inGraph : false;
            inGraph = (point.X < graph.getWidth() - Graph.GRAPH_INSETS) ? inGraph
                    : false;
            inGraph = (point.Y > Graph.GRAPH_INSETS) ? inGraph : false;
            inGraph = (point.Y < graph.getHeight() - Graph.GRAPH_INSETS) ? inGraph
                    : false;
        }
        // In an X system, the point must be strictly between the side insets and below height -
        // 2*insets, a band along the X axis.
        if (!graph.getCooSystem().isTwoDSystem() && graph.getCooSystem().isXSystem()) {
            inGraph = (point.X > Graph.GRAPH_INSETS) ? inGraph : false;
            inGraph = (point.X < graph.getWidth() - Graph.GRAPH_INSETS) ? inGraph
                    : false;
            inGraph = (point.Y > graph.getHeight() - 2 * Graph.GRAPH_INSETS) ? inGraph
                    : false;
        }
        // In a Y system, the point must be strictly between the top and bottom insets and within
        // 2*insets of the left edge, a band along the Y axis.
        if (!graph.getCooSystem().isTwoDSystem() && !graph.getCooSystem().isXSystem()) {
            inGraph = (point.Y > Graph.GRAPH_INSETS) ? inGraph : false;
            inGraph = (point.Y < graph.getHeight() - Graph.GRAPH_INSETS) ? inGraph
                    : false;

            inGraph = (point.X > 0) ? inGraph : false;
            inGraph = (point.X < 2 * Graph.GRAPH_INSETS) ? inGraph : false;
        }
        return inGraph;
    }

    public boolean isPointsClose(Point mainPoint, Point closePoint) {
        // mainPoint is in panel pixels, but closePoint is a coordinate value and is converted
        // first; per Rectangle.contains, the 2*GRAPH_CLOSE_POINTS square includes its left and top
        // edges but not its right and bottom ones.
        Rectangle rect = new Rectangle(Math.round(mainPoint.X) - Graph.GRAPH_CLOSE_POINTS, Math.round(mainPoint.Y) - Graph.GRAPH_CLOSE_POINTS,
                2 * Graph.GRAPH_CLOSE_POINTS, 2 * Graph.GRAPH_CLOSE_POINTS);
        java.awt.Point p = new java.awt.Point(rescaleXFromCooToPanel(closePoint.X),
                rescaleYFromCooToPanel(closePoint.Y));
        return rect.contains(p);
    }

    public void deleteNearPoints(Point point) {
        // Matches are collected first and removed afterwards, because removing during the for-each
        // loop would throw ConcurrentModificationException; removeAll matches by Point.equals, so
        // value-equal duplicates are removed too.
        ArrayList<Point> pointsToDelete = new ArrayList<Point>();
        for (Point nearPoint : graph.getPointList()) {
            if (isPointsClose(point, nearPoint)) {
                pointsToDelete.add(nearPoint);
            }
        }
        graph.getPointList().removeAll(pointsToDelete);
    }

    public boolean isPointsClose(ArrayList<Point> pointList, Point mainPoint) {
        // Arguments are in the reverse order of the two-point overload; every point is checked
        // without stopping early, and an empty list gives false.
        boolean isClose = false;
        for (Point closePoint : pointList) {
            isClose = (isPointsClose(mainPoint, closePoint)) ? true : isClose;
        }
        return isClose;
    }

    public void deletePoint(ArrayList<Point> pointList, Point lastPoint) {
        // List.remove uses Point.equals, so only the first point with equal X and Y goes, and
        // nothing happens if none matches.
        pointList.remove(lastPoint);
    }

    public Point getNearPoint(Point point) {
        // Keeps overwriting, so the last close point in list order wins, and the result is null
        // when none is close.
        Point p = null;
        for (Point nearPoint : graph.getPointList()) {
            if (isPointsClose(point, nearPoint)) {
                p = nearPoint;
            }
        }
        return p;
    }
}
