/*
 * Runs the scan screen: pressing the scanner box starts a sound, a scan-line animation and a
 * thermometer image sequence, and lifting the finger stops them and turns the box red. A 100 ms
 * Handler loop in animate() steps the thermometer frames while thermometerRunning is true, and the
 * scan-line animation's start callback re-arms that loop by resetting count, ms and the flag. The
 * check and checkStatus flags, set by the touch handler, let the animation's end callback tell
 * whether the finger stayed down; only then does CalculateTask show a progress dialog for two
 * seconds and open SecondActivity.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

public class MainActivity extends Activity {
	
	/**
	 * Gates the work in animate(): the loop clears it itself once count goes negative, ACTION_UP
	 * clears it, and onAnimationStart sets it again.
	 */
	private Boolean thermometerRunning =true;
	private Boolean touch_check =true;
	ImageView scanner, thermometer; 
	SeekBar seek;
	double checker, counter;
	/**
	 * count and ms form a countdown for animate(): ms falls by one each tick and, once below zero,
	 * is reset to 20 while count drops by one. count1 grows by 8 each tick and selects the
	 * thermometer frame; ACTION_UP resets it to 0.
	 */
	int count=0,count1=0,ms=0;
	
	ImageView	ScanLine,PrintIcon;
	private MediaPlayer mediaPlayer ;
	private ProgressDialog dialog ;
	private final Handler handler = new Handler();
	/**
	 * check is set false on ACTION_DOWN and true on ACTION_UP; checkStatus is false after either
	 * event and becomes true only in onAnimationEnd when check is still false.
	 */
	Boolean check=false;
	Boolean checkStatus=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// assigning view ids to view objects
		ScanLine = findViewById(R.id.scan_line);
		
		PrintIcon=findViewById(R.id.print_icon);
		 
		scanner = findViewById(R.id.scanner);
		thermometer= findViewById(R.id.seekbarImg1);
		// animate() reposts itself every 100 ms for as long as the activity lives, and only moves
		// the bar while thermometerRunning is true. At launch count is 0, so the first tick shows ray_1 and
		// the second tick stops the loop.
		animate();

	//animation on scan line	
		final Animation scanLineAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.drawable.move_anim);
		scanLineAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Example: with count 4 and ms 0, the first tick drops count to 3 and resets ms to
				// 20; each later step of count then takes 21 ticks, so count reaches -1 on tick 85
				// (about 8.5 s) and tick 86 stops the loop.
				count=4;
				ms=0;
				thermometerRunning=true;
				thermometer.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation) {
				Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
				Log.e("Repeat Method", "Repeat Method");
			}

			public void onAnimationEnd(Animation animation) {
				Log.e("Animation End", "Animation End");
				mediaPlayer.stop();
				
				// After a lift, check is true and checkStatus false, so no result is produced; if
				// the animation ends while the finger is still down, check is false, checkStatus
				// becomes true and the result flow starts.
				if(check==false)
					checkStatus=true;
				if(checkStatus==true)
				{
				scanner.setImageResource(R.drawable.box_green);
				Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(100);	

				// The green box and the short vibration mark a finished scan just before the
				// progress dialog appears.
				new CalculateTask().execute();
				}
				counter=0.0;
			}
		});
//touch listener on scanner		

scanner.setOnTouchListener(new View.OnTouchListener() {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(touch_check)
		{
	
			scanner.setImageResource(R.drawable.box_green);
	    	PrintIcon.setVisibility(View.VISIBLE);
		    ScanLine.bringToFront();
	    
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:{
		    PrintIcon.setImageResource(R.drawable.green_thumb);
		    playSound(R.raw.scanning);
			ScanLine.startAnimation(scanLineAnimation);
			check=false;
			checkStatus=false;
			break;
			}
			case MotionEvent.ACTION_UP:{
				checkStatus=false;
				mediaPlayer.stop();
				thermometerRunning=false;
				count1=0;
				thermometer.setVisibility(View.INVISIBLE);
				
				scanner.setImageResource(R.drawable.box_red);
				PrintIcon.setImageResource(R.drawable.red_thumb);	
			    if(checkStatus==false)
			    	check=true;
			
				scanner.setImageResource(R.drawable.box_red);
			    PrintIcon.setImageResource(R.drawable.red_thumb);				
		    ScanLine.clearAnimation();
			break;
			}
	 
			}
		
		}
		// Returning true for ACTION_DOWN is what lets this view receive the later ACTION_UP of the
		// same gesture, which stops the scan.
		return touch_check;
	}
});

