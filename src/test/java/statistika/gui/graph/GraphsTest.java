/*
 * Drives the graph components without a window in most tests: sizes are set by hand, mouse events
 * go straight to the listener methods, and panels are painted into an off-screen image whose
 * pixels are compared with the GuiConstants colours. The expected positions assume a 40 px margin
 * on each side of the plot area, so a 440 px panel spreads 0..10 over 360 px, 36 px per unit. Only
 * the animation test shows a frame, and it waits for the animation-done callback.
 */
package statistika.gui.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static statistika.TestHelpers.values;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

import statistika.gui.GuiConstants;

public class GraphsTest {

	/**
	 * Parent handed to the graph constructors; it is never put into a window.
	 */
	private final JPanel parent = new JPanel();

	@Test
	public void anovaRatioGraphBorderLiesAtTheSsbShare() {
		// SSB = 54, SSW = 14 (see AnovaTablesTest): border at 0.88 * 54 / 68 * 200 = 140
		AnovaRatioGraph ratio = new AnovaRatioGraph(values(1, 3), values(4, 6), values(6, 7, 8, 9, 10), null, null);
		ratio.setSize(200, 50);
		// Before graphChange, x 120 lies left of the later border at 140 yet still shows
		// VNITRNI_COLOR; the SSB share appears only after graphChange.
		assertEquals(GuiConstants.VNITRNI_COLOR, pixel(ratio, 120, 25));
		ratio.graphChange();
		// Pixels two to each side of 140 pin the border down within rounding.
		assertEquals(GuiConstants.MEZITRIDNI_COLOR, pixel(ratio, 138, 25));
		assertEquals(GuiConstants.VNITRNI_COLOR, pixel(ratio, 142, 25));
	}

	@Test
	public void histogramClickAddsReplacesAndRemovesRoundedBars() {
		// x and y 0..10 on 440 x 440: 36 px per unit from 40
		Histogram histogram = new Histogram(0, 10, 1, 1, 0, 10, 1, 1, true, parent);
		histogram.setSize(440, 440);
		// 3.3 and 4.4 in data units: x = 40 + 118.8, rounded to 159 by click, and y is counted up
		// from the plot bottom at 400. The stored bar is expected rounded to (3, 4).
		click(histogram, 40 + 36 * 3.3f, 400 - 36 * 4.4f, MouseEvent.BUTTON1);
		assertEquals(1, histogram.getPointList().size());
		assertEquals(new Point(3f, 4f), histogram.getPointList().get(0));
		// 2.8 also rounds to column 3, so this click replaces the bar's height with 6 rather than
		// adding a second bar.
		click(histogram, 40 + 36 * 2.8f, 400 - 36 * 6.2f, MouseEvent.BUTTON1);
		assertEquals(1, histogram.getPointList().size());
		assertEquals(new Point(3f, 6f), histogram.getPointList().get(0));
		// The right button removes the bar in column 3 even though the click's height, 1, differs
		// from the bar's 6.
		click(histogram, 40 + 36 * 3f, 400 - 36 * 1f, MouseEvent.BUTTON3);
		assertTrue(histogram.getPointList().isEmpty());
		// a right button moved a little between press and release gets no click, and adds nothing
		histogram.mouseReleased(new MouseEvent(histogram, MouseEvent.MOUSE_RELEASED, 0, 0, 40 + 36 * 6,
				400 - 36 * 5, 1, false, MouseEvent.BUTTON3));
		assertTrue(histogram.getPointList().isEmpty());
	}

	@Test
	public void animationHistogramCountsFrequenciesAndAnimatesAddedPoints() throws Exception {
		AnimationHistogram histogram = new AnimationHistogram(0, 10, 1, 0, 10, 1, true, true, false, parent, "x", "n");
		ArrayList<Point> full = values(2, 2, 5);
		for (int i = 0; i < 12; i++) {
			full.add(new Point(7f, 0f));
		}
		// The full list is counted into one point per integer 0..10, eleven points with the
		// frequency as Y: two 2s give (2, 2), twelve 7s give (7, 12), and the missing 6 gives (6,
		// 0). The Y axis end grows to the largest count, 12.
		histogram.setFullPointList(full);
		assertEquals(11, histogram.getPointList().size());
		assertEquals(new Point(2, 2), histogram.getPointList().get(2));
		assertEquals(new Point(5, 1), histogram.getPointList().get(5));
		assertEquals(new Point(7, 12), histogram.getPointList().get(7));
		assertEquals(new Point(6, 0), histogram.getPointList().get(6));
		assertEquals(12f, histogram.getCooSystem().getYAxis().getEndPoint(), 0);

		// The latch waits at most 20 seconds for the done listener, and the frame is disposed even
		// if the wait fails. Animating 5 and 9 raises their counts to 2 and 1, and the full list
		// grows from 15 to 17.
		JFrame frame = new JFrame();
		frame.add(histogram);
		frame.setSize(400, 300);
		frame.setVisible(true);
		CountDownLatch done = new CountDownLatch(1);
		histogram.addHistogramAnimationDone(done::countDown);
		histogram.setPointsToAnimate(values(5, 9));
		try {
			assertTrue(done.await(20, TimeUnit.SECONDS));
		} finally {
			frame.dispose();
		}
		assertEquals(new Point(5, 2), histogram.getPointList().get(5));
		assertEquals(new Point(9, 1), histogram.getPointList().get(9));
		assertEquals(17, histogram.getFullPointList().size());
	}

