/*
 * Pose picker for one clock widget. The widget id comes from the launching intent's data URI and
 * is added to the end of the pref_key_index preference key. setupViews checks the stored pose's
 * radio button and seeds mModelIndex with it. Tapping one of the five pose layouts updates
 * mModelIndex and the check marks, and only ButtonOK writes mModelIndex back and closes the
 * screen. The other buttons open store or web links, and the large-size button asks for
 * confirmation first.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class ModelActivity extends Activity implements View.OnClickListener {

	/**
	 * Preference key suffix, which stays 0 when the intent has no data URI.
	 */
	private int mAppWidgetId = 0;
	/**
	 * Pending pose choice, 0 to 4 once set by a tap. Only ButtonOK persists it, so leaving the
	 * screen any other way discards it.
	 */
	private int mModelIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			Uri uri = intent.getData();
			if (uri != null) {
				// The last URI path segment is parsed as a number and narrowed to int.
				mAppWidgetId = (int)ContentUris.parseId(uri);
			}
		}
		setupViews();
	}
	
	private void setupViews() {
		
        setContentView(R.layout.model);
        
        boolean isJapan = Util.isJapan();
        
        TextView textDate = (TextView)findViewById(R.id.TextDate);
        textDate.setText(Util.getDateStr(isJapan) + " " + Util.getWeekDay(isJapan));
		
		//ポーズ選択
		int index = SharedPreference.read(getApplicationContext(), "pref_key_index" + mAppWidgetId, 0);
		// Seeded from storage, so pressing OK without tapping a pose writes the stored value back
		// unchanged. That holds even for a value outside 0 to 4, for which no radio button gets
		// checked.
		mModelIndex = index;
		if(index == 0){
			((RadioButton)findViewById(R.id.RadioPause1)).setChecked(true);
		}else if(index == 1){
			((RadioButton)findViewById(R.id.RadioPause2)).setChecked(true);
		}else if(index == 2){
			((RadioButton)findViewById(R.id.RadioPause3)).setChecked(true);
		}else if(index == 3){
			((RadioButton)findViewById(R.id.RadioPause4)).setChecked(true);
		}else if(index == 4){
			((RadioButton)findViewById(R.id.RadioPause5)).setChecked(true);
		}

		((LinearLayout)findViewById(R.id.LayoutModel1)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.LayoutModel2)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.LayoutModel3)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.LayoutModel4)).setOnClickListener(this);
		((LinearLayout)findViewById(R.id.LayoutModel5)).setOnClickListener(this);

		((ImageButton)findViewById(R.id.ButtonOK)).setOnClickListener(this);
		
		ImageButton btnBigSize = (ImageButton)findViewById(R.id.ButtonBigSize);
		btnBigSize.setOnClickListener(this);
		// The large-size button image follows the same locale test as the banner below.
		if(isJapan){
			btnBigSize.setImageResource(R.drawable.large_size_press);
		}else{
			btnBigSize.setImageResource(R.drawable.large_size_press_en);
		}
		
		((ImageButton)findViewById(R.id.ButtonBlog)).setOnClickListener(this);

		((Button)findViewById(R.id.ButtonFull)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonOther)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonPeso)).setOnClickListener(this);
		((ImageView)findViewById(R.id.ImageClockBanner)).setOnClickListener(this);

		// Outside Japan, TextLink0 to TextLink2 are set GONE so they take no space.
		if(isJapan){
			((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock);
			
			((TextView)findViewById(R.id.TextLink0)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.TextLink1)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.TextLink2)).setVisibility(View.VISIBLE);
		}else{
			((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock_en);
			
			((TextView)findViewById(R.id.TextLink0)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.TextLink1)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.TextLink2)).setVisibility(View.GONE);
		}

	}

	/**
	 * Unchecks all five pose buttons so that the one checked next is the only one marked, whatever
	 * grouping the layout gives them.
	 */
	private void clearCheck(){
		((RadioButton)findViewById(R.id.RadioPause1)).setChecked(false);
		((RadioButton)findViewById(R.id.RadioPause2)).setChecked(false);
		((RadioButton)findViewById(R.id.RadioPause3)).setChecked(false);
		((RadioButton)findViewById(R.id.RadioPause4)).setChecked(false);
		((RadioButton)findViewById(R.id.RadioPause5)).setChecked(false);
	}
	
	public void onClick(View v) {
		
		int id = v.getId();
		
		// The only path that saves. The pose taps below change just the check marks and
		// mModelIndex.
		if(id == R.id.ButtonOK){
			SharedPreference.write(getApplicationContext(), "pref_key_index" + mAppWidgetId, mModelIndex);
			finish();
		}else if(id == R.id.LayoutModel1){
			// Each pose layout works as a tap target for its radio button: clear all, check the
			// matching one, then record its index. LayoutModel1 gives 0 and LayoutModel5 gives 4.
			this.clearCheck();
			((RadioButton)findViewById(R.id.RadioPause1)).setChecked(true);
			mModelIndex = 0;
		}else if(id == R.id.LayoutModel2){
			this.clearCheck();
			((RadioButton)findViewById(R.id.RadioPause2)).setChecked(true);
			mModelIndex = 1;
		}else if(id == R.id.LayoutModel3){
			this.clearCheck();
			((RadioButton)findViewById(R.id.RadioPause3)).setChecked(true);
			mModelIndex = 2;
		}else if(id == R.id.LayoutModel4){
			this.clearCheck();
			((RadioButton)findViewById(R.id.RadioPause4)).setChecked(true);
			mModelIndex = 3;
		}else if(id == R.id.LayoutModel5){
			this.clearCheck();
			((RadioButton)findViewById(R.id.RadioPause5)).setChecked(true);
			mModelIndex = 4;
		}else if(id == R.id.ButtonBigSize){
			// Asks before leaving for the store. Yes opens the same store page as ButtonFull, and
			// no only closes the dialog.
			AlertDialog dialog = new AlertDialog.Builder(this).
			setTitle(R.string.app_name).
			setIcon(R.drawable.icon).
			setMessage(R.string.big_size_message).create();

			dialog.setButton(
					getString(R.string.yes),
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
							Util.startActivity(getApplicationContext(), "market://details?id=com.example.android.modelclock017");
						}
					}
			);

			dialog.setButton2(
					getString(R.string.no),
					new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
						}
					}
			);
			dialog.show();

		}else if(id == R.id.ButtonBlog){
			// Remaining buttons open fixed URIs through Util.startActivity without changing any
			// setting.
			Util.startActivity(getApplicationContext(), "http://gree.example/sample_model");
		}else if(id == R.id.ButtonFull){
			Util.startActivity(getApplicationContext(), "market://details?id=com.example.android.modelclock017");
		}else if(id == R.id.ButtonOther){
			Util.startActivity(getApplicationContext(), "market://search?q=pub:\"Example Studio Inc._bw\"");
		}else if(id == R.id.ButtonPeso){
			Util.startActivity(getApplicationContext(), "market://search?q=pub:\"Example Studio Inc.\"");
		}else if(id == R.id.ImageClockBanner){
			Util.startActivity(getApplicationContext(), "market://details?id=com.example.android.pesodigitalclocklite");
		}
		
	}
}
