package statistika.gui;

import java.awt.Color;
import java.awt.Dimension;

/**
 * Shared colours, sizes, content types and slider settings, all held as static members.
 */
public class GuiConstants {

	/**
	 * Background color
	 */
	public static final Color BG_COLOR = new Color(238, 236, 225);
	
	/**
	 * Colour of the line border drawn by StatistikaLabel.createThinBoarder.
	 */
	public static final Color BORDER_COLOR = Color.BLACK;
	/**
	 * Histogram graph column color
	 */
	public static final Color HISTOGRAM_COLUMN_COLOR = new Color(194, 214, 155);
	/**
	 * Main button dimension - dimension of button on the opening panel
	 */
	public static final Dimension MAIN_BUTTON_DIMENSION = new Dimension(100, 25);
	/**
	 * Anova frame dimension - dimension of the analysa variance frame
	 */
	public static final Dimension ANOVA_FRAME_DIMENSION = new Dimension(800,
			700);
	/**
	 * Hustota frame dimension - dimension of the hustota rozdeleni frame
	 */
	public static final Dimension HUSTOTA_FRAME_DIMENSION = new Dimension(800,
			500);
	/**
	 * Charakteristiky frame dimension - dimension of the charakteristiky usporandych statistik frame
	 */
	public static final Dimension CHARAKTERISTIKY_FRAME_DIMENSION = new Dimension(
			850, 700);
	/**
	 * Interval frame dimension
	 */
	public static final Dimension INTERVAL_FRAME_DIMENSION = new Dimension(800,
			600);
	/**
	 * Korelace frame dimension
	 */
	public static final Dimension KORELACE_FRAME_DIMENSION = new Dimension(800,
			800);
	/**
	 * HTML content type
	 */
	public static final String CONTENT_HTML = "text/html";
	/**
	 * RTF content type
	 */
	public static final String CONTENT_RTF = "text/rtf";
	/**
	 * Plain text content type
	 */
	public static final String CONTENT_PLAIN = "text/plain";
	/**
	 * Cele cislo format for DecimalFormat class
	 */
	public static final String CELE_CISLO_MASK = "#######0";
	/**
	 * Number of buttons for showing a graph in graphControlPanel.
	 */
	public final static int NUM_OF_GRAPH_BUTTONS = 6;
	
	/**
	 * REGRESE_LINES_COLOR also has five entries.
	 */
	public final static int NUM_OF_REGRESE_ATEMPTS = 5;

	public final static int PANEL_WIDTH = 350;

	public final static int PANEL_HEIGHT_TOP = 200;

	public final static int PANEL_HEIGHT_BOTTOM = 150;

	public final static int GRAPH_HEIGHT = 300;

	public final static int GRAPH_WIDTH = 350;

	/**
	 * FRAME_WIDTH and FRAME_HEIGHT are not final, so an assignment anywhere changes them for every
	 * reader.
	 */
	public static int FRAME_WIDTH = 800;

	public static int FRAME_HEIGHT = 600;

	/**
	 * Row header width in statistical table
	 */
	public final static int ROW_HEADER_WIDTH = 100;
	/**
	 * Width of last column in statistical table
	 */
	public final static int COLUMN_SOUCET_WIDTH = 60;
	/**
	 * Height of statistical table rows
	 */
	public final static int ROW_HEIGHT = 20;

	public final static int FIELD_WIDTH = 80;

	public final static int FIELD_HEIGHT = 25;

	public final static Dimension REGRESE_RIGHT_PANEL_DIMENSION = new Dimension(
			210, 325);
	/**
	 * Charakteristiky usporadanych statistik panel - upper panel header 
	 * background color
	 */
	public final static Color HEADER_COLOR = new Color(253, 233, 217);
	
	/**
	 * Same RGB as HEADER_COLOR, but kept as a separate constant so either one can change on its
	 * own.
	 */
	public final static Color PANEL_BG_COLOR = new Color(253, 233, 217);

	/**
	 * Same RGB as ODHAD_LABEL_COLOR and CHARAKTERISTIKY_TABLE_HEADER_1.
	 */
	public final static Color GRAPH_BG_COLOR = new Color(234, 241, 221);


	/**
	 * Interval mezi sloupci ucitele MEZITRIDNI_COLOR bude mit nahradu ZTV
	 */
	public final static Color MEZITRIDNI_COLOR = new Color(194, 214, 155);

