package statistika.gui.graph;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Graf typu sloupcovy graf
 * 
 * zobrazuje vstupni seznam bodu jako sloupce, jejichz vyska je frekvence hodnoty v X.
 * obsahuje animaci, ktera zobrazi seznam bodu jako sloupce prebirajici
 * IHistogramAnimateDone = posluchac, ktery se zavola po dokonceni animace
 * 
 * 
 */
public class AnimationHistogram extends Histogram implements Runnable
{
	private static final long serialVersionUID = 8146030974254787954L;

	/**
	 * prodleva mezi snimky animace v ms
	 */
	private static final long DELAY = 15L;

	/**
	 * maximalni hodnota osy Y - pokud je mensi, tak staci zobrazit predem danou
	 */
	private int DEFAULT_MAX_Y = 25;

	/**
	 * seznam vsech bodu bez vah
	 */
	private ArrayList<Point> fullPointList = null;

	/**
	 * seznam bodu, ktere maji byt animovanz
	 */
	private ArrayList<Point> pointsToAnimate = null;
	private volatile Thread animator;

	private boolean isXStepsLabel = false;
	private boolean isYStepsLabel = false;
	private boolean isEditable = false;
	
	//rozdeleni prumeru
	private boolean drawDistribution = false;

	
	/**
	 * Vytvori graf, ktery bude refreshovan nastavenym casovacem. !NENASTAVUJE SI
	 * NA PARENTA JEHO POSLUCHACE!
	 * 
	 * @param startX
	 * @param endX
	 * @param mainStepX
	 * @param startY
	 * @param endY
	 * @param mainStepY
	 * @param parent
	 */
	public AnimationHistogram (float startX, float endX, float mainStepX, float startY, float endY, float mainStepY, boolean isXStepsLabel, boolean isYStepsLabel,boolean isEditable, JPanel parent, String OSA_X_MAIN_LABEL, String OSA_Y_MAIN_LABEL)
	{
		// Main and side step are both mainStepX, and the X step labels flag doubles as the base
		// class's main step label flag.
		super(startX, endX, mainStepX, mainStepX,startY ,endY ,mainStepY, mainStepY,isXStepsLabel /*isMainStepLabeled*/, parent);
		// endY becomes the lowest allowed top of the Y axis, so the axis grows with tall columns
		// but never shrinks below it.
		DEFAULT_MAX_Y = (int) endY;
		((AnimationHistogramTools) graphTools).setOSA_X_MAIN_LABEL(OSA_X_MAIN_LABEL);
		((AnimationHistogramTools) graphTools).setOSA_Y_MAIN_LABEL(OSA_Y_MAIN_LABEL);
		this.isXStepsLabel = isXStepsLabel;
		this.isYStepsLabel = isYStepsLabel;
		this.isEditable = isEditable;
	}

	@Override
	protected void initTools (CoordinateSystem cooSystem)
	{
		super.initTools(cooSystem);
		graphTools = new AnimationHistogramTools(this);
	}

	/**
	 * Nastavi cely seznam bodu, ze ktereho se nasledne vypocitaji frekvence pro
	 * pouziti v grafu
	 * 
	 * @param fullList
	 */
	public void setFullPointList (ArrayList<Point> fullList)
	{
		//prevede seznam pouze na body
		ArrayList<Point> list = ((AnimationHistogramTools) graphTools)
				.getPointListFromFullList(fullList);
		
		// The caller's list object itself is kept, so later calls to addToFullPointList append to
		// that same list.
		this.fullPointList = fullList;
		setPointList(list);
	}
	
	/**
	 * prida k plnemu seznamu dalsi hodnoty, prekresli graf
	 * @param fullList
	 */
	public void addToFullPointList (ArrayList<Point> fullList)
	{
		if(fullPointList == null)
		{
			fullPointList = new ArrayList<Point>();
		}
		fullPointList.addAll(fullList);
		
		//prevede seznam pouze na body
		ArrayList<Point> list = ((AnimationHistogramTools) graphTools)
				.getPointListFromFullList(fullPointList);
		
		setPointList(list);
	}
	
