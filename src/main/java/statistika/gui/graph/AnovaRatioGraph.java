/*
 * Paints the between-group (SSB) and within-group (SSW) sums of squares as two adjacent bars whose
 * widths share 88% of the panel width in the proportion SSB/(SSB+SSW), with two colour legend
 * boxes in the right tenth. As a GraphChangeListener, graphChange recomputes both sums from the
 * three held data lists through BasicOperation, stores them and repaints; until that first happens
 * both sums are null and the bars split evenly.
 */
package statistika.gui.graph;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JPanel;

import statistika.gui.GuiConstants;
import statistika.mathutil.BasicOperation;

public class AnovaRatioGraph extends JPanel implements GraphChangeListener {
	private static final long serialVersionUID = -4481465491458597182L;
	
	private Float ssb = null;
	private Float ssw = null;
	/**
	 * The lists are stored as given, not copied; graphChange rereads them each time, so changes
	 * made to them elsewhere show up on the next change event.
	 */
	private ArrayList<Point> data1 = null;
	private ArrayList<Point> data2 = null;
	private ArrayList<Point> data3 = null;
	Float num1;
	Float num2;
	
	public AnovaRatioGraph(ArrayList <Point> data1, ArrayList <Point> data2, ArrayList <Point> data3, Float num1, Float num2) {
		this.data1 = data1;
		this.data2 = data2;
		this.data3 = data3;
		this.num1 = num1;
		this.num2 = num2;
		this.setOpaque(true);
		this.setVisible(true);
	}
	
	
	public void setSsb(Float ssb) {
		this.ssb = ssb;
	}
	
	public void setSsw(Float ssw) {
		this.ssw = ssw;
	}
	

	@Override
	public void paint(Graphics g) {
		// Used while either sum is still null, which gives two bars of equal width.
		float ratioSSB = 0.5f;
		Graphics2D g2d = (Graphics2D) g;
		Color defaultColor = g2d.getColor();
		
		int width = this.getWidth();
		int height = this.getHeight();
		
		if(this.ssb != null && this.ssw != null) {
			ratioSSB = ssb / (ssb + ssw);
		}
		// Example: ssb=30, ssw=70 and width=500 give ratio 0.3, a first bar 132 px wide and a
		// second bar starting at x=132 with width 308, ending at 440 so the legend column starting
		// at 450 stays clear.
		Rectangle mezitridniRect = new Rectangle( 0,0, Math.round(0.88f*ratioSSB*width), Math.round(height-1));
		Rectangle vnitrniRect = new Rectangle(Math.round(0.88f*ratioSSB*width),0, Math.round(0.88f*(1-ratioSSB)*width), Math.round(height-1));
		
		// The top legend box spans 0-45% of the height and the bottom one 55-100%, leaving a gap
		// between them.
		Rectangle meziPopisRect = new Rectangle(Math.round(0.9f*width), 0, Math.round((0.1f*width)-1), Math.round(0.45f*height));
		Rectangle vnitrniPopisRect = new Rectangle(Math.round(0.9f*width), Math.round(0.55f*height), Math.round((0.1f*width)-1), Math.round((0.45f*height)-1));
		
		// paint does not call super, so the background is filled here to clear the previous frame
		// before the bars are drawn.
		g2d.setColor(GuiConstants.BG_COLOR);
		g2d.fillRect(0, 0, width, height);
		
		//vykresli obdelniky
		g2d.setColor(GuiConstants.MEZITRIDNI_COLOR);
		g2d.fillRect(mezitridniRect.x,mezitridniRect.y, mezitridniRect.width, mezitridniRect.height);
		g2d.setColor(defaultColor);
		g2d.drawRect(mezitridniRect.x, mezitridniRect.y, mezitridniRect.width, mezitridniRect.height);
		
		g2d.setColor(GuiConstants.VNITRNI_COLOR);
		g2d.fillRect(vnitrniRect.x, vnitrniRect.y, vnitrniRect.width, vnitrniRect.height);
		g2d.setColor(defaultColor);
		g2d.drawRect(vnitrniRect.x, vnitrniRect.y, vnitrniRect.width, vnitrniRect.height);
		
		g2d.setColor(GuiConstants.MEZITRIDNI_COLOR);
		g2d.fillRect(meziPopisRect.x, meziPopisRect.y, meziPopisRect.width, meziPopisRect.height);
		g2d.setColor(defaultColor);
		g2d.drawRect(meziPopisRect.x, meziPopisRect.y, meziPopisRect.width, meziPopisRect.height);
		
		g2d.setColor(GuiConstants.VNITRNI_COLOR);
		g2d.fillRect(vnitrniPopisRect.x, vnitrniPopisRect.y, vnitrniPopisRect.width, vnitrniPopisRect.height);
		g2d.setColor(defaultColor);
		g2d.drawRect(vnitrniPopisRect.x, vnitrniPopisRect.y, vnitrniPopisRect.width, vnitrniPopisRect.height);
		
	}


	@Override
	public void graphChange() {
		Float ssb = BasicOperation.getSSBAll(data1, data2, data3);
		Float ssw = BasicOperation.getSSW(data1, data2, data3);
			
		this.setSsb(ssb);
		this.setSsw(ssw);
		
		repaint();
	}
}
