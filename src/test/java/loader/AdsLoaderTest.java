/*
 * Tests AdsLoader.fLoad on three answers: text that is not JSON, JSON that lacks the image key,
 * and an ad whose icon the local AdServer cannot serve. Each load returns false. The last two read
 * AdServer.LOG, the paths the server was asked for, to see which pictures were fetched and how
 * many times.
 */
package loader;

import static org.junit.Assert.*;

import adserver.AdServer;
import com.elvaro.plugin.DataY.AdsType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsLoaderTest {
    private static final String AD = "{'id':1,'appid':'com.example.starpainter','title':'Star Painter','desc':'Stars',"
            + "'icon':'http://v2.adserver.example/icon/%s','image':'http://v2.adserver.example/image/1?%s'}";

    @Test
    public void aBadAnswerFailsAfterThreeTries() {
        AdsLoader loader = new AdsLoader(AdsType.BANNER, 1, true);
        long start = System.currentTimeMillis();
        // Three failed tries take at least 600 ms together, and the title stays null because
        // nothing parsed.
        assertFalse(loader.fLoad("<html>"));
        assertTrue(System.currentTimeMillis() - start >= 600);
        assertNull(loader.fGetTitle());
    }

    @Test
    public void aPartialAnswerFailsWithoutFetchingPictures() throws Exception {
        AdServer.fStart();
        AdsLoader loader = new AdsLoader(AdsType.BANNER, 1, true);
        // With 'image' renamed to 'picture', the title still parses, but the load fails before the
        // icon is ever requested.
        assertFalse(loader.fLoad(String.format(AD, "1?partial", "partial").replace(",'image'", ",'picture'")));
        assertEquals("Star Painter", loader.fGetTitle());
        assertFalse(AdServer.LOG.contains("/icon/1?partial"));
    }

    @Test
    public void aMissingIconIsTriedThreeTimes() throws Exception {
        AdServer.fStart();
        AdsLoader loader = new AdsLoader(AdsType.INTER, 1, true);
        assertFalse(loader.fLoad(String.format(AD, "9", "missing")));
        // The icon is asked for exactly three times and the image never, so a failing icon ends
        // the load before the image.
        assertEquals(3, AdServer.LOG.stream().filter("/icon/9"::equals).count());
        assertFalse(AdServer.LOG.contains("/image/1?missing"));
        assertTrue(loader.fIsVIP());
    }
}