	@Override
	public void setPointList (ArrayList<Point> list)
	{
		// The Y axis runs from 0 to the highest column or DEFAULT_MAX_Y, whichever is larger. With
		// a default of 25 and a tallest column of 31, it runs 0..31. All steps equal maxY, so only
		// 0 and maxY get ticks. maxY must be above 0, or Axis throws IllegalArgumentException.
		int maxY = DEFAULT_MAX_Y;
		//ze seznamu bodu hleda maximum Y
		for (Point point : list)
		{
			if (point.Y.intValue() > maxY)
			{
				maxY = point.Y.intValue();
			}
		}

		//vytvoreni noveho suradneho systemu s nove vypocetnym Y
		cooSystem = new CoordinateSystem(cooSystem.getXAxis().getStartPoint(),
				cooSystem.getXAxis().getEndPoint(),
				cooSystem.getXAxis().getMainStep(),
				cooSystem.getXAxis().getSideStep(),
				0,
				(maxY),
				(maxY),
				(maxY));
		
		super.setPointList(list);
	}

	public ArrayList<Point> getFullPointList ()
	{
		return fullPointList;
	}

	@Override
	public void paint (Graphics g)
	{
		super.paint(g);
		//pokud je nastaveno kresleni normalniho rozdeleni, nakresleni rozdeleni
		if(drawDistribution) ((AnimationHistogramTools) graphTools).drawNormalDistribution((Graphics2D) g);
		//body, ktere se maji animovat
		if (getPointsToAnimate() != null && getPointsToAnimate().size() > 0)
		{
			((AnimationHistogramTools) graphTools).animatePointsAdding(
					getPointsToAnimate(), g);
		} else
		{
			// Nulling the animator makes the run loop end at its next check, once no points are
			// left to animate.
			animator = null;
		}
	}

	@Override
	public void run ()
	{
		// The loop lasts only while this thread is the current animator. It repaints every DELAY
		// (15 ms, about 66 frames per second).
		while (Thread.currentThread() == animator)
		{
			repaint();
			try
			{
				Thread.sleep(DELAY);
			} catch (InterruptedException ie)
			{
				break; //prerusi cyklus
			}
		}

	}
	
	public ArrayList<Point> getPointsToAnimate ()
	{
		return pointsToAnimate;
	}

	/**
	 * Nastavi body, ktere chci animovat. Nejprve je musim vypocitat z celeho
	 * seznamu s pomoci
	 * 
	 * @param pointsToAnimate
	 */
	public void setPointsToAnimate (ArrayList<Point> pointsToAnimate)
	{
		this.pointsToAnimate = pointsToAnimate;
		
		// Each call starts a new thread. A thread started earlier stops at its next check, because
		// animator no longer refers to it.
		animator = new Thread(this);
		animator.start();
	}

	
	private ArrayList<IHistogramAnimateDone> animationDoneListeners = new ArrayList<IHistogramAnimateDone>();
	public void fireAnimationDone ()
	{
		for (IHistogramAnimateDone listener : animationDoneListeners)
		{
			listener.animationDone();
		}
	}

	public void addHistogramAnimationDone (IHistogramAnimateDone listener)
	{
		animationDoneListeners.add(listener);
	}
	
	public void removeHistogramAnimationDone (IHistogramAnimateDone listener)
	{
		animationDoneListeners.remove(listener);
	}

	@Override
	public void clearPointList ()
	{
		getPointList().clear();
		// Setting it to null is allowed, because addToFullPointList creates a new list when it
		// finds null.
		fullPointList = null;
		this.fireGraphChange();
		this.repaint();
	}

	public boolean isXStepsLabel ()
	{
		return isXStepsLabel;
	}
	
	public boolean isYStepsLabel ()
	{
		return isYStepsLabel;
	}
	
	@Override
	public void mouseClicked (MouseEvent mEvent)
	{
		// Mouse edits reach the base graph only when the histogram was built as editable.
		if(isEditable)super.mouseClicked(mEvent);
	}
	
	@Override
	public void mouseReleased (MouseEvent mEvent)
	{
		if(isEditable)super.mouseReleased(mEvent);
	}
	
	@Override
	public void mouseDragged (MouseEvent mEvent)
	{
		if(isEditable)super.mouseDragged(mEvent);
	}

	public boolean isDrawDistribution ()
	{
		return drawDistribution;
	}

	public void setDrawDistribution (boolean drawDistribution)
	{
		this.drawDistribution = drawDistribution;
		this.repaint();
	}
}
