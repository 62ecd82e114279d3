package statistika.gui.graph;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import statistika.gui.GuiConstants;
import statistika.mathutil.BasicOperation;

/**
 * Pomocne metody pro kresleni sloupcoveho grafu
 * 
 * 
 */
public class AnimationHistogramTools extends HistogramTools
{
	//==
	Point animatePoint = null; // bod, ktery se aktualne animuje
	/**
	 * tmpPoint being null means no block is falling, so the next frame takes the first entry of
	 * the animation list.
	 */
	Point tmpPoint = null; // bod, kterym se iteruje, prvotni pozice je animatePoint.x,0
	Point touchedPoint = null; //bod ve vysledku, ktereho se animovany bod "dotyka"
	
	String OSA_Y_MAIN_LABEL = "";
	String OSA_X_MAIN_LABEL = "";
	
	//==
	/**
	 * Hranice, kde by se mel animovany bod zastavit, dotkne se tak pocatecniho,
	 * nebo navazujiciho bodu ve vysledku
	 */
	int minY = 0;

	//==
	public AnimationHistogramTools (Graph graph)
	{
		super(graph);
	}

	/**
	 * vrati body, ktere jsou suma bodu stejnych v X.
	 * Y je pocet bodu s danym X, x zustava stejne
	 * @param fullList
	 * @return
	 */
	public ArrayList<Point> getPointListFromFullList (ArrayList<Point> fullList)
	{
		// The X range is cut to whole numbers and each integer X gets one point, including zero
		// counts. For axis 1..6 and values 2, 2, 5 the result is
		// (1,0),(2,2),(3,0),(4,0),(5,1),(6,0). Values with a fractional X or outside the range are
		// never counted.
		int startPoint = (int) graph.getCooSystem().getXAxis().getStartPoint();
		int endPoint = (int) graph.getCooSystem().getXAxis().getEndPoint();

		//vysledny seznam 
		ArrayList<Point> pointList = new ArrayList<Point>();

		//cyklus projede vsechny hodnoty, ktere by mohly nabyt X.
		for (int i = startPoint; i <= endPoint; i++)
		{
			//inicializace pocitadla s frekvenci
			int count = 0;
			//prochazi cely seznam hodnot.
			for (Point point : fullList)
			{
				//pokud se nachazi postupne zvysuje pocaditlo
				if (point.X == i)
				{
					count++;
				}
			}
			Point p = new Point(i, count); //vytvori bod
			pointList.add(p); //prida k vysledku
		}

		return pointList;
	}

	/**
	 * Vytvori efekt pridavani jednotlivych sloupcu do grafu, animace 
	 * @param animatePointList - body, ktere se animuji: x=osa X, y=osa Y (frekvence)
	 * @param g -graficky kontext 
	 */
	public void animatePointsAdding (ArrayList<Point> animatePointList,
			Graphics g)
	{
		//pokud se zadny bod prave neanimuje, zacne animovat dalsi
		if (tmpPoint == null)
		{
			//nastavi point na prvni z animateList
			animatePoint = animatePointList.get(0);
			// The block starts at the Y value of panel row 0, the top edge of the panel.
			tmpPoint = new Point(new Float(animatePoint.X),
					rescaleYFromPanelToCoo(0));
			minY = getMinYAndSetTouchedPoint(animatePointList.get(0));
		}
		//pokud je point vyssi nez minY
		if (tmpPoint.Y > minY)
		{
			//vykresli point : bod, na kterem se nachazi v iteraci + barva sloupce
			drawAnimatePointByCoo(tmpPoint, (Graphics2D) g);
			//posune bod dolu o 1/25 rozsahu osy Y
			tmpPoint.Y -= graph.getCooSystem().getYRange() / 25.0f;
		} else
			//pokud bod dosel na minY
		{
			//vykresli nyni kompletni animovany point
			drawAnimatePointByCoo(tmpPoint, (Graphics2D) g);

			// An existing column grows by one in place; otherwise the animated point itself is
			// added as a new column.
			if (touchedPoint != null)
			{
				//zvysi frekvenci existujiciho sloupce o jedna
				touchedPoint.Y += 1;
			} else
			{
				//sloupec v danem X jeste neexistuje, animovany point se pridava jako novy
				graph.getPointList().add(animatePoint);
			}

			//vysledny point odstrani ze seznamu animatePoint
			animatePointList.remove(animatePoint);
			//nastavi iteratory zpatky
			tmpPoint = null;
			// Clearing the state makes the next frame start on the next list entry. Once the list
			// is empty, the full list is rebuilt from the columns, so the mean and variance
			// include the added values, and the listeners are told the animation is done.
			animatePoint = null;
			touchedPoint = null;
			//pokud je seznam prazdny, fire udalost - vse hotovo, graf treba vykreslit s frekvencemi
			//seznam je nutne obnovit v grafu
			if (animatePointList.size() == 0)
			{
				((AnimationHistogram)graph).setFullPointList(HistogramTools.getFullDataList(graph.getPointList()));
				((AnimationHistogram)graph).fireAnimationDone();
			}
			//update rozlozeni zobrazeni bodu
			graph.fireGraphChange();
		}
	}
	
