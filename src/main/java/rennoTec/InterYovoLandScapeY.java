/*
 * Builds a full-screen landscape interstitial in code from the ShareDataY inter ad. A left panel
 * whose width is 60% of the screen height holds the icon, title, stars and description, and a
 * frame to its right shows the ad image scaled to 80% of the height. A blue strip along the bottom
 * carries the install button and logo. If the scaled image is wider than its frame, a
 * ValueAnimator pans it left and right twice. Any tap finishes the activity, and it opens the
 * store page unless the tap hits the close corner.
 */
package rennoTec;

import static com.elvaro.plugin.DataY.DISPLAY_HEIGHT;
import static com.elvaro.plugin.DataY.DISPLAY_WIDTH;

import additional.ViewY;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvaro.plugin.DataY.AdsType;
import com.elvaro.plugin.R;

import sharedata.ShareDataY;

public class InterYovoLandScapeY extends InterYovoY{
	private enum ImageMoveState{
		LEFT,RIGHT,STOP
	}
    protected ValueAnimator mAnimator;
    protected float mPrevTimeUpdate;
    /**
     * Pan speed in pixels per animator unit, 3% of DISPLAY_WIDTH; it is set at field init, so
     * DataY must already hold the display size when the activity is built.
     */
    protected float mSpeedX = fGetPositionX(0.03f);
    private ImageMoveState mState = ImageMoveState.LEFT;
    private float mFrameWidth;
    /**
     * Counts how many times the image has reached its right-hand stop; panning ends after the
     * second.
     */
    private int mCounter;
    private float startPause;
    
