/*
 * Shows a titleless dialog whose message text comes from Read_File's LoadData("info.txt"), with a
 * button that closes it; both constructors run the same setup in setContent.
 */
package lanbetec.bloodpressurechecker.fingerbloodpressure.fingerscanner.scanner;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class HelpDialog extends Dialog{
	    
	public HelpDialog(Context context) {
		super(context);
		setContent(context);
	}	
public HelpDialog(Context context,Handler dialogHandler) {
		super(context);
		setContent(context);
	}
private void setContent(Context mycontext)
{
	 // The no-title feature has to be requested before setContentView, because window features
	 // can't be changed once content has been added.
	 this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 this.setContentView(R.layout.help_dialog);
	 Read_File rf=new Read_File(mycontext);
	 
	 TextView readtvmsg = findViewById(R.id.tvDialogMessage); 
	 // it is used to show the read data from txt file to textView 
	 readtvmsg.setText(rf.LoadData("info.txt"),TextView.BufferType.SPANNABLE);

	 // The button only dismisses the dialog; nothing is passed back to whoever showed it.
	 Button Close = findViewById(R.id.ExitDialog);
	 Close.setOnClickListener(new View.OnClickListener() {
	     @Override
	     public void onClick(View v) {
	         dismiss();
	     }
	 });

}
}