	/**
	 * Interval uvnitr sloupcu ucitele VNITRNI_COLOR bude mit nahradu ZTV
	 */
	public final static Color VNITRNI_COLOR = new Color(250, 191, 143);

	/**
	 * Background of the image panels and their labels in AbstractController.
	 */
	public final static Color TABLE_BG_COLOR = Color.WHITE;

	public final static Color ODHAD_FIELD_COLOR = new Color(242, 219, 219);

	public final static Color ODHAD_LABEL_COLOR = new Color(234, 241, 221);

	public final static Color KORELACE_REALIZACE_BG_COLOR = new Color(255, 255,
			0);

	public final static Color ODHAD_LINE_COLOR = Color.BLACK;

	/**
	 * Holds five colours: blue, green, red, purple and yellow.
	 */
	public final static Color[] REGRESE_LINES_COLOR = { new Color(0, 0, 255),
			new Color(0, 255, 0), new Color(255, 0, 0), new Color(153, 0, 102),
			new Color(255, 255, 51) };

	/**
	 * Charakteristiky usporadanych statistik panel - header background color
	 */
	public final static Color CHARAKTERISTIKY_TABLE_HEADER_1 = new Color(234, 241, 221);
	
	/**
	 * Charakteristiky usporadanych statistik panel - started data background color
	 */
	public final static Color CHARAKTERISTIKY_TABLE_HEADER_2 = new Color(253, 233, 217);
	
	public final static Dimension FIRST_ROW_DIMENSION = new Dimension(100, 25);

	public final static Dimension SECOND_ROW_DIMENSION = new Dimension(150, 25);

	public final static Dimension THIRD_ROW_DIMENSION = new Dimension(60, 25);

	public final static Dimension TAB1_DIMENSION = new Dimension(650, 110);

	public final static Dimension TAB2_DIMENSION = new Dimension(150, 110);

	public final static Dimension CHARAKTERYSTIKY_PANEL_DIMENSION = new Dimension(350,
			360);

	/**
	 * The slider covers the range 0 to 27. Both SLIDER_INIT (8) and SLIDER_DEFAULT_VALUE (10) fall
	 * inside it.
	 */
	public final static int SLIDER_MIN = 0;

	public final static int SLIDER_MAX = 27;

	public final static int SLIDER_INIT = 8;

	/**
	 * A spacing of 1 for both major and minor ticks puts a tick on every integer value.
	 */
	public final static int MAJOR_SPACING = 1;

	public final static int MINOR_SPACING = 1;

	public final static Dimension INTERVAL_LIST_MIN_DIMENSION = new Dimension(
			120, 300);

	public final static Color ROZDELENI_PRUMERU_PDF_COLOR = Color.RED;
	
	public final static int CHARAKTERISTIKY_PANEL_ROW_HEIGHT = 20;
	
	public final static Dimension CHARAKTERISTIKY_PANEL_SECOND_ROW_DIMENSION = new Dimension(
			150, 20);

	public final static Dimension CHARAKTERISTIKY_PANEL_THIRD_ROW_DIMENSION = new Dimension(
			60, 20);
	
	/**
	 * Minimum, preferred and maximum are equal, so a layout that honours all three keeps the
	 * histogram at 300x200.
	 */
	public static final Dimension HISTOGRAM_MIN_DIMENSION = new Dimension(300, 200);
	public static final Dimension HISTOGRAM_PREF_DIMENSION = new Dimension(300, 200);
	public static final Dimension HISTOGRAM_MAX_DIMENSION = new Dimension(300, 200);
	
	/**
	 * Equal minimum, preferred and maximum fix this panel at 160x250.
	 */
	public static final Dimension CHARAKTERISTIKY_PANEL_MIN_DIMENSION = new Dimension(160, 250);
	public static final Dimension CHARAKTERISTIKY_PANEL_PREF_DIMENSION = new Dimension(160, 250);
	public static final Dimension CHARAKTERISTIKY_PANEL_MAX_DIMENSION = new Dimension(160, 250);
	
	public static final Dimension HUSTOTA_BUTTON_DIMENSION = new Dimension(100, 25);
	public static final int SLIDER_DEFAULT_VALUE = 10;
}
