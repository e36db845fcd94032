/*
 * Full-screen splash canvas that clears to white and draws one image centred on the screen; it
 * handles no keys.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Splash extends Canvas{
	private Image splash;
	ALMISK midlet;
	
	public Splash(ALMISK midlet){
		setFullScreenMode(true);
		this.midlet = midlet;
		try{
			splash = Image.createImage("/splash");
			}
			catch(Exception ex){
			    ex.printStackTrace();
				}
           }
		
		public void paint(Graphics g){
		g.setColor(255,255,255);
		g.fillRect(0,0,240,320);
		g.drawImage(splash,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
		
}
		
}
