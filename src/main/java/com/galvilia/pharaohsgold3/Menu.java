/*
 * Runs the main menu screen. It plays looping music and a fire animation while the screen is
 * visible, plays a click sound on each button press, and opens the game or info screen. It keeps
 * integers in the "total_scores" preferences file: the stored credit decides whether the info
 * button shows, pressing play stores 3000, and leaving by exit or back resets the visit count to
 * 0. Ads from two libraries are set up in onCreate, and ads are shown on creation, on each start
 * and on exit.
 */
package com.galvilia.pharaohsgold3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chartboost.sdk.Chartboost;
import com.google.a.a.a.l;
import com.startapp.android.publish.StartAppAd;

public class Menu extends Activity implements View.OnClickListener {
	
	Button playButton, infoButton, exitButton;
	private SoundPool soundPool;
	private int clickSoundId;
	
	ImageView fireImage;
    AnimationDrawable fireAnimation;
	
	private MediaPlayer music;
	
	SharedPreferences prefs;
	 final  String visitKey = "visit";
	 int visitCount;
	 
	 int credit;
	final  String creditKey = "credit";
	
	 private StartAppAd startAppAd;
	 private Chartboost chartboost;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.menu);
	    
	    // The shared Chartboost instance gets this activity's lifecycle calls in onStart, onStop,
	    // onDestroy and back handling.
	    chartboost = Chartboost.sharedChartboost();
		chartboost.onCreate(this,   "YOUR_CHARTBOOST_APP_ID",     "YOUR_CHARTBOOST_APP_SIGNATURE", null);
		
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		    
		    startAppAd = new StartAppAd(this);
		      
		    startAppAd.loadAd();
		    startAppAd.showAd();
		    
		    setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    
	    // init sounds 
			
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			// The returned id is kept so each button click can replay the same loaded sound.
			clickSoundId = soundPool.load(this, R.raw.s_menu_ckick, 1);
			
		fireImage = (ImageView) findViewById(R.id.imfire);
		playButton = (Button)findViewById(R.id.button_play);
		playButton.setOnClickListener(this);
		playButton.setSoundEffectsEnabled(false);
		
		infoButton = (Button)findViewById(R.id.button_info);
		infoButton.setOnClickListener(this);
		infoButton.setSoundEffectsEnabled(false);
		
		exitButton = (Button)findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		exitButton.setSoundEffectsEnabled(false);
		
		loadVisitCount();
	    
	}

	// called when the activity is first becomes visible
	
	public void onStart () {
		super.onStart();
		
		l.a((Context) this).a(this);
		
		loadCredit();
		
		chartboost.onStart(this);
		chartboost.showInterstitial();
		
		// The info button is hidden only when credit is exactly 0 or exactly 3000; any other
		// value, negatives included, shows it. Because play stores 3000, coming back to the menu
		// after playing hides the button.
		if (credit > 3000){
			infoButton.setVisibility(View.VISIBLE);
		}else if (credit == 0) {
			infoButton.setVisibility(View.INVISIBLE);
		}else if (credit < 3000){
			infoButton.setVisibility(View.VISIBLE);
		} else if (credit == 3000) {
			infoButton.setVisibility(View.INVISIBLE);
		}
		
		// open music
		
		music = MediaPlayer.create(this, R.raw.bonus_music);
		// A new player is created on every onStart, and onStop stops and releases it.
		music.setLooping(true);
		music.start();
		
		// open fire animation
		
		fireImage.setImageResource(R.anim.anim_fire_menu);
        // The cast relies on the anim_fire_menu resource inflating to an AnimationDrawable.
        // Setting the resource again on each start restarts the animation from its first frame.
        fireAnimation = (AnimationDrawable) fireImage.getDrawable();
        fireAnimation.start();		
	}
	
	/**
	 * Always writes the fixed value 3000, not the current credit field.
	 */
	void saveCredit() {
		prefs = getSharedPreferences("total_scores", MODE_PRIVATE); 
				
		SharedPreferences.Editor editor = prefs.edit();
			
		editor.putInt(creditKey, 3000); // value - store the variable value against the key
		editor.commit();
	}
			
	void loadCredit() {
		prefs = getSharedPreferences("total_scores", MODE_PRIVATE); 
		// A missing key reads as 0, which hides the info button in onStart.
		credit = prefs.getInt(creditKey, 0); 	
	}
			
			
	public void onStop () {
			super.onStop();
			l.a((Context) this).a(this); 
			
			// stop music
			
			music.stop();
			// A released player can't be restarted, so onStart builds a new one each time.
			music.release();
			 chartboost.onStop(this);
		}
			 
	   @Override
	protected void onDestroy() {
		 chartboost.onDestroy(this);
		 soundPool.release();
		super.onDestroy();
	}
	   
	   @Override
	public void onBackPressed() {
		// When the ad library handles back, for example by closing its ad, the menu stays open.
		if (chartboost.onBackPressed())
			return;
		else
			super.onBackPressed();
	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.button_play:
		{
			// Plays at full left and right volume, priority 0, no loop, normal rate.
			soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
			startActivity(new Intent(this, Game.class));
			
			saveCredit();
			
			music.stop();
			break;
		}
		case R.id.button_info:
		{
			soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
			startActivity(new Intent(this, Info.class));
			
			music.stop();
			break;
		}
		case R.id.button_exit:
		{
			soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
			prefs = getSharedPreferences("total_scores", MODE_PRIVATE); // name of preference storage area, PRIVATE to this application
			
			SharedPreferences.Editor editor = prefs.edit();
			
			// Leaving the menu this way resets the stored visit count so the next launch reads 0.
			editor.putInt(visitKey, 0); // value - store the variable value against the key
			music.stop();
			editor.commit();
			finish();
			
		     startAppAd.loadAd();
		      startAppAd.showAd();
			break;
		}	
		}
	}
	
	void loadVisitCount() {
		prefs = getSharedPreferences("total_scores", MODE_PRIVATE); // name of preference storage area, PRIVATE to this application
		visitCount = prefs.getInt(visitKey, 0); // second argument is value used if visitCount preference doesn't exist
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first goes to the ad library. Otherwise it does the same visit reset and ad
			// display as the exit button, and the super call still runs after that.
			if (chartboost.onBackPressed())
				return true;
			prefs = getSharedPreferences("total_scores", MODE_PRIVATE); // name of preference storage area, PRIVATE to this application
			
			SharedPreferences.Editor editor = prefs.edit();
			
			editor.putInt(visitKey, 0); // value - store the variable value against the key
			
			editor.commit();
			finish();
			
		     startAppAd.loadAd();
		      startAppAd.showAd();
		}



		return super.onKeyDown(keyCode, event);
	}
	}
