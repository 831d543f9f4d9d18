package myLib;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.YovoGames.paintingdragons.GameActivityY;

/**
 * Класс-расширение возможностей ImageView:
 * 1.Добавление на поле и удаление с него всего 1 строкой
 * 2.Передвижение к точке на экране, с автоматической проверкой на не "проскакивание".
 * 3.Изменение скорости параметрам "повернуть в сторону точки"
 *   и "скорость не по прямой".
 * 4.Установка любого Bitmap в то же место, что изображение было до изменения,
 *   например при проигрывании анимации.
 * 5.Передвижение, масштабирование, поворот со знаком времени в числе цикла.
 */
public abstract class ViewY extends ImageView{

    /**
     * Logical size used for centring and as the layout size on add; set from the constructor or
     * bitmap, not from the measured size.
     */
    protected int mHeight;
    protected int mWidth;
    /**
     * Position relative to mParentX/mParentY; the on-screen position is always parent offset plus
     * this.
     */
    protected float mLocalX;
    protected float mLocalY;
    protected float mParentX;
    protected float mParentY;

    protected float mSpeedX;
    protected float mSpeedY;
    
    protected boolean mLocalVisible = true;
    protected boolean mParentVisible = true;

    public ViewY() {
        this(0,0);
    }

    public ViewY(int width, int height){
        super(GameActivityY.SELF);
        mHeight = height;
        mWidth = width;
    }

    public ViewY(Bitmap bitmap){
        this(bitmap.getWidth(),bitmap.getHeight());
        setImageBitmap(bitmap);
    }

    public ViewY(String pathPNG, boolean isMutable){
        this(GameActivityY.fGetAssetManager().fGetBitmap(pathPNG, isMutable));
    }
    
    /**
     * Turns each speed's sign toward (x, y), then shrinks the shorter axis for a straight path.
     * Example: centre (0,0), target (100,50), speed (4,4) gives (4,2). Magnitudes are never
     * raised, only reduced.
     */
    public void fChangeSpeedXYTo(float x, float y){
        float deltaX = x - fGetCenterX();
        mSpeedX = (mSpeedX*deltaX > 0 ? mSpeedX : -mSpeedX);
        float deltaY = y - fGetCenterY();
        mSpeedY = (mSpeedY*deltaY > 0 ? mSpeedY : -mSpeedY);
        if(Math.abs(deltaX) > Math.abs(deltaY)){
            if(deltaX != 0) mSpeedY *= Math.abs(deltaY) / Math.abs(deltaX);}
        else{
            if(deltaY != 0) mSpeedX *= Math.abs(deltaX) / Math.abs(deltaY);}
    }

    /**
     * Integer halving: a width of 101 gives 50.
     */
    public float fGetCenterX(){return getX() + mWidth / 2;}

    public float fGetCenterY() {return getY() +mHeight / 2;}
    
    public float fGetGlobalCenterX() {return getX() + mWidth / 2 + mParentX;}

    public float fGetGlobalCenterY() {return getY() + mHeight / 2 + mParentY;}
    
    public float fGetGlobalX() {return getX() + mParentX;}

    public float fGetGlobalY() {return getY() + mParentY;}
    
    
    public int fGetHeight(){return mHeight;}

    public int fGetWidth(){return mWidth;}

    public float fGetX() {return getX();}

    public float fGetY() {return getY();}

    /**
     * Перемещает View на поле.
     * @param localTargetX - локальная целевая позиция View
     * @param deltaX - дельта просчитанная исходя из времени
     * @return - **false** если View двигается в сторону **localTargetX** после перемещения.
     */
    public boolean fMoveCenterXTo(float localTargetX, float deltaX) {
        return fMoveXTo(localTargetX - mWidth/2, deltaX);
    }

    public boolean fMoveCenterYTo(float localTargetY, float deltaY) {
        return fMoveYTo(localTargetY - mHeight/2, deltaY);
    }
    
    /**
     * Перемещает View на поле.
     * @param localTargetX - локальная целевая позиция View
     * @param deltaX - дельта просчитанная исходя из времени
     * @return - **false** если View двигается в сторону **localTargetX** после перемещения.
     */
    public boolean fMoveXTo(float localTargetX, float deltaX) {
        // Steps by deltaX; if the step would reach or pass the target, it snaps to the target and
        // returns true. Example: x 90, target 100, delta 15 ends at 100, true.
        float newPosition = getX() + deltaX;
        boolean isMovingTowardsPosition = deltaX < 0 ? newPosition > localTargetX
                : newPosition < localTargetX;
        if (isMovingTowardsPosition) {
            localTargetX = newPosition;
        }
        fSetX(localTargetX);
        return !isMovingTowardsPosition;
    }

    public boolean fMoveYTo(float localTargetY, float deltaY) {
        float newPosition = getY() + deltaY;
        boolean isMovingTowardsPosition = deltaY < 0 ? newPosition > localTargetY
                : newPosition < localTargetY;
        if (isMovingTowardsPosition) {
            localTargetY = newPosition;
        }
        fSetY(localTargetY);
        return !isMovingTowardsPosition;
    }
    
    /**
     * Метод используемый для отрисовки кадра.<br>
     * Вызывает fUpdate, только если видимы и View, и её родитель.
     * @param deltaTimeInSeconds - время кадра в секундах
     */
    protected void fOnUpdate(float deltaTimeInSeconds) {
        // Hidden views, or views with a hidden parent, get no frame updates.
        if(mParentVisible && mLocalVisible) fUpdate(deltaTimeInSeconds);
    }

