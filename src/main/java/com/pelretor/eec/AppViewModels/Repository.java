/*
 * Holds a Context and the AppDatabase built from it. Every data method fetches one DAO from that
 * database, passes its arguments through unchanged and returns the DAO's result, except that the
 * two calendar removals supply a fixed type string. isNetworkConnected is the one method that uses
 * the Context instead of the database. All methods besides the constructor are package-private, so
 * outside code reaches them through AppViewModel in this package. One DAO method name can sit on
 * two DAOs: getAllMainCourcesOf and getAllElectCourcesOf exist on both the curriculum and schedule
 * DAOs.
 */
package com.pelretor.eec.AppViewModels;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelretor.eec.AppDatabase.AppDatabase;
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
import com.pelretor.eec.AppModels.MyCurriculumHeader;
import com.pelretor.eec.AppModels.Phone;
import com.pelretor.eec.AppModels.PhoneNumbs;
import com.pelretor.eec.AppModels.Rules;
import com.pelretor.eec.AppModels.Schedule;
import com.pelretor.eec.AppModels.ScheduleHeader;
import com.pelretor.eec.AppModels.SchoolDept;
import com.pelretor.eec.AppModels.Schools;
import com.pelretor.eec.AppModels.Setting;
import com.pelretor.eec.AppModels.VersionControl;

import java.util.List;

/**
 * Single access point to the Room AppDatabase. Each method is a direct DAO call, so thread
 * rules and conflict handling are whatever the DAOs define.
 */
public class Repository {
    /**
     * Kept for the getSystemService call in isNetworkConnected. The same Context is also handed to
     * AppDatabase.getINSTANCE.
     */
    private Context context;
    /**
     * final and set in the constructor, so every method uses the database obtained at
     * construction.
     */
    private final AppDatabase appDatabase;
    /**
     * Public mutable fields that nothing in the app reads or writes.
     */
    public double pver=0;
    public double cver=0;
    public double sver=0;

    /**
     * Fetches the database once, here, rather than per call, so any failure in getINSTANCE shows
     * when the Repository is created.
     */
    public Repository(Context context) {
        this.context=context;
        appDatabase=AppDatabase.getINSTANCE( context);
    }


    void removeMoreSetting(){
        appDatabase.moreSettingDao().removeMoreSetting();
    }


    List<Rules> getRules(){
        return appDatabase.rulesDao().getRules();
    }

    void addMoreSetting(MoreSetting moreSetting){
        appDatabase.moreSettingDao().addMoreSetting(moreSetting);
    }


    /**
     * The curriculum DAO's getAllMainCourcesOf takes year and semester only. The schedule DAO
     * method of the same name, used by getAllMainCoursesOf, also takes a dcode first.
     */
    List<Courses> getAllMainCoursesOfMyCurriculum(int year,int semester) {
        return appDatabase.myCurriculumDao().getAllMainCourcesOf(year,semester);
    }

    void setVersionChecked(boolean checked){
        // Passes only the boolean. Which VersionControl row changes is decided by the DAO query.
        appDatabase.versionControlDao().setVersionChacked(checked);
    }

    /**
     * dept filters the schedule rows. getScheduleOfDeptSpecific narrows the same lookup by year
     * and semester.
     */
    List<Schedule> getScheduleOfDept(String dept){
        return appDatabase.scheduleDao().getScheduleOfDept(dept);
    }
 /**
  * Inserts one Cgpa. Pair it with getMaximumCgpaNumber when a new row needs the next number.
  */
 void addCgpa(Cgpa cgpa){
     appDatabase.cgpaDao().addCgpa(cgpa);
 }

    /**
     * Returns all Phone rows. Their PhoneNumbs come separately through getAllPhoneNumbs on the
     * same DAO.
     */
    List<Phone> getAllPhones(){
        return appDatabase.phoneDao().getAllPhones();
    }


    /**
     * Uses the courses DAO, which isCourseSelected and the two selection setters also use.
     */
    Courses getCourse(String cid) {
        return appDatabase.coursesDao().getCourse(cid);
    }

    /**
     * This name drops the 'SChedule' spelling that the DAO method keeps.
     */
    List<ClassSchedule> getAllClassSchedules(){ return  appDatabase.classScheduleDao().getAllClassSChedule();}

    void addCourse(Courses course){
        // The courses DAO calls its single insert add. addAll is the list form used by
        // addAllCourses.
        appDatabase.coursesDao().add(course);
    }

    void addDate(Date date){
       // getDate reads back a single Date rather than a list.
       appDatabase.dateDao().add(date);
    }

