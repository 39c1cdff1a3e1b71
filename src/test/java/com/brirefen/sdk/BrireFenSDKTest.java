/*
 * Tests BrireFenSDK's static setup: initialize and the status it reports, isSdkInitialized, and
 * validateClientId with the mode and account it stores. Each test first returns the static fields
 * to their defaults through TestSdk, because they persist from one test to the next in the same
 * JVM.
 */
package com.brirefen.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirefen.sdk.enums.SdkInitializationStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrireFenSDKTest {

    @Test
    public void initializeSucceedsOnceThenAtOnce() throws Exception {
        // A good URL and client ID report SUCCESS exactly once; a second initialize reports
        // SUCCESS again at once into its own list.
        assertEquals(List.of(SdkInitializationStatus.SUCCESS), TestSdk.start(TestSdk.ORTB_URL));
        assertTrue(BrireFenSDK.isSdkInitialized());
        List<SdkInitializationStatus> again = new ArrayList<>();
        BrireFenSDK.initialize(TestSdk.ORTB_URL, RuntimeEnvironment.getApplication(), again::add);
        assertEquals(List.of(SdkInitializationStatus.SUCCESS), again);
    }

    @Test
    public void initializeFailsOrStaysSilent() throws Exception {
        // The URL that Prebid refuses makes initialize report FAILED and leaves the SDK
        // uninitialized.
        assertEquals(List.of(SdkInitializationStatus.FAILED), TestSdk.start("ortb.example/auction"));
        assertFalse(BrireFenSDK.isSdkInitialized());
        // No URL, no client ID, an invalid client ID: no callback at all.
        assertEquals(List.of(), TestSdk.start(null));
        TestSdk.reset();
        List<SdkInitializationStatus> heard = new ArrayList<>();
        // After reset there is no client ID, so this call is silent; the next call follows an
        // invalid ID and is silent too.
        BrireFenSDK.initialize(TestSdk.ORTB_URL, RuntimeEnvironment.getApplication(), heard::add);
        BrireFenSDK.setClientId("not a client id");
        BrireFenSDK.initialize(TestSdk.ORTB_URL, RuntimeEnvironment.getApplication(), heard::add);
        assertEquals(List.of(), heard);
        assertFalse(BrireFenSDK.isSdkInitialized());
    }

    @Test
    public void validateClientIdSetsModeAndAccount() throws Exception {
        TestSdk.reset();
        // A valid ma_ ID turns mi mode off and stores the eleven digits after the prefix as the
        // account; the mi_ ID then turns it on and replaces the account.
        assertTrue(BrireFenSDK.validateClientId(TestSdk.clientId("ma_98765432109")));
        assertFalse(BrireFenSDK.isMiMode());
        assertEquals("98765432109", BrireFenSDK.accountId);
        assertTrue(BrireFenSDK.validateClientId(TestSdk.CLIENT_ID));
        assertTrue(BrireFenSDK.isMiMode());
        assertEquals("12345678901", BrireFenSDK.accountId);
    }

    @Test
    public void validateClientIdRejectsOtherForms() throws Exception {
        TestSdk.reset();
        // Rejected here: an unknown prefix, ten digits, a trailing suffix, and a missing
        // underscore.
        for (String identifier : new String[]{"mx_12345678901", "mi_1234567890", "mi_12345678901_1", "ma12345678901"}) {
            assertFalse(identifier, BrireFenSDK.validateClientId(TestSdk.clientId(identifier)));
        }
        // A string that clientId did not produce is rejected, and so is null.
        assertFalse(BrireFenSDK.validateClientId("bm90IGVuY3J5cHRlZA=="));
        assertFalse(BrireFenSDK.validateClientId(null));
        // None of the rejected IDs set an account or mi mode in this test.
        assertNull(BrireFenSDK.accountId);
        assertFalse(BrireFenSDK.isMiMode());
    }
}
