/*
 * Builds a create-user request from ResourceAttributes with PingDirectoryUserRequestBuilder,
 * checks the request's URL and JSON body, and parses that JSON back with
 * PingDirectoryDeserializer. The first test checks that each attribute survives the round trip and
 * that a combined home address is derived on read. The second checks that a certificate value read
 * from a stored user is written back unchanged. The third pins down how ResourceAttributes.add
 * replaces existing values.
 */
package com.teltatec.saas.wrapper.pingdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltatec.io.cpl.pingdirectory.request.ConnectionFields;
import com.teltatec.io.cpl.pingdirectory.resource.ResourceAttributes;
import com.teltatec.io.cpl.pingdirectory.resource.Values;
import com.teltatec.saas.wrapper.pingdirectory.http_service.serialization.PingDirectorySerializer;
import com.teltatec.saas.wrapper.pingdirectory.request_builder.PingDirectoryUserRequestBuilder;
import com.teltatec.saas.wrapper.pingdirectory.resource_builder.deserialization.PingDirectoryDeserializer;

import java.util.Arrays;

import org.junit.Test;
import org.shaded.pingdirectory.apache.client.methods.HttpPost;
import org.shaded.pingdirectory.apache.util.EntityUtils;

/**
 * A user's attributes written as SCIM 1.1 JSON, as the directory receives them, and read back.
 */
public class UserProfileTest {

    @Test
    public void attributesToScim11JsonAndBack() throws Exception {
        // The set covers names, work and home emails and phones, home address parts, the
        // multi-valued roles, and the enterprise manager and department.
        ResourceAttributes attributes = new ResourceAttributes();
        attributes.add("userName", "bjensen");
        attributes.add("givenName", "Barbara");
        attributes.add("formattedName", "Ms. Barbara Jensen");
        attributes.add("workEmail", "bjensen@example.com");
        attributes.add("homeEmail", "babs@example.org");
        attributes.add("workPhone", "555-0100");
        attributes.add("mobilePhone", "555-0199");
        attributes.add("homeStreetAddress", "100 Main St");
        attributes.add("homeCity", "Springfield");
        attributes.add("workCountry", "US");
        attributes.add("roles", Arrays.asList("admin", "auditor"));
        attributes.add("manager", "ajones");
        attributes.add("department", "Sales");
        ConnectionFields connectionFields = new ConnectionFields();
        connectionFields.put("Base URL", "http://127.0.0.1/api/directory/");

        HttpPost post = (HttpPost) new PingDirectoryUserRequestBuilder(new PingDirectorySerializer())
                .buildCreateUserRequest(connectionFields, attributes);
        assertEquals("http://127.0.0.1/api/directory/user", post.getURI().toString());
        String json = EntityUtils.toString(post.getEntity());
        // Department and manager go under the enterprise extension schema, with the manager nested
        // as an object holding managerId.
        assertTrue(json, json.contains("\"urn:scim:schemas:extension:enterprise:1.0\":{\"department\":\"Sales\","
                + "\"manager\":{\"managerId\":\"ajones\"}}"));
        // A work email is written as a multi-valued entry with a null display and the type "work".
        assertTrue(json, json.contains("{\"value\":\"bjensen@example.com\",\"display\":null,\"type\":\"work\""));
        assertTrue(json, json.contains("\"schemas\":[\"urn:scim:schemas:core:1.0\","));

        // The same JSON that was sent is parsed back, so this checks that the writer and the
        // reader agree with each other.
        ResourceAttributes read = new PingDirectoryDeserializer().deserializeUser(json).getCplUser().getResourceAttributes();
        // Every attribute key written is compared, so a value lost or changed in either direction
        // fails with the key as the message.
        for (String key : attributes.keySet()) {
            assertEquals(key, attributes.get(key), read.get(key));
        }
        // homeFormattedAddress was never set; the reader derives it by joining the street and city
        // with a newline.
        assertEquals("100 Main St\nSpringfield", read.getValueOf("homeFormattedAddress"));
    }

    @Test
    public void certificateBytesReadFromTheDirectoryAreWrittenBackUnchanged() throws Exception {
        // A stored user as the directory would return it, holding a certificate value.
        String stored = "{\"schemas\":[\"urn:scim:schemas:core:1.0\"],\"userName\":\"rdiaz\","
                + "\"x509Certificates\":[{\"value\":\"MIIB/w==\"}]}";
        ResourceAttributes read = new PingDirectoryDeserializer().deserializeUser(stored).getCplUser().getResourceAttributes();
        ConnectionFields connectionFields = new ConnectionFields();
        connectionFields.put("Base URL", "http://127.0.0.1/api/directory");

        HttpPost post = (HttpPost) new PingDirectoryUserRequestBuilder(new PingDirectorySerializer())
                .buildCreateUserRequest(connectionFields, read);
        String json = EntityUtils.toString(post.getEntity());
        // The value appears byte for byte as it was stored, so it was not re-encoded on the way
        // through.
        assertTrue(json, json.contains("\"x509Certificates\":[{\"value\":\"MIIB/w==\""));
    }

    @Test
    public void resourceAttributesReplaceValuesOnEachAdd() {
        ResourceAttributes attributes = new ResourceAttributes();
        attributes.add("roles", Arrays.asList("admin", "auditor"));
        attributes.add("roles", "user");
        // The second add replaces the list of two with a single value instead of appending to it.
        assertEquals(Arrays.asList("user"), attributes.getAll("roles"));

        attributes.add("roles", new Values(Arrays.asList("a", "b")));
        // getValueOf returns the first value of a Values list.
        assertEquals("a", attributes.getValueOf("roles"));

        attributes.add("title", (String) null);
        assertTrue(attributes.containsKey("title"));
        // A null value keeps the key present, yet getValueOf returns null for it, the same as for
        // a missing key.
        assertNull(attributes.getValueOf("title"));
        assertNull(attributes.getValueOf("missing"));
    }
}