    void addElective(Electives elective){
        appDatabase.electivesDao().add(elective);
    }

    List<Schools> getAllSchools() {
        return appDatabase.schoolsDao().getAllSchools();
    }

    List<Gpa> getAllGpas(){
        return appDatabase.gpaDao().getAllGpas();
    }

    /**
     * id selects the Cgpa row and newNo is the value given to the DAO.
     */
    void changeNoofCgpa(int id,int newNo){
        appDatabase.cgpaDao().changeNoofCgpa(id,newNo);
    }
     void addAllGpa(List<Gpa> gpas){
        // Bulk Gpa insert. addAllCgpa is the Cgpa twin.
        appDatabase.gpaDao().addAllGpa( gpas);
    }

    List<Departments> getAllDepartments() {
        return appDatabase.departmentsDao().getAllDepartments();
    }

    void addAllDepartments(List<Departments> departments){
        appDatabase.departmentsDao().addAll(departments);
    }

    void addSchool(Schools schools){
        appDatabase.schoolsDao().add(schools);
    }

    void addCalendar(Calendar calendar){
        // Single insert. addAllCalendar hands the DAO a whole list.
        appDatabase.calendarDao().addCalendar(calendar);
    }


    /**
     * Calendar rows of one month and one type.
     */
    List<Calendar> getAllInMonth(String month,String type){
        return  appDatabase.calendarDao().getAllInMonth(month,type);
    }

    void addRules(Rules rules){
        appDatabase.rulesDao().addRules(rules);
    }

    void addGpa(Gpa gpa){
        appDatabase.gpaDao().addGpa(gpa);
    }

    void addVersion(VersionControl versionControl){
        appDatabase.versionControlDao().addVersion(versionControl);
    }

    void addLinks(Links links){
        appDatabase.linksDao().add(links);
    }

    void addAllLinks(List<Links> links){
        appDatabase.linksDao().addAll(links);
    }

    /**
     * Updates a Gpa row. changeNoofCgpa does the same for the Cgpa table.
     */
    void changeNo(int id ,int newNo){
        appDatabase.gpaDao().changeNo(id,newNo);
    }

    /**
     * Returns the Courses listed under eid, while getElective returns the Electives record itself.
     */
    List<Courses> getElectives(String eid){
        return appDatabase.electivesDao().getElectives(eid);
    }

    void addClassSchedule(ClassSchedule classSchedule){
        appDatabase.classScheduleDao().addClassSchedule(classSchedule);
    }

    void removeCgpa(int id){
        // Deletes one Cgpa by id. removeAllCgpas takes no id.
        appDatabase.cgpaDao().removeCgpa(id);
    }

    void addDepartment(Departments department){
        appDatabase.departmentsDao().add(department);
    }

    void addAllClassSchedule(List<ClassSchedule> classSchedules){
        appDatabase.classScheduleDao().addAllClassSchedule(classSchedules);
    }


    List<ClassSchedule> getAllClassSchedulesIn(String day){ return  appDatabase.classScheduleDao().getAllClassSCheduleIn(day);}

    void addSchedule(Schedule schedule){
        appDatabase.scheduleDao().add(schedule);
    }

    int isCurriculum(){
        return appDatabase.myCurriculumDao().isCurriculum();
    }

    void deleteFromMyCurriculum(int mcid){
        // mcid is the curriculum row key. chooseElectiveFromMyCurriculum uses the same key.
        appDatabase.myCurriculumDao().deleteFromMyCurriculem(mcid);
    }

    String isCourseSelected(String code){
        // Returns whatever String the courses DAO reports for code. setOneSelected writes a String
        // for one code.
        return appDatabase.coursesDao().isCourseSelected(code);
    }

    List<Schedule> getScheduleOfDeptSpecific(String dept,int year,int semester){
        // Same filter as getScheduleOfDept with year and semester added, in that order.
        return appDatabase.scheduleDao().getScheduleOfDeptSpecific(dept,year,semester);
    }

    /**
     * Looks a school up by position, not by code; see getSchool for the code lookup.
     */
    Schools getSchoolByPosition(int pos){
        return appDatabase.schoolsDao().getSchoolbypos(pos);
    }

    /**
     * Schedule-table lookup with three arguments in the order dcode, year, semester. Swapping year
     * and semester would still compile but return the wrong rows.
     */
    List<Courses> getAllMainCoursesOf(String dcode,int year,int semester){
        return appDatabase.scheduleDao().getAllMainCourcesOf(dcode,year,semester);
    }

