/*
 * Stand-in for the sound device of Nokia's UI API, which no registry serves:
 * it keeps the clip it was given and whether it plays, and makes no sound.
 */
package com.nokia.mid.sound;

public class Sound
    {
    public static final int FORMAT_WAV = 5;
    byte[] data;
    boolean playing;

    /**
     * Keeps no tone, unlike Nokia's class, which sounds this frequency.
     */
    public Sound(int freq, long duration)
        {
        }
    public void init(byte[] data, int type)
        {
        this.data = data;
        }
    public void play(int loop)
        {
        playing = data != null;
        }
    public void stop()
        {
        playing = false;
        }
    }
