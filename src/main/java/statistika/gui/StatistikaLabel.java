/*
 * Text pane used as a label that renders a small HTML-like markup itself. setText splits the
 * string at each '<', reads any recognised tag at the start of each piece into one shared
 * attribute set, and inserts the rest of the piece with those attributes. Text that parses as a
 * number is also right-aligned. setColoredText wraps text in a font color tag and sends it through
 * the same path.
 */
package statistika.gui;

import java.awt.Color;
import java.lang.reflect.Field;

import javax.swing.BorderFactory;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import statistika.gui.graph.GraphChangeListener;

public class StatistikaLabel extends JTextPane implements GraphChangeListener {

	private static final long serialVersionUID = -4055092219463534146L;

	/**
	 * Only this constructor makes the pane read-only; the two-argument form keeps JTextPane's
	 * default editable state.
	 */
	public StatistikaLabel(String text) {
		initGUI(text, GuiConstants.BG_COLOR);
		this.setEditable(false);
	}
	
	public StatistikaLabel(String text, Color bgColor) {
		initGUI(text, bgColor);
	}
	/**
	 * Sets the editor kit, plain content type, background and text
	 */
	private void initGUI(String text, Color bgColor) {
		// initGUI ends in the overridden setText, so markup passed to either constructor is
		// interpreted.
		this.setEditorKit(new MyEditorKit());
		this.setContentType(GuiConstants.CONTENT_PLAIN);
		this.setBackground(bgColor);
		setText(text);
	}
	/**
	 * Create a label with a border
	 */
	public void createThinBoarder() {
		this.setBorder(BorderFactory.createLineBorder(GuiConstants.BORDER_COLOR));
	}
	
	/**
	 * Returns the rendered text without tags, or an empty string on a location error.
	 */
	public String getPlainText() {
		String text = "";
		try {
			text = this.getDocument().getText(0, this.getDocument().getLength());
		} catch (BadLocationException e) {
		}
		return text;
	}
	
	public void setColoredText(String text, Color color) {
		SimpleAttributeSet as = new SimpleAttributeSet();
		try {
			Integer.parseInt(text);
			StyledDocument doc = this.getStyledDocument();
			StyleConstants.setAlignment(as, StyleConstants.ALIGN_RIGHT);		
			doc.setParagraphAttributes(0, doc.getLength(), as, false);
		} catch (NumberFormatException e) {
		}
		
		
		// The alpha byte is dropped to leave six hex digits. For Color.RED, getRGB gives ffff0000
		// and substring(2) gives ff0000, so "5" becomes <font color=#ff0000>5</font>.
		this.setText(String.format("<font color=#" + Integer.toHexString(color.getRGB()).substring(2) + ">%s</font>", text));
	}
	