    List<MyCurriculum> getMyCurriculumOfDept(){
        // The DAO method takes no arguments, so no department filter is applied here.
        return appDatabase.myCurriculumDao().getMyCurriculum();
    }

    List<MyCurriculum> getMyCurriculumOfTimeSpecific(int year, int semester){
        // Same year-then-semester order as getAllMainCoursesOfMyCurriculum.
        return appDatabase.myCurriculumDao().getCurriculumOfTimeSpecific(year,semester);
    }

    void setSelected(String sel){
        // Only sel is passed, with no course code, so the DAO query alone decides which courses
        // change. setOneSelected is the one-course form.
        appDatabase.coursesDao().setSelected(sel);
    }

    void chooseElectiveFromMyCurriculum(int mcid,String elective){
        // Calls the DAO's ChooseElcetiveFromMyCurriculem with mcid first and the elective second.
        appDatabase.myCurriculumDao().ChooseElcetiveFromMyCurriculem(mcid,elective);
    }

    void addAllElectives(List<Electives> electives){
        appDatabase.electivesDao().addAll(electives);
    }

    void addMyCurriculum(MyCurriculum myCurriculum){
        appDatabase.myCurriculumDao().add(myCurriculum);
    }

    List<MyCurriculumHeader> getAllYearsAndSemistersMyCurriculum(){
        // Reads MyCurriculumHeader rows with no filter. The schedule-side getAllYearsAndSemisters
        // takes a dept.
        return appDatabase.myCurriculumDao().getAllYearsAndSemisters();
    }

    List<PhoneNumbs> getAllPhoneNumbs(int phoneno){
        // phoneno is the int the phone DAO filters PhoneNumbs by.
        return appDatabase.phoneDao().getAllPhoneNumbs(phoneno);
    }
    void setOneSelected(String code,String sel){
        appDatabase.coursesDao().setOneSelected(code,sel);
    }

    List<Courses> getAllElectCoursesOfMyCurriculum(String eid){
        // Uses the same DAO method name as getAllElectCoursesOf, but on the curriculum DAO rather
        // than the schedule DAO, so one eid can yield different lists.
        return appDatabase.myCurriculumDao().getAllElectCourcesOf(eid);
    }

    Departments getDepartment(String dcode) {
        return appDatabase.departmentsDao().getDepartment(dcode);
    }

    void addAllSchedule(List<Schedule> schedules){
        appDatabase.scheduleDao().addAll(schedules);
    }

    VersionControl getVersion(){
        // Returns a single VersionControl. addVersion and setVersionChecked are its writers.
        return appDatabase.versionControlDao().getVersion();
    }

    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only mobile and Wi-Fi are queried, so a connection over any other type, such as
        // Ethernet, yields false.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Example: mobile CONNECTED and wifi null gives true. Both present but DISCONNECTED gives
        // false.
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // either network alone is enough; a device may lack one of them entirely
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    void addAllSchools(List<Schools> schools){
        // Bulk insert of schools. getAllSchools, getSchool and getSchoolByPosition read them back.
        appDatabase.schoolsDao().addAll(schools);
    }

    /**
     * Looks up by school code.
     */
    Schools getSchool(String scode) {
        return appDatabase.schoolsDao().getSchool(scode);
    }

    /**
     * The school that the department belongs to, through the school-department link table.
     */
    Schools getSchoolOfDept(String dept) {
        return appDatabase.schoolDeptDao().getSchool(dept);
    }

    void addAllMyCurriculum(List<MyCurriculum> myCurriculumsList){
        appDatabase.myCurriculumDao().addAll(myCurriculumsList);
    }

    List<Courses> getAllElectCoursesOf(String eid){
        // Schedule-side elective lookup by eid. getAllElectCoursesOfMyCurriculum is the
        // curriculum-side one.
        return appDatabase.scheduleDao().getAllElectCourcesOf(eid);
    }

    void addPhoneNum(PhoneNumbs phoneNum){
        appDatabase.phoneDao().addPhoneNum(phoneNum);
    }

    void removeSetting(){
        // Together with addSetting, this lets a caller replace the single Setting that getSetting
        // reads.
        appDatabase.settingDao().removeSetting();
    }

    void addSetting(Setting setting){
        appDatabase.settingDao().addSetting(setting);
    }

    MoreSetting getMoreSetting(){
        return appDatabase.moreSettingDao().getMoreSetting();
    }

    void addAllCgpa(List<Cgpa> cgpas){
        appDatabase.cgpaDao().addAllCgpa(cgpas);
    }


    Electives getElective(String eid) {
        // Returns the Electives record for eid, not its courses.
        return appDatabase.electivesDao().getElective(eid);
    }

