/*
 * Draws a horizontal box plot of the x values in a point list, reusing the x axis drawing and
 * rescaling that GraphTools provides. drawBoxPlot first fills the quartile box and marks the
 * quartiles and outliers. It then draws the mean and finally the whiskers. Every vertical position
 * comes from the y axis start and end, so the coordinate system needs a y axis.
 */
package statistika.gui.graph;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import statistika.gui.GuiConstants;
import statistika.mathutil.BasicOperation;

public class BoxPlotTools extends GraphTools {

	public BoxPlotTools(BoxPlot graph) {
		super(graph);
	}

	/**
	 * Only the x axis is drawn: a line from the inset corner to the pixel of the axis end point,
	 * with main and side ticks and main-step labels. A system with only a y axis draws nothing
	 * here.
	 */
	@Override
	public void drawCoordiations(Graphics2D g2d) {
		float panelX, panelY;
		int yPixelBegin, xPixelBegin;
		Axis xAxis;

		panelX = Graph.GRAPH_INSETS;
		panelY = Graph.GRAPH_INSETS;

		xPixelBegin = rescaleXFromGaussToPanel(panelX);
		yPixelBegin = rescaleYFromGaussToPanel(panelY);

		if ((graph.getCooSystem().isTwoDSystem()) || graph.getCooSystem().isXSystem()) {
			xAxis = graph.getCooSystem().getXAxis();

			int xPixelEnd = rescaleXFromCooToPanel(xAxis.getEndPoint());

			g2d.drawLine(xPixelBegin, yPixelBegin, xPixelEnd, yPixelBegin);
			drawXSteps(xAxis.getMainLabel(), Graph.GRAPH_MAIN_STEP_LINE_LENGTH, g2d);
			drawXSteps(xAxis.getSideLabel(), Graph.GRAPH_SIDE_STEP_LINE_LENGTH, g2d);
			drawXLabels(xAxis.getMainLabel(), g2d);
		}

	}

