/*
 * Live wallpaper that paints one of two background images over a black fill and slides it
 * horizontally with the launcher's page offset. The engine loads the image stored under
 * pref_key_wallpaper in onCreate and derives its placement in onSurfaceChanged. It redraws when
 * offsets change, when it becomes visible and after a double tap, which toggles the image and
 * saves the new index.
 */
package biz.garvivo.android.modelclock018;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

public class LiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}
	
	public class WallpaperEngine extends Engine{
		
		private Bitmap mBitmapBack;
		private Rect mScreenRect;
		/**
		 * Horizontal scroll position from 0 to 1, where 0.5 centers the image.
		 */
		private float mOffset = 0.5f;
		/**
		 * Time of the previous tap in milliseconds. It starts at 0, so the first tap never counts
		 * as a double tap.
		 */
		private long mTouchTime = 0;

		/**
		 * Extra image width beyond the screen. A 960-pixel image on a 480-pixel screen gives 480,
		 * so offset 0.5 draws it at x = -240.
		 */
		private int mBackFactor = 0;
		/**
		 * Top edge that centers the image vertically, e.g. (800 - 700) / 2 = 50. It is negative
		 * when the image is taller than the screen, cropping it evenly at top and bottom.
		 */
		private int mBackYPos = 0;
		
		private int mScreenWidth = 0;
		private int mScreenHeight = 0;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			
			// Touch events are off, but taps still arrive through onCommand as COMMAND_TAP.
			this.setTouchEventsEnabled(false);

			int index = SharedPreference.read(LiveWallpaperService.this, "pref_key_wallpaper", 0);
			mBitmapBack = getStageBitmap(LiveWallpaperService.this, index);
			
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			
			mBitmapBack.recycle();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
			mScreenWidth = width;
			mScreenHeight = height;

			mScreenRect = new Rect(0, 0, width, height);
			if(mBitmapBack != null){
				mBackFactor = mBitmapBack.getWidth() - width;
				mBackYPos = (height - mBitmapBack.getHeight()) / 2;
			}

		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			
		}

		@Override
		public void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
			super.onDesiredSizeChanged(desiredWidth, desiredWidth);
			
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep,
				float yStep, int xPixels, int yPixels) {
			super.onOffsetsChanged(xOffset, yOffset, xStep, yStep, xPixels, yPixels);
			
			// Previews ignore the launcher offset and always show the centered view.
			if( this.isPreview()){
				mOffset = 0.5f;
			}else{
				mOffset = xOffset;
			}
			drawFrame();
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			if(visible){
				drawFrame();
			}
		}
		
		@Override
		public Bundle onCommand(String action, int x, int y, int z,
				Bundle extras, boolean resultRequested) {
			
			if(action.equals(WallpaperManager.COMMAND_TAP)){
				if(isDoubletap()){
					changeStageBitmap(LiveWallpaperService.this);
					drawFrame();
				}
			}
			return super.onCommand(action, x, y, z, extras, resultRequested);
		}
		
		private boolean isDoubletap(){
			
			boolean rtn = false;
			long currentTime = new Date().getTime();
			long interval = currentTime - mTouchTime;
			// Two taps less than 200 ms apart count, so taps at 1000 and 1150 ms give an interval
			// of 150. The time is updated on every tap, so a third quick tap toggles again.
			if( interval < 200){
				rtn = true;
			}
			mTouchTime = currentTime;
			return rtn;
			
		}
		
		private void drawFrame(){
			
			SurfaceHolder holder = this.getSurfaceHolder();
			Canvas c = null;

	        try {
	            c = holder.lockCanvas();
	            if (c != null) {
	            	Paint paint = new Paint();
					// The black fill covers any part of the screen the image leaves bare.
					paint.setARGB(0xFF, 0, 0, 0);
					c.drawRect(mScreenRect, paint);
					// In landscape the image is always centered and mOffset is ignored.
					if(mScreenWidth > mScreenHeight){
						//不完全対応
						c.drawBitmap(mBitmapBack, -0.5f*mBackFactor, mBackYPos, null);
					}else{
						c.drawBitmap(mBitmapBack, -mOffset*mBackFactor, mBackYPos, null);
					}
					
	            }
	        } finally {
	            // lockCanvas can return null when the surface is not ready, so only a canvas that
	            // was actually locked is posted.
	            if (c != null){
	                holder.unlockCanvasAndPost(c);
	            }
	        }
			
		}
		
		private void changeStageBitmap(Context context){
			int index = SharedPreference.read(context, "pref_key_wallpaper", 0);
			// Cycles 0 to 1 and back to 0. A stored value above 1 also wraps to 0.
			index++;
			if(index > 1){
				index = 0;
			}
			SharedPreference.write(context, "pref_key_wallpaper", index);
			
			// The old bitmap is recycled before the next one is decoded.
			mBitmapBack.recycle();
			mBitmapBack = getStageBitmap(context, index);
		}
		
		private Bitmap getStageBitmap(Context context, int index){
			// Index 0 selects livewall01, and every other value selects livewall02.
			if(index == 0){
				return BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall01);
			}else{
				return BitmapFactory.decodeResource(context.getResources(), R.drawable.livewall02);
			}
		}
	}
}
