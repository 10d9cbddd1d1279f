/*
 * Launches a MIDlet in a headless emulator and waits until a GameScreen is the current screen. It
 * then drives the game by calling keyPressed directly and setting or reading its package fields.
 * Between steps it sleeps so the game's own thread can roll the ball.
 */
import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import static org.junit.Assert.*;

/** Starts the game as the host does and plays it through its keys and commands. */
public class GolfTest {
    MIDlet midlet;
    GameScreen game;

    void start(String name) throws Exception {
	Headless.main(new String[]{"--usesystemclassloader", name});
	midlet = MIDletBridge.getCurrentMIDlet();
	// Waits at most 100 × 20 ms = 2 s for the game screen to appear.
	for (int i = 0; i < 100 && !(current() instanceof GameScreen); i++)
	    Thread.sleep(20);
	game = (GameScreen) current();
    }

    Displayable current() {
	return Display.getDisplay(midlet).getCurrent();
    }

    void key(int action) {
	// The key code maps back to the same action through keyPressed's getGameAction.
	game.keyPressed(game.getKeyCode(action));
    }

    void sink() throws Exception {
	int hole = game.counters.hole;
	// Aiming at the hole makes the ball stop about on it; the loop then waits up to 150 × 20 ms =
	// 3 s for the hole number to advance.
	game.aimX = game.holeX;
	game.aimY = game.holeY;
	key(Canvas.FIRE);
	for (int i = 0; i < 150 && game.counters.hole == hole; i++)
	    Thread.sleep(20);
	assertEquals(hole + 1, game.counters.hole);
    }

    @Test
    public void bothMidletsStartOnHoleOne() throws Exception {
	start("AppMidlet");
	assertEquals(1, game.counters.hole);
	start("Golf60");
	assertEquals(1, game.counters.hole);
	assertTrue(game.thread.isAlive());
    }

    @Test
    public void puttCountsAStrokeAndFireWhileRollingDoesNot() throws Exception {
	start("Golf60");
	int y = game.ballY;
	key(Canvas.FIRE);
	// The ball is rolling by now, so this FIRE must not add a stroke.
	key(Canvas.FIRE);
	assertEquals(1, game.counters.strokes);
	Thread.sleep(200);
	assertTrue(game.ballY != y);
    }

    @Test
    public void sunkBallsAddUpAndFireAfterTheLastHoleStartsANewRound() throws Exception {
	start("Golf60");
	// The first putt stops near the screen centre, short of the hole, so sinking takes a second
	// stroke and the total becomes 2; the next two holes take one each, making 4.
	key(Canvas.LEFT);
	key(Canvas.FIRE);
	Thread.sleep(1500);
	sink();
	assertEquals(0, game.counters.strokes);
	assertEquals(2, game.counters.total);
	sink();
	sink();
	assertEquals(4, game.counters.total);
	key(Canvas.FIRE);
	assertEquals(1, game.counters.hole);
	assertEquals(0, game.counters.total);
    }

    @Test
    public void ballBouncesOffTheEdge() throws Exception {
	start("Golf60");
	// The aim lies far left of the screen, so the ball reaches the left edge; a positive x
	// afterwards shows it bounced back.
	game.aimX = -game.getWidth();
	key(Canvas.FIRE);
	Thread.sleep(1500);
	assertTrue(game.ballX > 0);
    }

    @Test
    public void pauseThenStartKeepsTheGame() throws Exception {
	start("Golf60");
	// The field is cleared by pause, so the loop thread is kept here to wait for its end.
	Thread loop = game.thread;
	key(Canvas.FIRE);
	((Golf60) midlet).pauseApp();
	loop.join(1000);
	int y = game.ballY;
	Thread.sleep(200);
	assertEquals(y, game.ballY);
	((Golf60) midlet).startApp();
	// The stroke taken before pausing survives the restart.
	assertEquals(1, game.counters.strokes);
	assertTrue(game.thread.isAlive());
    }

    Object call(String name) throws Exception {
	// getCommands and getCommandListener are found by reflection on Displayable with access checks
	// lifted.
	Method m = Displayable.class.getDeclaredMethod(name);
	m.setAccessible(true);
	return m.invoke(game);
    }

    /** Presses the menu's command i (0 Help, 1 About, 2 Exit) as the host does. */
    void press(int i) throws Exception {
	Command c = (Command) ((Vector) call("getCommands")).elementAt(i);
	((CommandListener) call("getCommandListener")).commandAction(c, game);
    }

    @Test
    public void helpAndAboutShowTheirTexts() throws Exception {
	start("Golf60");
	press(0);
	assertTrue(((Alert) current()).getString().indexOf("FIRE putts") >= 0);
	press(1);
	assertTrue(((Alert) current()).getString().indexOf("Golf") >= 0);
    }

    @Test
    public void exitStopsTheLoopAndEndsTheMidlet() throws Exception {
	start("Golf60");
	// After Exit, both the game loop and the MIDlet must have ended.
	Thread loop = game.thread;
	press(2);
	loop.join(1000);
	assertFalse(loop.isAlive());
	assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
