/*
 * Splash delay task. The background step sleeps two seconds; then, on the main thread, the task
 * starts MainActivity and finishes the welcome activity. doInBackground and onPostExecute only
 * forward to the two helper methods.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.AsyncTask;

class WelcomeLoadTask extends AsyncTask<String, Integer, String>{
    final WelcomeActivity activity;
    WelcomeLoadTask(WelcomeActivity activity){
        this.activity = activity;
    }
    protected String pauseBeforeStart(String... params) {
        try {
            // An interruption is only printed and the method still returns null, so navigation to
            // MainActivity happens anyway.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }
    protected void openMainActivity(String result) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        super.onPostExecute(result);
    }
    @Override
    protected String doInBackground(String... params) {

        return pauseBeforeStart(params);

    }
    @Override
    protected void onPostExecute(String result) {
        openMainActivity(result);

    }
}
