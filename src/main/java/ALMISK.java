/*
 * Runs a text-reader app: startApp shows a Splash, and a one-shot Timer replaces it with the Menu
 * after three seconds. The public methods either switch the current screen or pass a resource path
 * and a return screen to page, which loads the resource's UTF-8 text into a Form with a Back
 * command. The index screen is built on first use and kept, so every chapter page returns to that
 * same Fahres instance with whatever state it holds.
 */
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: the splash, then the main menu, which opens the chapter index and the text pages.
 */
public class ALMISK extends MIDlet{
	/**
	 * Null until the first startApp, so it also serves as the flag that makes later startApp calls
	 * leave the current screen alone.
	 */
	Display display;
	Menu menu;
	/**
	 * Created lazily by viewIndex; the chapter methods pass it as the Back target, so they rely on
	 * viewIndex having run first, otherwise Back would receive null.
	 */
	Fahres fahres;
	
	public void startApp(){
		// Resumed after pauseApp: the current screen stays.
		if(display != null)
			return;
		display = Display.getDisplay(this);
		menu = new Menu(this);
		display.setCurrent(new Splash(this));
		// Kept in a final local so the task can cancel its own Timer; the task runs once after
		// 3000 ms, and cancel then lets the timer thread end.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask(){
			public void run(){
				display.setCurrent(menu);
				timer.cancel();
				}
			},3000);
		}
	
	public void pauseApp(){
		}
	
	public void destroyApp(boolean unconditional){
		}
	
	public void exit(){
		// notifyDestroyed does not invoke destroyApp, so the cleanup hook is called here first.
		destroyApp(true);
		notifyDestroyed();
		}
	
	public void viewIndex(){
		// Built once and reused, so reopening the index shows the same instance rather than a
		// fresh one.
		if(fahres == null)
			fahres = new Fahres(this);
		display.setCurrent(fahres);
		}
	
	public void viewMenu(){
		display.setCurrent(menu);
		}
	
	public void molf(){
		// The author and about pages return to the menu, while the chapter pages below return to
		// the index.
		page("/molf",menu);
		}
	
	public void abt(){
		page("/abt",menu);
		}
	
	public void ch1(){
		page("/ch1",fahres);
		}
	
	public void ch2(){
		page("/ch2",fahres);
		}
	
	public void ch3(){
		page("/ch3",fahres);
		}
	
	public void ch4(){
		page("/ch4",fahres);
		}
	
	public void ch5(){
		page("/ch5",fahres);
		}
	
	public void ch6(){
		page("/ch6",fahres);
		}
	
	public void ch7(){
		page("/ch7",fahres);
		}
	
	public void ch8(){
		page("/ch8",fahres);
		}
	
	public void ch9(){
		page("/ch9",fahres);
		}
	
	public void ch10(){
		page("/ch10",fahres);
		}
	
	public void ch11(){
		page("/ch11",fahres);
		}
	
	public void ch12(){
		page("/ch12",fahres);
		}
	
	public void ch13(){
		page("/ch13",fahres);
		}
	
	public void ch14(){
		page("/ch14",fahres);
		}
	
	public void ch15(){
		page("/ch15",fahres);
		}
	
	public void ch16(){
		page("/ch16",fahres);
		}
	
	public void ch17(){
		page("/ch17",fahres);
		}
	
	public void ch18(){
		page("/ch18",fahres);
		}
	
	public void ch19(){
		page("/ch19",fahres);
		}
	
	public void ch20(){
		page("/ch20",fahres);
		}
	
	public void ch21(){
		page("/ch21",fahres);
		}
	
	public void ch22(){
		page("/ch22",fahres);
		}
	
	public void ch23(){
		page("/ch23",fahres);
		}
	
	public void ch24(){
		page("/ch24",fahres);
		}
	
	public void ch25(){
		page("/ch25",fahres);
		}
	
	public void ch26(){
		page("/ch26",fahres);
		}
	
	public void ch27(){
		page("/ch27",fahres);
		}
	
	public void ch28(){
		page("/ch28",fahres);
		}
	
	public void ch29(){
		page("/ch29",fahres);
		}
	
	public void ch30(){
		page("/ch30",fahres);
		}
	
	public void ch31(){
		page("/ch31",fahres);
		}
	
	public void ch32(){
		page("/ch32",fahres);
		}
	
	public void ch33(){
		page("/ch33",fahres);
		}
	
	public void ch34(){
		page("/ch34",fahres);
		}
	
	public void ch35(){
		page("/ch35",fahres);
		}
	
	public void ch36(){
		page("/ch36",fahres);
		}
	
	public void ch37(){
		page("/ch37",fahres);
		}
	
	public void ch38(){
		page("/ch38",fahres);
		}
	
	public void ch39(){
		page("/ch39",fahres);
		}
	
	public void ch40(){
		page("/ch40",fahres);
		}
	
	/**
	 * Shows the UTF-8 text of the resource name on a page whose Back command shows back.
	 */
	void page(String name,final Displayable back){
		Form form = new Form(null);
		try{
			InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream(name),"UTF-8");
			StringBuffer text = new StringBuffer();
			int c;
			// Reads one char at a time into the buffer; the text reaches the form only after the
			// whole resource has been read.
			while((c = reader.read()) != -1)
				text.append((char)c);
			reader.close();
			form.append(text.toString());
			}
		catch(Exception ex){
			ex.printStackTrace();
			}
		form.addCommand(new Command("Back",Command.BACK,1));
		form.setCommandListener(new CommandListener(){
			public void commandAction(Command command,Displayable displayable){
				// Returns to the screen fixed when this page was built, not to whatever was shown
				// before it.
				display.setCurrent(back);
				}
			});
		display.setCurrent(form);
		}
}
