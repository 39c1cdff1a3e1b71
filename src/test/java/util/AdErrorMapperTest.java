/*
 * Checks AdErrorMapper's ad-unit helpers before and after a client ID is validated. It also checks
 * that the error mapping singles out one code.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brirefen.sdk.BrireFenSDK;
import com.brirefen.sdk.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.AdError2;

@RunWith(RobolectricTestRunner.class)
public class AdErrorMapperTest {

    @Test
    public void adUnitIdsOfBothLoaders() throws Exception {
        // Clears SDK state first, so the first encodeAdUnit call runs with no validated client ID
        // even if another test validated one.
        TestSdk.reset();
        assertNull(AdErrorMapper.toAdUnitKey(null));
        // Only surrounding whitespace is trimmed; the inner space and slash stay.
        assertEquals("level end/2", AdErrorMapper.toAdUnitKey("  level end/2 "));
        // No account before a client ID is validated, so nothing to load.
        assertNull(AdErrorMapper.encodeAdUnit("level_end"));
        BrireFenSDK.validateClientId(TestSdk.CLIENT_ID);
        assertNull(AdErrorMapper.encodeAdUnit(null));
        assertNull(AdErrorMapper.encodeAdUnit(""));
        // Form encoding turns the space into + and the slash into %2F.
        assertEquals("level+end%2F2", AdErrorMapper.encodeAdUnit("level end/2"));
        // The raw unit name gets the /12345678901/ prefix.
        assertEquals("/12345678901/level_end", AdErrorMapper.getAdUnitId("level_end"));
        // The resolver takes an already encoded unit and prefixes the same digits with a hyphen.
        assertEquals("12345678901-level+end%2F2", AdUnitResolver.resolve("level+end%2F2"));
    }

    @Test
    public void onlyNoFillMapsToNoFill() {
        // Only code 3 gives NO_FILL. Code 1, the invalid-request code of the AdManagerAdRequest
        // stub, gives INTERNAL_ERROR.
        assertEquals(AdError2.NO_FILL, AdErrorMapper.mapError(3));
        assertEquals(AdError2.INTERNAL_ERROR, AdErrorMapper.mapError(1));
    }
}
