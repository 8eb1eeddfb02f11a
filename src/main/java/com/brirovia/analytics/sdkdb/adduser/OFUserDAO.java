package com.brirovia.analytics.sdkdb.adduser;

import com.brirovia.analytics.model.adduser.OFAddUserResultResponse;

/**
 * Reads and writes the User table.
 */
public interface OFUserDAO {
    void insertUser(OFAddUserResultResponse response);

    OFAddUserResultResponse getUser();
}
