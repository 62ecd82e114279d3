/*
 * A Swing panel that shows and edits a list of points over a coordinate system. Painting hands the
 * axes, the points and the optional mean to the GraphTools helper built in initTools, which
 * subclasses can override. Left clicks add points, presses pick a point through getNearPoint,
 * drags move that point and right clicks call deleteNearPoints. After point-list changes and after
 * every click or drag, the registered GraphChangeListeners are called.
 */
package statistika.gui.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.mathutil.BasicOperation;

public class Graph extends JPanel implements MouseListener, MouseMotionListener {

	private static final long serialVersionUID = 7668755557297877695L;

	ArrayList<GraphChangeListener> graphChangeListeners = new ArrayList<GraphChangeListener>();

	protected GraphTools graphTools = null;

	public static final int X = 0;
	public static final int Y = 1;

	public static final int GRAPH_WIDTH = 800;
	public static final int GRAPH_HEIGHT = 600;
	public static final int GRAPH_INSETS = 40;
	public static final int GRAPH_MAIN_STEP_LINE_LENGTH = 9;
	public static final int GRAPH_SIDE_STEP_LINE_LENGTH = 5;
	public static final int GRAPH_CLOSE_POINTS = 3;

	private boolean drawMean = false;
	private boolean isMainStepsLabel = false;
	private ArrayList<Point> pointList = new ArrayList<Point>();
	private Point actualPoint = null;
	protected CoordinateSystem cooSystem;
	protected JPanel parent;

	/**
	 * Builds a two-axis system. The parent panel is repainted after every click or drag, so it
	 * must not be null.
	 */
	public Graph(float startX, float endX, float mainStepX, float sideStepX, float startY, float endY, float mainStepY,
			float sideStepY, boolean isMainStepsLabel, JPanel parent) {
		cooSystem = new CoordinateSystem(startX, endX, mainStepX, sideStepX, startY, endY, mainStepY, sideStepY);
		this.isMainStepsLabel = isMainStepsLabel;

		initTools(cooSystem);
		initGui();
		this.parent = parent;

		this.setOpaque(true);

	}

	public Graph(float startPoint, float endPoint, float mainStep, float sideStep, boolean xsystem,
			boolean isMainStepsLabel, JPanel anovaPanel) {
		cooSystem = new CoordinateSystem(startPoint, endPoint, mainStep, sideStep, xsystem);
		this.isMainStepsLabel = isMainStepsLabel;

		initTools(cooSystem);
		initGui();

		parent = anovaPanel;
	}

	protected void initTools(CoordinateSystem cooSystem) {
		this.cooSystem = cooSystem;
		graphTools = new GraphTools(this);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	private void initGui() {
		this.setVisible(true);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		Color defaultColor = g2d.getColor();

		// The panel is cleared, filled with the background and outlined at width - 1 and height -
		// 1 so the one-pixel border stays inside the panel. Points are drawn after the axes so
		// they sit on top.
		g2d.clearRect(0, 0, getWidth(), getHeight());
		g2d.setColor(GuiConstants.GRAPH_BG_COLOR);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		g2d.setColor(defaultColor);
		g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		g2d.setBackground(GuiConstants.GRAPH_BG_COLOR);

		graphTools.drawCoordiations(g2d);

		graphTools.drawPointsByCoo(pointList, g2d);

		if (drawMean) {
			graphTools.drawMean(pointList, g2d);
		}

	}

	public boolean isMainStepsLabel() {
		return isMainStepsLabel;
	}

	public CoordinateSystem getCooSystem() {
		return cooSystem;
	}

	/**
	 * Returns the live list, so changes made through it skip the listeners and the repaint.
	 */
	public ArrayList<Point> getPointList() {
		return pointList;
	}

	/**
	 * Copies into the existing list instead of replacing it, so anyone holding getPointList keeps
	 * seeing current data. Because clear runs first, passing this graph's own list leaves it
	 * empty.
	 */
	public void setPointList(ArrayList<Point> pointList) {
		this.pointList.clear();
		this.pointList.addAll(pointList);
		fireGraphChange();
		this.repaint();

	}

	public void clearPointList() {
		pointList.clear();
		fireGraphChange();
		this.repaint();
	}

	/**
	 * Only sets the flag; the mean appears or disappears at the next repaint.
	 */
	public void drawMean(boolean drawMean) {
		this.drawMean = drawMean;
	}

	/**
	 * When isInGraphByPanel accepts the click, a left click away from close points adds a point
	 * with both coordinates passed through BasicOperation.round. A click near a point only selects
	 * it. The right button calls deleteNearPoints wherever the click lands, and listeners fire
	 * even when nothing changed.
	 */
	@Override
	public void mouseClicked(MouseEvent mEvent) {
		Point p;
		if (graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x, mEvent.getPoint().y))) {
			if (!graphTools.isPointsClose(pointList, new Point(mEvent.getPoint().x, mEvent.getPoint().y))) {

				if (mEvent.getButton() == MouseEvent.BUTTON1) {
					p = new Point(BasicOperation.round(graphTools.rescaleXFromPanelToCoo(mEvent.getPoint().x)),
							BasicOperation.round(graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y)));
					pointList.add(p);
					actualPoint = p;
				}
			} else {
				actualPoint = graphTools.getNearPoint(new Point(mEvent.getPoint().x, mEvent.getPoint().y));
			}
		}


		if (mEvent.getButton() == MouseEvent.BUTTON3) {
			graphTools.deleteNearPoints(new Point(mEvent.getPoint().x, mEvent.getPoint().y));
		}

		parent.repaint();
		fireGraphChange();

	}

	@Override
	public void mouseEntered(MouseEvent mEvent) {
	}

	@Override
	public void mouseExited(MouseEvent mEvent) {
	}

	/**
	 * mouseDragged moves this point, and it does nothing while the point is null.
	 */
	@Override
	public void mousePressed(MouseEvent mEvent) {
		actualPoint = graphTools.getNearPoint(new Point(mEvent.getPoint().x, mEvent.getPoint().y));

	}

	@Override
	public void mouseReleased(MouseEvent mEvent) {

	}

	@Override
	public void mouseDragged(MouseEvent mEvent) {

		// Each drag step removes the selected point, adds its replacement at the end of the list
		// and selects the replacement, so the next step removes that one in turn. Steps that
		// isInGraphByPanel rejects leave the point where it is.
		boolean dragPoint = graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x, mEvent.getPoint().y));
		dragPoint = (actualPoint == null) ? false : dragPoint;

		if (dragPoint) {
			graphTools.deletePoint(pointList, actualPoint);

			Point p = new Point(BasicOperation.round(graphTools.rescaleXFromPanelToCoo(mEvent.getPoint().x)),
					BasicOperation.round(graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y)));

			pointList.add(p);
			actualPoint = p;
		}

		parent.repaint();
		fireGraphChange();
	}

	public Point getActualPoint() {
		return actualPoint;
	}

	protected void setActualPoint(Point actualPoint) {
		this.actualPoint = actualPoint;
	}

	@Override
	public void mouseMoved(MouseEvent mEvent) {

	}

	public void addGraphChangeListener(GraphChangeListener listener) {
		graphChangeListeners.add(listener);
	}

	/**
	 * Listeners run in registration order, once for each registration. Adding a listener from
	 * inside graphChange throws ConcurrentModificationException during this iteration.
	 */
	public void fireGraphChange() {
		GraphChangeListener pListener;
		for (Iterator<GraphChangeListener> iterator = graphChangeListeners.iterator(); iterator.hasNext();) {
			pListener = iterator.next();
			pListener.graphChange();
		}
	}

}