	/**
	 * zjistuje minimum, kterym se muze iterator zastavit (v ramci jeho iteraci v X):
	 * Y existujiciho bodu se stejnym X, jinak 0
	 * @param animatePoint
	 * @return
	 */
	private int getMinYAndSetTouchedPoint (Point animatePoint)
	{
		// Only the first column with the same integer X is used. Without one, the block falls to 0
		// and touchedPoint stays null.
		int minY = 0;

		for (Point point : graph.getPointList())
		{
			if (point.X.intValue() == animatePoint.X.intValue())
			{
				minY = point.Y.intValue();
				touchedPoint = point;
				break;
			}
		}

		return minY;
	}


	/**
	 * Kresli bodu barevne podle toho, kde se nachazi, dle souradneho systemu
	 * tohoto grafu
	 * 
	 * @param point
	 * @param g2d
	 */
	public void drawAnimatePointByCoo (Point point, Graphics2D g2d)
	{
		//transformace souradnic bodu na souradnice panelu
		int yEnd = rescaleYFromCooToPanel(point.Y);
		//y start je pocitano o jeden vys (ty je nastaven vzdycky o jeden mensi, z teto barvicky to vysi o jeden)
		int yStart = rescaleYFromCooToPanel(point.Y - 1);
		// The block spans X-0.5 to X+0.5 and one unit below Y, so it covers exactly one unit of a
		// column.
		int xStart = rescaleXFromCooToPanel(point.X - 0.5f);
		int xEnd = rescaleXFromCooToPanel(point.X + 0.5f);
		int rectWidth = xEnd - xStart;
		int rectHeight = yEnd - yStart;

		//ulozi aktualni barvu
		Color defaultColor = g2d.getColor();
		//nastavi novou barvu
		g2d.setColor(GuiConstants.HISTOGRAM_COLUMN_COLOR);
		//vykresli obdelnik vyplneny barvou
		g2d.fillRect(xStart, yStart, rectWidth, rectHeight);

		// The old colour is restored before the outline, so the border is drawn in the caller's
		// colour.
		g2d.setColor(defaultColor);

		//vykresli okraj
		//vlevo
		g2d.drawLine(xStart, yStart, xStart, yEnd);
		//vpravo
		g2d.drawLine(xEnd, yStart, xEnd, yEnd);
		//nahore
		g2d.drawLine(xStart, yStart, xEnd, yStart);
		//dole
		g2d.drawLine(xStart, yEnd, xEnd, yEnd);
	}

	@Override
	public void drawCoordiations (Graphics2D g2d)
	{
		//souradnice x pro panel
		int panelScaleXStart = rescaleXFromGaussToPanel(Graph.GRAPH_INSETS);
		//souradnice y pro panel
		int panelScaleYStart = rescaleYFromGaussToPanel(Graph.GRAPH_INSETS);
		//souradnice x pro panel
		int panelScaleXEnd = rescaleXFromCooToPanel(graph.getCooSystem()
				.getXAxis().getEndPoint());

		//Os X
		//vodorovna cara
		g2d.drawLine(panelScaleXStart, panelScaleYStart, panelScaleXEnd,
				panelScaleYStart);

		//steps
		drawXSteps(graph.getCooSystem().getXAxis().getMainLabel(), Graph.GRAPH_MAIN_STEP_LINE_LENGTH, g2d);
		drawXSteps(graph.getCooSystem().getXAxis().getSideLabel(), Graph.GRAPH_SIDE_STEP_LINE_LENGTH, g2d);
		if(((AnimationHistogram)graph).isXStepsLabel())drawXLabels(graph.getCooSystem().getXAxis().getMainLabel(), g2d);
		//Os Y
		//souradnice y pro panel
		int panelScaleYEnd = rescaleYFromCooToPanel(graph.getCooSystem()
				.getYAxis().getEndPoint());
		//svisla cara
		g2d.drawLine(panelScaleXStart, panelScaleYStart, panelScaleXStart,
				panelScaleYEnd);

		//vykresleni popisku kroku osy y
		drawYSteps(graph.getCooSystem().getYAxis().getMainLabel(), Graph.GRAPH_MAIN_STEP_LINE_LENGTH, g2d);
		drawYSteps(graph.getCooSystem().getYAxis().getSideLabel(), Graph.GRAPH_SIDE_STEP_LINE_LENGTH, g2d);
		
		//vykresleni hodnot mainSteps osy y
		if(((AnimationHistogram)graph).isYStepsLabel())drawYLabels(graph.getCooSystem().getYAxis().getMainLabel(), g2d);
		
		//vykresleni nadpisu osy y
		drawYLabel(getOSA_Y_MAIN_LABEL(), g2d);
	}

