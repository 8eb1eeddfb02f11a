package com.brirovia.analytics.sdkdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brirovia.analytics.model.events.OFRecordEventDAOKT;
import com.brirovia.analytics.model.loguser.OFLogDAOKT;
import com.brirovia.analytics.sdkdb.adduser.OFUserDAO;
import com.brirovia.analytics.sdkdb.survey.OFSubmittedSurveyDAO;

/**
 * The library's database. getInstance hands out one instance per application, over one file.
 */
public abstract class OFSDKKOTDB extends RoomDatabase {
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
            // There are no migrations: a file at another version is dropped and created again.
            instance = Room.databaseBuilder(appContext, OFSDKKOTDB.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }
}
