package com.galvilia.pharaohsgold3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.a.a.a.l;

/**
 * Back closes this screen, and the key event still goes on to the default handling.
 */
public class Info extends Activity{
	
	// called when the activity is first created
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);	
	}
	// called when the activity is first becomes visible
@Override
public void onStart() {
	super.onStart();
	l.a((Context) this).a(this);
}
@Override
public void onStop() {
	super.onStop();
	l.a((Context) this).a(this);
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		finish();
	}



	return super.onKeyDown(keyCode, event);
}

	   
}
