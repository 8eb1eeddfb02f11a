/*
 * Checks with a plain Gson that the add-user request writes its context and user id under the keys
 * context and user_id, and that an event submit response reads its data and update keys.
 */
package com.brirovia.analytics.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brirovia.analytics.model.adduser.AddUserContext;
import com.brirovia.analytics.model.adduser.OFAddUserRequestNew;
import com.brirovia.analytics.model.events.OFEventSubmitResponse;
import com.google.gson.Gson;

import org.junit.Test;

/** The request and response models write and read the JSON names that they declare. */
public class ModelJsonTest {
    @Test
    public void modelsUseTheirDeclaredJsonNames() {
        Gson gson = new Gson();
        OFAddUserRequestNew request = new OFAddUserRequestNew();
        request.setAddUserContext(new AddUserContext());
        request.setUser_id("u-1");
        // Gson writes no null field by default, so only the two fields set here appear, and an
        // empty AddUserContext becomes {}.
        assertEquals("{\"context\":{},\"user_id\":\"u-1\"}", gson.toJson(request));

        OFEventSubmitResponse response = gson.fromJson("{\"data\":[{}],\"update\":{}}", OFEventSubmitResponse.class);
        assertEquals(1, response.getData().size());
        // update holds an empty object, which is enough for a non-null OFEventUpdate since it has
        // no members to fill.
        assertNotNull(response.getEventUpdate());
    }
}
