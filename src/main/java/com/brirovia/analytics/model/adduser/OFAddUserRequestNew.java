/*
 * Body of an add-user request: Gson writes the AddUserContext under the JSON key "context" and the
 * user identifier under "user_id", and the getters and setters pass both references through
 * unchanged.
 */
package com.brirovia.analytics.model.adduser;

import com.brirovia.analytics.model.OFBaseModel;

import com.google.gson.annotations.SerializedName;

public class OFAddUserRequestNew extends OFBaseModel {

    public AddUserContext getAddUserContext() {
        return addUserContext;
    }

    public void setAddUserContext(AddUserContext addUserContext) {
        this.addUserContext = addUserContext;
    }

    @SerializedName(value = "context")
    private AddUserContext addUserContext;
    @SerializedName(value = "user_id")
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
