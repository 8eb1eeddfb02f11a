/*
 * Declares the survey-input queries; OFDAOTest shows which rows each update, lookup and delete
 * touches.
 */
package com.brirovia.analytics.model.loguser;

import com.brirovia.analytics.model.survey.OFSurveyUserInputKT;

/**
 * Reads and writes the SurveyUserInput table.
 */
public interface OFLogDAOKT {
    long insertUserInput(OFSurveyUserInputKT userInputKT);

    int updateUserInput(Boolean sync, Integer id);

    /**
     * Returns the rows changed: in OFDAOTest only the row stored with user "NA" takes the new id.
     */
    int updateUserID(String userID);

    Integer deleteSurvey(Integer[] idList);

    OFSurveyUserInputKT getLastSyncedSurveyId();

    OFSurveyUserInputKT getSurveyForID(String surveyId, String userID);

    OFSurveyUserInputKT getOfflineUserInput();
}
