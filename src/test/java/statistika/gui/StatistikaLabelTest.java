/*
 * Checks that StatistikaLabel turns a small tag markup into plain text plus character attributes:
 * the tags vanish from getPlainText, b gives bold, font color sets the foreground from a colour
 * name or a hex value, and each closing font tag brings the text back to black.
 */
package statistika.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class StatistikaLabelTest {

	@Test
	public void markupSetsBoldAndColourRunsAndClosingFontTagResetsColour() {
		StatistikaLabel label = new StatistikaLabel(
				"a <b>bold</b> <font color=\"red\">red</font>, back <font color=#0000ff>blue</font>tail");
		assertEquals("a bold red, back bluetail", label.getPlainText());
		assertTrue(StyleConstants.isBold(at(label, "bold")));
		assertFalse(StyleConstants.isBold(at(label, " red")));
		assertEquals(Color.red, StyleConstants.getForeground(at(label, "red,")));
		assertEquals(Color.BLACK, StyleConstants.getForeground(at(label, ", back")));
		assertEquals(Color.BLUE, StyleConstants.getForeground(at(label, "blue")));
		assertEquals(Color.BLACK, StyleConstants.getForeground(at(label, "tail")));
	}

	/**
	 * Reads the attributes of the character at the first occurrence of text in the plain text, so
	 * a probe that begins with a space, such as " red", tests the character just before a run.
	 */
	private static AttributeSet at(StatistikaLabel label, String text) {
		return label.getStyledDocument().getCharacterElement(label.getPlainText().indexOf(text)).getAttributes();
	}
}
