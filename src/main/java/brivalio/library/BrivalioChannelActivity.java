/*
 * An Android activity that, when restored with a start-from-other-activity flag, puts its layout
 * onto a separately supplied activity instead of itself. It also shows a toast with the code and
 * user id returned by a successful activity result, and maps source channel id strings to other
 * channel id strings. setActivity must supply the other activity before a flagged restore reaches
 * onCreate.
 */
package brivalio.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

public class BrivalioChannelActivity extends Activity {
	private static final String TAG ="BRIVALIO_CHANNEL";
    Context ctx;
    private Activity otherActivity;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		boolean isStartFromOtherActivity =false;
		// The flag is read only from a restored state bundle, so a fresh start always takes the
		// normal super.onCreate path.
		if (savedInstanceState != null) {
			isStartFromOtherActivity = savedInstanceState.getBoolean("KEY_START_FROM_OTHER_ACTIVITY",false);
			if (isStartFromOtherActivity) {
				new LinearLayout(otherActivity).setOrientation(LinearLayout.VERTICAL);				
		    	otherActivity.setContentView(R.layout.test);
			}
		}

		// When the flag is set, super.onCreate is skipped and the content view goes onto the other
		// activity instead.
		if(!isStartFromOtherActivity)
			super.onCreate(savedInstanceState);
	}

    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		  super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode){
			case RESULT_OK:
				// Missing data or extras ends handling without a toast, and result codes other
				// than RESULT_OK are ignored; for example code 5 with userid "u1" shows "5:u1".
				Bundle bundle = data == null ? null : data.getExtras();
				if (bundle == null) break;
				int code = bundle.getInt("code");
				String userid = bundle.getString("userid");
				Toast.makeText(this, code + ":" + userid, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void setActivity(Activity activity){
		Log.d(TAG, "setActivity..." +activity);
		otherActivity = activity;
	}
    
    // Maps a source channel id to its Brivalio channel id; unknown ids map to "997".
    public String getChanleId(String id){    	 
    	// id must be non-null because equals is called on it, and matching is exact, so "160"
    	// gives "995" while "07" falls through to "997".
    	if(id.equals("7"))
          return "999";
    	else if(id.equals("8"))
          return "998";
    	else if(id.equals("168"))
          return "996";
    	else if(id.equals("160"))
          return "995";
    	else if(id.equals("89"))
          return "994";
    	else if(id.equals("161"))
          return "993";
    	else if(id.equals("156"))
          return "992";
        else if(id.equals("16"))
          return "991";
        else if(id.equals("202"))
          return "990";
        else if(id.equals("387"))
          return "989";
        else if(id.equals("400"))
          return "988";
        else if(id.equals("345"))
          return "889";
        else
    	  return "997";    	      
    }    
    
    /**
     * Ignores all three arguments and always returns true.
     */
    public Boolean startNotificationService(Long cpid, Integer gameseq, Integer channelid)
    {    	
      return true;
    }	
}
