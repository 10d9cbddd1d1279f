/*
 * Adds Help, About and Exit commands to a screen and handles them. install creates one listener
 * for each screen, adds its three commands and makes it that screen's listener. Help and About
 * show an info Alert that returns to the screen that raised the command. Exit shuts the MIDlet
 * down.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDletStateChangeException;

/** 
 * "Help", "About", "Exit" buttons.
 */
class CommandMenu 
    implements CommandListener 
{
       
    private Golf60 midlet;
    
    private Command helpCommand = new Command("Help", 
					    Command.SCREEN, 1001);

    private Command aboutCommand = new Command("About", 
					    Command.SCREEN, 1002);

    private Command exitCommand = new Command("Exit", 
					    Command.EXIT, 1003);
       
    /**
     * A Displayable keeps only one command listener, so this replaces any listener already set on
     * the screen.
     */
    static void install(Golf60 midlet, 
		       Displayable displayable) {
	CommandMenu menu = new CommandMenu(midlet);
	displayable.addCommand(menu.helpCommand);
	displayable.addCommand(menu.aboutCommand);
	displayable.addCommand(menu.exitCommand);
	displayable.setCommandListener(menu);
    }
    
    CommandMenu(Golf60 midlet) {
	this.midlet = midlet;
    }
       
    
    public void commandAction(Command c, Displayable s) {
	if (c == helpCommand) 
	    {
	    // the alert goes back to s when it is dismissed
	    Display.getDisplay(midlet).setCurrent(new Alert("Help", 
		"Arrows move the aim, FIRE putts toward it. Sink the ball in as few strokes as possible.", 
		null, AlertType.INFO), s);
	    }
	else if (c == aboutCommand) 
	    {
	    Display.getDisplay(midlet).setCurrent(new Alert("About", 
		"Golf mobile game, version 1.0", null, AlertType.INFO), s);
	    }
	// Exit calls destroyApp before notifyDestroyed so the game screen is torn down first. If
	// destroyApp throws a state-change exception, the exception is dropped and notifyDestroyed is
	// skipped.
	try
	    {
	    if (c == exitCommand) 
		{
		// quit!
		midlet.destroyApp(false);
		midlet.notifyDestroyed();
		}
	    }
	catch(MIDletStateChangeException ex)
	    {
	    }
	}
}
