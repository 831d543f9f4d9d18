/*
 * A concrete ViewGroupY with an empty fUpdate. Its children still update.
 */
package myLib;

public class ViewGroupSingleY extends ViewGroupY {

    public ViewGroupSingleY() {
        super();
    }

    @Override
    public void fUpdate(float deltaTimeInSeconds) {
    }
}