	/**
	 * Vykresli krivku normalniho rozdeleni prumeru
	 * @param g2d
	 */
	public void drawNormalDistribution (Graphics2D g2d)
	{
		// ziska stredni hodnotu dat
		Point meanPoint = BasicOperation.getMean(((AnimationHistogram)graph).getFullPointList());
		// ziska vyberovou varianci dat
		Point variation = BasicOperation.getVariation(((AnimationHistogram)graph).getFullPointList());

		//pokud je chybne nejake Y (null)
		if(meanPoint == null || variation == null || !meanPoint.allNotNull() || !variation.allNotNull())
		{
			// Without both a mean and a variance there is no curve to draw.
			return;
		}
		
		float mean = meanPoint.X;
		// The variance is turned into the standard deviation the density needs.
		float sigma = (float) Math.sqrt(variation.X);
		
		int xStart = rescaleXFromCooToPanel(graph.getCooSystem().getXAxis().getStartPoint());
		int xEnd = rescaleXFromCooToPanel(graph.getCooSystem().getXAxis().getEndPoint());
		
		float y1 = 0;
		float y2 = 0;
		Color defaultColor = g2d.getColor();
		g2d.setColor(GuiConstants.ROZDELENI_PRUMERU_PDF_COLOR);
		
		// One line segment is drawn per panel pixel column, from the start of the X axis to its
		// end.
		for(int i = xStart; i < xEnd; i++)
		{
			//vypocita y hodnoty normalniho rozdeleni
			y1 = BasicOperation.getNormalDistributionValue(rescaleXFromPanelToCoo(i), mean, sigma);
			y2 = BasicOperation.getNormalDistributionValue(rescaleXFromPanelToCoo(i + 1), mean, sigma);
			//provadi fitovani hodnot krivky do grafu
			float ratio = ((AnimationHistogram)graph).getFullPointList().size();
			// The density is scaled by the number of values, so the curve is in count units like
			// the columns. With 100 values and a density of 0.2, the curve is drawn at height 20.
			g2d.drawLine(i, rescaleYFromCooToPanel(y1 * ratio), i + 1, rescaleYFromCooToPanel(y2 * ratio));
		}
		g2d.setColor(defaultColor);
	}

	/**
	 * kresli popisek osy Y
	 * @param string
	 * @param g2d - graficky kontext
	 */
	protected void drawYLabel (String string, Graphics2D g2d)
	{
		if(this.getOSA_Y_MAIN_LABEL() != null)
		{
			// Text is rotated by -90 degrees so it reads bottom to top. The target point is moved
			// into rotated space: panel point (30,150) becomes (-150,30).
			double theta = -Math.PI / 2;
			g2d.rotate(theta);
			
			FontMetrics fm = g2d.getFontMetrics();
		    int centerX = (int) fm.getStringBounds(string, g2d).getCenterX();
		    int centerY = (int) fm.getStringBounds(string, g2d).getCenterY();
		    int xOld = 20+(centerX)/2;
		    int yOld = (graph.getHeight()/2)-(centerY)/2;
		    //coords po otoceni
		    int x = (int) Math.round(xOld * Math.cos(theta) + yOld * Math.sin(theta));
		    int y = (int) -Math.round(xOld * Math.sin(theta) + yOld * Math.cos(theta));
		    
			g2d.drawString(string, x, y);
			
			// The rotation is undone so later drawing is not turned.
			g2d.rotate(-theta);
		}
	}
	
	/**
	 * kresli popisek osy X
	 * @param string
	 * @param g2d - graficky kontext
	 */
	protected void drawXLabel (String string, Graphics2D g2d)
	{
		if(this.getOSA_X_MAIN_LABEL() != null)
		{
		    FontMetrics fm = g2d.getFontMetrics();
		    int centerX = (int) fm.getStringBounds(string, g2d).getCenterX();
		    int centerY = (int) fm.getStringBounds(string, g2d).getCenterY();
		    // The text is centred horizontally. The string bounds lie above the baseline, so a
		    // negative centerY lifts the baseline above the bottom edge.
		    int x = (graph.getWidth()/2)-(centerX);
		    int y = graph.getHeight()+centerY;
		    
			g2d.drawString(string, x, y);
		}
	}

	public String getOSA_Y_MAIN_LABEL ()
	{
		return OSA_Y_MAIN_LABEL;
	}

	public void setOSA_Y_MAIN_LABEL (String oSA_Y_MAIN_LABEL)
	{
		OSA_Y_MAIN_LABEL = oSA_Y_MAIN_LABEL;
	}

	public String getOSA_X_MAIN_LABEL ()
	{
		return OSA_X_MAIN_LABEL;
	}

	public void setOSA_X_MAIN_LABEL (String oSA_X_MAIN_LABEL)
	{
		OSA_X_MAIN_LABEL = oSA_X_MAIN_LABEL;
	}

}
