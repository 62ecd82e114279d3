/*
 * Base applet that builds a three-view Swing screen: a main panel supplied by the subclass, a
 * scrollable help image and a scrollable about image, stacked in one GridBagLayout column below a
 * row of two buttons. init reads the locale from an applet parameter and hands off to initGui,
 * which loads the label bundle first, then builds the panels and lays them out. The bundle must
 * come first because the button labels are read from it. Both button listeners share the panel
 * fields and switch views so that exactly one of the three is visible at a time.
 */
package statistika;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import statistika.gui.GuiConstants;

public abstract class AbstractController extends JApplet implements Runnable {

    private static final long serialVersionUID = -516803874336472752L;

    /**
     * Label bundle loaded in initGui; the button listeners read it again on every click to relabel
     * the buttons.
     */
    ResourceBundle rb;

    /**
     * The three alternative views: initGui shows mainPanel and hides the other two, and each
     * button click sets exactly one of them visible.
     */
    JPanel mainPanel;
    JScrollPane oProgramuPanel;
    JScrollPane napovedaPanel;
    /**
     * Each button opens its own view and, while that view is open, shows the APLIKACE label, so a
     * second click returns to the main panel.
     */
    JButton napovedaButton;
    JButton oProgramuButton;

    @Override
    public void init() {
        // The parameter value is passed as the locale's language code.
        Locale locale = new Locale(this.getParameter("Locale"));
        initGui(locale, this.getContentPane());
    }

    public void initGui(Locale locale, Container container) {
        // The bundle is resolved through the concrete class's loader and must be loaded before
        // getButtonPanel, which reads every button label from it.
        rb = ResourceBundle.getBundle("resources.gui_labels", locale,
                this.getClass().getClassLoader());

        /* Set the operating system's look and feel. */
        try {
            // A failure to install the system look and feel is only printed, and the GUI is still
            // built with the current look and feel.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (InstantiationException ex) {
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        }

        // The listeners created in getButtonPanel read oProgramuPanel and napovedaPanel only when
        // clicked, so the buttons can be built before these two panels exist.
        mainPanel = getMainPanel(locale);
        JPanel buttonPanel = getButtonPanel();
        oProgramuPanel = getOprogramuPanel();
        napovedaPanel = getNapovedaPanel();
        oProgramuPanel.setVisible(false);
        napovedaPanel.setVisible(false);
        mainPanel.setVisible(true);

        container.setLayout(new GridBagLayout());
        container.setBackground(GuiConstants.BG_COLOR);
        // One constraints object is reused for all four adds, and each block resets gridy, fill
        // and weights. Rows: 0 buttons, 1 about, 2 main, 3 help.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 0;
        gbc.weighty = 0;
        // With zero weights and no fill, the button panel keeps its preferred size and sits at the
        // right end of row 0.
        gbc.anchor = GridBagConstraints.LINE_END;
        container.add(buttonPanel, gbc);

        // Rows 1 to 3 all take weight 1 and fill both ways. GridBagLayout skips invisible
        // components, so whichever view is visible takes the remaining space.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1;
        gbc.weighty = 1;
        container.add(mainPanel, gbc);
        mainPanel.setVisible(true);
        container.setVisible(true);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 1;
        gbc.weighty = 1;
        container.add(napovedaPanel, gbc);
        napovedaPanel.setVisible(false);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        container.add(oProgramuPanel, gbc);
        oProgramuPanel.setVisible(false);

        // Nested JPanels, check boxes and sliders become transparent so that BG_COLOR shows
        // through. The scroll panes are not JPanels and are not entered, so the help and about
        // images keep their opaque white background.
        setAllPanelOpaque(container, false);

    }

    private JScrollPane getNapovedaPanel() {
        JScrollPane panel = null;
        // The help image is loaded from the classpath under /resources/, using the file name the
        // subclass gives, and shown in a scrollable label.
        ImageIcon image = new ImageIcon(this.getClass().getResource(
                "/resources/" + getNapovedaFileName()));
        JLabel l = new JLabel();
        l.setIcon(image);
        l.setBackground(GuiConstants.TABLE_BG_COLOR);
        l.setOpaque(true);
        panel = new JScrollPane(l);
        panel.setBackground(GuiConstants.TABLE_BG_COLOR);
        return panel;
    }