	/**
	 * Interprets the tag subset itself. The attribute set is shared by all pieces, so a tag stays
	 * in effect until its closing tag or the end of the string.
	 */
	@Override
	public void setText(String text) {

		SimpleAttributeSet as = new SimpleAttributeSet();
		try {
			Integer.parseInt(text);
			StyledDocument doc = this.getStyledDocument();
			StyleConstants.setAlignment(as, StyleConstants.ALIGN_RIGHT);		
			doc.setParagraphAttributes(0, doc.getLength(), as, false);
		} catch (NumberFormatException e) {
		}
		
		try {
			
			// Decimals with either separator are right-aligned too; for example, 3,5 becomes 3.5
			// and parses.
			String tmpText = text.replace(',', '.');			
			Double.parseDouble(tmpText);
			StyledDocument doc = this.getStyledDocument();
			StyleConstants.setAlignment(as, StyleConstants.ALIGN_RIGHT);		
			doc.setParagraphAttributes(0, doc.getLength(), as, false);
		} catch (NumberFormatException e) {
		}
		
		try {
			
			this.getDocument().remove(0, this.getDocument().getLength());
			String delims = "<";
			// For example, "a<b>x</b>" splits into a, b>x and /b>: a is inserted plain, x bold,
			// and the last piece turns bold off and inserts nothing.
			String[] splitedString = text.split(delims);

			int position = 0;
			for (int i = 0; i < splitedString.length; i++) {
				String s = getStringWithAttribute(as, splitedString[i]);
				// An unchanged piece was not a recognised tag, so the '<' removed by split is put
				// back; "1<2" stays 1<2.
				if (i > 0 && s.equals(splitedString[i]))
					s = "<" + s;
				this.getDocument().insertString(position, s, as);
				position = position + s.length();
			}

		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	private String getStringWithAttribute(SimpleAttributeSet as, String string) {
		
		// Only the start of the piece is checked, so at most one tag per piece takes effect.
		// "font" is tested before "/font", and a closing piece never matches the opening branch.
		if (string.startsWith("b>")) {
			StyleConstants.setBold(as, true);
			string = string.substring(2);
		} else if (string.startsWith("/b>")) {
			StyleConstants.setBold(as, false);
			string = string.substring(3);
		} else if (string.startsWith("i>")) {
			StyleConstants.setItalic(as, true);
			string = string.substring(2);
		} else if (string.startsWith("/i>")) {
			StyleConstants.setItalic(as, false);
			string = string.substring(3);
		} else if (string.startsWith("center>")) {
			StyleConstants.setAlignment(as, StyleConstants.ALIGN_CENTER);
			string = string.substring(7);
		} else if (string.startsWith("/center>")) {
			StyleConstants.setAlignment(as, StyleConstants.ALIGN_LEFT);
			string = string.substring(8);
		} else if (string.startsWith("sup>")) {
			StyleConstants.setSuperscript(as, true);
			string = string.substring(4);
		} else if (string.startsWith("/sup>")) {
			StyleConstants.setSuperscript(as, false);
			string = string.substring(5);
		} else if (string.startsWith("sub>")) {
			StyleConstants.setSubscript(as, true);
			string = string.substring(4);
		} else if (string.startsWith("/sub>")) {
			StyleConstants.setSubscript(as, false);
			string = string.substring(5);
		} else if (string.startsWith("small>")) {
			// Small tags are stripped without any attribute change.
			string = string.substring(6);
		} else if (string.startsWith("/small>")) {
			string = string.substring(7);
		} else if (string.startsWith("font")) {
			string = setStringFont(as, string, true);
		} else if (string.startsWith("/font")) {
			string = setStringFont(as, string, false);
		}
		
		return string;
	}
	/**
	 * Nastaveni druhu fontu
	 */
	private String setStringFont(SimpleAttributeSet as, String string, boolean set) {
		// A closing font tag resets the colour to black, whatever it was.
		if (!set) {
			StyleConstants.setForeground(as, Color.BLACK);
			return string.substring(string.indexOf('>') + 1);
		}
		String returnedString = "";
		String delims = ">";
		String[] tmp = string.split(delims);
		// A font piece with nothing after '>', or one that is neither color nor size, yields an
		// empty string.
		if (tmp.length > 1 && tmp[0].startsWith("font color")) {
			returnedString = string.substring(string.indexOf('>') + 1);
			delims = "=";
			tmp = tmp[0].split(delims);
			if (tmp.length > 1 && tmp[0].startsWith("font color")) {
				if (tmp[1].startsWith("#")) {
					// A value starting with '#' is decoded as hex RGB; #ff0000 gives red.
					StyleConstants.setForeground(as, Color.decode(tmp[1]));
					string = "";
				} else {
					try {
							// Otherwise the value, with its first and last characters stripped,
							// names a static Color field; 'red' gives Color.red. Any lookup error
							// falls back to black.
							Field field = Color.class
									.getField(tmp[1].substring(1,
											tmp[1].length() - 1));
							Color color;
							try {
								color = (Color) field.get(Color.BLACK);
								StyleConstants.setForeground(as, color);
								string = "";
							} catch (IllegalArgumentException e) {
								StyleConstants.setForeground(as, Color.BLACK);
								string = "";
							} catch (SecurityException e) {
								StyleConstants.setForeground(as, Color.BLACK);
								string = "";
							} catch (IllegalAccessException e) {
								StyleConstants.setForeground(as, Color.BLACK);
								string = "";
							}
					} catch (NoSuchFieldException e) {
						StyleConstants.setForeground(as, Color.BLACK);
						string = "";
					} catch (SecurityException e1) {
						StyleConstants.setForeground(as, Color.BLACK);
						string = "";
					} finally {
						string = "";						
					}
				}
			}
			if (string.startsWith("/font")) {
				StyleConstants.setForeground(as, Color.BLACK);
				string = "";
			}

		} else if (tmp.length > 1 && tmp[0].startsWith("font size")) {
			// The size is read without its first and last characters, so '12' sets size 12. A
			// value that does not parse leaves the size unchanged.
			returnedString = string.substring(string.indexOf('>') + 1);
			delims = "=";
			tmp = tmp[0].split(delims);
			if (tmp.length > 1 && tmp[0].startsWith("font size")) {
				try {
					int size;
					try {
						size = Integer.parseInt(tmp[1].substring(1,
								tmp[1].length() - 1));
						StyleConstants.setFontSize(as, size);
						string = "";
					} catch (IllegalArgumentException e) {
						string = "";
					}
				} finally {
					string = "";
				}
			}
		}
		// Only the text after '>' is returned; the assignments to the local string above do not
		// change it.
		return returnedString;
	}
	/**
	 * Ignores graph change notifications.
	 */
	@Override
	public void graphChange() {

	}

}
