/*
 * Shows the result screen: it asks MyApplication to show an interstitial, loads a banner ad, and
 * fills the systolic, diastolic and pulse fields with random numbers drawn once in onCreate,
 * styled with a font loaded from the assets.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class SecondActivity  extends Activity {
	private AdView mAdView;
	ImageView img;
	Float f1,f2;
	int temp_int,diastolic,systolic,pulse_reading;
	TextView systolicView, diastolicView, pulse;
	private MyApplication application;
	private Typeface tf;
	
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(                 
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.second_activity);

		// The cast succeeds only if the app's Application object is declared as MyApplication.
		application = (MyApplication) getApplicationContext();
        application.showInterstitial(); 

		// Ad view
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// end ad view


		tf = Typeface.createFromAsset(getAssets(),
                "DigitalDismay.otf");
		
		systolicView=findViewById( R.id.systolic);
		diastolicView=findViewById( R.id.diastolic);
	    pulse=findViewById( R.id.pulse);
		
		// readings are picked at random within fixed ranges
		 Random ran = new Random();
		  
		  // nextInt(n) returns 0 to n-1, so systolic falls in 112 to 126, diastolic in 73 to 86
		  // and pulse in 70 to 73; a new set is drawn each time this activity is created.
		  systolic = ran.nextInt(15) + 112;
		  diastolic = ran.nextInt(14) + 73;
		  pulse_reading = ran.nextInt(4) + 70;
		  
		  // Concatenating with an empty string passes text to setText; passing the int directly
		  // would make TextView treat it as a string resource id.
		  systolicView.setText(""+systolic);
	      systolicView.setTypeface(tf);
	      
	      diastolicView.setText(""+diastolic);
	      diastolicView.setTypeface(tf);
	      
	      pulse.setText(""+pulse_reading);
	      pulse.setTypeface(tf);
		  
		
		
	}

	}
