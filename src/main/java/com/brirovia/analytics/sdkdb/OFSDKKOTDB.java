package com.brirovia.analytics.sdkdb;

import android.content.Context;

import androidx.room.n_2;
import androidx.room.p0_2;

import com.brirovia.analytics.model.events.OFRecordEventDAOKT;
import com.brirovia.analytics.model.loguser.OFLogDAOKT;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO;

import t0.h_2;

/**
 * The library's database. getInstance hands out one instance per application, over one file.
 */
public abstract class OFSDKKOTDB extends p0_2 {
    static final String DATABASE_NAME = "ofsdk_kot.db";

    private static OFSDKKOTDB instance;

    private static Context instanceContext;

    public abstract OFRecordEventDAOKT eventDAO();

    public abstract OFUserDAO userDAO();

    public abstract OFSubmittedSurveyDAO submittedSurveyDAO();

    public abstract OFLogDAOKT logDAOKT();

    public static synchronized OFSDKKOTDB getInstance(Context context) {
        // A new application (a new process, or a new test) gets its own instance over its own
        // files.
        final Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            final OFSDKKOTDB_Impl database = new OFSDKKOTDB_Impl();
            database.init(new n_2(h_2::new, appContext, DATABASE_NAME));
            instance = database;
            instanceContext = appContext;
        }
        return instance;
    }
}
