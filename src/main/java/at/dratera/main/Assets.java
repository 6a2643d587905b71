/*
 * Loads every image, sprite frame set and sound clip the game uses into public static fields, so
 * other code reads them directly as Assets.floor, Assets.fire and so on. Every field stays null
 * until init runs, so init must be called before any of them is read; calling it again loads
 * everything anew and replaces the references. Single images come from ImageLoader, frame arrays
 * from SpriteSheetLoader and clips from SoundManager. Some fields are not loaded on their own but
 * picked out of an array already loaded, such as the two floor tiles, the four emblems and the
 * golem animation phases.
 */
package at.dratera.main;

import at.dratera.gfx.ImageLoader;
import at.dratera.gfx.SpriteSheetLoader;
import at.dratera.sfx.SoundManager;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.sound.sampled.Clip;

public class Assets {

	public static BufferedImage image;

	// enviroment
	public static BufferedImage floor;
	/**
	 * Holds both floor tiles; stonefloor and infectedstonefloor are its entries 0 and 1, so they
	 * are the same image objects as these, not copies.
	 */
	public static BufferedImage[] floors;
	public static BufferedImage stonefloor;
	public static BufferedImage infectedstonefloor;
	public static BufferedImage door;
	public static BufferedImage wall;
	public static BufferedImage wallcorner;
	public static BufferedImage doorway;
	public static BufferedImage old_floor;
	public static BufferedImage old_wall;
	public static BufferedImage podest;
	public static BufferedImage bridge;
	public static BufferedImage rock;
	public static BufferedImage vines;

	public static BufferedImage fireEmblem;
	public static BufferedImage waterEmblem;
	public static BufferedImage earthEmblem;
	public static BufferedImage airEmblem;
	public static BufferedImage frog;
	public static BufferedImage lifeBar;
	public static BufferedImage shard;
	public static BufferedImage dog;
	public static BufferedImage lamentGolem_idle;
	public static BufferedImage bossBar;
	public static BufferedImage key;

	public static BufferedImage[] images;
	public static BufferedImage[] fire;
	public static BufferedImage[] waves;
	public static BufferedImage[] bigdoor;
	public static BufferedImage[] book;
	public static BufferedImage[] spell;
	public static BufferedImage[] water_spell;
	public static BufferedImage[] air_spell;
	public static BufferedImage[] earth_spell;
	public static BufferedImage[] fire_spell;
	public static BufferedImage[] enemy_spell;
	/**
	 * Full golem sheet of 80 frames; the lamentGolem_ arrays below are slices of it that share its
	 * image objects.
	 */
	public static BufferedImage[] lamentGolem;
	public static BufferedImage[] lamentGolem_startup;
	public static BufferedImage[] lamentGolem_jump;
	public static BufferedImage[] lamentGolem_flash;
	public static BufferedImage[] lamentGolem_die;

	/**
	 * Every clip is set by init from SoundManager.loadSound and is null until then.
	 */
	public static Clip mag1;
	public static Clip castleMusic;
	public static Clip dungeonMusic;
	public static Clip bossMusic;
	public static Clip attack;
	public static Clip ouch;
	public static Clip walk;
	public static Clip mag2;
	public static Clip golemslam;
	public static Clip chargeup_enemy;

