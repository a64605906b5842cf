/*
 * Room database type that exposes EmailDao, with one process-wide instance built lazily by
 * Companion.getInstance. On first creation the database is copied from a file in the app's assets.
 * Main-thread queries are allowed, which the activity relies on because it calls the DAO directly
 * from UI code.
 */
package com.evmerel.emailwriting.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evmerel.emailwriting.datalayers.database.dao.EmailDao;

public abstract class EmailDatabase extends RoomDatabase {

    private static EmailDatabase instance = null;
    private static final String DB_NAME = "EmailDatabase.db";

    public abstract EmailDao emailDao();

    public static final EmailDatabase.Companion Companion = new EmailDatabase.Companion();

    public static final class Companion {
        // Single shared database, created on first use
        public static synchronized EmailDatabase getInstance(Context context) {
            if (EmailDatabase.instance == null) {
                // The application context is used so the long-lived singleton does not keep the
                // calling activity alive.
                Context applicationContext = context.getApplicationContext();
                EmailDatabase.instance = Room.databaseBuilder(applicationContext, EmailDatabase.class, EmailDatabase.DB_NAME).allowMainThreadQueries().createFromAsset("database/emailwriting.db").build();
            }
            return EmailDatabase.instance;
        }

        private Companion() {
        }
    }
}
