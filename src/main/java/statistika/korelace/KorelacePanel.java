/*
 * Builds the correlation exercise: the user places points on a graph, types an estimate of their
 * correlation and presses the evaluate button, which computes the real value with BasicOperation
 * and shows a verdict text and a smile icon. The left column holds the title, graph, estimate row,
 * result row and message; the right column holds a caption, reset and six save buttons, the
 * evaluate button and the smile. The result field, estimate field, message label and smile button
 * are registered as graph change listeners, and the three labels blank their text on graphChange.
 */
package statistika.korelace;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import statistika.gui.GuiConstants;
import statistika.gui.StatistikaLabel;
import statistika.gui.graph.ButtonSave;
import statistika.gui.graph.Graph;
import statistika.gui.graph.Point;
import statistika.korelace.components.ButtonWithGraphChangeListener;
import statistika.mathutil.BasicOperation;

public class KorelacePanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -1531828957626272583L;
	
	private Graph graph;
	private StatistikaLabel vyhodnoceniKorelaceField = null;
	private StatistikaLabel odhadKorelaceField = null;
	private StatistikaLabel messageLabel = null;
	JButton vyhodnoceniButton = null;
	ButtonWithGraphChangeListener smileButton  = null;
	public ResourceBundle rb = null;
	
	/**
	 * Konstruktor s parametry jazyka a země
	 * @param locale	lokálně specifický jazyk	
	 */
	public KorelacePanel(Locale locale) {
		// The bundle must be loaded before initGui, which reads every caption from it; it is
		// looked up through this class's class loader.
		rb = ResourceBundle.getBundle("resources.gui_labels", locale, getClass().getClassLoader());
		initGui();
	}
	
	private void initGui() {
		setLayout(new GridBagLayout());	
		// vytvarim horni radek 	
		GridBagConstraints gbc = new GridBagConstraints();
		// One GridBagConstraints object is reused for every cell, so these 10-pixel insets, the
		// anchor and any field not reset carry over from cell to cell.
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridx = gbc.gridx;
		gbc.gridy = gbc.gridy;	
		StatistikaLabel mainLabel = new StatistikaLabel(rb.getString("KORELACE_MAIN_LABEL"));
		mainLabel.setOpaque(false);
		add(mainLabel, gbc);			
		// 1. radek (graf)
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridx = gbc.gridx;
		gbc.gridy++;
		gbc.gridheight = 2;
		gbc.gridwidth = 1;
		// getGraph creates and stores the graph field; the panel builders and listener
		// registrations below all dereference it, so it must run first.
		add(getGraph(), gbc);
		// 3. radek
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.LINE_START;
		// The graph spans rows 1 and 2, so the estimate row goes to row 3.
		gbc.gridy += 2;
		add(getOdhadPanel(), gbc);
		// 4. panel Vyhodnocení
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 0;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.LINE_START;
		gbc.gridy++;
		add(getVyhodnoceniPanel(), gbc);
		// 5. radek (validacni label)
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;		
		gbc.weighty = 1.0;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.LINE_START;
		gbc.gridy++;
		// Verdict label; its graphChange override empties it so an old verdict disappears once the
		// graph reports a change.
		messageLabel = new StatistikaLabel("") {
			private static final long serialVersionUID = -4865778230506002191L;

			@Override
			public void graphChange() {
				this.setText("");
			}			
		};
		// Fixed 80x50 minimum and preferred size; weighty 1.0 lets this row share leftover height
		// with the graph.
		messageLabel.setMinimumSize(new Dimension(80, 50));
		messageLabel.setPreferredSize(new Dimension(80,50));
		messageLabel.setVisible(true);
		messageLabel.setOpaque(false);
		graph.addGraphChangeListener(messageLabel);
		add(messageLabel, gbc);		
		// Starts the right column: gridy is reset to 0 and then incremented, and gridx moves to 1,
		// so the caption sits in row 1 beside the top of the graph and later cells go to rows 2, 3
		// and 4.
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;	
		gbc.gridx++;
		gbc.gridy++;
		gbc.anchor=GridBagConstraints.NORTH;
		StatistikaLabel sl = new StatistikaLabel(rb.getString("KORELACE_REALIZACE_XY"), GuiConstants.KORELACE_REALIZACE_BG_COLOR);
		sl.createThinBoarder();
		sl.setEditable(false);
		sl.setPreferredSize(new Dimension(180, 60));
		sl.setAlignmentX((float) 0.5);
		sl.setAlignmentY((float) 0.5);
		add(sl, gbc);
		// panel s tlacitky pro ulozeni dat
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.1;		
		gbc.weighty = 0;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.NORTH;
		gbc.gridy++;
		add(getButtonsPanel(), gbc);
		// tlacitko vyhodnoceni
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.LINE_START;
		gbc.gridy++;
		vyhodnoceniButton = new JButton(rb.getString("KORELACE_BUTTON_VYHODNOCENI_TEXT"));
		vyhodnoceniButton.addActionListener(this);
		add(vyhodnoceniButton, gbc);
		// smajlik
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridx = gbc.gridx;
		gbc.anchor=GridBagConstraints.LINE_START;
		gbc.gridy++;	
		// The smile spans rows 4 and 5, level with the message label.
		gbc.gridheight = 2;
		this.smileButton = new ButtonWithGraphChangeListener();
		// Stays hidden until actionPerformed has both a text and an icon to show.
		smileButton.setVisible(false);
		graph.addGraphChangeListener(smileButton);
		add(smileButton, gbc);
	}
	
	private Component getButtonsPanel() {
		JPanel savePanel = new JPanel(new GridBagLayout());
		JButton reset = new JButton(rb.getString("RESET"));
		reset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				KorelacePanel.this.graph.clearPointList();
			}});
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.gridheight = 1;
		gbc2.anchor=GridBagConstraints.CENTER;
		gbc2.gridx = 0;
		gbc2.gridy = 0;
		// Reset spans both columns of row 0, above the save buttons.
		gbc2.gridwidth = 2;
		gbc2.insets=new Insets(5, 0, 10, 0);
		gbc2.fill = GridBagConstraints.BOTH;
		savePanel.add(reset, gbc2);
		for (int i = 1; i <= 6 ; i++) {
			Graph[] graphs = {this.graph};
			// Each button gets the key DATA1 to DATA6, the name KORELACE and a one-element array
			// holding this panel's graph.
			ButtonSave bs = new ButtonSave("DATA"+i, "KORELACE", graphs);
			GridBagConstraints constraint = new GridBagConstraints();
			constraint.fill = GridBagConstraints.BOTH;
			constraint.anchor = GridBagConstraints.CENTER;
			constraint.insets = new Insets(0, 0, 5, 0);
			constraint.weightx = (float) 0.5;
			constraint.weighty =  (float) (1. / 6.);
			// Two save buttons per row: gridx alternates 0 and 1, and gridy is round(i/2) with
			// halves rounding up, so i=1,2 land in row 1, i=3,4 in row 2 and i=5,6 in row 3.
			constraint.gridx = (i-1) % 2;
			constraint.gridy = Math.round((float) i / 2);
			savePanel.add(bs, constraint);	
		}		
		savePanel.setVisible(true);
		savePanel.setOpaque(false);
		savePanel.setPreferredSize(new Dimension(95, 210));
		return savePanel;
	}
	
	private Component getVyhodnoceniPanel() {
		JPanel vyhodnoceniPanel = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;		
		gbc.gridx = 0;
		gbc.gridy = 0;
		// The caption takes 0.7 of the extra width and the result field none, so the field keeps
		// its fixed size.
		gbc.weightx = (float)0.7;
		gbc.weighty = 0;
		// ===============================
		StatistikaLabel sl = new StatistikaLabel(rb.getString("KORELACE_VYHODNOCENI"), GuiConstants.ODHAD_LABEL_COLOR);
		sl.setEditable(false);
		sl.createThinBoarder();
		sl.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH, GuiConstants.FIELD_HEIGHT));
		vyhodnoceniPanel.add(sl, gbc);
		// ===============================
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		// Read-only result field filled by actionPerformed and cleared on graph change, so a shown
		// value does not outlive the points it was computed from.
		vyhodnoceniKorelaceField = new StatistikaLabel("", GuiConstants.ODHAD_LABEL_COLOR) {
			private static final long serialVersionUID = -6579676569921126274L;

			@Override
			public void graphChange() {
				this.setText("");
			}
		};		
		graph.addGraphChangeListener(vyhodnoceniKorelaceField);	
		vyhodnoceniKorelaceField.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH, GuiConstants.FIELD_HEIGHT));
		vyhodnoceniKorelaceField.setEditable(false);
		vyhodnoceniKorelaceField.createThinBoarder();
		vyhodnoceniPanel.add(vyhodnoceniKorelaceField, gbc);
		return vyhodnoceniPanel;
	}
	
	private  Component getOdhadPanel() {
		JPanel odhadPanel = new JPanel(new GridBagLayout());					
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.HORIZONTAL;		
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = (float) 0.7;
		gbc.weighty = 0;
		// ===============================
		StatistikaLabel sl = new StatistikaLabel(rb.getString("KORELACE_ODHAD"), GuiConstants.ODHAD_LABEL_COLOR);
		sl.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH, GuiConstants.FIELD_HEIGHT));
		sl.setEditable(false);
		sl.createThinBoarder();
		odhadPanel.add(sl, gbc);
		// ===============================
		gbc.fill = GridBagConstraints.HORIZONTAL;	
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		odhadKorelaceField = new StatistikaLabel("") {
			private static final long serialVersionUID = 1595978913188330585L;
			@Override
			public void graphChange() {
				this.setText("");
			}
		}; 
		// Finishes incomplete input on leaving the field: a text such as "-", "-0" or "-0,"
		// becomes "0,00", and digits followed by a bare comma, such as "12,", get "00" appended to
		// give "12,00".
		odhadKorelaceField.addFocusListener(new FocusAdapter(){ 
			@Override
			public void focusLost(FocusEvent e) {
				String pattern = "-?[0-9]{1,4},";
				super.focusLost(e);
				if (odhadKorelaceField.getPlainText().matches("\\s*-0?[^0-9]*")) {
					odhadKorelaceField.setText("0,00");
				} 
				if (odhadKorelaceField.getPlainText().matches(pattern)) {
					odhadKorelaceField.setText(odhadKorelaceField.getPlainText() +"00");
				}
			}
			
		});
		odhadKorelaceField.setPreferredSize(new Dimension(GuiConstants.FIELD_WIDTH, GuiConstants.FIELD_HEIGHT));
		SimpleAttributeSet as = new SimpleAttributeSet();
		StyleConstants.setAlignment(as, StyleConstants.ALIGN_RIGHT);
		// Right-aligns the field's paragraph.
		odhadKorelaceField.getStyledDocument().setParagraphAttributes(0, odhadKorelaceField.getDocument().getLength(), as, false);
		// pridani posluchace  na graf
		graph.addGraphChangeListener(odhadKorelaceField);
		odhadKorelaceField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {				
				// Each typed character is inserted at the caret into a copy of the text, and the
				// key is consumed unless the whole result matches. The || separators add empty
				// alternatives, so accepted texts are: empty; "-"; an optional minus with 0, or
				// with 0, and up to two decimals; or an optional minus with one to four digits not
				// starting with 0, optionally followed by a comma and up to two decimals. Example:
				// "12" plus "," gives "12," and passes, while "05", "12345" and "12a" are blocked.
				String numToken = "||-||-?0||-?0,\\d{0,2}||-?[1-9]\\d{0,3}||-?[1-9]\\d{0,3},\\d{0,2}";				
				StatistikaLabel sl = (StatistikaLabel) e.getSource();				
				try {
					StringBuffer s = new StringBuffer(sl.getDocument().getText(0, sl.getDocument().getLength()));					
					s.insert(sl.getCaretPosition(), e.getKeyChar());					
					String number = s.toString();	
					if (!number.matches(numToken)) {
						e.consume();
					}					
				} catch (BadLocationException e1) {
					e1.printStackTrace();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				try {
					StatistikaLabel sl = (StatistikaLabel) e.getSource();
					StringBuffer s = new StringBuffer(sl.getDocument().getText(0, sl.getDocument().getLength()));
					int caretPosition = sl.getCaretPosition();
					// Backspace works only with the caret at the end of the text, and Delete only
					// with the caret just before the last character, so characters can only be
					// removed from the end.
					if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && caretPosition != s.length()) {
						e.consume();
					}
					if (s.length() > 0 && e.getKeyCode() == KeyEvent.VK_DELETE && caretPosition != (s.length()) -1) {
						e.consume();
					}
					// Enter is recognized by its key character, which equals VK_ENTER; it clicks
					// the evaluate button and is consumed so no line break enters the field.
					if (e.getKeyChar() == KeyEvent.VK_ENTER) {
						KorelacePanel.this.vyhodnoceniButton.doClick();
						e.consume();	
					}
				} catch (BadLocationException e1) {
					e1.printStackTrace();
				}
			}
		});		
		odhadKorelaceField.setEditable(true);
		odhadKorelaceField.createThinBoarder();
		odhadKorelaceField.setBackground(GuiConstants.ODHAD_FIELD_COLOR);			
		odhadPanel.add(odhadKorelaceField, gbc);
		return odhadPanel;
	}
	
	private Component getGraph() {
		// Creates the graph and stores it in the field the rest of the class uses; this panel is
		// passed as its last argument.
		graph = new Graph(0, 20, 10, 10, 0, 20, 10, 10, true, this);
		return graph;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
			// Computes the correlation of the graph's current points and shows it formatted in the
			// result field before the estimate is judged.
			ArrayList<Point> pointList = graph.getPointList();		
			float korelace = BasicOperation.getKorelace(pointList);
			vyhodnoceniKorelaceField.setText(BasicOperation.formatNumber(korelace));
			String text = null;
			String iconPath = null;
			// test hodnoty odhadu
			Float odhad = BasicOperation.getFloatValue(odhadKorelaceField.getPlainText());
			// relativni chyba
			Float error = BasicOperation.getRelError(korelace, odhad);
			// Branches are tried in order: empty field, estimate outside -1..1, wrong sign, then a
			// matching sign or a near-zero correlation.
			if (odhadKorelaceField.getDocument().getLength() == 0) {
				text = rb.getString("KORELACE_BEZ_ODHADU");
				iconPath = "/resources/NeutralSmile.png";
			} else if (odhad != null && (odhad > 1 || -1 > odhad) ) {
				iconPath = "/resources/BadSmile.png";
				text = rb.getString("KORELACE_BAD_RANGE");
			} else if (odhad != null && ( Math.abs(korelace) > 0.1 && Math.signum(korelace) != Math.signum(odhad) ) ) {
				if (korelace > 0) {
					text = rb.getString("KORELACE_BAD_POSITIVE");
					iconPath = "/resources/BadSmile.png";
				} else if (0 > korelace) {
					text = rb.getString("KORELACE_BAD_NEGATIVE");
					iconPath = "/resources/BadSmile.png";
				}
			} else if (odhad != null && (Math.abs(korelace) <= 0.1 || Math.signum(korelace) == Math.signum(odhad))) { 
				// The four ifs do not overlap: the first two need |korelace| at most 0.1 and split
				// on |odhad|, the last two need |korelace| above 0.1 and a non-null error and
				// split at 30. With |korelace| above 0.1 and a null error, none applies and text
				// stays null. Example: korelace 0.05 and odhad -0.02 give the OK text with the
				// difference 0.07 in bold red HTML markup.
				if (( Math.abs(korelace) <= 0.1) && ( Math.abs(odhad) <= 0.1 ))  {
					text = rb.getString("KORELACE_OK_MALY") + " <b><font color=\"red\">" 
							+ BasicOperation.formatNumber(Math.abs(korelace - odhad)) 
							+ "</font></b>";
					iconPath = "/resources/OkSmile.png";
				} 
				if ((Math.abs(korelace) <= 0.1) && (Math.abs(odhad) > 0.1)) {
					text = rb.getString("KORELACE_LIN_ZAVISLOST");
					iconPath = "/resources/BadSmile.png";
				} 
				// Same text in both cases, with error printed as a percentage; below 30 it earns
				// the OK smile, from 30 up the neutral one.
				if (error != null && Math.abs(korelace) > 0.1  && error < 30) {
					text = rb.getString("KORELACE_OK_MALY") + " <b><font color=\"red\">" 
							+ BasicOperation.formatNumber((Math.abs(korelace - odhad))) 
							+ "</font></b>" + ", " + rb.getString("TO_JE") + " <b><font color=\"red\">" 
							+ BasicOperation.formatNumber(error) + " %</font></b>";
					iconPath = "/resources/OkSmile.png";
				} 
				if (error != null && Math.abs(korelace) > 0.1  && error >= 30 ) {
					text = rb.getString("KORELACE_OK_MALY") + " <b><font color=\"red\">" 
							+ BasicOperation.formatNumber(Math.abs(korelace - odhad)) 
							+ "</font></b>" + ", " + rb.getString("TO_JE") + " <b><font color=\"red\">" 
							+ BasicOperation.formatNumber(error) + " %</font></b>";
					iconPath = "/resources/NeutralSmile.png";
				}				
			}
			ImageIcon ii = null;
			if (iconPath != null) {
				// Icons are loaded as class-path resources under /resources.
				ii = new ImageIcon(getClass().getResource(iconPath));
			}
			// Every branch that sets a text also sets an icon, so both are null together; the
			// smile button is sized to the icon, given an empty border and shown.
			if (text != null && ii != null) {
				messageLabel.setText(text);
				smileButton.setPreferredSize(new Dimension(ii.getIconWidth(), ii.getIconHeight()));
				smileButton.setIcon(ii);
				smileButton.setVisible(true);
				smileButton.setBorder(BorderFactory.createEmptyBorder());				
			}				
	}
}