	@Test
	public void boxPlotDrawsQuartilesWhiskersAndOutliersOfTheHistogramData() {
		// values 2, 4, 5, 5, 8, 19: quartiles 4, 5, 8; fences -2 and 14; whiskers 2 and 8; outlier 19
		ArrayList<Point> histogramData = new ArrayList<Point>();
		// The box plot reads the same list it is given, filled after construction; the point (5,
		// 2) counts as two 5s, giving the six values 2, 4, 5, 5, 8, 19.
		BoxPlot boxPlot = new BoxPlot(0, 20, 5, 1, parent, histogramData);
		histogramData.addAll(java.util.Arrays.asList(new Point(2, 1), new Point(4, 1), new Point(5, 2),
				new Point(8, 1), new Point(19, 1)));
		boxPlot.graphChange();
		// 440 x 200: x = 40 + 18 v; box from y 70 to 130, whiskers and outliers at y 100
		boxPlot.setSize(440, 200);
		BufferedImage image = paint(boxPlot);
		int black = Color.BLACK.getRGB();
		// Each quartile is a black vertical line crossing the box at y 80: x(4) = 112, x(5) = 130,
		// x(8) = 184.
		for (float quartile : new float[] {4, 5, 8}) {
			assertEquals(black, image.getRGB(x(quartile), 80));
		}
		// At 6.5, between median and upper quartile, the box fill shows.
		assertEquals(GuiConstants.HISTOGRAM_COLUMN_COLOR.getRGB(), image.getRGB(x(6.5f), 80));
		// Whisker end at 2 (x 76), whisker line at 3 on the centre row, and outlier 19 (x 382) as
		// a mark reaching y 97 and two pixels right. The fence 14 (x 292) shows background, and
		// orange sits at 43 / 6, the mean of the six values (x 169).
		assertEquals(black, image.getRGB(x(2), 95));
		assertEquals(black, image.getRGB(x(3), 100));
		assertEquals(black, image.getRGB(x(19), 97));
		assertEquals(black, image.getRGB(x(19) + 2, 100));
		assertEquals(GuiConstants.GRAPH_BG_COLOR.getRGB(), image.getRGB(x(14), 100));
		assertEquals(Color.ORANGE.getRGB(), image.getRGB(x(43f / 6), 95));
	}

	@Test
	public void buttonSaveLoadsColumnPairsIntoEachGraphAndSkipsEmptyFields() {
		// The expected lists show the first graph taking two points and the second only one, with
		// empty fields expected to give no point.
		Graph first = new Graph(0, 20, 10, 10, 0, 20, 10, 10, true, parent);
		Graph second = new Graph(0, 20, 10, 10, 0, 20, 10, 10, true, parent);
		new ButtonSave("test", "korelace", new Graph[] {first, second}).doClick();
		assertEquals(java.util.Arrays.asList(new Point(1, 2), new Point(5, 6)), first.getPointList());
		assertEquals(java.util.Arrays.asList(new Point(3.5f, 4f)), second.getPointList());
	}

	/**
	 * Pixel column of a value on the box plot's 0..20 axis: 360 px over 20 units is 18 px per unit
	 * from the margin, so 19 gives 382.
	 */
	private static int x(float value) {
		return Math.round(40 + 18 * value);
	}

	/**
	 * Calls mouseClicked directly, bypassing the event queue; the coordinates are rounded to whole
	 * pixels first.
	 */
	private static void click(Graph graph, float x, float y, int button) {
		graph.mouseClicked(new MouseEvent(graph, MouseEvent.MOUSE_CLICKED, 0, 0, Math.round(x), Math.round(y), 1,
				false, button));
	}

	/**
	 * Black is preset on the graphics, so drawing that sets no colour of its own comes out black;
	 * the panel need not be shown.
	 */
	private static BufferedImage paint(JPanel panel) {
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.BLACK);
		panel.paint(g);
		g.dispose();
		return image;
	}

	private static Color pixel(JPanel panel, int x, int y) {
		return new Color(paint(panel).getRGB(x, y));
	}
}
