package at.dratera.sfx;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

public class SoundManager {

	private static Clip music;

	/**
	 * Returns null when the clip cannot be opened or its gain cannot be set. The volume is the
	 * master gain in decibels.
	 */
	public static Clip loadSound(String path, float volume) {
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(AudioSystem.getAudioInputStream(SoundManager.class.getResource(path)));
			((FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN)).setValue(volume);
			return clip;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// a sound that could not be loaded is not played
	public static void playSound(Clip clip) {
		if (clip == null)
			return;
		// Stopping and rewinding first makes a clip that is still playing start over from its
		// beginning.
		clip.stop();
		clip.setFramePosition(0);
		clip.start();
	}

	// the music that already plays keeps playing; null is silence
	public static void setMusic(Clip clip) {
		if (clip == music)
			return;
		if (music != null)
			music.stop();
		music = clip;
		if (music != null) {
			music.setFramePosition(0);
			music.loop(Clip.LOOP_CONTINUOUSLY);
		}
	}
}