    private JPanel getButtonPanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.LINE_AXIS));
        // Leading glue pushes the fixed-size buttons to the right.
        panel.add(Box.createHorizontalGlue());
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        oProgramuButton = new JButton();
        oProgramuButton.setText(rb.getString("O_PROJEKTU"));
        oProgramuButton.setPreferredSize(GuiConstants.MAIN_BUTTON_DIMENSION);
        oProgramuButton.setMinimumSize(GuiConstants.MAIN_BUTTON_DIMENSION);
        oProgramuButton.setMaximumSize(GuiConstants.MAIN_BUTTON_DIMENSION);

        oProgramuButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // If the about view is already open, this returns to the main panel and restores
                // this button's label; otherwise it opens the about view and relabels this button
                // APLIKACE.
                if (oProgramuPanel.isVisible()) {
                    oProgramuPanel.setVisible(false);
                    napovedaPanel.setVisible(false);
                    mainPanel.setVisible(true);
                    ((JButton) e.getSource()).setText(rb
                            .getString("O_PROJEKTU"));

                } else {
                    oProgramuPanel.setVisible(true);
                    napovedaPanel.setVisible(false);
                    mainPanel.setVisible(false);
                    ((JButton) e.getSource()).setText(rb.getString("APLIKACE"));
                    // The help button may still read APLIKACE from an earlier click, so its label
                    // is reset because the help view has just been hidden.
                    napovedaButton.setText(rb.getString("NAPOVEDA"));
                }

            }
        });
        panel.add(oProgramuButton);

        napovedaButton = new JButton();
        napovedaButton.setPreferredSize(GuiConstants.MAIN_BUTTON_DIMENSION);
        napovedaButton.setMinimumSize(GuiConstants.MAIN_BUTTON_DIMENSION);
        napovedaButton.setMaximumSize(GuiConstants.MAIN_BUTTON_DIMENSION);
        napovedaButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Mirror of the about button: toggles the help view, and when opening it resets
                // the about button's label.
                if (napovedaPanel.isVisible()) {
                    oProgramuPanel.setVisible(false);
                    napovedaPanel.setVisible(false);
                    mainPanel.setVisible(true);
                    ((JButton) e.getSource())
                            .setText(rb.getString("NAPOVEDA"));

                } else {
                    oProgramuPanel.setVisible(false);
                    napovedaPanel.setVisible(true);
                    mainPanel.setVisible(false);
                    ((JButton) e.getSource()).setText(rb.getString("APLIKACE"));
                    oProgramuButton.setText(rb.getString("O_PROJEKTU"));
                }
            }
        });
        napovedaButton.setText(rb.getString("NAPOVEDA"));
        panel.add(napovedaButton);
        return panel;
    }

    /**
     * File name resolved under /resources/ on the classpath for the help view.
     */
    protected abstract String getNapovedaFileName();

    protected abstract JPanel getMainPanel(Locale locale);

    /**
     * Empty; satisfies Runnable without doing any work.
     */
    @Override
    public void run() {

    }

    /**
     * Recurses only into JPanels, handling each panel's children before the panel itself.
     */
    private void setAllPanelOpaque(Container container, boolean opaque) {
        if (container != null) {
            for (Component comp : container.getComponents()) {
                if (comp instanceof JPanel) {
                    setAllPanelOpaque((JPanel) comp, opaque);
                    ((JPanel) comp).setOpaque(opaque);
                }
                if (comp instanceof JCheckBox) {
                    ((JCheckBox) comp).setOpaque(opaque);
                }

                if (comp instanceof JSlider) {
                    ((JSlider) comp).setOpaque(opaque);
                }
            }
        }

    }

    private JScrollPane getOprogramuPanel() {
        JScrollPane panel = null;
        // The about image path is fixed here, while the help image is named by the subclass.
        ImageIcon image = new ImageIcon(this.getClass().getResource(
                "/resources/mi21.png"));
        JLabel l = new JLabel();
        l.setIcon(image);
        l.setBackground(GuiConstants.TABLE_BG_COLOR);
        l.setOpaque(true);
        panel = new JScrollPane(l);
        panel.setBackground(GuiConstants.TABLE_BG_COLOR);
        return panel;
    }

}
