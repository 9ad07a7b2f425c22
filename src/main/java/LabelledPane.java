/*
 * Stacks labelled rows vertically. Each row holds a label, a fixed horizontal gap and the
 * component inside its own horizontal wrapper panel. Labels and components sit in two parallel
 * lists in insertion order, so index i in every method means the i-th row added. Each label
 * reports the widest natural label width as its own preferred width, so the component column
 * starts at the same x in every row.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabelledPane extends JPanel {
   /**
    * label_pad is the horizontal gap between a label and its component; comp_pad is the vertical
    * gap placed between rows.
    */
   private Dimension label_pad, comp_pad;
   /**
    * Parallel lists whose same index names the same row; only addComponent appends to them, always
    * to both together.
    */
   private ArrayList label_lst, comp_lst;

   public LabelledPane() {
      // Defaults to a 5-pixel label gap and 10 pixels between rows.
      this(5, 10);
   }
   public LabelledPane(int label_spacing, int component_spacing) {
      label_pad = new Dimension(label_spacing, 0);
      comp_pad = new Dimension(0, component_spacing);
      label_lst = new ArrayList(8);
      comp_lst = new ArrayList(8);
      this.setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
   }

   /**
    * An index outside 0..rows-1 makes ArrayList.get throw IndexOutOfBoundsException, as in every
    * index-taking method here.
    */
   public void setEnabled(int comp_idx, boolean enabled) {
      MyLabel label = (MyLabel)label_lst.get(comp_idx);
      label.setEnabled(enabled);
      Component comp = (Component)comp_lst.get(comp_idx);
      comp.setEnabled(enabled);
   }

   public void addComponent(String text, Component comp) {
      JPanel panel = new JPanel();
      panel.setLayout( new BoxLayout(panel, BoxLayout.X_AXIS) );
      panel.setAlignmentX(Component.LEFT_ALIGNMENT);

      MyLabel label = new MyLabel(this, text);
      label.setAlignmentY(Component.TOP_ALIGNMENT);

      // The component gets its own wrapper so setComponentAlignment can reach it through getParent
      // and change its vertical alignment.
      JPanel comp_panel = new JPanel();
      comp_panel.setLayout( new BoxLayout(comp_panel, BoxLayout.X_AXIS) );
      comp_panel.setAlignmentY(Component.TOP_ALIGNMENT);
      comp_panel.add(comp);

      panel.add(label);
      panel.add( Box.createRigidArea(label_pad) );
      panel.add(comp_panel);
      // The row spacer goes into the pane itself, above this row.
      // The emptiness check runs before this row's label is added, so the first row gets no
      // spacer.
      if ( !this.label_lst.isEmpty() )
         this.add( Box.createRigidArea(comp_pad) );
      
      // Registering the label makes its natural width count toward every label's shared width at
      // the next layout.
      label_lst.add(label);
      comp_lst.add(comp);
      this.add(panel);
      return;
   }

   public void setLabelText(int comp_idx, String text) {
      MyLabel label = (MyLabel)label_lst.get(comp_idx);
      label.setText(text);
      return;
   }

   public Component getLabelledComponent(int comp_idx) {
      return (Component)comp_lst.get(comp_idx);
   }

   public void setLabelAlignment(int comp_idx, float f) {
      MyLabel label = (MyLabel)label_lst.get(comp_idx);
      label.setAlignmentY(f);
      return;
   }

   public void setComponentAlignment(int comp_idx, float f) {
      Component comp = (Component)comp_lst.get(comp_idx);
      // The parent is the wrapper panel built in addComponent.
      JPanel panel = (JPanel)comp.getParent();
      panel.setAlignmentY(f);
      return;
   }

   public void setAlignment(int comp_idx, float f) {
      setLabelAlignment(comp_idx, f);
      setComponentAlignment(comp_idx, f);
      return;
   }

   private static class MyLabel extends JLabel {
      private final LabelledPane pane;
      private MyLabel(LabelledPane pane, String text) {
         super(text);
         this.pane = pane;
         return;
      }
      /**
       * Reads JLabel's own width and skips the override, so get_max_width does not recurse through
       * getPreferredSize.
       */
      private int get_old_preferred_width() {
         return super.getPreferredSize().width;
      }
      public Dimension getPreferredSize() {
         Dimension d = super.getPreferredSize();
         // With natural widths 40 and 65, both labels report 65; the height stays the label's own.
         d.width = get_max_width();
         return d;
      }
      // Widest natural label width in the pane, so all components line up.
      private int get_max_width() {
         int width = 0;
	 int count = pane.label_lst.size();
	 for (int i=0; i<count; i++) {
            MyLabel ml = (MyLabel)pane.label_lst.get(i);
	    width = Math.max( ml.get_old_preferred_width() , width );
	 }
         return width;
      }
   }
}
