/*
 * Entry screen of the app. It picks Japanese or English banner images and shows two extra text
 * links only for Japan. Taps on its buttons and images lead either to a widget-setup help dialog
 * or to external store and web pages.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener {

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        

        setupViews();
        
    }
	
	private void setupViews() {
		
        setContentView(R.layout.main);
        
        // Util.isJapan decides both the banner drawables and whether TextLink1 and TextLink2 are
        // shown. GONE removes them from the layout rather than just hiding them.
        boolean isJapan = Util.isJapan();
        
        if(isJapan){
        	((ImageView)findViewById(R.id.ImageBanner)).setImageResource(R.drawable.thumb_large);
        	((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock);
    		((TextView)findViewById(R.id.TextLink1)).setVisibility(View.VISIBLE);
    		((TextView)findViewById(R.id.TextLink2)).setVisibility(View.VISIBLE);
        }else{
        	((ImageView)findViewById(R.id.ImageBanner)).setImageResource(R.drawable.thumb_large_en);
        	((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock_en);
    		((TextView)findViewById(R.id.TextLink1)).setVisibility(View.GONE);
    		((TextView)findViewById(R.id.TextLink2)).setVisibility(View.GONE);
        }
        
		((Button)findViewById(R.id.ButtonWidget)).setOnClickListener(this);
		((ImageView)findViewById(R.id.ImageModel01)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonFull)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonOther)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonPeso)).setOnClickListener(this);
		((ImageView)findViewById(R.id.ImageClockBanner)).setOnClickListener(this);
        
	}
	
	public void onClick(View v) {
		
		int id = v.getId();
		// The clicked view's id selects one action, and ids that match no case do nothing.
		switch(id){
			case R.id.ButtonWidget:{
				// 設定方法
		        AlertDialog dialog = new AlertDialog.Builder(this).
			        setTitle(R.string.app_name).
			        setIcon(R.drawable.icon).
			        setMessage(R.string.widget_setting_method).create();
			    // The OK listener is empty, so pressing it only dismisses the dialog.
			    dialog.setButton("OK",
			            new DialogInterface.OnClickListener(){
			                public void onClick(DialogInterface dialog, int which){
			                }
			            }
			    );
			    dialog.show();
				break;
			}

			// Each remaining case passes a fixed URI string to Util.startActivity and changes no
			// state. The store links are the same ones used on the settings screens.
			case R.id.ImageModel01:{
				Util.startActivity(getApplicationContext(), "http://gree.example/sample_model");
				break;
			}

			case R.id.ButtonFull:{
				Util.startActivity(getApplicationContext(), "market://details?id=com.example.android.modelclock017");
				break;
			}

			case R.id.ButtonOther:{
				Util.startActivity(getApplicationContext(), "market://search?q=pub:\"Example Studio Inc._bw\"");
				break;
			}

			case R.id.ButtonPeso:{
				Util.startActivity(getApplicationContext(), "market://search?q=pub:\"Example Studio Inc.\"");
				break;
			}

			case R.id.ImageClockBanner:{
				Util.startActivity(getApplicationContext(), "market://details?id=com.example.android.pesodigitalclocklite");
				break;
			}
			
		}
		
	}

}
