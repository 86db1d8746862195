/*
 * Drives a home-screen clock widget that redraws itself about once a second. onUpdate starts one
 * repeating alarm per widget, and each alarm sends this provider an update broadcast tagged with
 * the widget id. onReceive passes those tagged broadcasts to updateView. updateView reads that
 * widget's saved settings and draws either a memo or a digit-image clock, plus a model image and
 * two click targets. Deleting a widget clears two of its settings and cancels its alarm. setAlarm
 * and deleteAlarm must build the same intent through buildAlarmIntent, or the cancel would not
 * find the alarm.
 */
package biz.garvivo.android.modelclock018;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

public class ModelWidgetProvider extends AppWidgetProvider {

	/**
	 * Repeat period in milliseconds. A one-second tick means a minute change shows up within about
	 * a second.
	 */
	private static int SLOW_INTERVAL = 1000;
    
    @Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		// Each widget gets its own alarm. Its first run is immediate because the start time is the
		// current time.
		for(int appWidgetId : appWidgetIds){
			setAlarm(context, appWidgetId);
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		
		if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)){
	        delete(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
	    }else if(AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)){
	    	String scheme = intent.getScheme();
	    	// Only intents built by buildAlarmIntent carry this scheme, so system update
	    	// broadcasts redraw nothing here.
	    	if("modelclock018".equals(scheme)){			
	    		int appWidgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
				updateView(context, appWidgetId);				
	    	}
	    }
	}

	public static void delete(Context context, int appWidgetId) {
		// INVALID_APPWIDGET_ID is 0, the same default used when the extra is absent, so a
		// broadcast without an id does nothing.
		if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID){
			SharedPreference.remove(context, "pref_key_clock_style" + appWidgetId);
			SharedPreference.remove(context, "pref_key_clock_font" + appWidgetId);
			deleteAlarm(context, appWidgetId);
		}
	}
    
	private static void setAlarm(Context context, int appWidgetId){
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC, not RTC_WAKEUP, so a sleeping device is not woken just to redraw.
		alarm.setRepeating(AlarmManager.RTC,
				System.currentTimeMillis(), SLOW_INTERVAL, PendingIntent.getBroadcast(
						context, 0, 
						buildAlarmIntent(context, appWidgetId), 
						PendingIntent.FLAG_UPDATE_CURRENT)
		);		
	}

	private static void deleteAlarm(Context context, int appWidgetId) {
		AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// The cancel only matches if the intent equals the one setAlarm used: same component,
		// action and data.
		alarm.cancel(PendingIntent.getBroadcast(context, 0,
				buildAlarmIntent(context, appWidgetId),
				PendingIntent.FLAG_UPDATE_CURRENT));
	}

	private static Intent buildAlarmIntent(Context context, int appWidgetId){
		Intent intent = new Intent(context, ModelWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// The per-widget data URI keeps each widget's PendingIntent distinct even though every
		// request code is 0, so one widget's alarm does not replace another's.
		intent.setData(Uri.parse("modelclock018://update/" + appWidgetId));
		return intent;
	}

    public void updateView(Context context, int appWidgetId){
    	
		int type = SharedPreference.read(context, "pref_key_clock_font" + appWidgetId, 0);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

        // Font type 4 swaps the clock for the saved memo text. Any other value indexes the rows of
        // the Config image arrays.
        if(type == 4){
			String memo = SharedPreference.read(context, "pref_key_memo_widget" + appWidgetId, "");
        	views.setTextViewText(R.id.memo, memo);
        	views.setViewVisibility(R.id.clock, View.GONE);
        	views.setViewVisibility(R.id.memo, View.VISIBLE);
        }else{
            boolean clockStyle = SharedPreference.read(context, "pref_key_clock_style" + appWidgetId, false);
            
            views.setViewVisibility(R.id.clock, View.VISIBLE);
        	views.setViewVisibility(R.id.memo, View.GONE);
       
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int min  = cal.get(Calendar.MINUTE);
            int ampm = cal.get(Calendar.AM_PM);
            if(clockStyle == false){
            	// 12-hour mode. HOUR_OF_DAY 21 becomes 9, and noon becomes 0.
            	hour %= 12;
            	int h10  = hour / 10;
            	if(h10 == 0){
            		// A zero tens digit uses entry 10 instead of digit 0. For 9:05 pm the indices
            		// are h10=10, h1=9, m10=0, m1=5.
            		h10  = 10;
            	}
            	int h1   = hour % 10;
            	int m10  = min / 10;
            	int m1   = min % 10;

                if(ampm == Calendar.AM){
                	views.setImageViewResource(R.id.ampm, Config.sClockAmPmRes[type][0]);
                }else{
                	views.setImageViewResource(R.id.ampm, Config.sClockAmPmRes[type][1]);
                }
                
                views.setImageViewResource(R.id.h10, Config.sClockRes[type][h10]);	
                views.setImageViewResource(R.id.h1, Config.sClockRes[type][h1]);
                views.setImageViewResource(R.id.m10, Config.sClockRes[type][m10]);
                views.setImageViewResource(R.id.m1, Config.sClockRes[type][m1]);
                views.setImageViewResource(R.id.colon, Config.sClockColonRes[type]);
            }else{
            	int h10  = hour / 10;
            	int h1   = hour % 10;
            	int m10  = min / 10;
            	int m1   = min % 10;

            	// In 24-hour mode the am/pm slot gets entry 10, the same entry the 12-hour branch
            	// uses for an empty tens digit.
            	views.setImageViewResource(R.id.ampm, Config.sClockRes[type][10]);

            	views.setImageViewResource(R.id.h10, Config.sClockRes[type][h10]);	
                views.setImageViewResource(R.id.h1, Config.sClockRes[type][h1]);
                views.setImageViewResource(R.id.m10, Config.sClockRes[type][m10]);
                views.setImageViewResource(R.id.m1, Config.sClockRes[type][m1]);
                views.setImageViewResource(R.id.colon, Config.sClockColonRes[type]);
            }
        }

		int index = SharedPreference.read(context, "pref_key_index" + appWidgetId, 0);  	
        // The model image index defaults to 0 when nothing was saved for this widget.
        views.setImageViewResource(R.id.ImageModel, Config.sModelRes[index]);

        Uri uri = ContentUris.withAppendedId(Config.CONTENT_URI, appWidgetId);			
        Intent modelClickIntent = new Intent(context, ModelActivity.class);
        modelClickIntent.setData(uri);
        // Both click intents share request code 0. They stay separate because they target
        // different activities and carry the widget's own URI.
        PendingIntent modelClickPendingIntent = PendingIntent.getActivity(context, 0, modelClickIntent, 0);
        views.setOnClickPendingIntent(R.id.ImageModel, modelClickPendingIntent);

        Intent clockClickIntent = new Intent(context, ClockActivity.class);
        clockClickIntent.setData(uri);
        PendingIntent clockClickPendingIntent = PendingIntent.getActivity(context, 0, clockClickIntent, 0);
        views.setOnClickPendingIntent(R.id.fuki, clockClickPendingIntent);
        
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(appWidgetId, views);
    }
}