	/**
	 * Each label is the integer part of its step, so 2.7 prints as 2. Subtracting the text's
	 * centre x puts the label centred under its tick. Nothing is drawn when main-step labels are
	 * off.
	 */
	@Override
	public void drawXLabels(ArrayList<Float> xSteps, Graphics2D g2d) {
		if (!graph.isMainStepsLabel()) {
			return;
		}

		Float xStep;

		int xGauss, yGauss;
		String label;
		FontMetrics fm = g2d.getFontMetrics();

		for (Iterator<Float> iterator = xSteps.iterator(); iterator.hasNext();) {
			xStep = iterator.next();

			label = new Integer(xStep.intValue()).toString();
			float center = (float) fm.getStringBounds(label, g2d).getCenterX();
			xGauss = Math.round(rescaleXFromCooToPanel(xStep) - center);
			yGauss = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS / 2);

			g2d.drawString(label, xGauss, yGauss);
		}
	}

	/**
	 * The box is filled first so the quartile lines and mean cross drawn after it stay visible on
	 * top.
	 */
	public void drawBoxPlot(Graphics2D g2d, ArrayList<Point> data) {

		drawKvantilBox(data, g2d);
		drawMean(data, g2d);
		drawBeard(data, g2d);
	}

	/**
	 * Whiskers run at mid-height, which is (start + end) / 2 of the y axis. One goes from the
	 * smallest non-outlier x to the lower quartile and the other from the upper quartile to the
	 * largest non-outlier x. Each outer end gets a 14-pixel tick.
	 */
	private void drawBeard(ArrayList<Point> data, Graphics2D g2d) {

		Float dolniKvartil = BasicOperation.getXPercentil(data, 25);
		Float horniKvartil = BasicOperation.getXPercentil(data, 75);

		if (dolniKvartil == null || horniKvartil == null) {
			return;
		}

		int x1 = (rescaleXFromCooToPanel(BasicOperation.getXMinWithoutOutliners(data)));
		int x2 = (rescaleXFromCooToPanel(dolniKvartil));
		int x3 = (rescaleXFromCooToPanel(horniKvartil));
		int x4 = (rescaleXFromCooToPanel(BasicOperation.getXMaxWithoutOutliners(data)));

		int y = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis().getEndPoint()) / 2);

		g2d.drawLine(x1, y + 7, x1, y - 7);
		g2d.drawLine(x4, y + 7, x4, y - 7);
		g2d.drawLine(x1, y, x2, y);
		g2d.drawLine(x3, y, x4, y);

	}

	/**
	 * With a y axis from 0 to 10, the box spans from (0 + 10) / 4 = 2.5 up to (0 + 10) * 3 / 4 =
	 * 7.5. Horizontally it runs from the 25th to the 75th x percentile.
	 */
	private void drawKvantilBox(ArrayList<Point> data, Graphics2D g2d) {
		Float dolniKvantil = BasicOperation.getXPercentil(data, 25);
		Float horniKvantil = BasicOperation.getXPercentil(data, 75);

		if (dolniKvantil != null && horniKvantil != null) {
			int xTmpStart = rescaleXFromCooToPanel(dolniKvantil);
			int xTmpEnd = rescaleXFromCooToPanel(horniKvantil);

			int yTmpStart = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
					.getEndPoint()) / 4);
			int yTmpEnd = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
					.getEndPoint()) * 3 / 4);

			Color defaultColor = g2d.getColor();

			// Saving and restoring the colour keeps the column colour to the fill alone. Math.abs
			// keeps the height positive whichever of the two y pixels is smaller.
			g2d.setColor(GuiConstants.HISTOGRAM_COLUMN_COLOR);
			g2d.fillRect(xTmpStart, yTmpEnd, xTmpEnd - xTmpStart, Math.abs(yTmpEnd - yTmpStart));

			g2d.setColor(defaultColor);
			g2d.drawLine(xTmpStart, yTmpStart, xTmpEnd, yTmpStart);
			g2d.drawLine(xTmpStart, yTmpEnd, xTmpEnd, yTmpEnd);
		}

		// These lines are drawn even when the box was skipped, because drawKvantil checks its own
		// percentile for null.
		drawKvantil(data, 50, g2d);
		drawKvantil(data, 75, g2d);
		drawKvantil(data, 25, g2d);

		drawOutliners(data, g2d);
	}

	/**
	 * Only points strictly beyond a fence get the small plus; a point lying exactly on a fence is
	 * not marked.
	 */
	private void drawOutliners(ArrayList<Point> data, Graphics2D g2d) {
		Float dolniHradby = BasicOperation.getXDolniHradby(data);
		Float horniHradby = BasicOperation.getXHorniHradby(data);

		if (dolniHradby == null || horniHradby == null) {
			return;
		}
		for (Iterator<Point> iterator = data.iterator(); iterator.hasNext();) {
			Point point = iterator.next();
			if ((dolniHradby > point.X) || (point.X > horniHradby)) {

				int xTmp = rescaleXFromCooToPanel(point.X);
				int yTmp = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
						.getEndPoint()) / 2);
				g2d.drawLine(xTmp, yTmp - 3, xTmp, yTmp + 3);
				g2d.drawLine(xTmp - 3, yTmp, xTmp + 3, yTmp);

			}
		}
	}

	/**
	 * The previous colour is restored even when the mean is null and no cross is drawn.
	 */
	@Override
	public void drawMean(ArrayList<Point> pointList, Graphics2D g2d) {
		Color defaultColor = g2d.getColor();

		g2d.setColor(Color.ORANGE);

		Point mean = BasicOperation.getMean(pointList);
		if (mean != null) {
			int xTmp = rescaleXFromCooToPanel(mean.X);
			int yTmp = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
					.getEndPoint()) / 2);
			g2d.drawLine(xTmp, yTmp - 7, xTmp, yTmp + 7);
			g2d.drawLine(xTmp - 7, yTmp, xTmp + 7, yTmp);
		}

		g2d.setColor(defaultColor);
	}

	/**
	 * The line spans the same quarter to three-quarter height as the box, so the box edges and the
	 * median line line up.
	 */
	public void drawKvantil(ArrayList<Point> pointList, int percentil, Graphics2D g2d) {

		Float kvantil = BasicOperation.getXPercentil(pointList, percentil);

		if (kvantil != null) {
			int xTmp = rescaleXFromCooToPanel(kvantil);
			int yTmpStart = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
					.getEndPoint()) / 4);
			int yTmpEnd = rescaleYFromCooToPanel((graph.getCooSystem().getYAxis().getStartPoint() + graph.getCooSystem().getYAxis()
					.getEndPoint()) * 3 / 4);
			g2d.drawLine(xTmp, yTmpStart, xTmp, yTmpEnd);
		}
	}

}
