/*
 * Full-screen chapter index in which a tall list image scrolls vertically beneath a selector image
 * fixed at the screen centre, with a back image drawn below it. scrollOffset is shared by paint
 * and both key handlers. It moves in 28-pixel steps between 0 and -1092 and wraps at each end,
 * which gives 40 positions. FIRE turns the current position into one of the midlet's forty chapter
 * calls, and RIGHT hands control back to the midlet's main menu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Fahres extends Canvas{
	
	Image menuImage,selectorImage,backImage;
	ALMISK midlet;
	int count;
	/**
	 * Stays a multiple of 28 in the range 0 to -1092, where 0 is the first chapter, -28 the
	 * second, and so on.
	 */
	int scrollOffset;
						
	public Fahres(ALMISK midlet){
		setFullScreenMode(true);
		this.midlet = midlet;
		try{
			// A failed load is only printed, so the canvas is still built with that image field
			// left null.
			menuImage = Image.createImage("/mnu2");
			selectorImage = Image.createImage("/smnu2");
			backImage = Image.createImage("/bak");
			}
		catch(Exception ex){
			ex.printStackTrace();
			}
			
		}
		
		
	public void paint(Graphics g){
	    g.setColor(255,255,255);
		g.fillRect(0,0,240,320);
		// Adding scrollOffset lifts the list as the offset goes negative, so each step brings the
		// next row under the selector at the screen centre.
		g.drawImage(menuImage,getWidth()/2,(getHeight()/2) + 548 + scrollOffset, Graphics.HCENTER|Graphics.VCENTER);
		g.drawImage(selectorImage, getWidth()/2, (getHeight()/2) , Graphics.HCENTER| Graphics.VCENTER);
		g.drawImage(backImage,(getWidth()/2),(getHeight()/2)+100,Graphics.HCENTER|Graphics.VCENTER);

		}
	
	/**
	 * Repeats UP and DOWN while a key is held, using the same step and wrap as keyPressed, so the
	 * two handlers must be changed together.
	 */
	public void keyRepeated(int keyCode){
		switch(getGameAction(keyCode)){
			case UP:
			scrollOffset = scrollOffset + 28;
			if(scrollOffset > 0){
				// Wrap from the top: UP at 0 gives 28, which jumps to the last position, -1092.
				scrollOffset = - 1092;
				}
			repaint();
			break;
			case DOWN:
			scrollOffset = scrollOffset - 28;
			// Wrap from the bottom: DOWN at -1092 gives -1120, which resets to 0.
			if(scrollOffset < - 1092)
			 scrollOffset = 0;
			 repaint();
			 break;
			
			}
		}
	
	
	public void keyPressed(int keyCode){
	switch(getGameAction(keyCode)){
	
	
		case UP:
		scrollOffset = scrollOffset + 28;
		if(scrollOffset > 0){
			scrollOffset = - 1092;
			}
		repaint();
		break;
		
		case RIGHT:
		midlet.viewMenu();
		break;
		
		case DOWN:
		scrollOffset = scrollOffset - 28;
		if(scrollOffset < - 1092)
		 scrollOffset = 0;
		 repaint();
		 break;
		 
	
		// each 28-pixel scroll step selects the next chapter
		case FIRE:
		// For example, -1092 / 28 = -39, so that offset calls ch40. Because the offset always sits
		// on the 28-pixel grid, exactly one branch matches.
		if(scrollOffset == 0)
			midlet.ch1();
		if(scrollOffset == -28)
			midlet.ch2();
		if(scrollOffset == -56)
		    midlet.ch3();
		if(scrollOffset == -84)
			midlet.ch4();
		if(scrollOffset == -112)
			midlet.ch5();
		if(scrollOffset == -140)
			midlet.ch6();
		if(scrollOffset == -168)
			midlet.ch7();
		if(scrollOffset == -196)
			midlet.ch8();
		if(scrollOffset == -224)
			midlet.ch9();
		if(scrollOffset == -252)
			midlet.ch10();
		if(scrollOffset == -280)
			midlet.ch11();
		if(scrollOffset == -308)
			midlet.ch12();
		if(scrollOffset == -336)
			midlet.ch13();
		if(scrollOffset == -364)
			midlet.ch14();
		if(scrollOffset == -392)
			midlet.ch15();
		if(scrollOffset == -420)
			midlet.ch16();
		if(scrollOffset == -448)
			midlet.ch17();
		if(scrollOffset == -476)
			midlet.ch18();
		if(scrollOffset == -504)
			midlet.ch19();
		if(scrollOffset == -532)
			midlet.ch20();
		if(scrollOffset == -560)
			midlet.ch21();
		if(scrollOffset == -588)
			midlet.ch22();
		if(scrollOffset == -616)
			midlet.ch23();
	    if(scrollOffset == -644)
		    midlet.ch24();
		if(scrollOffset == -672)
			midlet.ch25();
		if(scrollOffset == -700)
			midlet.ch26();
		if(scrollOffset == -728)
			midlet.ch27();
		if(scrollOffset == -756)
			midlet.ch28();
		if(scrollOffset == -784)
			midlet.ch29();
		if(scrollOffset == -812)
			midlet.ch30();
		if(scrollOffset == -840)
			midlet.ch31();
		if(scrollOffset == -868)
			midlet.ch32();
		if(scrollOffset == -896)
			midlet.ch33();
		if(scrollOffset == -924)
			midlet.ch34();
		if(scrollOffset == -952)
			midlet.ch35();
		if(scrollOffset == -980)
			midlet.ch36();
		if(scrollOffset == -1008)
			midlet.ch37();
		if(scrollOffset == -1036)
			midlet.ch38();
		if(scrollOffset == -1064)
			midlet.ch39();
		if(scrollOffset == -1092)
			midlet.ch40();
		break;
		
		
	}
}
}
