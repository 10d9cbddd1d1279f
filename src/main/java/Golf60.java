/*
 * Entry point of the game MIDlet. The constructor builds a single GameScreen on this MIDlet's
 * Display and attaches the Help, About and Exit menu to it. startApp, pauseApp and destroyApp call
 * start, pause and destroy on that screen.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 *  Golf mobile game. 
 */


public class Golf60 
    extends MIDlet 
   {
   private GameScreen canvas;
   public int state=0;
   
   public Golf60()
       {
       canvas=new GameScreen(Display.getDisplay(this),this);
       CommandMenu.install(this, canvas);
       }
   public void startApp()  throws MIDletStateChangeException
       {
       Display.getDisplay(this).setCurrent(canvas);
       canvas.start();
       }
    
    public void pauseApp() 
    {
        canvas.pause();
    }
    
    
    public void destroyApp(boolean f) throws MIDletStateChangeException 
    {
        if(canvas != null)
        
                canvas.destroy();
            
        
    }
}
