/*
 * Checks that messages queued per session id come back wrapped in p tags in order, and that
 * reading a session's messages empties its queue.
 */
package cn.syvatec.landtax.web.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WebPushInfoTest {
    @Test
    public void messagesAreKeptPerSessionAndReadOnce() {
        WebPushInfo.addInfo("s1", "a");
        WebPushInfo.addInfo("s1", "b");
        WebPushInfo.addInfo("s2", "c");
        assertEquals("<p>a</p><p>b</p>", WebPushInfo.getInfo("s1"));
        assertEquals("", WebPushInfo.getInfo("s1"));
        assertEquals("<p>c</p>", WebPushInfo.getInfo("s2"));
    }
}