//click listener on help button
findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		new HelpDialog(MainActivity.this).show();
	}
});

}

/**
 * Each call posts through the activity's Handler on the main thread; onDestroy removes the
 * pending call.
 */
private void animate() {
    handler.postDelayed(new Runnable() {
        public void run() {

            if(thermometerRunning){
                ms--;
            
                if(count<0){
                    thermometerRunning=false;
                }else{
                    if(ms<0){
                       
                        ms=20;
                        count--;
                       
                        
                    }  
                	
                	// From count1 at 0, ticks 1 to 14 show ray_1 to ray_14; past 112 no branch
                	// matches, so the image stays on ray_14 until ACTION_UP resets count1.
                	count1=count1+8;
                    
                	if (count1==8)
                {
                    thermometer.setImageResource(R.drawable.ray_1);
                }
                else if (count1==16){
            		thermometer.setImageResource(R.drawable.ray_2);
                }
                else if (count1==24){
            		thermometer.setImageResource(R.drawable.ray_3);
                }
                else if (count1==32){
            		thermometer.setImageResource(R.drawable.ray_4);
                }
                else if (count1==40){
            		thermometer.setImageResource(R.drawable.ray_5);
                }
                else if (count1==48){
            		thermometer.setImageResource(R.drawable.ray_6);
                }
                else if (count1==56){
            		thermometer.setImageResource(R.drawable.ray_7);
                }
                else if (count1==64){
            		thermometer.setImageResource(R.drawable.ray_8);
                }
                else if (count1==72){
            		thermometer.setImageResource(R.drawable.ray_9);
                }
                else if (count1==80){
            		thermometer.setImageResource(R.drawable.ray_10);
                }
                else if (count1==88){
            		thermometer.setImageResource(R.drawable.ray_11);
                }
                else if (count1==96){
            		thermometer.setImageResource(R.drawable.ray_12);
                }
                else if (count1==104){
            		thermometer.setImageResource(R.drawable.ray_13);
                }
                else if (count1==112){
            		thermometer.setImageResource(R.drawable.ray_14);
                }

               }
            	
            }    
           
            animate();
        }
    }, 100);      
}

protected void onDestroy() {
	// A null token removes every pending callback and message on this Handler, so no animate()
	// tick runs after the activity is gone.
	handler.removeCallbacksAndMessages(null);
	super.onDestroy();
}

protected void onStart() {
	super.onStart();

	// Runs each time the activity becomes visible again, for example on returning from
	// SecondActivity, so the screen comes back in its idle red state.
	scanner.setImageResource(R.drawable.box_red);
	PrintIcon.setImageResource(R.drawable.red_thumb);
}


//method used for playing sound
	public void playSound(int sound)
	{
		try {
			// Any earlier player is released before a new one is created, so only one player is
			// held at a time.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this, sound);
            mediaPlayer.seekTo(0);
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				// When playback finishes on its own, the player is released and the field cleared,
				// so the next playSound call starts from a fresh player.
				public void onCompletion(MediaPlayer mp) {
					 mp.stop();
					 mp.release();
					mediaPlayer = null;
				}
			});
			

		} catch (Exception e) {
		}
		
	}

	

	/**
	 * The "Calculating" dialog covers a fixed two-second sleep on a background thread; no value is
	 * computed here, and SecondActivity is opened once the sleep ends.
	 */
	private class CalculateTask extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(MainActivity.this, "", "Calculating ...", true);
			dialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				 Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {

			dialog.dismiss();
			
			Intent mainInt  = new Intent(getApplicationContext(),SecondActivity.class);
			startActivity(mainInt);
		
}
	}
	
}
