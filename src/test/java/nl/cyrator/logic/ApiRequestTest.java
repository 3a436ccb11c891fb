/*
 * Checks how ApiParameters encodes a query and how ApiHasher hashes a request over it. It also
 * checks that a referenced block's generated alias follows from its JSON alone.
 */
package nl.cyrator.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

import nl.cyrator.logic.api.ApiHasher;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedBlockFactory;

import org.json.JSONObject;

/**
 * What the API sees of a request (the encoded query and the hash over it), and the aliases that
 * blocks without one get.
 */
public class ApiRequestTest {

    @Test
    public void queryAndHashEncodeValuesLikeEncodeURIComponent() throws Exception {
        ApiParameters get = new ApiParameters();
        get.put("language", "nl");
        get.put("q", "Jan & Piet=één (1)!");

        // A space becomes %20 rather than +, & and = are escaped, é is sent as its two UTF-8
        // bytes, and ( ) ! stay as they are.
        assertEquals("language=nl&q=Jan%20%26%20Piet%3D%C3%A9%C3%A9n%20(1)!", get.toQuery());

        // The hashed text joins the location, the GET query and an empty POST part between fixed
        // markers.
        String hashed = "--LOCATION--http://x/y--GET--" + get.toQuery() + "--POST--";
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(hashed.getBytes(StandardCharsets.UTF_8));
        // %040x over a positive BigInteger gives lowercase hex padded to a SHA-1's 40 digits, so
        // leading zero bytes are kept.
        assertEquals(String.format("%040x", new BigInteger(1, digest)),
                new ApiHasher("http://x/y", get, new ApiParameters()).hash());
    }

    @Test
    public void theSameBlockJsonGivesTheSameAlias() throws Exception {
        String json = "{\"type\":\"referenced\",\"options\":{\"reference\":\"prog-keynote\",\"expectedType\":\"programItem\"}}";
        String alias = new ReferencedBlockFactory().create(new JSONObject(json)).getAlias();

        // The alias has 32 characters. Equal JSON gives equal aliases across factory instances,
        // and changing only the reference gives a different alias.
        assertEquals(32, alias.length());
        assertEquals(alias, new ReferencedBlockFactory().create(new JSONObject(json)).getAlias());
        assertNotEquals(alias, new ReferencedBlockFactory().create(new JSONObject(json.replace("keynote", "lunch"))).getAlias());
    }
}
