/*
 * Sends a scene name to AnalyticsY as a "Scene" event.
 */
package myLib;

import analytics.AnalyticsY;

public class GoogleAnalyticsY {

    public static void f_SendEventsScene(String event) {
        AnalyticsY.fSendEvent("Scene", event);
    }
}
