/*
 * Carries one survey input between callers and the SurveyUserInput table. OFLogDAOKT inserts it,
 * later marks it synced and rewrites its user id in place, and finds it again by survey id and
 * user id together.
 */
package com.brirovia.analytics.model.survey;

import java.util.ArrayList;

/**
 * One row of the SurveyUserInput table. answers is stored as JSON text in the answers column.
 */
public class OFSurveyUserInputKT {
    /**
     * Left at 0 on a new input; insertUserInput returns the stored key, which the tests cast to
     * int for updateUserInput and deleteSurvey.
     */
    private int id;
    private String analytic_user_id;
    /**
     * OFDAOTest stores "NA" here; after updateUserID("user-42") only that row answers to
     * getSurveyForID with "user-42", and the lookup needs this field and survey_id both to match.
     */
    private String user_id;
    private String session_id;
    private String survey_id;
    private String os;
    private String mode;
    private String trigger_event;
    /**
     * Kept in one JSON text column through OFSurveyUserResponseChildConverter; a null list stays
     * null, and a list of two reads back with two elements.
     */
    private ArrayList<OFSurveyUserResponseChild> answers;
    /**
     * Primitive, so a new input starts false; stored in a NOT NULL integer column and turned true
     * by updateUserInput(true, id).
     */
    private boolean synced;
    /**
     * In OFDAOTest getLastSyncedSurveyId returns the synced row with the largest value here, s3 at
     * 3, over s2 inserted after it.
     */
    private Long createdOn;
    /**
     * Boxed, so it may be null; OFDAOTest stores 12 and reads 12 back.
     */
    private Integer totDuration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnalytic_user_id() {
        return analytic_user_id;
    }

    public void setAnalytic_user_id(String analytic_user_id) {
        this.analytic_user_id = analytic_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSurvey_id() {
        return survey_id;
    }

    public void setSurvey_id(String survey_id) {
        this.survey_id = survey_id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTrigger_event() {
        return trigger_event;
    }

    public void setTrigger_event(String trigger_event) {
        this.trigger_event = trigger_event;
    }

    public ArrayList<OFSurveyUserResponseChild> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<OFSurveyUserResponseChild> answers) {
        this.answers = answers;
    }

    public boolean getSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public Integer getTotDuration() {
        return totDuration;
    }

    public void setTotDuration(Integer totDuration) {
        this.totDuration = totDuration;
    }
}
