/*
 * Main menu canvas that draws a fixed menu image and moves a selector bar over its four rows in
 * 28-pixel steps, wrapping at both ends. FIRE calls the midlet action for the selected row.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Menu extends Canvas{
	ALMISK midlet;
	int selectedOffset;
	Image menuImage,selectorImage;
	
	public Menu(ALMISK midlet){
		setFullScreenMode(true);
		this.midlet = midlet;
		try{
			menuImage= Image.createImage("/mnu1");
			selectorImage= Image.createImage("/smnu1");
			}
		catch(Exception ex){
			ex.printStackTrace();
			}
            }
		
		    public void paint(Graphics g){
			g.setColor(255,255,225);
			g.fillRect(0,0,240,320);
			g.drawImage(menuImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
			// The bar starts 44 pixels above centre, so offset 84 places it 40 pixels below
			// centre, on the fourth row.
			g.drawImage(selectorImage,getWidth()/2,(getHeight()/2)-44 + selectedOffset,Graphics.HCENTER|Graphics.VCENTER);
			}
		
		    public void keyPressed(int keyCode){
			switch(getGameAction(keyCode)){
				case UP:
				    selectedOffset = selectedOffset - 28;
					if(selectedOffset < 0 )
					    selectedOffset = 84;
					repaint();
					break;
				case DOWN:
				    selectedOffset = selectedOffset + 28;
					if(selectedOffset > 84)
					    selectedOffset = 0;
					repaint();
					break;
					
				case FIRE:
				    // Offsets 0, 28, 56 and 84 call viewIndex, molf, abt and exit, in that order.
				    if(selectedOffset == 0)
					    midlet.viewIndex();
					
					if(selectedOffset == 28)
					    midlet.molf();
						
					if(selectedOffset == 56)
					    midlet.abt();
						
					if(selectedOffset == 84)
					    midlet.exit();
					break;
					}
			}
		
			
}
