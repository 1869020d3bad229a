/*
 * Opens the app's Room database, stored as database.db, and hands out one shared instance through
 * getINSTANCE. On the first call, if no database file exists yet, the file of the same name
 * bundled in the assets is copied into the app's database directory before Room opens it, so Room
 * starts from those prebuilt rows. Callers then reach each table through the abstract DAO
 * accessors, which Room implements in its generated subclass. Because the builder allows
 * main-thread queries, DAO calls made on the UI thread are not rejected.
 */
package com.pelretor.eec.AppDatabase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.util.Log;

import com.pelretor.eec.AppModels.Address;
import com.pelretor.eec.AppModels.Calendar;
import com.pelretor.eec.AppModels.Cgpa;
import com.pelretor.eec.AppModels.ClassSchedule;
import com.pelretor.eec.AppModels.Courses;
import com.pelretor.eec.AppModels.Date;
import com.pelretor.eec.AppModels.Departments;
import com.pelretor.eec.AppModels.Electives;
import com.pelretor.eec.AppModels.Gpa;
import com.pelretor.eec.AppModels.Links;
import com.pelretor.eec.AppModels.MoreSetting;
import com.pelretor.eec.AppModels.MyCurriculum;
import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppModels.PhoneNumbs;
import com.pelretor.eec.AppModels.Rules;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.SchoolDept;
import com.pelretor.eec.AppModels.Schools;
import com.pelretor.eec.AppModels.Setting;
import com.pelretor.eec.AppModels.VersionControl;
import com.pelretor.eec.AppModelsDao.AddressDao;
import com.pelretor.eec.AppModelsDao.CalendarDao;
import com.pelretor.eec.AppModelsDao.CgpaDao;
import com.pelretor.eec.AppModelsDao.ClassScheduleDao;
import com.pelretor.eec.AppModelsDao.CoursesDao;
import com.pelretor.eec.AppModelsDao.DateDao;
import com.pelretor.eec.AppModelsDao.DepartmentsDao;
import com.pelretor.eec.AppModelsDao.ElectivesDao;
import com.pelretor.eec.AppModelsDao.GpaDao;
import com.pelretor.eec.AppModelsDao.LinksDao;
import com.pelretor.eec.AppModelsDao.MoreSettingDao;
import com.pelretor.eec.AppModelsDao.MyCurriculumDao;
import com.pelretor.eec.AppModelsDao.PhoneDao;
import com.pelretor.eec.AppModelsDao.RulesDao;
import com.pelretor.eec.AppModelsDao.ScheduleDao;
import com.pelretor.eec.AppModelsDao.SchoolDeptDao;
import com.pelretor.eec.AppModelsDao.SchoolsDao;
import com.pelretor.eec.AppModelsDao.SettingDao;
import com.pelretor.eec.AppModelsDao.VersionControlDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Room derives the tables it expects from these twenty entity classes and from version 1, and the
 * copied database file is opened against that layout.
 */
@Database(entities = {Courses.class, Departments.class, Electives.class, Links.class,
        Schedule.class, SchoolDept.class, Schools.class, Setting.class, Gpa.class,
        Calendar.class, Date.class, Phone.class, PhoneNumbs.class,
        Address.class, MyCurriculum.class ,ClassSchedule.class,
        Cgpa.class,VersionControl.class,MoreSetting.class,Rules.class},version = 1)
public abstract class AppDatabase extends RoomDatabase{

    // Holds the one instance built by getINSTANCE and stays null until that first call.
    public static AppDatabase INSTANCE;


    // Returns the cached instance and builds it only on the first call. The Context is used only
    // then, to find the database path, open the asset and supply the application context to Room.
    // Later calls ignore it.
    public static AppDatabase getINSTANCE(Context context){
        if (INSTANCE==null){
            // getDatabasePath only resolves where the file would live and does not create it, so
            // exists() tells whether an earlier run already copied or created the database.
            File databasePath = context.getDatabasePath("database.db");
            if (databasePath.exists()){
                // The application context, not the caller's, is given to Room, so the long-lived
                // instance does not hold on to an activity.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,"database.db")
                        .allowMainThreadQueries().build();
            }else {
                // First run: copy the prepackaged database from the assets
                databasePath.getParentFile().mkdirs();
                // Both streams are closed whether the copy succeeds or fails.
                try (InputStream inputStream = context.getAssets().open("database.db");
                     OutputStream outputStream = new FileOutputStream(databasePath)) {
                    // Copies in 8192-byte chunks. read returns -1 at the end of the stream, which
                    // ends the loop. Only the bytes actually read are written, so a last short
                    // chunk of, say, 100 bytes writes 100 bytes, not 8192.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length=inputStream.read(buffer,0,buffer.length))>0){
                        outputStream.write(buffer,0,length);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    // A failed copy is not opened: the partial file is removed, so that the next
                    // start copies the asset again, and the error reaches the caller.
                    Log.d("myLog","Failed to open file",e);
                    e.printStackTrace();
                    databasePath.delete();
                    throw new IllegalStateException("Failed to copy the bundled database", e);
                }
                // Reached only after a complete copy, because any IOException leaves the method
                // through the throw above.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,"database.db")
                        .allowMainThreadQueries().build();

            }

        }

        // Every later call returns this same object without touching the file system.
        return INSTANCE;
    }




    // Room generates the body of this and of each accessor below, and each one returns the DAO for
    // the entity named in its type.
    public abstract CoursesDao coursesDao();

    public abstract DepartmentsDao departmentsDao();

    public abstract ElectivesDao electivesDao();

    public abstract LinksDao linksDao();

    public abstract ScheduleDao scheduleDao();

    public abstract SchoolDeptDao schoolDeptDao();

    public abstract SchoolsDao schoolsDao();

    public abstract SettingDao settingDao();

    public abstract MyCurriculumDao myCurriculumDao();

    public abstract GpaDao gpaDao();

    public abstract DateDao dateDao();

    public abstract CalendarDao calendarDao();

    public abstract PhoneDao phoneDao();

    public abstract AddressDao addressDao();

    public abstract ClassScheduleDao classScheduleDao();

    public abstract CgpaDao cgpaDao();

    public abstract VersionControlDao versionControlDao();

    public abstract MoreSettingDao moreSettingDao();

    public abstract RulesDao rulesDao();
}
