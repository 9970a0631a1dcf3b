package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

    class XiufengcaiPraiseErrorListener implements ErrorListener {
    	
    	final XiufengcaiDetailActivity activity;
  
    	XiufengcaiPraiseErrorListener(XiufengcaiDetailActivity xiufengcaiDetailActivity) {
    		activity = xiufengcaiDetailActivity;
    	}

    	@Override
    	public void onErrorResponse(VolleyError error) {
    	}
    }
