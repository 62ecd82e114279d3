/*
 * Builds a Swing panel that lays out one or more JTables with GridBagLayout: a main table in a
 * scroll pane on top and, depending on the constructor, an SSB table below it, plus a one-column
 * sum table and a small summary table on the right. Each constructor wraps its models in JTables,
 * sets a common row height and background, and stores the row-name arrays in fields before calling
 * one initGui overload. Those overloads build their scroll panes through getPointTable, which
 * always wraps the table field, and getSSBPane, which adds a column of row labels. Both helpers
 * read the fields, so the fields must be filled before initGui runs.
 */
package statistika.gui.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;

import statistika.gui.GuiConstants;
import statistika.gui.graph.Point;
import statistika.gui.table.models.TableModelSSB1;
import statistika.gui.table.renderers.ColorRenderer;
import statistika.gui.table.renderers.HeaderRenderer;
import statistika.gui.table.renderers.NumberRenderer;

/**
 * Panel s tabulkou vyuzivajici JTable a standardni Models, pripadne s tabulkou ssb,
 * cely panel se vklada do jineho panelu jako zaklad zobrazeni tabulky
 */
public class TablePanel extends JPanel {

	private static final long serialVersionUID = -2864703069190779481L;
	/**
	 * Main table. getPointTable wraps this field rather than a parameter, so it must be assigned
	 * before any initGui or getPointTable call.
	 */
	JTable table = null;

	JTable rowHeader;
	/**
	 * rowNames1 labels the main table: getPointTable shows only its first entry, while the
	 * corner-name layout shows one label per entry. rowNames2 labels the SSB table rows.
	 */
	String[] rowNames1;
	String[] rowNames2;
	/**
	 * Shared default size, applied to the whole panel by the first two constructors and to the
	 * main scroll pane by the three-table layout.
	 */
	Dimension dimension = new Dimension(350, 200);
	
	public JTable getTable() {
		return table;
	}

	/**
	 * Vytvori panel s tabulkou, tabulkou ssb a tabulkou hlavnich statistik.
	 * Pokud je atm nebo tmSSB null, throws NullPointerException
	 *
	 * @param atm
	 * 				model pro zakladni tabulku
	 * @param rowNames1
	 * 				skupiny pro zakladni tabulku
	 * @param tmSSB
	 * 				model pro tabulku ssb
	 * @param rowNames2
	 * 				parametry pro ssb
	 * @param tmMain
	 * 				hlavni statistiky
	 * @param color
	 * 				barva posledni bunky tabulky hlavnich statistik
	 * 
	 */
	public TablePanel(AbstractTableModel atm, String[] rowNames1,
			AbstractTableModel tmSSB, String[] rowNames2,
			AbstractTableModel tmMain, Color color) {
		super();
		// tmMain, rowNames1 and rowNames2 are not checked here. Null row names only mean the
		// helpers add no row header.
		if (atm != null && tmSSB != null) {
			this.table = new JTable(atm);
			JTable ssbTable = new JTable(tmSSB);
			JTable ssbMainTable = new JTable(tmMain);
			ssbTable.setRowHeight(GuiConstants.ROW_HEIGHT);
			table.setRowHeight(GuiConstants.ROW_HEIGHT);
			ssbMainTable.setRowHeight(GuiConstants.ROW_HEIGHT);
			this.setPreferredSize(dimension);
			this.setBackground(GuiConstants.PANEL_BG_COLOR);
			this.setOpaque(false);
			this.rowNames1 = rowNames1;
			this.rowNames2 = rowNames2;
			// Places the main table top-left, the SSB table below it, the sum column top-right and
			// the main statistics bottom-right.
			initGui(table, ssbTable, ssbMainTable,color);

		} else
			throw new NullPointerException();
	}

