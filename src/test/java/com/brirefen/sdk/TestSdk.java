/*
 * Shared test helpers. clientId encrypts a plain identifier into the form that validateClientId
 * accepts. reset sets every static field of BrireFenSDK back by reflection. start chains reset,
 * setClientId and initialize, and idleUntil drives the main looper in short steps so that loader
 * threads can finish.
 */
package com.brirefen.sdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import com.brirefen.sdk.enums.SdkInitializationStatus;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import core.Constants;

/**
 * What the tests share: client IDs made with the SDK's key, a fresh SDK start, and idling the main
 * looper while the loaders work.
 */
public final class TestSdk {
    /**
     * A local auction endpoint, used wherever the Prebid fallback must be able to fill.
     */
    public static final String ORTB_URL = "http://127.0.0.1:8080/openrtb2/auction";
    /**
     * The default ID: mi mode with account 12345678901, as BrireFenSDKTest checks.
     */
    public static final String CLIENT_ID = clientId("mi_12345678901");

    private TestSdk() {
    }

    public static String clientId(String identifier) {
        try {
            // Plain AES on the JDK means ECB with PKCS5 padding, so one identifier always encrypts
            // to the same ID.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.ENCRYPTION_KEY.getBytes(), "AES"));
            // NO_WRAP keeps the Base64 on one line, with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(identifier.getBytes()), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The SDK's state is static and outlives a test: put it back as a new process has it.
    public static void reset() throws Exception {
        for (Field field : BrireFenSDK.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Booleans become false and everything else null, so this works only while
            // BrireFenSDK's static fields are booleans or references.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
    }

    // A fresh start with the test client ID; gives what the listener heard.
    public static List<SdkInitializationStatus> start(String orbUrl) throws Exception {
        reset();
        List<SdkInitializationStatus> heard = new ArrayList<>();
        BrireFenSDK.setClientId(CLIENT_ID);
        // heard holds only what the listener has said by the time initialize returns, and callers
        // compare it right away.
        BrireFenSDK.initialize(orbUrl, RuntimeEnvironment.getApplication(), heard::add);
        return heard;
    }

    // Then idles a little longer, so that a callback that should not come has the time to.
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of about 10 ms each. Once done holds, the loop stops after 20
        // rounds in which it held, about 200 ms; a round where it does not hold is not counted.
        for (int i = 0, after = 0; i < 500 && after < 20; i++, after += done.getAsBoolean() ? 1 : 0) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
