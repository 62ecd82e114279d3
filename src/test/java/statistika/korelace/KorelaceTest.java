/*
 * Runs the Korelace program end to end: startProgram builds the GUI into a frame with the cs_CZ
 * locale, finds the KorelacePanel and reads its private graph and label fields by reflection. Each
 * test then clicks buttons, types keys or sends mouse events and checks the points, the result,
 * the message and the smile icon. Expected messages are built from the same resource bundle keys
 * the GUI uses, and the frame is disposed after each test.
 */
package statistika.korelace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static statistika.TestHelpers.find;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import statistika.gui.GuiConstants;
import statistika.gui.StatistikaLabel;
import statistika.gui.graph.Graph;
import statistika.gui.graph.Point;
import statistika.mathutil.BasicOperation;

/** Korelace as main() joins it: KorelaceController.initGui into a JFrame. */
public class KorelaceTest {

	private final ResourceBundle rb = ResourceBundle.getBundle("resources.gui_labels");
	private JFrame frame;
	private KorelacePanel panel;
	private Graph graph;
	private StatistikaLabel odhad;
	private StatistikaLabel vysledek;
	private StatistikaLabel message;

	@Before
	public void startProgram() throws Exception {
		frame = new JFrame();
		frame.setMinimumSize(GuiConstants.KORELACE_FRAME_DIMENSION);
		new KorelaceController().initGui(new Locale("cs", "CZ"), frame);
		// The private fields are looked up by their declared names, so renaming them in
		// KorelacePanel breaks these tests.
		panel = find(frame.getContentPane(), KorelacePanel.class).get(0);
		graph = (Graph) field("graph");
		odhad = (StatistikaLabel) field("odhadKorelaceField");
		vysledek = (StatistikaLabel) field("vyhodnoceniKorelaceField");
		message = (StatistikaLabel) field("messageLabel");
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void dataButtonLoadsCsvAndEvaluationShowsCoefficient() throws Exception {
		button("DATA1").doClick();
		// The test reads the same resource itself and expects the graph's points in the file's
		// order.
		List<Point> expected = readCsv("/resources/KORELACE_DATA1.csv");
		assertEquals(expected, graph.getPointList());

		// The coefficient is recomputed with BasicOperation, so this checks the panel's wiring
		// rather than the formula; the estimate uses a decimal comma. The message holds the
		// absolute difference and that difference as a percentage of r: r = 0.95 would give 0.05
		// and about 5.26 %.
		float r = BasicOperation.getKorelace(graph.getPointList());
		float diff = Math.abs(r - 0.9f);
		evaluate("0,9");
		assertEquals(BasicOperation.formatNumber(r), vysledek.getPlainText());
		assertEquals(rb.getString("KORELACE_OK_MALY") + " " + BasicOperation.formatNumber(diff) + ", "
				+ rb.getString("TO_JE") + " " + BasicOperation.formatNumber(diff / Math.abs(r) * 100) + " %",
				message.getPlainText());
		assertSmile("OkSmile.png");

		// A graph change clears the result, the estimate and the message and hides the smile.
		graph.fireGraphChange();
		assertEquals("", vysledek.getPlainText());
		assertEquals("", odhad.getPlainText());
		assertEquals("", message.getPlainText());
		assertFalse(panel.smileButton.isVisible());
	}

	@Test
	public void evaluationMessageAndSmileFollowEachRule() throws Exception {
		button("DATA1").doClick();
		// An empty estimate, an out-of-range 1.5 and a negative guess on DATA1 each get their own
		// message; 0,3 gets the percentage message but the neutral smile, unlike 0,9.
		evaluate("");
		assertMessage("KORELACE_BEZ_ODHADU", "NeutralSmile.png");
		evaluate("1,5");
		assertMessage("KORELACE_BAD_RANGE", "BadSmile.png");
		evaluate("-0,5");
		assertMessage("KORELACE_BAD_POSITIVE", "BadSmile.png");
		evaluate("0,3");
		assertTrue(message.getPlainText().endsWith(" %"));
		assertSmile("NeutralSmile.png");

		button("DATA2").doClick();
		// A positive guess on DATA2 gets KORELACE_BAD_NEGATIVE.
		evaluate("0,5");
		assertMessage("KORELACE_BAD_NEGATIVE", "BadSmile.png");

		button("DATA6").doClick();
		float r = BasicOperation.getKorelace(graph.getPointList());
		// DATA6 has |r| <= 0.1: a guess of 0.5 then gets KORELACE_LIN_ZAVISLOST, while 0.05 gets
		// the difference alone, without the percentage part.
		assertTrue(Math.abs(r) <= 0.1);
		evaluate("0,5");
		assertMessage("KORELACE_LIN_ZAVISLOST", "BadSmile.png");
		evaluate("0,05");
		assertEquals(rb.getString("KORELACE_OK_MALY") + " " + BasicOperation.formatNumber(Math.abs(r - 0.05f)),
				message.getPlainText());
		assertSmile("OkSmile.png");
	}

	@Test
	public void mouseAddsRemovesAndResetClearsPoints() throws Exception {
		// A quarter of the way into a plot area 40 px in from each side; with axes 0..20, a 480 px
		// wide graph gives x = 140, which maps to (140 - 40) * 20 / 400 = 5.
		int x = 40 + (graph.getWidth() - 80) / 4;
		int y = graph.getHeight() / 2;
		click(x, y, MouseEvent.BUTTON1);
		assertEquals(1, graph.getPointList().size());
		Point p = graph.getPointList().get(0);
		// The 0.006 tolerance absorbs rounding of the stored point, which is expected to be
		// rounded already by BasicOperation.round.
		assertEquals((x - 40) * 20f / (graph.getWidth() - 80), p.X, 0.006);
		assertEquals((graph.getHeight() - y - 40) * 20f / (graph.getHeight() - 80), p.Y, 0.006);
		assertEquals(p.X, BasicOperation.round(p.X));

		// A right click at the same place removes the point; two left clicks 50 px apart give two
		// points, which the reset button clears.
		click(x, y, MouseEvent.BUTTON3);
		assertTrue(graph.getPointList().isEmpty());

		click(x, y, MouseEvent.BUTTON1);
		click(x + 50, y, MouseEvent.BUTTON1);
		assertEquals(2, graph.getPointList().size());
		button(rb.getString("RESET")).doClick();
		assertTrue(graph.getPointList().isEmpty());
	}

	@Test
	public void estimateFieldTakesOnlyNumbersAndEnterEvaluates() throws Exception {
		button("DATA1").doClick();
		// Typed letters are rejected, while minus, digits and the comma are accepted; Enter, sent
		// as a key press, evaluates, and -0,5 on DATA1 gets KORELACE_BAD_POSITIVE.
		type('a');
		assertEquals("", odhad.getPlainText());
		for (char c : "-0,5".toCharArray()) {
			type(c);
		}
		assertEquals("-0,5", odhad.getPlainText());
		odhad.dispatchEvent(new KeyEvent(odhad, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals(rb.getString("KORELACE_BAD_POSITIVE"), message.getPlainText());
	}

	@Test
	public void aboutAndHelpButtonsSwitchPages() throws Exception {
		JScrollPane about = page("mi21.png");
		JScrollPane help = page("Korelace_help.jpg");
		JButton aboutButton = button(rb.getString("O_PROJEKTU"));
		JButton helpButton = button(rb.getString("NAPOVEDA"));

		// While the about page shows, its button reads APLIKACE; help then replaces it, and a
		// second click on help returns to the panel.
		aboutButton.doClick();
		assertTrue(about.isVisible());
		assertFalse(panel.isVisible());
		assertEquals(rb.getString("APLIKACE"), aboutButton.getText());
		helpButton.doClick();
		assertTrue(help.isVisible());
		assertFalse(about.isVisible());
		assertEquals(rb.getString("O_PROJEKTU"), aboutButton.getText());
		helpButton.doClick();
		assertTrue(panel.isVisible());
		assertFalse(help.isVisible());
		assertEquals(rb.getString("NAPOVEDA"), helpButton.getText());
	}

	@Test
	public void appletInitWithLocaleParameterBuildsThePanel() {
		// The controller runs as an applet: the stub answers only the Locale parameter with "cs"
		// and null otherwise, and init is expected to build one KorelacePanel and six ButtonSave
		// buttons.
		KorelaceController applet = new KorelaceController();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return "Locale".equals(name) ? "cs" : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.init();
		assertEquals(1, find(applet.getContentPane(), KorelacePanel.class).size());
		assertEquals(6, find(applet.getContentPane(), statistika.gui.graph.ButtonSave.class).size());
	}

	private void evaluate(String estimate) {
		odhad.setText(estimate);
		panel.vyhodnoceniButton.doClick();
	}

	private void assertMessage(String key, String smile) {
		assertEquals(rb.getString(key), message.getPlainText());
		assertSmile(smile);
	}

	/**
	 * An icon is recognised by the end of its ImageIcon description, compared with the image file
	 * name.
	 */
	private void assertSmile(String smile) {
		assertTrue(panel.smileButton.isVisible());
		assertTrue(((ImageIcon) panel.smileButton.getIcon()).getDescription().endsWith(smile));
	}

	private void click(int x, int y, int button) {
		// dispatchEvent delivers it to the graph's registered mouse listeners.
		graph.dispatchEvent(new MouseEvent(graph, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false, button));
	}

	/**
	 * invokeAndWait returns only after the key event has been handled on the event dispatch
	 * thread.
	 */
	private void type(char c) throws Exception {
		// the caret follows document changes made on the event dispatch thread only
		SwingUtilities.invokeAndWait(() -> odhad.dispatchEvent(
				new KeyEvent(odhad, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c)));
	}

	/**
	 * Returns the first button whose text matches: DATA buttons by their literal labels, the
	 * others by bundle texts.
	 */
	private JButton button(String text) {
		for (JButton b : find(frame.getContentPane(), JButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private JScrollPane page(String image) {
		for (JScrollPane pane : find(frame.getContentPane(), JScrollPane.class)) {
			Component view = pane.getViewport().getView();
			if (view instanceof JLabel && ((ImageIcon) ((JLabel) view).getIcon()).getDescription().endsWith(image)) {
				return pane;
			}
		}
		throw new AssertionError("no page " + image);
	}

	private Object field(String name) throws Exception {
		Field f = KorelacePanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(panel);
	}

	/**
	 * Reads the x;y lines with the platform charset and a plain split; unlike CSVReader, an empty
	 * field here would throw.
	 */
	private static List<Point> readCsv(String path) throws Exception {
		List<Point> points = new ArrayList<Point>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(KorelaceTest.class.getResourceAsStream(path)));
		for (String line; (line = reader.readLine()) != null;) {
			String[] xy = line.split(";");
			points.add(new Point(Float.valueOf(xy[0]), Float.valueOf(xy[1])));
		}
		return points;
	}
}
