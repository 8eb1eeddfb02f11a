package com.brirovia.analytics.sdkdb.survey;

/**
 * One row of the SubmittedSurveyTab table. An _id of 0 lets the database choose the key.
 */
public class OFSubmittedSurveysTab {
    private int _id;
    private String surveyId;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
