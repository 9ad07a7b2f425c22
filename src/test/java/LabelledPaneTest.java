/*
 * Builds a LabelledPane with three labelled rows inside a packed frame before each test, and
 * disposes the frame after it. The tests find each row's label by climbing from its component to
 * the row panel, then check row spacing, per-row enabling, the shared label width and per-row
 * alignment.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LabelledPaneTest {

    private static final String[] TEXTS = { "Name:", "A much longer label:", "Mid label:" };
    private LabelledPane pane;
    private Component[] comps;
    private JFrame frame;

    @Before
    public void build() {
        pane = new LabelledPane();
        comps = new Component[] { new JTextField(10), new JTextField(20),
                                  new JScrollPane(new JTextArea(3, 20)) };
        for (int i = 0; i < comps.length; i++)
            pane.addComponent(TEXTS[i], comps[i]);
        // Packing lays the pane out at its preferred size.
        frame = new JFrame();
        frame.add(pane);
        frame.pack();
    }

    @After
    public void dispose() {
        frame.dispose();
    }

    // A row's panel holds its label first, then the spacer and the component's wrapper panel.
    private Container row(int i) {
        // The component's parent is its wrapper panel and that panel's parent is the row, so every
        // label lookup depends on this two-level nesting.
        return pane.getLabelledComponent(i).getParent().getParent();
    }

    private JLabel label(int i) {
        return (JLabel)row(i).getComponent(0);
    }

    private static int naturalWidth(String text) {
        // A fresh label measures the text on its own, giving the width it would take outside the
        // pane.
        return new JLabel(text).getPreferredSize().width;
    }

    @Test
    public void rowsLineUpTenPixelsApart() {
        // The second text is the longest of the three, so every label should take its natural
        // width.
        int widest = naturalWidth(TEXTS[1]);
        for (int i = 0; i < comps.length; i++) {
            assertSame(comps[i], pane.getLabelledComponent(i));
            assertEquals(widest, label(i).getPreferredSize().width);
            int labelX = SwingUtilities.convertPoint(label(i), 0, 0, pane).x;
            // The component should start widest + 5 pixels right of its label's left edge, e.g. a
            // label at x 0 with widest 130 puts the component at 135.
            assertEquals(labelX + widest + 5, SwingUtilities.convertPoint(comps[i], 0, 0, pane).x);
            // Each row should begin 10 pixels below the bottom of the row above it.
            if (i > 0)
                assertEquals(row(i - 1).getY() + row(i - 1).getHeight() + 10, row(i).getY());
        }
    }

    @Test
    public void setEnabledDisablesOneRow() {
        pane.setEnabled(1, false);
        assertFalse(label(1).isEnabled());
        assertFalse(comps[1].isEnabled());
        assertTrue(label(0).isEnabled() && comps[0].isEnabled());
        assertTrue(label(2).isEnabled() && comps[2].isEnabled());
    }

    @Test
    public void longerLabelTextWidensEveryRow() {
        String text = "A label longer than all the others:";
        // The new text is longer than every existing label, so the shared width must grow to it on
        // all three rows, not just row 0.
        pane.setLabelText(0, text);
        assertEquals(text, label(0).getText());
        for (int i = 0; i < comps.length; i++)
            assertEquals(naturalWidth(text), label(i).getPreferredSize().width);
    }

    @Test
    public void alignmentsSetOneRowOnly() {
        pane.setLabelAlignment(0, 0.5f);
        pane.setComponentAlignment(1, 1.0f);
        pane.setAlignment(2, 0.5f);
        assertEquals(0.5f, label(0).getAlignmentY(), 0f);
        // The component's parent is its wrapper panel; setting only the label's alignment leaves
        // the wrapper at TOP_ALIGNMENT.
        assertEquals(Component.TOP_ALIGNMENT, comps[0].getParent().getAlignmentY(), 0f);
        assertEquals(Component.TOP_ALIGNMENT, label(1).getAlignmentY(), 0f);
        assertEquals(1.0f, comps[1].getParent().getAlignmentY(), 0f);
        assertEquals(0.5f, label(2).getAlignmentY(), 0f);
        assertEquals(0.5f, comps[2].getParent().getAlignmentY(), 0f);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void unknownRowThrows() {
        // An index equal to the row count is one past the last row.
        pane.setComponentAlignment(comps.length, 0.5f);
    }
}
