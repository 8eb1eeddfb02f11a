package com.brirovia.analytics.sdkdb.convertes;

import com.brirovia.analytics.model.survey.OFSurveyUserResponseChild;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Turns a survey input's answers list into JSON text and back. Null in gives null out.
 */
public class OFSurveyUserResponseChildConverter {
    private final Gson gson = new Gson();

    public String toStringFromList(ArrayList<OFSurveyUserResponseChild> answers) {
        return answers == null ? null : gson.toJson(answers);
    }

    public ArrayList<OFSurveyUserResponseChild> toListFromString(String json) {
        return json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<OFSurveyUserResponseChild>>() {}.getType());
    }
}
