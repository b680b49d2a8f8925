/*
 * Builds a RemoteHelper through its private no-argument constructor while the server system
 * property is cleared. It then checks that the Retrofit keeps Constant.API_BASE_URL as its base
 * URL and that its OkHttpClient has no interceptors.
 */
package com.teltavik.yqxs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltavik.yqxs.AppTestSupport;
import com.teltavik.yqxs.constant.Constant;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
public class RemoteHelperTest {

    /**
     * The screen tests run with the setting; without it the app asks its own server, unchanged.
     */
    @Test
    public void withoutTheSettingRequestsKeepTheirServer() throws Exception {
        AppTestSupport.server();
        // clearProperty returns the old value, so the finally block can put it back for the other
        // tests that run with it.
        String server = System.clearProperty(RemoteHelper.SERVER_PROPERTY);
        try {
            // Reflection opens the private constructor so a new instance is built while the
            // property is absent.
            Constructor<RemoteHelper> constructor = RemoteHelper.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            RemoteHelper helper = constructor.newInstance();
            assertEquals(Constant.API_BASE_URL, helper.getRetrofit().baseUrl().toString());
            // The call factory is cast to OkHttpClient. An empty interceptor list shows nothing
            // was put in front of the requests.
            assertTrue(((OkHttpClient) helper.getRetrofit().callFactory()).interceptors().isEmpty());
        } finally {
            System.setProperty(RemoteHelper.SERVER_PROPERTY, server);
        }
    }
}
