/*
 * Builds a full-screen portrait interstitial in code from the ShareDataY inter ad. The ad image is
 * scaled to screen width at the top, and the icon, stars, title and description are stacked below
 * it, each offset by fractions of the screen height. A blue bar at the bottom holds the install
 * button and logo. Any tap finishes the activity, and it opens the store page unless the tap hits
 * the top-left close corner. Most sizes use fGetPositionY, so they follow the screen height.
 */
package rennoTec;

import static com.elvaro.plugin.DataY.DISPLAY_HEIGHT;
import static com.elvaro.plugin.DataY.DISPLAY_WIDTH;

import additional.ViewY;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvaro.plugin.DataY.AdsType;
import com.elvaro.plugin.R;

import sharedata.ShareDataY;

public class InterYovoPortraitY extends InterYovoY{
    public InterYovoPortraitY(){
    }
	@SuppressLint("NewApi")
	@Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );       
         setContentView( R.layout.yovointerportrait );    
        
    	
    	FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frameRennoTecPortrait);
    	
    	
    	final ViewY viewBitmapBackground = new ViewY(this,ShareDataY.fGetAdsLoader(AdsType.INTER).fGetImageBitmap());    	    	
    	
    	// Scales the image to full screen width, e.g. a 1080 px screen and a 540 px bitmap give
    	// ratio 2, which doubles both sides.
    	float ratio = (float)DISPLAY_WIDTH/viewBitmapBackground.fGetWidth();

    	viewBitmapBackground.fSetHeight((int) (viewBitmapBackground.fGetHeight()*ratio));
    	viewBitmapBackground.fSetWidth((int) (viewBitmapBackground.fGetWidth()*ratio));
    	frameLayout.addView(viewBitmapBackground,viewBitmapBackground.fGetWidth(),viewBitmapBackground.fGetHeight());
    	
    	
    	viewBitmapBackground.fSetXCenter(DISPLAY_WIDTH/2);
    	
    	
    		
    	
    	ViewY viewClose = new ViewY(this, R.drawable.but_close,64,64);
    	// Sets the close button width to 6% of the screen height and keeps its height in
    	// proportion; its offsets also use the height.
    	ratio = (float)fGetPositionY(0.06f)/viewClose.fGetWidth();
    	viewClose.fSetHeight((int) (viewClose.fGetHeight()*ratio));
    	viewClose.fSetWidth((int) (viewClose.fGetWidth()*ratio));
    	frameLayout.addView(viewClose,viewClose.fGetWidth(),viewClose.fGetHeight());
    	viewClose.setX(fGetPositionY(0.005f));
    	viewClose.setY(fGetPositionY(0.005f));
    	
    	
    	ViewY vIcon = new ViewY(this, ShareDataY.fGetAdsLoader(AdsType.INTER).fGetIconBitmap());
    	vIcon.fSetHeight( fGetPositionY(0.15f));
    	vIcon.fSetWidth(fGetPositionY(0.15f));
    	frameLayout.addView(vIcon,vIcon.fGetWidth(),vIcon.fGetHeight());
    	
    	
    	vIcon.fSetXCenter(DISPLAY_WIDTH/2);
    	// Places the icon, a square 15% of the height, 3% of the height below the bottom of the ad
    	// image.
    	vIcon.fSetY(viewBitmapBackground.fGetHeight()+fGetPositionY(0.03f));
    	
    	// stars
    	ViewY lblStar = new ViewY(this, R.drawable.inter_stars,181,33);
    	ratio = (float)fGetPositionY(0.05f)/lblStar.fGetHeight();
    	lblStar.fSetHeight((int) (lblStar.fGetHeight()*ratio));
    	lblStar.fSetWidth((int) (lblStar.fGetWidth()*ratio));
    	frameLayout.addView(lblStar,lblStar.fGetWidth(),lblStar.fGetHeight());
    	lblStar.fSetXCenter(DISPLAY_WIDTH/2);
    	
    	// Each block is placed from the one above it, so these calls must stay in order: the stars
    	// need the icon's final y.
    	lblStar.fSetY(vIcon.fGetHeight()+vIcon.fGetY()+fGetPositionY(0.02f));
    	

    	// title
    	TextView txtTitle = new TextView(this);
    	txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fGetPositionY(0.045f));   
    	txtTitle.setTypeface(Typeface.DEFAULT_BOLD );
    	txtTitle.setGravity(Gravity.CENTER_HORIZONTAL);
    	txtTitle.setTextColor(Color.rgb(100, 100, 100));
    	txtTitle.setText(ShareDataY.fGetAdsLoader(AdsType.INTER).fGetTitle());
    	txtTitle.setPaintFlags(txtTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    	frameLayout.addView(txtTitle);
    	
    	
    	
    	
    	
    	// Places the title 3% of the height below the stars; it gets no width or x of its own.
    	txtTitle.setY(lblStar.fGetY()+ lblStar.fGetHeight()+fGetPositionY(0.03f));
    	
    	
    	
    	// specification
    	TextView txtDescription = new TextView(this);
    	txtDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, fGetPositionY(0.03f));  
    	txtDescription.setTypeface(Typeface.DEFAULT_BOLD);
    	txtDescription.setGravity(Gravity.CENTER_HORIZONTAL);
    	txtDescription.setText(ShareDataY.fGetAdsLoader(AdsType.INTER).fGetDescription());
    	txtDescription.setTextColor(Color.rgb(100, 100, 100));
    	frameLayout.addView(txtDescription);
    	// Starts the description 15% of the height below the stars, which leaves the 12% below the
    	// title's top for the title text.
    	txtDescription.setY(lblStar.fGetY()+ lblStar.fGetHeight()+fGetPositionY(0.15f));
    	
    	
		  
        // The bar is 11% of the height and sits flush with the bottom edge, so it spans 89% to
        // 100%.
        int height = fGetPositionY(0.11f);  
    	Bitmap bitmap = Bitmap.createBitmap(DISPLAY_WIDTH, height,Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.rgb(70, 170, 250));
        ViewY viewBitmap = new ViewY(this,bitmap);
		frameLayout.addView(viewBitmap,viewBitmap.fGetWidth(),viewBitmap.fGetHeight());
		viewBitmap.fSetXCenter(DISPLAY_WIDTH/2);
		viewBitmap.fSetY(DISPLAY_HEIGHT-viewBitmap.fGetHeight());
    	
    	
    	// install
    	ViewY installButton = new ViewY(this, R.drawable.inter_download,364,96);
    	ratio = (float)fGetPositionY(0.08f)/installButton.fGetHeight();
    	installButton.fSetHeight((int) (installButton.fGetHeight()*ratio));
    	installButton.fSetWidth((int) (installButton.fGetWidth()*ratio));
    	frameLayout.addView(installButton,installButton.fGetWidth(),installButton.fGetHeight());
    	installButton.fSetXCenter(fGetPositionX(0.7f));
    	// Centres the install button and the logo at 94.5% of the height, the middle of the bar.
    	installButton.fSetYCenter(fGetPositionY(0.945f));
    	
    	ViewY imgYovo = new ViewY(this, R.drawable.yovo,128,128);
    	ratio = (float)fGetPositionY(0.1f)/imgYovo.fGetHeight();
    	imgYovo.fSetHeight((int) (imgYovo.fGetHeight()*ratio));
    	imgYovo.fSetWidth((int) (imgYovo.fGetWidth()*ratio));
    	frameLayout.addView(imgYovo,imgYovo.fGetWidth(),imgYovo.fGetHeight());
    	imgYovo.fSetXCenter(fGetPositionX(0.2f));
    	imgYovo.fSetYCenter(fGetPositionY(0.945f)); 
    	
    	
    	frameLayout.setOnTouchListener(new View.OnTouchListener() {                	
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
            	if(event.getAction()==MotionEvent.ACTION_DOWN){
            		// The close corner is a square of 7% of the screen height; a tap there only
            		// finishes, and a tap elsewhere also opens the store page.
            		float touchPosition = fGetPositionY(0.07f);
            		if(!(event.getX()<touchPosition && event.getY()<touchPosition)){
            			fLoadPlayMarket();
            		}
            		finish();
            	}            	
                return true;
                
            }
        });
    	
    }
	

}
