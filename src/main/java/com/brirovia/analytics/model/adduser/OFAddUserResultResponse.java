/*
 * Carries one user between callers and the User table, where each field has a column of the same
 * name.
 */
package com.brirovia.analytics.model.adduser;

/**
 * One row of the User table, keyed by analytic_user_id.
 */
public class OFAddUserResultResponse {
    /**
     * Primary key, stored NOT NULL, so it must be set before insertUser; inserting an id already
     * stored throws SQLiteConstraintException and leaves the first row as it was.
     */
    private String analytic_user_id;
    private String first_name;
    private String last_name;
    private String system_id;
    /**
     * Boxed, so an unset time is stored as NULL rather than 0; OFDAOTest writes 5 and reads 5
     * back.
     */
    private Long created_on;
    private Long updated_on;

    public String getAnalytic_user_id() {
        return analytic_user_id;
    }

    public void setAnalytic_user_id(String analytic_user_id) {
        this.analytic_user_id = analytic_user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getSystem_id() {
        return system_id;
    }

    public void setSystem_id(String system_id) {
        this.system_id = system_id;
    }

    public Long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(Long created_on) {
        this.created_on = created_on;
    }

    public Long getUpdated_on() {
        return updated_on;
    }

    public void setUpdated_on(Long updated_on) {
        this.updated_on = updated_on;
    }
}
