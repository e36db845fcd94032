/*
 * Drives the real MIDlet inside MicroEmulator's headless host: each test boots it, injects key
 * presses and commands through DisplayAccess, then checks which Displayable is current and the
 * menu's selectedOffset or the index's scrollOffset. The host handles injected events on its own
 * thread, so settle is the sync point after each one. Page checks compare the text shown with the
 * resource files.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the app in MicroEmulator's headless host and presses its keys as the phone does.
 */
public class ALMISKTest{
	ALMISK midlet;
	Display display;
	DisplayAccess access;
	
	@Before
	public void start() throws Exception{
		// Lets the host run without an AWT display.
		System.setProperty("java.awt.headless","true");
		// Boots ALMISK with an in-memory record store and the system class loader; the next lines
		// assume it is then the current MIDlet.
		Headless.main(new String[]{"--rms","memory","--appclassloader","system","ALMISK"});
		midlet = (ALMISK)MIDletBridge.getCurrentMIDlet();
		display = Display.getDisplay(midlet);
		access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		}
	
	/**
	 * Waits until the host's event queue has run the events in it, and those that they queued.
	 */
	void settle() throws Exception{
		// Two rounds: the first marker runs after the events already queued, the second after any
		// events those queued in turn; a marker not run within 5 seconds fails the test.
		for(int i = 0;i < 2;i++){
			final CountDownLatch ran = new CountDownLatch(1);
			display.callSerially(new Runnable(){
				public void run(){
					ran.countDown();
					}
				});
			assertTrue(ran.await(5,TimeUnit.SECONDS));
			}
		}
	
	Menu menu() throws Exception{
		// Polls up to 100 times at 100 ms, about 10 seconds, for the 3-second splash timer to show
		// the menu; if it never does, the cast fails.
		for(int i = 0;i < 100 && !(display.getCurrent() instanceof Menu);i++)
			Thread.sleep(100);
		return (Menu)display.getCurrent();
		}
	
	Graphics screen(){
		// An off-screen 240 by 320 image, so paint can run without a real screen.
		return Image.createImage(240,320).getGraphics();
		}
	
	void press(int action) throws Exception{
		// Maps the game action to the current Canvas's key code, so the current screen must be a
		// Canvas.
		access.keyPressed(((Canvas)display.getCurrent()).getKeyCode(action));
		settle();
		}
	
	void hold(int action) throws Exception{
		// Sends a key repeat instead of a press, the held-key path.
		access.keyRepeated(((Canvas)display.getCurrent()).getKeyCode(action));
		settle();
		}
	
	/**
	 * Checks that the page shown holds exactly the resource's text, then presses Back.
	 */
	void readPage(String name) throws Exception{
		Form page = (Form)display.getCurrent();
		// The file path is relative to the working directory, so tests must run from the project
		// root; the page's first item must be a StringItem holding the whole text.
		assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources",name)),"UTF-8"),((StringItem)page.get(0)).getText());
		// The Back command is delivered straight to the page's listener.
		access.commandAction(new Command("Back",Command.BACK,1),page);
		settle();
		}
	
	@Test
	public void splashThenMenuThatStaysOnResume() throws Exception{
		settle();
		((Splash)display.getCurrent()).paint(screen());
		Menu menu = menu();
		menu.paint(screen());
		MIDletAccess midletAccess = MIDletBridge.getMIDletAccess(midlet);
		// Pausing and resuming must keep the same Menu current, since startApp returns early once
		// display is set.
		midletAccess.pauseApp();
		midletAccess.startApp();
		settle();
		assertSame(menu,display.getCurrent());
		}
	
	@Test
	public void menuSelectorWrapsAndFourthEntryExits() throws Exception{
		Menu menu = menu();
		press(Canvas.UP);
		// Entries sit 28 apart, so UP from the first entry at 0 wraps to the fourth at 84, and
		// DOWN from 84 wraps back to 0.
		assertEquals(84,menu.selectedOffset);
		press(Canvas.DOWN);
		assertEquals(0,menu.selectedOffset);
		press(Canvas.DOWN);
		assertEquals(28,menu.selectedOffset);
		// Two UPs from 28 go to 0 and then wrap to 84, the exit entry.
		press(Canvas.UP);
		press(Canvas.UP);
		access.keyPressed(menu.getKeyCode(Canvas.FIRE));
		// Exiting completes off this thread, so the loop waits up to 5 seconds for the host to
		// drop this MIDlet.
		for(int i = 0;i < 50 && MIDletBridge.getCurrentMIDlet() == midlet;i++)
			Thread.sleep(100);
		assertNotSame(midlet,MIDletBridge.getCurrentMIDlet());
		}
	
	@Test
	public void authorAndAboutPagesReturnToMenu() throws Exception{
		Menu menu = menu();
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		readPage("molf");
		assertSame(menu,display.getCurrent());
		// Returning from a page keeps the menu's selection, so one more DOWN reaches the about
		// entry at 56.
		assertEquals(28,menu.selectedOffset);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		readPage("abt");
		assertSame(menu,display.getCurrent());
		assertEquals(56,menu.selectedOffset);
		}
	
	@Test
	public void indexOpensChaptersAndReturnsToMenu() throws Exception{
		Menu menu = menu();
		press(Canvas.FIRE);
		Fahres index = (Fahres)display.getCurrent();
		index.paint(screen());
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		readPage("ch2");
		assertSame(index,display.getCurrent());
		// Index offsets fall from 0 by 28 per chapter, so chapter 2 sits at -28 and chapter 40 at
		// -28 × 39 = -1092.
		assertEquals(-28,index.scrollOffset);
		press(Canvas.UP);
		// From -28 the first UP reaches 0 and the second wraps to -1092.
		press(Canvas.UP);
		assertEquals(-1092,index.scrollOffset);
		press(Canvas.FIRE);
		readPage("ch40");
		// Held keys wrap too: DOWN from -1092 goes to 0, UP from 0 back to -1092, and a further UP
		// steps to -1064.
		hold(Canvas.DOWN);
		assertEquals(0,index.scrollOffset);
		hold(Canvas.UP);
		assertEquals(-1092,index.scrollOffset);
		hold(Canvas.UP);
		assertEquals(-1064,index.scrollOffset);
		// RIGHT leaves the index for the menu, whose selection is still the index entry at 0, so
		// FIRE reopens the same Fahres.
		press(Canvas.RIGHT);
		assertSame(menu,display.getCurrent());
		press(Canvas.FIRE);
		assertSame(index,display.getCurrent());
		}
}
