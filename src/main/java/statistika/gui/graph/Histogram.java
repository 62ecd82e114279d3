package statistika.gui.graph;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import statistika.mathutil.BasicOperation;

/**
 * Graph whose points are columns: X is rounded to an integer category and Y to an integer height.
 * Clicks add, replace or delete columns.
 */
public class Histogram extends Graph {

    /*
     * ######################
     * Class Attributes
     * ######################
     */
    private static final long serialVersionUID = 3573103719178529321L;

    // konstruktor
    /**
     * 
     * set graph border in coordination system and step in coordination system
     * 
     * @param startX
     * @param endX
     * @param mainStepX
     * @param sideStepX
     * @param startY
     * @param endY
     * @param mainStepY
     * @param sideStepY
     * @param isMainStepsLabel <code>true</code> if main steps has label
     * @param parent
     */
    public Histogram(float startX, float endX, float mainStepX, float sideStepX, float startY,
            float endY, float mainStepY, float sideStepY, boolean isMainStepsLabel, JPanel parent) {
        super(startX, endX, mainStepX, sideStepX, startY, endY, mainStepY, sideStepY,
                isMainStepsLabel, parent);
    }

    @Override
    protected void initTools(CoordinateSystem cooSystem) {
        super.initTools(cooSystem);
        // This must follow super.initTools so that the histogram closeness and column drawing
        // replace the base tools.
        this.graphTools = new HistogramTools(this);
    }

    // ###################################
    // -----------------------------------
    // LISTENERS
    // -----------------------------------
    // ###################################

    /**
     * Listen mouse click on panel
     * <ul>
     * <li>if click is in graph area and no point is near it, left button adds a point of the
     * rounded click position (unless its Y is 0) and sets it as actual point</li>
     * <li>if click is in graph area and near other points
     * <ul>
     * <li>delete all near points</li>
     * <li>add point of the rounded click position (unless its Y is 0)</li>
     * </ul>
     * </li>
     * <li>right button deletes all points near the click</li>
     * </ul>
     */
    @Override
    public void mouseClicked(MouseEvent mEvent) {
        if (this.graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x, mEvent.getPoint().y))) {
            // if user is inside of graph area by mouse
            if (!this.graphTools.isPointsClose(this.getPointList(), new Point(mEvent.getPoint().x,
                    mEvent.getPoint().y))) {
                // if any point is not close to mouse

                if (mEvent.getButton() == MouseEvent.BUTTON1) {
                    // add point to list
                    Point p = new Point(BasicOperation.round(this.graphTools
                            .rescaleXFromPanelToCoo(mEvent.getPoint().x), 0), BasicOperation
                            .round(this.graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y), 0));
                    // A height that rounds to 0 is never stored, so zero-height columns stay out
                    // of the list.
                    if (p.Y.intValue() != 0) {
                        this.getPointList().add(p);
                        this.setActualPoint(p);
                    }
                }
            } else {

                Point p = new Point(BasicOperation.round(this.graphTools
                        .rescaleXFromPanelToCoo(mEvent.getPoint().x), 0), BasicOperation
                        .round(this.graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y), 0));

                if (p.Y.intValue() != 0) {
                    // Histogram closeness works per column, so this replaces the column at that X
                    // with the new height.
                    this.graphTools.deleteNearPoints(new Point(mEvent.getPoint().x, mEvent
                            .getPoint().y));

                    this.getPointList().add(p);
                }

            }
        }
        // Right-button deletion runs whether or not the click is inside the graph area.
        if (mEvent.getButton() == MouseEvent.BUTTON3) {
            this.graphTools.deleteNearPoints(new Point(mEvent.getPoint().x, mEvent.getPoint().y));
        }

        // Repaint and the change event fire on every click, even outside the graph area.
        parent.repaint();
        fireGraphChange();
    }

    @Override
    public void mouseReleased(MouseEvent mEvent) {
        if (this.graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x, mEvent.getPoint().y))) {
            // Swing delivers the release before the click. The column under the cursor is replaced
            // here; the right button only deletes.
            this.graphTools.deleteNearPoints(new Point(mEvent.getX(), mEvent.getY()));
            Point p = new Point(BasicOperation.round(this.graphTools
                    .rescaleXFromPanelToCoo(mEvent.getPoint().x), 0), BasicOperation
                    .round(this.graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y), 0));
            if (p.Y.intValue() != 0 && mEvent.getButton() != MouseEvent.BUTTON3) {
                this.getPointList().add(p);
            }

            parent.repaint();
            fireGraphChange();
        }
    }

    /**
     * <ul>
     * <li>if any point is assigned to <i>actual</i> and mouse is in graph area
     * <ul>
     * <li>remove <i>actual</i> from point list</li>
     * <li>add point of the rounded cursor position to the list and set it as <i>actual</i></li>
     * </ul>
     * </li>
     * </ul>
     */
    @Override
    public void mouseDragged(MouseEvent mEvent) {

        boolean dragPoint = this.graphTools.isInGraphByPanel(new Point(mEvent.getPoint().x,
                mEvent.getPoint().y));
        // Dragging moves a column only after an actual point was set, which happens on a left
        // click away from existing points.
        dragPoint = (this.getActualPoint() != null) ? dragPoint : false;

        if (dragPoint) { // if any point assigned to actual and mouse is in
            // graph area

            this.graphTools.deletePoint(this.getPointList(), this.getActualPoint());

            // add a new point to the list;
            // set actual point to the new one
            Point p = new Point(BasicOperation.round(this.graphTools
                    .rescaleXFromPanelToCoo(mEvent.getPoint().x), 0), BasicOperation
                    .round(this.graphTools.rescaleYFromPanelToCoo(mEvent.getPoint().y), 0));
            // The new point becomes actual so that the next drag event removes it again.
            this.getPointList().add(p);
            this.setActualPoint(p);
        }

        this.parent.repaint();
        fireGraphChange();
    }

}