	/**
	 * 
	 * 
	 * @param atm
	 *            				model tabulku s daty
	 * @param rowNames1
	 * 								seznam zakladnich nazvu skupin 
	 * @param tmSSB
	 * @param rowNames2
	 * @param cornerName
	 * 							nazev pro roh tabulky
	 * 
	 * @throws NullPointerException pokud je atm, rowNames1, tmSSB nebo rowNames2 null
	 */
	public TablePanel(AbstractTableModel atm, String[] rowNames1,
			AbstractTableModel tmSSB, String[] rowNames2, String cornerName) {
		super();
		// The row names are required here because the corner-name layout reads the row header that
		// getSSBPane installs only when names are given. Without them, getRowHeader() would return
		// null.
		if (atm != null && rowNames1 != null && tmSSB != null
				&& rowNames2 != null) {
			this.table = new JTable(atm);
			JTable ssbTable = new JTable(tmSSB);
			ssbTable.setRowHeight(GuiConstants.ROW_HEIGHT);
			table.setRowHeight(GuiConstants.ROW_HEIGHT);
			this.setPreferredSize(dimension);
			this.setBackground(GuiConstants.PANEL_BG_COLOR);
			this.rowNames1 = rowNames1;
			this.rowNames2 = rowNames2;
			// Unlike the other constructors, this one leaves the panel opaque, so the background
			// color is painted.
			initGui(table, ssbTable, cornerName);

		} else {
			throw new NullPointerException();
		}

	}

	/**
	 * @param atm
	 *            model tabulku v scrollovacím panelu
	 * @param tmSSB
	 *            model SSB tabuly (scrollovací panel)
	 * @param color
	 * @param tableDimension
	 *            velikost zakladni tabulky
	 */
	public TablePanel(AbstractTableModel atm, AbstractTableModel tmSSB,
			Color color, Dimension tableDimension) {
		// No row names are stored, so both rowNames fields stay null: getPointTable adds no row
		// header and getSSBPane adds no row labels. The panel gets no preferred size of its own.
		super();
		
		if (atm != null && tmSSB != null) {

			this.table = new JTable(atm);
			JTable ssbTable = new JTable(tmSSB);
			ssbTable.setRowHeight(GuiConstants.ROW_HEIGHT);
			table.setRowHeight(GuiConstants.ROW_HEIGHT);
			this.setBackground(GuiConstants.PANEL_BG_COLOR);
			this.setOpaque(false);
			initGui(table, ssbTable, color, tableDimension);

		} else
			throw new NullPointerException();
	}
	
	/**
	 * @param atm
	 * @param color
	 * @param d
	 */
	public TablePanel(AbstractTableModel atm,Color color,Dimension d) {
		// Single-table variant. A null d leaves the scroll pane without a preferred or minimum
		// size.
		if (atm != null) {

			this.table = new JTable(atm);
			table.setDefaultRenderer(Object.class, new NumberRenderer());
			this.table.setRowHeight(GuiConstants.ROW_HEIGHT);
			this.setBackground(GuiConstants.PANEL_BG_COLOR);
			this.setOpaque(false);
			this.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.5;
			gbc.weighty = 0.5;
			gbc.gridheight = 1;
			gbc.gridwidth = 1;
			gbc.gridx = 0;
			gbc.gridy = 0;
			JScrollPane pointPane = this.getPointTable(d);
			this.add(pointPane, gbc);
			
		} else
			throw new NullPointerException();
	}