    /**
     * Поворачивает View на поле.
     * @param localTargetDegree - локальный целевой угол View
     * @param deltaDegree - дельта просчитанная исходя из времени
     * @return - **false** если View поворачивается в сторону **localTargetDegree** после поворота.
     */
    public boolean fRotateTo(float localTargetDegree, float deltaDegree) {
        // Angles are compared as plain numbers with no wrap at 360.
        float newRotation = getRotation() + deltaDegree;
        boolean isMovingTowardsPosition = deltaDegree < 0
                ? newRotation > localTargetDegree : newRotation < localTargetDegree;
        if (isMovingTowardsPosition) {
            localTargetDegree = newRotation;
        }
        setRotation(localTargetDegree);
        return !isMovingTowardsPosition;
    }
    
    public boolean fScaleTo(float localTargetSize, float deltaScale) {
        boolean resultScaleX = fScaleXTo(localTargetSize, deltaScale);
        boolean resultScaleY = fScaleYTo(localTargetSize, deltaScale);
        // Non-short-circuit & so both axes always take their step.
        return resultScaleX & resultScaleY;
    }

    public boolean fScaleXTo(float localTargetSize, float deltaScale) {
        float newScale = getScaleX() + deltaScale;
        boolean isMovingTowardsPosition = deltaScale < 0
                ? newScale > localTargetSize : newScale < localTargetSize;
        if (isMovingTowardsPosition) {
            localTargetSize = newScale;
        }
        setScaleX(localTargetSize);
        return !isMovingTowardsPosition;
    }

    public boolean fScaleYTo(float localTargetSize, float deltaScale) {
        float newScale = getScaleY() + deltaScale;
        boolean isMovingTowardsPosition = deltaScale < 0
                ? newScale > localTargetSize : newScale < localTargetSize;
        if (isMovingTowardsPosition) {
            localTargetSize = newScale;
        }
        setScaleY(localTargetSize);
        return !isMovingTowardsPosition;
    }

  
    /** Добавляет View на поле, если она ещё не добавлена. */
    public void fSelfAddOnScene(){
        // The parent check makes repeated calls add the view once, sized mWidth by mHeight.
        if(getParent() == null) GameActivityY.fGetFrameLayout().addView(this, mWidth, mHeight);
    }

    /** Удаляет View с поля. */
    public void fSelfRemoveOnScene(){
        if(getParent() != null) GameActivityY.fGetFrameLayout().removeView(this);
    }

    public void fSetGlobalCenterX(float x) {fSetXCenter(x-mParentX);}

    public void fSetGlobalCenterY(float y) {fSetYCenter(y-mParentY);}

    public void fSetGlobalX(float x) {fSetX(x-mParentX);}
    
    public void fSetGlobalY(float y) {fSetY(y-mParentY);}
    
    /**
     * Centre is read before the size changes so the new bitmap stays centred on the same point.
     */
    public void fSetImageBitmapInCenter(Bitmap bitmap){
        float x = fGetCenterX();
        float y = fGetCenterY();
        // getLayoutParams() is null until the view has been added or given params, so call this
        // after fSelfAddOnScene.
        getLayoutParams().height = bitmap.getHeight();
        getLayoutParams().width = bitmap.getWidth();
        super.setImageBitmap(bitmap);
        mWidth = bitmap.getWidth();
        mHeight = bitmap.getHeight();
        fSetXCenter(x);
        fSetYCenter(y);
        // Leaves local visibility true whatever it was before.
        fSetVisible(false);
        fSetVisible(true);
    }
    
    /**
     * Изменяет скорость View<br>
     * @param speedX - по оси X
     * @param speedY - по оси Y
     */
    public void fSetSpeedXY(float speedX, float speedY){
        mSpeedX = speedX;
        mSpeedY = speedY;
    }

    public void fSetVisible(boolean isVisible) {
        mLocalVisible = isVisible;
        // Shown only when both local and parent flags are true.
        setVisibility(isVisible && mParentVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Запоминает видимость родителя View.<br>
     * View видна, только если видимы и она сама, и её родитель.
     * @param isVisibleParent - видимость родителя
     */
    protected void fSetVisibleParent(boolean isVisibleParent) {
        mParentVisible = isVisibleParent;
        setVisibility((mLocalVisible && isVisibleParent) ? View.VISIBLE : View.INVISIBLE);
    }

    public void fSetX(float x) {setX(x);}

    public void fSetXCenter(float x) {fSetX(x-mWidth/2);}

    /**
     * Re-applies the local x so the screen position follows the new parent offset.
     */
    protected void fSetXParent(float x) {mParentX = x; setX(getX());}


    public void fSetXY(float x, float y){
        fSetX(x);
        fSetY(y);
    }

    /**
     * @param xTo - новое значение позиции View по оси X
     * @param yTo - новое значение позиции View по оси Y
     */
    public void fSetXYCenter(float xTo, float yTo){
        fSetXCenter(xTo);
        fSetYCenter(yTo);
    }

    public void fSetY(float y) {setY(y);}

    public void fSetYCenter(float y) {fSetY(y-mHeight/2);}

    protected void fSetYParent(float y) {mParentY = y; setY(getY());}

    /** Метод используемый для отрисовки кадра.<br> */
    public abstract void fUpdate(float deltaTimeInSeconds);

    /**
     * Returns local coordinates; all f-methods work in this space.
     */
    @Override
    public float getX() {return mLocalX;}

    @Override
    public float getY() {return mLocalY;}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes touches, so they go on to views beneath.
        return false;
    }

    @Override
    public void setX(float x) {
        // Screen x = parent offset + local x.
        mLocalX = x;
        super.setX(mParentX+x);
    }

    @Override
    public void setY(float y) {
        mLocalY = y;
        super.setY(mParentY+y);
    }

}
