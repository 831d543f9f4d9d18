package myLib;

import java.util.ArrayList;

/**
 * A view that keeps child views. Children are placed relative to the group, shown and hidden with
 * it, put on the frame layout after it in the order they were added, and updated once a frame.
 */
public abstract class ViewGroupY extends ViewY {
    private ArrayList<ViewY> mChildren = new ArrayList<ViewY>();

    public ViewGroupY() {
        super();
    }

    public ViewGroupY(int sizeX, int sizeY) {
        super(sizeX, sizeY);
    }

    public void fAddView(ViewY view) {
        mChildren.add(view);
        view.fSetXParent(fGetGlobalX());
        view.fSetYParent(fGetGlobalY());
        view.fSetVisibleParent(mLocalVisible && mParentVisible);
        if (getParent() != null) view.fSelfAddOnScene();
    }

    @Override
    protected void fOnUpdate(float deltaTimeInSeconds) {
        super.fOnUpdate(deltaTimeInSeconds);
        // Indexed, so a child added during an update is taken in the same frame.
        for (int i = 0; i < mChildren.size(); i++) mChildren.get(i).fOnUpdate(deltaTimeInSeconds);
    }

    @Override
    public void fSelfAddOnScene() {
        super.fSelfAddOnScene();
        for (ViewY view : mChildren) view.fSelfAddOnScene();
    }

    @Override
    public void fSetVisible(boolean isVisible) {
        super.fSetVisible(isVisible);
        for (ViewY view : mChildren) view.fSetVisibleParent(isVisible && mParentVisible);
    }

    @Override
    protected void fSetVisibleParent(boolean isVisibleParent) {
        super.fSetVisibleParent(isVisibleParent);
        for (ViewY view : mChildren) view.fSetVisibleParent(mLocalVisible && isVisibleParent);
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        for (ViewY view : mChildren) view.fSetXParent(fGetGlobalX());
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        for (ViewY view : mChildren) view.fSetYParent(fGetGlobalY());
    }
}
