package com.brirovia.analytics.model.survey;

/**
 * One answer in the answers list of a survey input. Nothing reads a member of it, so it holds none.
 */
public class OFSurveyUserResponseChild {
}
