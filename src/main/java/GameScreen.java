/*
 * Runs a putting green on a Canvas. The constructor and setupHole place ball, hole and aim from
 * the HOLES table. A background loop started by start() rolls the ball every 50 ms while it has
 * speed, then repaints. keyPressed moves the aim or putts, and paint draws the ball, hole, aim
 * line and score. The loop thread, key events and paint all share the ball, speed, aim and
 * counters fields, and pause() ends the loop by clearing thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The putting green: the arrows move the aim point, FIRE putts toward it.
 * Ball position and speed are in sixteenths of a pixel.
 */
class GameScreen 
    extends Canvas 
    implements Runnable
   {
   /** Tee x, tee y, hole x, hole y of each hole, in percent of the screen. */
   private static final int HOLES[] = {50,85,50,20, 20,85,75,25, 80,80,25,35};
   Counters counters = new Counters();
   int ballX, ballY, speedX, speedY, holeX, holeY, aimX, aimY;
   Thread thread;
   private SoundPlayer player;

   GameScreen(Display display, MIDlet midlet)
       {
       player = new SoundPlayer();
       counters.hole = 1;
       setupHole();
       }

   /** Past the last hole, the first one's tee and hole are set. */
   private void setupHole()
       {
       // Four entries per hole; the modulo wraps past the table's end, e.g. hole 4 gives 12 % 12 =
       // 0, the first hole's entries.
       int i = (counters.hole - 1) * 4 % HOLES.length;
       // The ball is kept in sixteenths while hole and aim are kept in pixels; e.g. 50% of a
       // 176-pixel width gives 50*176*16/100 = 1408, i.e. pixel 88.
       ballX = HOLES[i] * getWidth() * 16 / 100;
       ballY = HOLES[i + 1] * getHeight() * 16 / 100;
       holeX = HOLES[i + 2] * getWidth() / 100;
       holeY = HOLES[i + 3] * getHeight() / 100;
       aimX = getWidth() / 2;
       aimY = getHeight() / 2;
       // Strokes count per hole, so they restart here, after roll has added them to the total.
       speedX = speedY = counters.strokes = 0;
       }

   void start()
       {
       // A second start while the loop lives would otherwise run two loops on the same fields.
       if(thread == null)
           {
           thread = new Thread(this);
           thread.start();
           }
       }

   void pause()
       {
       // Clearing the field makes run's loop test fail after its current sleep; ball, aim and
       // counters are kept for a later start().
       thread = null;
       SoundPlayer.stopSound();
       }

   void destroy()
       {
       pause();
       }

   public void run()
       {
       // Only the thread stored in the field keeps looping, so one restarted by start() replaces
       // the old one.
       while(thread == Thread.currentThread())
           {
           if(speedX != 0 || speedY != 0)
               roll();
           repaint();
           try
               {
               Thread.sleep(50);
               }
           catch(InterruptedException e)
               {
               }
           }
       }

   private void roll()
       {
       int w = getWidth() * 16, h = getHeight() * 16;
       ballX += speedX;
       ballY += speedY;
       // Past an edge the ball is put back on it and its direction reversed.
       if(ballX < 0 || ballX > w)
           {
           speedX = -speedX;
           ballX = ballX < 0 ? 0 : w;
           }
       if(ballY < 0 || ballY > h)
           {
           speedY = -speedY;
           ballY = ballY < 0 ? 0 : h;
           }
       // Integer division truncates, so speed always dies out, e.g. 3, 2, 1, 0.
       speedX = speedX * 3 / 4;
       speedY = speedY * 3 / 4;
       // Sunk when within 80 sixteenths (5 pixels, summing x and y distances) of the hole and
       // moving under 64 sixteenths (4 pixels) per tick.
       if(Math.abs(ballX - holeX * 16) + Math.abs(ballY - holeY * 16) < 80
          && Math.abs(speedX) + Math.abs(speedY) < 64)
           {
           player.playInhole();
           counters.total += counters.strokes;
           counters.hole++;
           setupHole();
           }
       }

   protected void keyPressed(int key)
       {
       int action = getGameAction(key);
       // With three holes in the table, a hole number above 3 means the round is over, and FIRE
       // starts a new one.
       if(action == FIRE && counters.hole > HOLES.length / 4)
           {
           counters.hole = 1;
           counters.total = 0;
           setupHole();
           }
       else if(action == FIRE && speedX == 0 && speedY == 0)
           {
           // A quarter of the distance per tick, shrinking by 3/4 each tick, sums to about the
           // whole distance, so the ball stops near the aim point; e.g. 40 pixels gives 640/4 =
           // 160 sixteenths first.
           speedX = (aimX * 16 - ballX) / 4;
           speedY = (aimY * 16 - ballY) / 4;
           counters.strokes++;
           player.playPut();
           }
       else if(action == LEFT)
           aimX -= 4;
       else if(action == RIGHT)
           aimX += 4;
       else if(action == UP)
           aimY -= 4;
       else if(action == DOWN)
           aimY += 4;
       }

   protected void paint(Graphics g)
       {
       // Back from sixteenths to pixels for drawing.
       int x = ballX / 16, y = ballY / 16;
       g.setColor(0x208020);
       g.fillRect(0, 0, getWidth(), getHeight());
       g.setColor(0);
       g.fillArc(holeX - 4, holeY - 4, 9, 9, 0, 360);
       g.setColor(0xffffff);
       g.fillArc(x - 2, y - 2, 5, 5, 0, 360);
       g.drawLine(x, y, aimX, aimY);
       g.drawRect(aimX - 2, aimY - 2, 4, 4);
       g.drawString(counters.hole > HOLES.length / 4
                    ? "Total " + counters.total + " - FIRE: new round"
                    : "Hole " + counters.hole + " Strokes " + counters.strokes
                    + " Total " + counters.total, 0, 0, Graphics.TOP | Graphics.LEFT);
       }
   }
