/*
 * Draws a box plot on a Graph whose Y axis is fixed to 0..4, from data kept as histogram frequency
 * points. The constructor and graphChange both expand that histogram list into a flat value list
 * with HistogramTools.getFullDataList, and paint hands the flat list to BoxPlotTools after the
 * base graph is drawn.
 */
package statistika.gui.graph;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

public class BoxPlot extends Graph implements GraphChangeListener   
{

	private static final long serialVersionUID = -7197095930325167328L;
	ArrayList<Point> data = null;
	ArrayList<Point> histogramData = null;
	/**
	 * These are static because they are passed to the super constructor call, where instance
	 * fields cannot yet be referenced.
	 */
	private static float startY = 0;
	private static float endY = 4;
	private static float mainStepY = 4;
	private static float sideStepY = 4;
	private static boolean isMainStepLabeled = true;

	/**
	 * 
	 * @param startX
	 * @param endX
	 * @param mainStepX
	 * @param sideStepX
	 * @param parent
	 * @param histogramData
	 */
	public BoxPlot(float startX, float endX, float mainStepX, float sideStepX,JPanel parent, ArrayList<Point> histogramData)
	{	
		super(startX, endX, mainStepX, sideStepX, startY, endY, mainStepY, sideStepY, isMainStepLabeled, parent);
		this.histogramData = histogramData;
		this.data = HistogramTools.getFullDataList(histogramData);
	}
	
	@Override
	protected void initTools (CoordinateSystem cooSystem)
	{
	super.initTools(cooSystem);
	// paint casts graphTools to BoxPlotTools, so this replacement must stay.
	graphTools = new BoxPlotTools(this);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		((BoxPlotTools)graphTools).drawBoxPlot((Graphics2D) g, data);
	}

	@Override
	public void graphChange()
	{
		this.data = HistogramTools.getFullDataList(histogramData);
		this.repaint();
	}

	/**
	 * The empty mouse handlers keep mouse input from editing the plot.
	 */
	@Override
	public void mouseClicked(MouseEvent mEvent) {
		
	}

	@Override
	public void mouseDragged(MouseEvent mEvent) {
		
	}

	@Override
	public void mousePressed(MouseEvent mEvent) {
		
	}

	@Override
	public void mouseReleased(MouseEvent mEvent) {
		
	}

}