	public static void init() {
		image = ImageLoader.loadImage("/GFX/Image.png");
		floor = ImageLoader.loadImage("/GFX/Umgebung/Boden.png");
		// Indexes 0 and 1 are read right after this call, so a result with fewer than two entries
		// makes init throw ArrayIndexOutOfBoundsException.
		floors = SpriteSheetLoader.loadSprites("/GFX/Boden.png", 2, 32, 32);
		stonefloor=floors[0];
		infectedstonefloor=floors[1];
		images = SpriteSheetLoader.loadSprites(
				"/GFX/Test_John2.png",
				7,
				18,
				34);
		door = ImageLoader.loadImage("/GFX/Umgebung/Tuer.png");
		doorway = ImageLoader.loadImage("/GFX/Umgebung/Wandtuer.png");
		wall = ImageLoader.loadImage("/GFX/Umgebung/Wand.png");
		wallcorner = ImageLoader.loadImage("/GFX/Umgebung/Wand Ecke.png");
		podest = ImageLoader.loadImage("/GFX/Umgebung/Podest.png");
		fire = SpriteSheetLoader.loadSprites("/GFX/Umgebung/Feuer.png", 8, 32, 32);
		bridge = ImageLoader.loadImage("/GFX/Umgebung/Bruecke.png");
		waves = SpriteSheetLoader.loadSprites("/GFX/Umgebung/Wellen.png", 4, 32, 32);
		bigdoor = SpriteSheetLoader.loadSprites("/GFX/Umgebung/Bosstuer.png", 19, 64, 64);
		rock = ImageLoader.loadImage("/GFX/Umgebung/Rock.png");
		vines = ImageLoader.loadImage("/GFX/Umgebung/Vines.png");
		book = SpriteSheetLoader.loadSprites("/GFX/Ingame_Buch__1_.png", 19, 32, 32);
		// Local array used only to split into the four emblem fields; its order decides which
		// sphere becomes fire, water, earth or air.
		BufferedImage[] emblems = SpriteSheetLoader.loadSprites("/GFX/Elemental_Spheres.png", 4, 32, 32);
		fireEmblem = emblems[0];
		waterEmblem = emblems[1];
		earthEmblem = emblems[2];
		airEmblem = emblems[3];

		key = ImageLoader.loadImage("/GFX/Key.png");
		lifeBar = ImageLoader.loadImage("/GFX/Lifebar.png");

		spell = SpriteSheetLoader.loadSprites("/GFX/Basis_Magie.png", 7, 32, 32);
		water_spell = SpriteSheetLoader.loadSprites("/GFX/Wasser_Magie.png", 7, 32, 32);
		fire_spell = SpriteSheetLoader.loadSprites("/GFX/Feuer_Magie.png", 7, 32, 32);
		earth_spell = SpriteSheetLoader.loadSprites("/GFX/Erd_Magie.png", 7, 32, 32);
		air_spell = SpriteSheetLoader.loadSprites("/GFX/Luft_Magie.png", 7, 32, 32);
		enemy_spell = SpriteSheetLoader.loadSprites("/GFX/Enemy_Magie.png", 7, 32, 32);
		frog = ImageLoader.loadImage("/GFX/Range_frog.png");
		dog = ImageLoader.loadImage("/GFX/Range_dog.png");
		shard = ImageLoader.loadImage("/GFX/Melee_shard.png");
		bossBar = ImageLoader.loadImage("/GFX/Lifebarenemy.png");
   
        lamentGolem = SpriteSheetLoader.loadSprites("/GFX/LamentGolem.png", 80, 64, 64);
        // copyOfRange treats its end index as exclusive, so the slices are 0-13 for startup (14
        // frames), 14-19 for jump (6), 20-23 for flash (4) and 24-79 for die (56), together all 80
        // frames.
        lamentGolem_startup = Arrays.copyOfRange(lamentGolem, 0, 14);
        lamentGolem_jump = Arrays.copyOfRange(lamentGolem, 14, 20);
        // The idle pose reuses frame 14, which is also the first jump frame.
        lamentGolem_idle = lamentGolem[14];
        lamentGolem_flash = Arrays.copyOfRange(lamentGolem, 20, 24);
        // If the sheet gave fewer than 80 frames, copyOfRange fills the rest of the die array with
        // nulls instead of throwing, as long as index 24 is within the array.
        lamentGolem_die = Arrays.copyOfRange(lamentGolem, 24, 80);
        
        // The three music tracks share the second argument -10f, while the effect clips below use
        // values from -25f to 0f.
        dungeonMusic = SoundManager.loadSound("/SFX/Song1.wav", -10f);
        bossMusic = SoundManager.loadSound("/SFX/bossmusik.wav", -10f);
        castleMusic = SoundManager.loadSound("/SFX/preboss_room.wav", -10f);

		mag1 = SoundManager.loadSound("/SFX/mag1.wav",-24f);
		attack = SoundManager.loadSound("/SFX/attack.wav",0f);
		ouch = SoundManager.loadSound("/SFX/ouch.wav",-24f);
		walk = SoundManager.loadSound("/SFX/walk.wav",0f);
		mag2 = SoundManager.loadSound("/SFX/mag2.wav",0f);
		golemslam = SoundManager.loadSound("/SFX/golemslam.wav",-24f);
		chargeup_enemy  = SoundManager.loadSound("/SFX/chargeup_enemy.wav", -25f);


    }
}
