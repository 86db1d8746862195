/*
 * Settings screen for one clock widget instance. It takes the widget id from the launching
 * intent's data URI and adds it to the end of every preference key. It then fills the screen with
 * the stored font index, memo text and 12/24-hour flag. onCreate must resolve mAppWidgetId before
 * setupViews reads anything, because all three settings share that suffix. In onClick, the OK
 * buttons write the choices back through SharedPreference and close the screen, while the
 * remaining buttons and the banner open store links through Util.startActivity.
 */
package biz.garvivo.android.modelclock018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

public class ClockActivity extends Activity implements View.OnClickListener {

	/**
	 * Suffix for every preference key read or written here. It stays 0 when the intent carries no
	 * data URI, so such a launch uses keys like pref_key_memo0.
	 */
	private int mAppWidgetId = 0;
	/**
	 * Budget for the memo counter label. The code only subtracts the text length from it and never
	 * truncates the memo itself.
	 */
	private static final int MEMO_MAX_LENGTH = 50;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			Uri uri = intent.getData();
			if (uri != null) {
				// ContentUris.parseId reads the last path segment as a number, and the long result
				// is narrowed to int.
				mAppWidgetId = (int)ContentUris.parseId(uri);
			}
		}
		setupViews();
	}
	
	private void setupViews() {
        
        // Keeps the soft keyboard closed on entry even though the layout contains the memo
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.clock);
        
        // Decided once and reused for the date format, the banner image and whether the two extra
        // text links are shown.
        boolean isJapan = Util.isJapan();
        
        TextView textDate = (TextView)findViewById(R.id.TextDate);
        textDate.setText(Util.getDateStr(isJapan) + " " + Util.getWeekDay(isJapan));
        
		((Button)findViewById(R.id.ButtonFull)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonOther)).setOnClickListener(this);
		((Button)findViewById(R.id.ButtonPeso)).setOnClickListener(this);
		((ImageView)findViewById(R.id.ImageClockBanner)).setOnClickListener(this);

		if(isJapan){
			((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock);
			((TextView)findViewById(R.id.TextLink1)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.TextLink2)).setVisibility(View.VISIBLE);
		}else{
			((ImageView)findViewById(R.id.ImageClockBanner)).setImageResource(R.drawable.peso_clock_en);
			((TextView)findViewById(R.id.TextLink1)).setVisibility(View.GONE);
			((TextView)findViewById(R.id.TextLink2)).setVisibility(View.GONE);
		}
		
		//文字
		int index = SharedPreference.read(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 0);
		// Stored font indexes 0 to 4 map in order to RadioType1 to RadioType5. Any other value
		// leaves the group as the layout defines it.
		RadioGroup radioGroup2 = (RadioGroup)findViewById(R.id.RadioGroup2);
		if(index == 0){
			radioGroup2.check(R.id.RadioType1);
		}else if(index == 1){
			radioGroup2.check(R.id.RadioType2);
		}else if(index == 2){
			radioGroup2.check(R.id.RadioType3);
		}else if(index == 3){
			radioGroup2.check(R.id.RadioType4);
		}else if(index == 4){
			radioGroup2.check(R.id.RadioType5);
		}
		
		((ImageButton)findViewById(R.id.ButtonClockFontOK)).setOnClickListener(this);

		((ImageButton)findViewById(R.id.ButtonClear)).setOnClickListener(this);
		
		//メモ
		String buf = SharedPreference.read(getApplicationContext(),"pref_key_memo" + mAppWidgetId,"");
		
		final TextView textRest = (TextView)findViewById(R.id.TextLimit);
		// Remaining count is MEMO_MAX_LENGTH minus the current length, so a 12-character memo
		// shows 38. Nothing here clamps it, so it can go below zero.
		textRest.setText(String.format(getString(R.string.limit), MEMO_MAX_LENGTH - buf.length()));
		
		final EditText editText = (EditText)findViewById(R.id.EditMemo);
		editText.setText(buf);
		// The watcher is added after setText, so the initial fill does not fire it. That is why
		// the counter is set once by hand just above.
		editText.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged(Editable s){
				//文字数カウント
				String buf = editText.getText().toString();
				textRest.setText(String.format(getString(R.string.limit), MEMO_MAX_LENGTH - buf.length()));
			}
			
			public void beforeTextChanged(CharSequence s,int start,int count,int after){
			}

			public void onTextChanged(CharSequence s,int start,int before,int count){
			}
		});
		
		//12or24時間表示
		boolean is24Style = SharedPreference.read(this,"pref_key_clock_style" + mAppWidgetId,false);
		// The stored flag is true for 24-hour display. False, which is also the default when
		// nothing is stored, selects Radio12.
		RadioGroup radioGroup = (RadioGroup)findViewById(R.id.RadioGroup);
		if(is24Style){
			radioGroup.check(R.id.Radio24);
		}else{
			radioGroup.check(R.id.Radio12);
		}
		
		((ImageButton)findViewById(R.id.ButtonClockStyleOK)).setOnClickListener(this);
		
	}

	/**
	 * Dispatches on the clicked view's id. Only the font and style OK buttons persist settings,
	 * and the memo is saved only along the font OK path.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.ButtonClockFontOK){
			RadioGroup radioGroup2 = (RadioGroup)findViewById(R.id.RadioGroup2);
			int checkId = radioGroup2.getCheckedRadioButtonId();
			// Each accepted font choice writes its index and calls finish(). finish only schedules
			// the close, so execution still continues to the memo save below.
			if( checkId == R.id.RadioType1)
			{
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 0);
				finish();
			}else if( checkId == R.id.RadioType2)
			{
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 1);
				finish();
			}else if( checkId == R.id.RadioType3)
			{
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 2);
				finish();
			}else if( checkId == R.id.RadioType4)
			{
				// The fourth font option is never stored. A dialog offers a store page instead,
				// and the return skips the memo save and leaves the screen open.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle(R.string.app_name);
				alertDialog.setIcon(R.drawable.icon);
				alertDialog.setMessage(R.string.error);
				
				alertDialog.setPositiveButton(
						getString(R.string.yes), new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int which){
								// Any exception from starting the store activity, such as no app
								// handling market URIs, is caught and ignored, so the dialog just
								// closes.
								try{
									Intent myIntent = new Intent();
							        myIntent.setAction(android.content.Intent.ACTION_VIEW);
							        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							        myIntent.setData(android.net.Uri.parse("market://details?id=com.example.android.modelclock017"));
									startActivity(myIntent);
								}catch(Exception ex){
								}
							}
						}
				);
				alertDialog.setNegativeButton(
						getString(R.string.no), null
				);
				alertDialog.show();
				return;
				
			}else if( checkId == R.id.RadioType5)
			{
				SharedPreference.write(getApplicationContext(), "pref_key_clock_font" + mAppWidgetId, 4);
				finish();
			}
			
			// Save
			EditText editText = (EditText)findViewById(R.id.EditMemo);
			// Reached for font choices 1, 2, 3 and 5. It is also reached when no font button is
			// checked, in which case the memo is saved but nothing closes the screen.
			String memo = editText.getText().toString();
			// The widget copy is flattened to one line, and an empty memo becomes "..." so that
			// value is never empty.
			String memo_widget = memo.replace("\n", " ");
			if("".equals(memo_widget)){
				memo_widget = "...";
			}
			// The raw memo, newlines included, is what setupViews reloads into the EditText.
			// pref_key_memo_widget holds the flattened copy.
			SharedPreference.write(getApplicationContext(),"pref_key_memo" + mAppWidgetId,memo);
			SharedPreference.write(getApplicationContext(),"pref_key_memo_widget" + mAppWidgetId,memo_widget);
		}else if(id == R.id.ButtonClear){
			final EditText edit = (EditText)findViewById(R.id.EditMemo);
			AlertDialog dialog = new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setIcon(R.drawable.icon)
				.setMessage(R.string.clear_confirm)
				.create();
	
			dialog.setButton(
					getString(R.string.yes), new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
							// Clears only the field. The stored memo changes only when the font OK
							// path saves it.
							edit.setText("");
						}
					}
			);
			dialog.setButton2(
					getString(R.string.no), new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which){
						}
					}
			);
			dialog.show();
		}else if(id == R.id.ButtonClockStyleOK){
			RadioGroup radioGroup = (RadioGroup)findViewById(R.id.RadioGroup);
			// Anything other than Radio12, including no selection (id -1), is saved as 24-hour.
			if(radioGroup.getCheckedRadioButtonId() == R.id.Radio12){
				SharedPreference.write(this,"pref_key_clock_style" + mAppWidgetId,false);
			}else{
				SharedPreference.write(this,"pref_key_clock_style" + mAppWidgetId,true);
			}
			finish();
		}else if(id == R.id.ButtonFull){
			// Store and publisher links go through Util.startActivity with the application
			// context.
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
