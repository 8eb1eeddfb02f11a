/*
 * Declares the queries on submitted surveys.
 */
package com.brirovia.analytics.sdkdb.survey;

import java.util.List;

/**
 * Reads and writes the SubmittedSurveyTab table.
 */
public interface OFSubmittedSurveyDAO {
    void insertSubmittedSurvey(OFSubmittedSurveysTab surveysTab);

    List<OFSubmittedSurveysTab> findSurveyAllSurvey();

    /**
     * A null id finds nothing, not even a row stored with a null survey id.
     */
    OFSubmittedSurveysTab findSurveyById(String surveyId);
}
