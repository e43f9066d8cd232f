package com.galvilia.pharaohsgold3;

import android.os.Handler;
import android.os.Message;

import com.millennialmedia.android.MMAdView;

import java.lang.ref.WeakReference;

	public class AdRefreshHandler extends Handler {
	    
	    // Message ID: Refresh Ad View
	    private static final int REFRESH_AD_MSG = 4;

	    /**
	     * A weak reference, so this handler does not keep the ad view alive.
	     */
	    private WeakReference<MMAdView> adView;
	    
	    /*
	     * Constructs a Handler associated with the thread of the calling code.
	     */
	    public AdRefreshHandler(MMAdView view) {
	        adView = new WeakReference<MMAdView>(view);
	    }
	    
	    /*
	     * Handles any messages being passed to this handler.
	     */
	    @Override
	    public void handleMessage(Message msg) {
	        switch (msg.what) {
	            case REFRESH_AD_MSG:
	            	// If no view is set or it has been collected, nothing is reposted and the loop
	            	// ends.
	            	if(adView != null) {
	            	    final MMAdView ad = adView.get();
	            	    if(ad != null) {
                            ad.getAd();
	            	        
	                        // Send a delayed message to refresh the Ad after a set refresh interval.
                             sendEmptyMessageDelayed(REFRESH_AD_MSG, 30000);
	            	    }
	            	}
	            	break;
	            default:
	            	break;
	        }
	    }
	    
	    /*
	     * Cancels the refresh loop if it happens to be running.
	     */
	    public void cancelRefresh() {
	        removeMessages(REFRESH_AD_MSG);
	    }
	    
	    /*
	     * Used to kick off the refresh loop with an inital ad request.
	     */
	    public void scheduleRefresh() {
	        // The first request is immediate, and later ones follow every 30 seconds.
	        sendEmptyMessage(REFRESH_AD_MSG);
	    }
	}
