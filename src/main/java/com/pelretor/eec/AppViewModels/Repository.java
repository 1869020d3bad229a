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
 * Single access point to the Room-style AppDatabase. Each method is a direct DAO call, so thread
 * rules and conflict handling are whatever the DAOs define.
 */
public class Repository {
    /**
     * Kept after construction for the connectivity check, and also used once to obtain the
     * database instance.
     */
    private Context context;
    private final AppDatabase appDatabase;
    /**
     * Public mutable fields, untouched by the shown methods. Any caller can read or set them.
     */
    public double pver=0;
    public double cver=0;
    public double sver=0;

    public Repository(Context context) {
        this.context=context;
        // Fetched once here through the database's getINSTANCE accessor and then reused by every
        // call.
        appDatabase=AppDatabase.getINSTANCE( context);
    }


    void removeMoreSetting2(){
        appDatabase.moreSettingDao().removeMoreSetting();
    }


    List<Rules> getRules2(){
        return appDatabase.rulesDao().getRules();
    }

    void addMoreSetting2(MoreSetting moreSetting){
        appDatabase.moreSettingDao().addMoreSetting(moreSetting);
    }


    /**
     * Reads from the curriculum table. getAllMainCoursesOf below reads from the schedule table
     * instead.
     */
    List<Courses> getAllMainCoursesOfMyCurriculum(int year,int semester) {
        return appDatabase.myCurriculumDao().getAllMainCourcesOf(year,semester);
    }

    void setVersionChecked(boolean is){
        appDatabase.versionControlDao().setVersionChacked(is);
    }

    List<Schedule> getScheduleOfDept2(String dept){
        return appDatabase.scheduleDao().getScheduleOfDept(dept);
    }
 /**
  * Inserts one Cgpa. Pair it with getMaximumCgpaNumber2 when a new row needs the next number.
  */
 void addCgpa2(Cgpa cgpa){
     appDatabase.cgpaDao().addCgpa(cgpa);
 }

    List<Phone> getAllPhones2(){
        return appDatabase.phoneDao().getAllPhones();
    }


    Courses getCourse2(String k) {
        return appDatabase.coursesDao().getCourse(k);
    }

    List<ClassSchedule> getAllClassSchedules(){ return  appDatabase.classScheduleDao().getAllClassSChedule();}

    void addCourse(Courses course){
        appDatabase.coursesDao().add(course);
    }

    void addDate(Date date){
       appDatabase.dateDao().add(date);
    }

    void addElective(Electives elective){
        appDatabase.electivesDao().add(elective);
    }

    List<Schools> getAllSchools2() {
        return appDatabase.schoolsDao().getAllSchools();
    }

    List<Gpa> getAllGpas2(){
        return appDatabase.gpaDao().getAllGpas();
    }

    void changeNoofCgpa2(int id,int newNo){
        appDatabase.cgpaDao().changeNoofCgpa(id,newNo);
    }
     void addAllGpa2(List<Gpa> gpas){
        appDatabase.gpaDao().addAllGpa( gpas);
    }

    List<Departments> getAllDepartments2() {
        return appDatabase.departmentsDao().getAllDepartments();
    }

    void addAllDepartments(List<Departments> departments){
        appDatabase.departmentsDao().addAll(departments);
    }

    void addSchool(Schools schools){
        appDatabase.schoolsDao().add(schools);
    }

    void addCalendar2(Calendar calendar){
        appDatabase.calendarDao().addCalendar(calendar);
    }


    /**
     * The parameters are forwarded positionally. AppViewModel passes its start and end values into
     * these two slots.
     */
    List<Calendar> getAllInMonth2(String month,String year){
        return  appDatabase.calendarDao().getAllInMonth(month,year);
    }

    void addRules2(Rules rules){
        appDatabase.rulesDao().addRules(rules);
    }

    void addGpa2(Gpa gpa){
        appDatabase.gpaDao().addGpa(gpa);
    }

    void addVersion2(VersionControl versionControl){
        appDatabase.versionControlDao().addVersion(versionControl);
    }

    void addLinks(Links links){
        appDatabase.linksDao().add(links);
    }

    void addAllLinks(List<Links> links){
        appDatabase.linksDao().addAll(links);
    }

    /**
     * Updates a Gpa row. changeNoofCgpa2 does the same for the Cgpa table.
     */
    void changeNo2(int id ,int newNo){
        appDatabase.gpaDao().changeNo(id,newNo);
    }

    List<Courses> getElectives2(String deptName){
        return appDatabase.electivesDao().getElectives(deptName);
    }

    void addClassSchedule2(ClassSchedule classSchedule){
        appDatabase.classScheduleDao().addClassSchedule(classSchedule);
    }