    Setting getSetting(){
        return appDatabase.settingDao().getSetting();
    }

    void addAllSchoolDept(List<SchoolDept> schoolDept){
        // Fills the link table that getSchoolOfDept and getAllDepartmentsOf query through the same
        // DAO.
        appDatabase.schoolDeptDao().addAll(schoolDept);
    }

    void addAllCalendar(List<Calendar> calendar){
        appDatabase.calendarDao().addAllCalendar(calendar);
    }

    List<Courses> getAllSelected(String sel){
        // sel is the same String value that setSelected and setOneSelected write.
        return appDatabase.coursesDao().getAllSelected(sel);
    }

    void removeAllGpas(){
        appDatabase.gpaDao().removeAllGpas();
    }

    int getMaximumGpaNumber(){
        // Returns the int the DAO reports. addGpa does not call it, so numbering a new row is left
        // to the caller.
        return appDatabase.gpaDao().getMaximumGpaNumber();
    }

    int getMaximumCgpaNumber(){
       return appDatabase.cgpaDao().getMaximumCgpaNumber();
    }




    /**
     * Clears through the phone DAO in a one-line body. PhoneNumbs have their own add methods on
     * that DAO.
     */
    void removeAllPhones(){appDatabase.phoneDao().removeAllPhones();}

    List<Cgpa> getAllCgpas(){
        return appDatabase.cgpaDao().getAllCgpas();
    }

    /**
     * The literal "post" chooses which calendar type is wiped. It must match the type values
     * stored by addCalendar and addAllCalendar.
     */
    void removeAllCalendarPost(){appDatabase.calendarDao().removeAllCalendar("post");}

    void addAllCourses(List<Courses> courses){
        appDatabase.coursesDao().addAll(courses);
    }

    void addAllPhones(List<Phone> allPhones){
        appDatabase.phoneDao().addAllPhones(allPhones);
    }

    void addAllPhonesNum(List<PhoneNumbs> phoneNums){
        appDatabase.phoneDao().addAllPhonesNum(phoneNums);
    }

    void removeGpa(int id){
        appDatabase.gpaDao().removeGpa(id);
    }

    /**
     * Same DAO call as removeAllCalendarPost, but with the literal 'under', which likewise has to
     * match stored type values.
     */
    void removeAllCalendarUnder(){appDatabase.calendarDao().removeAllCalendar("under");}

    List<Links> getDepartmentLinks(String deptName){
        // Filtered by the department name string handed in, not by a dcode.
        return appDatabase.linksDao().getDepartmentLinks(deptName);
    }

    List<Courses> getAllCourses(){
        return appDatabase.coursesDao().getAllCourses();
    }

    void removeAllCgpas(){
        appDatabase.cgpaDao().removeAllCgpas();
    }

    void addPhone(Phone phone){
        appDatabase.phoneDao().addPhone(phone);
    }

    /**
     * Returns one Date, not a list.
     */
    Date getDate() {return appDatabase.dateDao().getDate();}

    /**
     * Departments linked to the school code through the school-department link table.
     */
    List<Departments> getAllDepartmentsOf(String faculty){
        return appDatabase.schoolDeptDao().getAllDepartmentsOf(faculty);
    }

    List<ScheduleHeader> getAllYearsAndSemisters(String dept){
        // Schedule-side counterpart of getAllYearsAndSemistersMyCurriculum, filtered by dept.
        return appDatabase.scheduleDao().getAllYearsAndSemisters(dept);
    }

    /**
     * Empties the class schedule table. addAllClassSchedule can then refill it without mixing in
     * old rows.
     */
    void removeAllClassSchedules(){
        appDatabase.classScheduleDao().removeAllClassSchedules();
    }

    List<String> getAllMonths(){
        // Month strings from the calendar DAO. Any of them can be passed as the month of
        // getAllInMonth.
        return  appDatabase.calendarDao().getAllMonths();
    }

    void addListAddress(List<Address> addresses){
        // List form of addAddress. getAddress reads one back by aid.
        appDatabase.addressDao().addListAddress(addresses);
    }

    void addAddress(Address address){
        appDatabase.addressDao().addAddress(address);
    }

    Address getAddress(String aid){
        return appDatabase.addressDao().getAddress(aid);
    }

    List<Address> getAllAddresses(){
        return appDatabase.addressDao().getAllAddresses();
    }

    List<Calendar> getAllCalendars(String type){
        // type filters the calendar rows. 'post' and 'under' are the two literals this class uses
        // for type when deleting.
        return appDatabase.calendarDao().getAllCalendars(type);
    }
}
