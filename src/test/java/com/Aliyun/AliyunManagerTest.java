/*
 * Checks that AliyunManager.GetSession passes on the device SDK's session, or an empty string when
 * there is none.
 */
package com.Aliyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.security.device.api.SecurityDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AliyunManagerTest {
    @Test
    public void sessionIsTheSdksAndEmptyWhenItGivesNone() throws Exception {
        // The SDK is one per process: undo an init by an earlier test.
        Field session = SecurityDevice.class.getDeclaredField("mSession");
        // The session field is private, so reflection clears it back to no session.
        session.setAccessible(true);
        session.set(SecurityDevice.getInstance(), null);
        assertEquals("", AliyunManager.GetSession());

        AliyunManager.Init(RuntimeEnvironment.getApplication());
        // After Init, the SDK gives a session of 64 lowercase hex digits.
        assertTrue(AliyunManager.GetSession().matches("[0-9a-f]{64}"));
    }
}