    void removeCgpa2(int id){
        appDatabase.cgpaDao().removeCgpa(id);
    }

    void addDepartment(Departments department){
        appDatabase.departmentsDao().add(department);
    }

    void addAllClassSchedule2(List<ClassSchedule> classSchedules1){
        appDatabase.classScheduleDao().addAllClassSchedule(classSchedules1);
    }


    List<ClassSchedule> getAllClassSchedulesIn(String day){ return  appDatabase.classScheduleDao().getAllClassSCheduleIn(day);}

    void addSchedule(Schedule schedule){
        appDatabase.scheduleDao().add(schedule);
    }

    int isCurriculum2(){
        return appDatabase.myCurriculumDao().isCurriculum();
    }

    void deleteFromMyCurriculum(int index){
        appDatabase.myCurriculumDao().deleteFromMyCurriculem(index);
    }

    String isCourseSelected2(String code){
        return appDatabase.coursesDao().isCourseSelected(code);
    }

    List<Schedule> getScheduleOfDeptSpecific2(String dept,int y,int s){
        return appDatabase.scheduleDao().getScheduleOfDeptSpecific(dept,y,s);
    }

    /**
     * Looks a school up by position, not by name; see getSchool2 for the name lookup.
     */
    Schools getSchoolByPosition(int pos){
        return appDatabase.schoolsDao().getSchoolbypos(pos);
    }

    /**
     * Schedule-table lookup with three arguments in the order name, year, semester. Swapping year
     * and semester would still compile but return the wrong rows.
     */
    List<Courses> getAllMainCoursesOf(String name,int year,int semester){
        return appDatabase.scheduleDao().getAllMainCourcesOf(name,year,semester);
    }

    List<MyCurriculum> getMyCurriculumOfDept(){
        return appDatabase.myCurriculumDao().getMyCurriculum();
    }

    List<MyCurriculum> getMyCurriculumOfTimeSpecific(int year, int semester){
        return appDatabase.myCurriculumDao().getCurriculumOfTimeSpecific(year,semester);
    }

    void setSelected2(String code){
        appDatabase.coursesDao().setSelected(code);
    }

    void chooseElectiveFromMyCurriculum(int index,String elective){
        appDatabase.myCurriculumDao().ChooseElcetiveFromMyCurriculem(index,elective);
    }

    void addAllElectives(List<Electives> electives){
        appDatabase.electivesDao().addAll(electives);
    }

    void addMyCurriculum(MyCurriculum myCurriculum){
        appDatabase.myCurriculumDao().add(myCurriculum);
    }

    List<MyCurriculumHeader> getAllYearsAndSemistersMyCurriculum(){
        return appDatabase.myCurriculumDao().getAllYearsAndSemisters();
    }

    List<PhoneNumbs> getAllPhoneNumbs2(int phoneno){
        return appDatabase.phoneDao().getAllPhoneNumbs(phoneno);
    }
    void setOneSelected2(String code,String newName){
        appDatabase.coursesDao().setOneSelected(code,newName);
    }

    List<Courses> getAllElectCoursesOfMyCurriculum(String deptName){
        return appDatabase.myCurriculumDao().getAllElectCourcesOf(deptName);
    }

    Departments getDepartment2(String name) {
        return appDatabase.departmentsDao().getDepartment(name);
    }

    void addAllSchedule(List<Schedule> schedules){
        appDatabase.scheduleDao().addAll(schedules);
    }

    VersionControl getVersion2(){
        return appDatabase.versionControlDao().getVersion();
    }