    public InterYovoLandScapeY(){
    	// Width of the image frame, the screen minus the left panel, e.g. 1280 - 720*6/10 = 848
    	// with integer division.
    	mFrameWidth = DISPLAY_WIDTH-DISPLAY_HEIGHT*6/10;
    }
	@SuppressLint("NewApi")
	@Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );       
         setContentView( R.layout.yovointerlandscape );    
        
    	
    	FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameRennoTecLandScape);
    	final FrameLayout frameMoving = new FrameLayout(this);
    	// Same width as mFrameWidth and 80% of the height, placed to the right of the left panel
    	// at x = 60% of the height.
    	frameMoving.setLayoutParams(new FrameLayout.LayoutParams(DISPLAY_WIDTH-DISPLAY_HEIGHT*6/10, DISPLAY_HEIGHT*8/10));
    	frameLayout.addView(frameMoving);
    	frameMoving.setX(DISPLAY_HEIGHT*6/10);
    	
    	final ViewY viewBitmapBackground = new ViewY(this,ShareDataY.fGetAdsLoader(AdsType.INTER).fGetImageBitmap());    	    	
    	
    	// Scales the image so its height is 80% of the screen, e.g. a 720 px screen and a 400 px
    	// bitmap give ratio 1.44 and height 576; the width scales by the same ratio.
    	float ratio = DISPLAY_HEIGHT*0.8f/viewBitmapBackground.fGetHeight();
    	viewBitmapBackground.fSetHeight((int) (viewBitmapBackground.fGetHeight()*ratio));
    	viewBitmapBackground.fSetWidth((int) (viewBitmapBackground.fGetWidth()*ratio));
    	frameMoving.addView(viewBitmapBackground,viewBitmapBackground.fGetWidth(),viewBitmapBackground.fGetHeight());
    	    	
    	
    	// A wider image starts centred in the frame, so its x is negative: a frame of 848 and an
    	// image of 2000 give -576.
    	if(viewBitmapBackground.fGetWidth()>mFrameWidth){
    		viewBitmapBackground.fSetX((mFrameWidth - viewBitmapBackground.fGetWidth())/2);
    	}
    	
    	
    	ViewY viewClose = new ViewY(this, R.drawable.but_close,64,64);
    	// Sets the close button width to 6% of the screen width and keeps its height in
    	// proportion.
    	ratio = (float)fGetPositionX(0.06f)/viewClose.fGetWidth();
    	viewClose.fSetHeight((int) (viewClose.fGetHeight()*ratio));
    	viewClose.fSetWidth((int) (viewClose.fGetWidth()*ratio));
    	frameLayout.addView(viewClose,viewClose.fGetWidth(),viewClose.fGetHeight());
    	viewClose.setX(fGetPositionX(0.005f));
    	viewClose.setY(fGetPositionX(0.005f));
    	
    	
    	ViewY vIcon = new ViewY(this, ShareDataY.fGetAdsLoader(AdsType.INTER).fGetIconBitmap());
    	vIcon.fSetHeight( fGetPositionX(0.15f));
    	vIcon.fSetWidth(fGetPositionX(0.15f));
    	frameLayout.addView(vIcon,vIcon.fGetWidth(),vIcon.fGetHeight());
    	// Centres the icon over the left panel, whose width equals frameMoving's x.
    	vIcon.fSetXCenter(frameMoving.getX()/2);
    	vIcon.fSetY(fGetPositionY(0.08f));
    	
    	
    	
    	// title
    	TextView txtTitle = new TextView(this);
    	txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fGetPositionY(0.05f));  
    	txtTitle.setTypeface(Typeface.DEFAULT_BOLD );
    	txtTitle.setGravity(Gravity.CENTER_HORIZONTAL);
    	txtTitle.setTextColor(Color.rgb(100, 100, 100));
    	txtTitle.setText(ShareDataY.fGetAdsLoader(AdsType.INTER).fGetTitle());
    	txtTitle.setPaintFlags(txtTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	frameLayout.addView(txtTitle);    	
    	// Makes the title 90% of the panel wide with a 5% margin on each side, so long titles wrap
    	// inside it.
    	txtTitle.setLayoutParams(new FrameLayout.LayoutParams((int)(frameMoving.getX()*0.9f), DISPLAY_HEIGHT/3));
    	txtTitle.setX(frameMoving.getX()*0.05f);
    	txtTitle.setY(vIcon.fGetY()+ fGetPositionX(0.15f)+fGetPositionY(0.04f));
    
    	
    	
    	// stars
    	ViewY lblStar = new ViewY(this, R.drawable.inter_stars,181,33);
    	ratio = (float)fGetPositionY(0.07f)/lblStar.fGetHeight();
    	lblStar.fSetHeight((int) (lblStar.fGetHeight()*ratio));
    	lblStar.fSetWidth((int) (lblStar.fGetWidth()*ratio));
    	frameLayout.addView(lblStar,lblStar.fGetWidth(),lblStar.fGetHeight());
    	lblStar.fSetXCenter(frameMoving.getX()/2);    	
    	lblStar.fSetY(txtTitle.getY()+fGetPositionY(0.09f));
    	
    	
    	// specification
    	TextView txtDescription = new TextView(this);
    	txtDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, fGetPositionY(0.033f));  
    	txtDescription.setTypeface(Typeface.DEFAULT_BOLD);
    	txtDescription.setGravity(Gravity.CENTER_HORIZONTAL);
    	txtDescription.setText(ShareDataY.fGetAdsLoader(AdsType.INTER).fGetDescription());
    	txtDescription.setTextColor(Color.rgb(100, 100, 100));
    	frameLayout.addView(txtDescription);
    	txtDescription.setLayoutParams(new FrameLayout.LayoutParams((int)(frameMoving.getX()*0.9f), DISPLAY_HEIGHT/3));
    	txtDescription.setX(frameMoving.getX()*0.05f);
    	txtDescription.setY(lblStar.fGetY()+fGetPositionY(0.12f));
    	
    	// Draws a blue strip at full screen width that runs from 80% of the height to the bottom.
    	Bitmap bitmap = Bitmap.createBitmap(DISPLAY_WIDTH, fGetPositionY(0.2f),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.rgb(70, 170, 250));
        ViewY viewBitmap = new ViewY(this,bitmap);
		frameLayout.addView(viewBitmap,viewBitmap.fGetWidth(),viewBitmap.fGetHeight());
		viewBitmap.fSetXCenter(DISPLAY_WIDTH/2);
		viewBitmap.fSetY(fGetPositionY(0.8f));
    	
    	
    	// install
    	ViewY installButton = new ViewY(this, R.drawable.inter_download,364,96);
    	ratio = (float)fGetPositionY(0.115f)/installButton.fGetHeight();
    	installButton.fSetHeight((int) (installButton.fGetHeight()*ratio));
    	installButton.fSetWidth((int) (installButton.fGetWidth()*ratio));
    	frameLayout.addView(installButton,installButton.fGetWidth(),installButton.fGetHeight());
    	// Centres the install button and the logo vertically in the strip, at 90% of the height.
    	installButton.fSetXCenter(fGetPositionX(0.7f));
    	installButton.fSetYCenter(fGetPositionY(0.9f));
    	
    	ViewY imgYovo = new ViewY(this, R.drawable.yovo,128,128);
    	ratio = (float)fGetPositionY(0.155f)/imgYovo.fGetHeight();
    	imgYovo.fSetHeight((int) (imgYovo.fGetHeight()*ratio));
    	imgYovo.fSetWidth((int) (imgYovo.fGetWidth()*ratio));
    	frameLayout.addView(imgYovo,imgYovo.fGetWidth(),imgYovo.fGetHeight());
    	imgYovo.fSetXCenter(fGetPositionX(0.2f));
    	imgYovo.fSetYCenter(fGetPositionY(0.9f));
    	
    	
    	frameLayout.setOnTouchListener(new View.OnTouchListener() {                	
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
            	if(event.getAction()==MotionEvent.ACTION_DOWN){
            		// The close corner is a square of 7% of the screen width at the top-left; a
            		// tap there only finishes, and any other tap also opens the store page.
            		// Returning true consumes every event.
            		float touchPosition = fGetPositionX(0.07f);
            		if(!(event.getX()<touchPosition && event.getY()<touchPosition)){
            			fLoadPlayMarket();
            		}
            		finish();
            	}            	
                return true;                
            }
        });
    	float imgWidth = viewBitmapBackground.fGetWidth();
    	
    	// Panning happens only when the image overflows the frame; otherwise mAnimator stays null.
    	if(viewBitmapBackground.fGetWidth()>mFrameWidth){    		
            // Values rise linearly from 0 to 40 over 100 s, and each update moves the image by
            // mSpeedX times the step since the last update.
            mAnimator = ValueAnimator.ofFloat(0, 40);
            
            // Margin that stops each pan short of the image edge by 14% of its width on both
            // sides.
            final float deltaFrWidth = imgWidth*0.14f;
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float timeElapsed = (Float) animation.getAnimatedValue();
                    // Skips updates with no advance, so mPrevTimeUpdate only moves forward.
                    if(timeElapsed-mPrevTimeUpdate>0){                      
                    	switch(mState){
	                    	case LEFT:
	                    		float left = viewBitmapBackground.getX()-mSpeedX*(timeElapsed-mPrevTimeUpdate);                    		
	                    		// LEFT stops at frame width - image width + margin; with a frame
	                    		// of 848, an image of 2000 and a margin of 280 that is -872, where
	                    		// the state flips to RIGHT.
	                    		if(left>mFrameWidth-viewBitmapBackground.fGetWidth()+deltaFrWidth){
	                    			viewBitmapBackground.setX(left);
	                    		}else{
	                    			viewBitmapBackground.setX(mFrameWidth-viewBitmapBackground.fGetWidth()+deltaFrWidth);
	                    			mState = ImageMoveState.RIGHT; 
	                    		}
	            				break;
	                    	case RIGHT:
	                    		
	                    		float right = viewBitmapBackground.getX()+mSpeedX*(timeElapsed-mPrevTimeUpdate);
	                    		// RIGHT stops at -margin, which is -280 in the same example, and
	                    		// that completes one cycle.
	                    		if(right<-deltaFrWidth){
	                    			viewBitmapBackground.setX(right);
	                    		}else{
	                    			viewBitmapBackground.setX(-deltaFrWidth);
	                    			mCounter++;
	                    			// After the first cycle the image pans LEFT again; after the
	                    			// second, STOP holds it still while the animator runs on to
	                    			// its end.
	                    			if(mCounter<2){
	                    				mState = ImageMoveState.LEFT;
	                    			}else{	                    				
	                    				mState = ImageMoveState.STOP;
	                    			}
	                    		}
							break;
					default:
						break;
                    	}
                    	mPrevTimeUpdate = timeElapsed;
                    }
                    
                }
            });
            
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(100000);
            mAnimator.start();
    		
    	}
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling keeps the update listener from moving views after the activity is gone.
		if(mAnimator!=null){
			mAnimator.cancel();
		}
	}

}
