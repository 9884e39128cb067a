/*
 * Lazily created singleton that holds the current Nail activity and a ProgressDialog, so static
 * code can reach them. getInstance is synchronized so concurrent first calls create one instance,
 * but the getters and setters are not synchronized.
 */
package com.g6677.android.an;

import android.app.ProgressDialog;

public class PubShareService {
	private static PubShareService INSTANCE = null;
	private Nail nailActivity;
	private ProgressDialog pubLoadingView;
    
    private PubShareService(){}
    
    synchronized public static PubShareService getInstance(){
        if (INSTANCE == null){
            INSTANCE = new PubShareService();
        }

        return INSTANCE;
    }

	public Nail getNailActivity() {
		return nailActivity;
	}

	public void setNailActivity(Nail nailActivity) {
		this.nailActivity = nailActivity;
	}

	public ProgressDialog getPubLoadingView() {
		return pubLoadingView;
	}

	public void setPubLoadingView(ProgressDialog pubLoadingView) {
		this.pubLoadingView = pubLoadingView;
	}
	
}