    /**
     * Uses the per-type getNetworkInfo API. It needs the network-state permission to read either
     * network.
     */
    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device does not have, which is why
        // the return line checks for null.
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // either network alone is enough; a device may lack one of them entirely
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }

    void addAllSchools(List<Schools> schools){
        appDatabase.schoolsDao().addAll(schools);
    }

    /**
     * Looks up by school name.
     */
    Schools getSchool2(String name) {
        return appDatabase.schoolsDao().getSchool(name);
    }

    /**
     * The school that the department belongs to, through the school-department link table.
     */
    Schools getSchoolOfDept2(String dept) {
        return appDatabase.schoolDeptDao().getSchool(dept);
    }

    void addAllMyCurriculum(List<MyCurriculum> myCurriculumsList){
        appDatabase.myCurriculumDao().addAll(myCurriculumsList);
    }

    List<Courses> getAllElectCoursesOf(String dept){
        return appDatabase.scheduleDao().getAllElectCourcesOf(dept);
    }

    void addPhoneNum2(PhoneNumbs phoneNum){
        appDatabase.phoneDao().addPhoneNum(phoneNum);
    }

    void removeSetting2(){
        appDatabase.settingDao().removeSetting();
    }

    void addSetting2(Setting setting){
        appDatabase.settingDao().addSetting(setting);
    }

    MoreSetting getMoreSetting2(){
        return appDatabase.moreSettingDao().getMoreSetting();
    }

    void addAllCgpa2(List<Cgpa> cgpas){
        appDatabase.cgpaDao().addAllCgpa(cgpas);
    }


    Electives getElective2(String name) {
        return appDatabase.electivesDao().getElective(name);
    }

    Setting getSetting2(){
        return appDatabase.settingDao().getSetting();
    }

    void addAllSchoolDept(List<SchoolDept> schoolDept){
        appDatabase.schoolDeptDao().addAll(schoolDept);
    }

    void addAllCalendar2(List<Calendar> calendar){
        appDatabase.calendarDao().addAllCalendar(calendar);
    }

    List<Courses> getAllSelected2(String code){
        return appDatabase.coursesDao().getAllSelected(code);
    }

    void removeAllGpas2(){
        appDatabase.gpaDao().removeAllGpas();
    }

    /**
     * Both maximum lookups return a primitive int, so the DAO query must produce a value the int
     * can hold.
     */
    int getMaximumGpaNumber2(){
        return appDatabase.gpaDao().getMaximumGpaNumber();
    }

    int getMaximumCgpaNumber2(){
       return appDatabase.cgpaDao().getMaximumCgpaNumber();
    }




    void removeAllPhones2(){appDatabase.phoneDao().removeAllPhones();}

    List<Cgpa> getAllCgpas2(){
        return appDatabase.cgpaDao().getAllCgpas();
    }

    /**
     * The literal "post" chooses which calendar type is wiped. It must match the type values
     * stored by addCalendar2 and addAllCalendar2.
     */
    void removeAllCalendarPost(){appDatabase.calendarDao().removeAllCalendar("post");}

    void addAllCourses(List<Courses> courses){
        appDatabase.coursesDao().addAll(courses);
    }

    void addAllPhones(List<Phone> allPhones){
        appDatabase.phoneDao().addAllPhones(allPhones);
    }

    void addAllPhonesNum2(List<PhoneNumbs> phoneNums){
        appDatabase.phoneDao().addAllPhonesNum(phoneNums);
    }

    void removeGpa2(int id){
        appDatabase.gpaDao().removeGpa(id);
    }

    /**
     * Same as removeAllCalendarPost but for the "under" type. The two types are cleared
     * separately.
     */
    void removeAllCalendarUnder(){appDatabase.calendarDao().removeAllCalendar("under");}

    List<Links> getDepartmentLinks2(String deptName){
        return appDatabase.linksDao().getDepartmentLinks(deptName);
    }

    List<Courses> getAllCourses2(){
        return appDatabase.coursesDao().getAllCourses();
    }

    void removeAllCgpas2(){
        appDatabase.cgpaDao().removeAllCgpas();
    }

    void addPhone2(Phone phone){
        appDatabase.phoneDao().addPhone(phone);
    }

    Date getDate2() {return appDatabase.dateDao().getDate();}

    /**
     * Department list for one faculty comes from the school-department link table, not the
     * departments table.
     */
    List<Departments> getAllDepartmentsOf2(String faculty){
        return appDatabase.schoolDeptDao().getAllDepartmentsOf(faculty);
    }

    List<ScheduleHeader> getAllYearsAndSemisters2(String dept){
        return appDatabase.scheduleDao().getAllYearsAndSemisters(dept);
    }

    /**
     * Empties the class schedule table. addAllClassSchedule2 can then refill it without mixing in
     * old rows.
     */
    void removeAllClassSchedules2(){
        appDatabase.classScheduleDao().removeAllClassSchedules();
    }

    List<String> getAllMonths2(){
        return  appDatabase.calendarDao().getAllMonths();
    }

    void addListAddress2(List<Address> addresses){
        appDatabase.addressDao().addListAddress(addresses);
    }

    void addAddress2(Address address){
        appDatabase.addressDao().addAddress(address);
    }

    /**
     * The parameter is named place here and id in AppViewModel. Both are the same key passed to
     * the address lookup.
     */
    Address getAddress2(String place){
        return appDatabase.addressDao().getAddress(place);
    }

    List<Address> getAllAddresses2(){
        return appDatabase.addressDao().getAllAddresses();
    }

    List<Calendar> getAllCalendars2(String type){
        return appDatabase.calendarDao().getAllCalendars(type);
    }
}