	/**
	 * The main pane's weighty 0.5 takes all extra height, while the SSB pane below, with weighty 0
	 * and horizontal fill, keeps its preferred height.
	 */
	private void initGui(JTable table, JTable ssbTable, Color color, Dimension tableDimension) {
		ssbTable.setDefaultRenderer(Object.class, new NumberRenderer());
		table.setDefaultRenderer(Object.class, new NumberRenderer());
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		JScrollPane pointPane = this.getPointTable(tableDimension);
		// Overrides the AS_NEEDED policy set in getPointTable. With both stacked panes always
		// showing a vertical bar, they reserve the same scrollbar width.
		pointPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.add(pointPane, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.5;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		JScrollPane ssbPane = this.getSSBPane(ssbTable, dimension, rowNames2);
		ssbPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.add(ssbPane, gbc);

	}

	/**
	 * Here the main table goes through getSSBPane instead of getPointTable. It therefore gets one
	 * label per rowNames1 entry and cornerName in the upper-left corner, and no header renderers
	 * from getPointTable.
	 */
	private void initGui(JTable table, JTable ssbTable, String cornerName) {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.5;
		// The main pane takes the extra height (0.9), and the SSB pane below (weighty 0) stays at
		// its preferred height.
		gbc.weighty = 0.9;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		ssbTable.setDefaultRenderer(Object.class, new NumberRenderer());
		table.setDefaultRenderer(Object.class, new NumberRenderer());
		gbc.gridx = 0;
		gbc.gridy = 0;
		
		JScrollPane pointPane = this.getSSBPane(table, dimension, rowNames1);
		HeaderRenderer hr = new HeaderRenderer();
		hr.setText(cornerName);
		pointPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, hr);
		// The parameter is not final, so it is copied to a final local for the anonymous listener
		// to capture.
		final JTable tmptable = table;
		pointPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		
		// row heights of the table follow the height of the row header labels
		if(pointPane.getRowHeader().getComponent(0) instanceof JPanel){
			JPanel panel = (JPanel)pointPane.getRowHeader().getComponent(0);
			panel.getComponent(0).setBackground(GuiConstants.MEZITRIDNI_COLOR);
			panel.getComponent(1).setBackground(GuiConstants.VNITRNI_COLOR);
			panel.getComponent(0).addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					tmptable.setRowHeight(e.getComponent().getHeight());
				};
			});
		}
		
		this.add(pointPane, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.5;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		JScrollPane ssbPane = this.getSSBPane(ssbTable, dimension, rowNames2);
		
		
		this.add(ssbPane, gbc);

	}

	private void initGui(JTable table, JTable ssbTable, JTable ssbmainTable,
			Color color) {
		ssbTable.setDefaultRenderer(Object.class, new NumberRenderer());
		table.setDefaultRenderer(Object.class, new NumberRenderer());
		ssbmainTable.setDefaultRenderer(Object.class, new NumberRenderer());
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.5;
		gbc.weighty = 0.5;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;

		JScrollPane pointPane = this.getPointTable(dimension);
		pointPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.add(pointPane, gbc);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.5;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		JScrollPane ssbPane = this.getSSBPane(ssbTable, dimension, rowNames2);
		ssbPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.add(ssbPane, gbc);

		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 0.0;
		gbc.weighty = 0.5;
		// weightx 0 keeps the sum column at its preferred width, while the main pane takes the
		// extra width.
		this.add(getSoucetPane(), gbc);

		JScrollPane ssbMainPane = new JScrollPane(ssbmainTable);
		// Without a header the pane shows only data rows, which the height computed below assumes.
		ssbmainTable.setTableHeader(null);
		// color last cell
		int[][] coo = new int[1][2];
		// Holds one [row, column] pair for the last cell: for example, 3 rows and 2 columns give
		// {2, 1}.
		coo[0] = new int[] { ssbmainTable.getRowCount() - 1,
				ssbmainTable.getColumnCount() - 1 };
		// Replaces the NumberRenderer set earlier for Object columns, so this table is drawn only
		// by the ColorRenderer.
		ssbmainTable.setDefaultRenderer(Object.class, new ColorRenderer(color,
				coo));
		// Each row costs its height plus margin, then one pixel per row is taken back and 3 are
		// added. For example, a row height of 20, JTable's default margin of 1 and 2 rows give
		// 21*2 + 3 - 2 = 43.
		Dimension d = new Dimension(
				/* width */GuiConstants.COLUMN_SOUCET_WIDTH,
				/* height */
				((ssbmainTable.getRowHeight() + ssbmainTable.getRowMargin()) * ssbmainTable
						.getRowCount())
						+ 3 - ssbmainTable.getRowCount());
		// Setting preferred, minimum and maximum to the same size, together with fill NONE, keeps
		// the pane at exactly this size.
		ssbMainPane.setPreferredSize(d);
		ssbMainPane.setMinimumSize(d);
		ssbMainPane.setMaximumSize(d);
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.weightx = 0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		this.add(ssbMainPane, gbc);

	}

	/**
	 * The argument only sizes the pane, and null skips sizing. If rowNames1 is set, the row header
	 * is one label with its first entry, so an empty array would throw. Every column gets its own
	 * HeaderRenderer, and resizing is absorbed by the last column.
	 */
	private JScrollPane getPointTable(Dimension dimension) {

		JScrollPane jsp = new JScrollPane(this.table);
		jsp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		jsp.setColumnHeaderView(this.table.getTableHeader());
		if (dimension != null) {
			jsp.setPreferredSize(dimension);
			jsp.setMinimumSize(dimension);
		}
		if (this.rowNames1 != null) {
			HeaderRenderer hr = new HeaderRenderer();
			hr.setText(this.rowNames1[0]);
			hr.setAlignmentX(0.5f);
			hr.setAlignmentY(0.5f);
			hr.setPreferredSize(new Dimension(GuiConstants.ROW_HEADER_WIDTH, GuiConstants.ROW_HEIGHT));
			jsp.setRowHeaderView(hr);
			jsp.setCorner(JScrollPane.UPPER_LEFT_CORNER, new HeaderRenderer());
			jsp.setCorner(JScrollPane.UPPER_RIGHT_CORNER, new HeaderRenderer());
		}

		this.table.setVisible(true);
		this.table.setFillsViewportHeight(true);
		this.table.setColumnSelectionAllowed(false);
		for (int i = 0; this.table.getColumnCount() > i; i++) {
			this.table.getColumnModel().getColumn(i)
					.setHeaderRenderer(new HeaderRenderer());
		}
		this.table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		return jsp;
	}

	/**
	 * A model whose first column name is null gets no header row. Otherwise one shared
	 * HeaderRenderer with a preferred size of 100x80 draws every column header.
	 */
	private JScrollPane getSSBPane(JTable ssbTable, Dimension dimension,
			String[] rowNames) {
		// ssb table
		JScrollPane ssbPane = new JScrollPane(ssbTable);
		// if table header not null set else null
		if (ssbTable.getModel().getColumnName(0) != null) {
			HeaderRenderer hr = new HeaderRenderer();
			hr.setPreferredSize(new Dimension(100, 80));
			for (int i = 0; i < ssbTable.getColumnCount(); i++)
				ssbTable.getColumnModel().getColumn(i).setHeaderRenderer(hr);
		} else
			ssbTable.setTableHeader(null);

		JPanel rowHeaderPanel = new JPanel();
		BoxLayout bl = new BoxLayout(rowHeaderPanel, BoxLayout.Y_AXIS);
		rowHeaderPanel.setLayout(bl);
		rowHeaderPanel.setOpaque(true);
		rowHeaderPanel.setBackground(GuiConstants.HEADER_COLOR);
		// Each label is sized to the table's row height plus margin, so the stacked labels line up
		// with the rows: for example, 20 + 1 gives 21 pixels per label.
		Dimension rowSize = new Dimension(GuiConstants.ROW_HEADER_WIDTH,ssbTable.getRowHeight()+ssbTable.getRowMargin());
		if (rowNames != null) {
			for (String name : rowNames) {
				HeaderRenderer row = new HeaderRenderer();
				row.setText(name);
				row.setPreferredSize(rowSize);
				row.setSize(rowSize);
				row.setMinimumSize(rowSize);
				rowHeaderPanel.add(row);
			}
			// The label panel becomes the row header only when names are given. The corner-name
			// layout relies on this panel being there.
			ssbPane.setRowHeaderView(rowHeaderPanel);
			return ssbPane;

		} else
			return ssbPane;

	}

	/**
	 * Builds a single-column table headed "Součet" over an empty list of points. The panel places
	 * it beside the main table.
	 */
	private JScrollPane getSoucetPane() {
		String[] columnName = { "Součet" };
		ArrayList<Point> fakeData = new ArrayList<Point>();

		JTable t = new JTable(new TableModelSSB1(fakeData, columnName));
		t.getColumnModel().getColumn(0).setHeaderRenderer(new HeaderRenderer());
		t.setFillsViewportHeight(true);
		t.setColumnSelectionAllowed(false);
		JScrollPane soucetPane = new JScrollPane(t);
		soucetPane.setViewportView(t);

		return soucetPane;
	}

}
