/*
 * Lays components left to right with 5 px gaps, using currentX as the next free x. Each
 * component's vertical position depends on its kind. removeAll resets the cursor, replaceComp
 * closes gaps after widths change, and paint draws a button-style background.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

public class ToolBar extends Panel {

	private static final long serialVersionUID = 1L;

	private static class ToolBarSep extends Panel {
        private ToolBar owner = null;
		
		public void paint(Graphics g) {
			g.setColor(new Color(232, 232, 232));
		    g.drawLine(0, 0, 0, getBounds().height);
		    g.setColor(Color.white);
		    g.drawLine(1, 1, 1, getBounds().height - 1);	
		}   
		ToolBarSep(ToolBar owner) {
			super();
			this.owner = owner;
		}
	}
	
	private final int SPACE_BETWEEN_COMPONENTS = 5;
	private int currentX;
	private int y;
	
	private Vector components;
	
public ToolBar() {
	super();
	setLayout(null);
	components = new Vector();
}


public Component add(Component c) {	
	
	if (c instanceof Label) {
	  // A label is sized to its text width and 12 px high, then placed a third of the way down.
	  c.setSize(getFontMetrics((((Label)c).getFont())).stringWidth(((Label)c).getText()), 12);
	  y = getBounds().height/3;
	} 
	else
	if (c instanceof ToolBarSep) {
	  // A separator is 2 px wide and 12 px shorter than the bar, starting at y 6; other components
	  // keep their own size at a quarter height.
	  c.setSize(2, getBounds().height-12);
	  y = 6;
	}
	else {
	  y = getBounds().height/4;
	}
	
	// Starting from 0, a 40 px label lands at x 5 and moves currentX to 45.
	currentX += SPACE_BETWEEN_COMPONENTS;
	c.setBounds(currentX, y, c.getSize().width, c.getSize().height);
	currentX += c.getSize().width;
	super.add(c);
	components.addElement(c);
	return c;
}

public void AddStatus(CheckBoxGroup cbg, String label)
{
       Label l = new Label(label);
       l.setFont( new Font("tmpFnt",Font.PLAIN,12));
       add(l);
       add(cbg);
}

public void removeAll(){
	currentX = 0;
	super.removeAll();
	components.removeAllElements();
}

/**
 * Moves each component after the first so it starts 5 px past its predecessor's right edge; only x
 * changes.
 */
public void replaceComp(){
	int size = components.size();
	for(int i =0; i < size; i++){
	  if(i < size -1){
	  	Component c = (Component)components.elementAt(i);
	  	Component c1 = (Component)components.elementAt( i + 1);
	  	if(c.getBounds().width + c.getBounds().x + SPACE_BETWEEN_COMPONENTS != c1.getBounds().x ){
	  		c1.setBounds(c.getBounds().width + c.getBounds().x + SPACE_BETWEEN_COMPONENTS,c1.getBounds().y,
	  				c1.getBounds().width,c1.getBounds().height);
	  		}
	  	}

	}	
}

/**
 * Adds a two-tone vertical line through the same placement rules.
 */
public void AddSep() {
    add(new ToolBarSep(this));
}
public void paint(Graphics g) {
	Graph.afficheBouton(g, 0, 0, getBounds().width -1, getBounds().height -1);
	
}
}
