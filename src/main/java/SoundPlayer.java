/*
 * Plays two WAV clips through one shared Nokia Sound object. The first instance creates that
 * object and reads both clips from jar resources into fixed-size static buffers, and later
 * instances reuse them. Each play method stops whatever is playing, loads its own clip and plays
 * it once.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import com.nokia.mid.sound.Sound;

/**
 * Sounds class.
 */
class SoundPlayer 
   {
   private static Sound sound; 
   private static final int INHOLE_LENGTH = 9480;
   private static final int PUT_LENGTH = 980;
   private static byte inholeData[] = new byte[INHOLE_LENGTH];
   private static byte putData[] = new byte[PUT_LENGTH];
   SoundPlayer()
      {
      // sound is set before the clips are read, so a failed load is only printed and is never
      // retried by later instances.
      if(sound == null)
	    {
	    sound = new Sound(0,1);
	    
	    try
		{
		InputStream is = getClass().getResourceAsStream("/inhole.wav");
		new DataInputStream(is).readFully(inholeData,0,INHOLE_LENGTH);
		is.close();
		
		is = getClass().getResourceAsStream("/put.wav");
		new DataInputStream(is).readFully(putData,0,PUT_LENGTH);
		is.close();
		}
	    
	    catch(Exception e)
	       {
	       System.out.println("EXEC IN SoundPlayer."+e);
	       }
	    }
	}
    
   public void playInhole()
       {
       try{
	   sound.stop();
	   sound.init(inholeData, Sound.FORMAT_WAV);
	   sound.play(1);
	   }
       catch(Exception exc)
	   {
	    System.out.println("exc in playInhole:"+exc);
	   }
       }
   
   public void playPut()
       {
       try{
	   sound.stop();
	   sound.init(putData, Sound.FORMAT_WAV);
	   sound.play(1);
	   }
       catch(Exception exc)
	   {
	    System.out.println("exc in playPut:"+exc);
	   }
       }
   
  public static void stopSound()
      {
	  if(sound != null)
	      sound.stop();
      }
   }
