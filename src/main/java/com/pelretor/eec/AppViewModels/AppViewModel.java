/*
 * Gives screens access to the app's stored data as an Android ViewModel. Each public method makes
 * one call into the held Repository and returns that result unchanged, adding no caching, mapping
 * or threading. The only state is the repository reference passed to the constructor. The
 * Repository's methods are package-private, so code outside this package reaches them only through
 * these wrappers. Several public names, such as those spelled with 'Cources' or 'Curriculem',
 * differ from the Repository method they call, so a search for one name may not find the other.
 */
package com.pelretor.eec.AppViewModels;

import android.arch.lifecycle.ViewModel;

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
 * Obtained through ViewModelProvider, one instance and its repository are kept for the owner's
 * lifetime, so they outlive configuration changes such as rotation.
 */
public class AppViewModel extends ViewModel {
    /**
     * Assigned only in the constructor and read by every method below, so a null repository fails
     * with a NullPointerException on the first call.
     */
    Repository repository;
    /**
     * Usually built by AppViewProvider with a Repository of the calling activity.
     */
    public AppViewModel(Repository repository) {
        this.repository = repository;
    }


    /**
     * Removes the stored MoreSetting row(s).
     */
    public void removeMoreSetting() {
        repository.removeMoreSetting();
    }

    /**
     * getMoreSetting returns one MoreSetting rather than a list, so this store is read back as a
     * single value.
     */
    public void addMoreSetting(MoreSetting moreSetting){
        repository.addMoreSetting(moreSetting);
    }

    /**
     * Returns a single Setting. addSetting and removeSetting are the matching insert and delete.
     */
    public Setting getSetting(){
        return repository.getSetting();
    }

    public void addSetting(Setting setting){
        repository.addSetting(setting);
    }

    /**
     * Unlike the settings, rules come back as a list. addRules passes one Rules object at a time
     * to the same DAO.
     */
    public List<Rules> getRules(){
        return repository.getRules();
    }

    public void addRules(Rules rules){
        repository.addRules(rules);
    }

    public MoreSetting getMoreSetting() {
        return repository.getMoreSetting();
    }


    /**
     * Looks a course up by its CID. The result may be null when no course matches.
     */
    public Courses getCourse(String cid) {
        return repository.getCourse(cid);
    }

    public void addSchool(Schools schools){
        repository.addSchool(schools);
    }

    /**
     * Calls the Repository method spelled getAllMainCoursesOfMyCurriculum. The arguments go year
     * first, then semester, and a swap of the two ints would still compile.
     */
    public List<Courses> getAllMainCourcesOfMyCurriculum(int year,int semester) {
        return repository.getAllMainCoursesOfMyCurriculum(year,semester);
    }

    public List<Courses> getAllCourses() {
        return repository.getAllCourses();
    }

    /**
     * Same year/semester order as getAllMainCourcesOfMyCurriculum. Here the lookup is scoped by
     * dcode and goes through the schedule table, not the user's curriculum.
     */
    public List<Courses> getAllMainCourcesOf(String dcode,int year,int semester) {
        return repository.getAllMainCoursesOf(dcode,year,semester);
    }

    /**
     * Reads courses through the electives DAO by eid. getAllElectCourcesOf and
     * getAllElectCourcesOfMyCurriculum take the same eid but query the schedule and curriculum
     * DAOs, so the three can return different lists.
     */
    public List<Courses> getElectives(String eid){
        return repository.getElectives(eid);
    }

    public void addDepartment(Departments department){
        repository.addDepartment(department);
    }

    /**
     * This is the curriculum-side elective lookup. Use getAllElectCourcesOf when the department
     * schedule is wanted.
     */
    public List<Courses> getAllElectCourcesOfMyCurriculum(String eid){
        return repository.getAllElectCoursesOfMyCurriculum(eid);
    }

    public void addCourse(Courses course){
        repository.addCourse(course);
    }

    /**
     * mcid identifies the curriculum row to delete.
     */
    public void deleteFromMyCurriculem(int mcid){
        repository.deleteFromMyCurriculum(mcid);
    }

    public void addElective(Electives elective){
        repository.addElective(elective);
    }

    /**
     * Records which elective fills the curriculum row identified by mcid.
     */
    public void chooseElcetiveFromMyCurriculem(int mcid,String elective){
        repository.chooseElectiveFromMyCurriculum(mcid,elective);
    }

    /**
     * Bulk form of addElective: the whole list goes to the DAO in one call. The other addAll
     * methods here follow the same pattern.
     */
    public void addAllElectives(List<Electives> electives){
        repository.addAllElectives(electives);
    }

    public void addAllCourses(List<Courses> courses){
        repository.addAllCourses(courses);
    }

    public Electives getElective(String eid) {
        return repository.getElective(eid);
    }

    public void addSchedule(Schedule schedule){
        repository.addSchedule(schedule);
    }

    /**
     * dept is handed to the schedule DAO. Compare getAllYearsAndSemistersMyCurriculum, which takes
     * no department.
     */
    public List<ScheduleHeader> getAllYearsAndSemisters(String dept) {
        return repository.getAllYearsAndSemisters(dept);
    }

    public void addSchoolDept(Schools schoolsDept){
        repository.addSchool(schoolsDept);
    }

    public void addAllSchedule(List<Schedule> schedules){
        repository.addAllSchedule(schedules);
    }

    /**
     * Returns a single Departments by dcode. The same dcode is the first argument of
     * getAllMainCourcesOf.
     */
    public Departments getDepartment(String dcode) {
        return repository.getDepartment(dcode);
    }

    /**
     * Takes no argument, because the curriculum queries read the user's own curriculum rather than
     * a department schedule.
     */
    public List<MyCurriculumHeader> getAllYearsAndSemistersMyCurriculum(){
        return repository.getAllYearsAndSemistersMyCurriculum();
    }

    public List<Courses> getAllElectCourcesOf(String eid){
        return repository.getAllElectCoursesOf(eid);
    }

    public List<Schedule> getScheduleOfDept(String deptname){
        return repository.getScheduleOfDept(deptname);
    }

    public List<Schedule> getScheduleOfDeptSpecific(String deptname,int year,int semester){
        return repository.getScheduleOfDeptSpecific(deptname,year,semester);
    }

    /**
     * No department is passed. This reaches the curriculum DAO's getMyCurriculum, which takes no
     * arguments, so the name alone does not show a filter.
     */
    public List<MyCurriculum> getMyCurriculumOfDept(){
        return repository.getMyCurriculumOfDept();
    }

    /**
     * year then semester, the same order as getAllMainCourcesOfMyCurriculum.
     */
    public List<MyCurriculum> getMyCurriculumOfTimeSpecific(int year,int semester){
        return repository.getMyCurriculumOfTimeSpecific(year,semester);
    }

    public void addAllDepartments(List<Departments> departments){
        repository.addAllDepartments(departments);
    }

    public void addMyCurriculum(MyCurriculum myCurriculum){
        repository.addMyCurriculum(myCurriculum);
    }

    public void addAllMyCurriculum(List<MyCurriculum> myCurriculumsList){
        repository.addAllMyCurriculum(myCurriculumsList);
    }

    public void removeSetting(){
        repository.removeSetting();
    }

    public List<Schools> getAllSchools() {
        return repository.getAllSchools();
    }


    public List<Departments>  getAllDepartmentsOf(String faculty){
        // faculty is forwarded unchanged as the school key.
        return repository.getAllDepartmentsOf(faculty);
    }

    public void addAllSchools(List<Schools> schools){
        repository.addAllSchools(schools);
    }

    /**
     * Fills the school-department link table that getSchoolOfDept and getAllDepartmentsOf read.
     */
    public void addAllSchoolDept(List<SchoolDept> schoolsDept){
        repository.addAllSchoolDept(schoolsDept);
    }

    public void addVersion(VersionControl versionControl){
        repository.addVersion(versionControl);
    }

    public VersionControl getVersion(){
        return repository.getVersion();
    }

    public List<Departments> getAllDepartments() {
        return repository.getAllDepartments();
    }

    /**
     * Differently spelled from the Repository's setVersionChecked. Only the boolean is passed, and
     * the DAO decides which version row it updates.
     */
    public void setVersionChacked(boolean checked){
        repository.setVersionChecked(checked);
    }

    public Schools getSchool(String scode) {
        return repository.getSchool(scode);
    }

    /**
     * pos is matched against the stored position column.
     */
    public Schools getSchoolbypos(int pos) {
        return repository.getSchoolByPosition(pos);
    }

    public Schools getSchoolOfDept(String dept) {
        return repository.getSchoolOfDept(dept);
    }

    /**
     * code picks one course. setSelected passes only sel with no code, and getAllSelected reads
     * courses back by the same sel value.
     */
    public void setOneSelected(String code,String sel){
        repository.setOneSelected(code,sel);
    }

    public void setSelected(String sel){
        repository.setSelected(sel);
    }

    /**
     * The result is a String, the same type as the sel written by setOneSelected, not a boolean.
     */
    public String isCourseSelected(String code){
        return repository.isCourseSelected(code);
    }

    /**
     * Returns the number of curriculum rows; 0 means none.
     */
    public int isCurriculum(){
        return repository.isCurriculum();
    }

    public void addClassSchedule(ClassSchedule classSchedule){
        repository.addClassSchedule(classSchedule);
    }

    public List<ClassSchedule> getAllClassSChedule(){
        // This public name and the one below keep the 'SChedule' spelling. The Repository methods
        // they call are getAllClassSchedules and getAllClassSchedulesIn.
        return repository.getAllClassSchedules();
    }

    /**
     * day is forwarded unchanged as the only filter.
     */
    public List<ClassSchedule> getAllClassSCheduleIn(String day){
        return repository.getAllClassSchedulesIn(day);
    }

    /**
     * To replace the whole timetable, call removeAllClassSchedules first so old and new rows do
     * not mix.
     */
    public void addAllClassSchedule(List<ClassSchedule> classSchedules){
        repository.addAllClassSchedule(classSchedules);
    }

    public void removeAllClassSchedules(){
        repository.removeAllClassSchedules();
    }

    public void addCalendar(Calendar calendar){
        repository.addCalendar(calendar);
    }

    /**
     * Month strings from the calendar table. Each one can be passed back as the month argument of
     * getAllInMonth.
     */
    public List<String> getAllMonths() {
        return repository.getAllMonths();
    }

    /**
     * type picks the calendar rows. The Repository wipes rows by the literal types 'post' and
     * 'under', so values read here must use the same strings.
     */
    public List<Calendar> getAllCalendars(String type){
        return repository.getAllCalendars(type);
    }

    public void addAllCalendar(List<Calendar> calendar){
        repository.addAllCalendar(calendar);
    }

    /**
     * Calendar rows of one month and one type.
     */
    public List<Calendar> getAllInMonth(String month,String type){
        return repository.getAllInMonth(month,type);
    }

    /**
     * Takes no type argument. The Repository supplies 'post' here, and removeAllCalendarUnder
     * supplies 'under'.
     */
    public void removeAllCalendarPost(){
        repository.removeAllCalendarPost();
    }

    public void removeAllCalendarUnder(){
        repository.removeAllCalendarUnder();
    }

    /**
     * id selects the Gpa row and newNo is the value written. changeNoofCgpa does the same on the
     * Cgpa side.
     */
    public void changeNo(int id ,int newNo){
        repository.changeNo(id,newNo);
    }

    public void addAllGpa(List<Gpa> gpas){
        repository.addAllGpa(gpas);
    }

    public void removeGpa(int id){
        repository.removeGpa(id);
    }

    public void addGpa(Gpa gpa){
        repository.addGpa(gpa);
    }

    public List<Gpa> getAllGpas(){
        return repository.getAllGpas();
    }
    /**
     * When a new Gpa needs the next number, add one to this result, so a maximum of 3 gives 4.
     */
    public int getMaximumGpaNumber(){
        return  repository.getMaximumGpaNumber();
    }

    public void removeAllGpas(){
        repository.removeAllGpas();
    }

    /**
     * Cgpa counterpart of changeNo, with id and newNo meaning the same.
     */
    public void changeNoofCgpa(int id ,int newNo){
        repository.changeNoofCgpa(id,newNo);
    }

    public void addAllCgpa(List<Cgpa> cgpas){
        repository.addAllCgpa(cgpas);
    }

    public void removeCgpa(int id){
        repository.removeCgpa(id);
    }

    public void addCgpa(Cgpa cgpa){
        repository.addCgpa(cgpa);
    }

    public List<Cgpa> getAllCgpas(){
        return repository.getAllCgpas();
    }

    /**
     * Cgpa twin of getMaximumGpaNumber. The same add-one step gives the next Cgpa number.
     */
    public int getMaximumCgpaNumber(){
        return  repository.getMaximumCgpaNumber();
    }

    public void removeAllCgpas(){
        repository.removeAllCgpas();
    }

    public void addLinks(Links links){
        repository.addLinks(links);
    }

    /**
     * Links are read by department name. addLinks and addAllLinks are the writers.
     */
    public List<Links> getDepartmentLinks(String deptName){
        return repository.getDepartmentLinks(deptName);
    }

    public void addAllLinks(List<Links> links){
        repository.addAllLinks(links);
    }

    /**
     * Courses read by the sel value that setSelected and setOneSelected write.
     */
    public List<Courses> getAllSelected(String sel){
        return repository.getAllSelected(sel);
    }

    public void addAllPhonesNum(List<PhoneNumbs> phones){
        repository.addAllPhonesNum(phones);
    }

    /**
     * phoneno is an int key handed to the phone DAO, which returns the PhoneNumbs under it. Phone
     * rows themselves come from getAllPhones.
     */
    public List<PhoneNumbs> getAllPhoneNumbs(int phoneno){
        return repository.getAllPhoneNumbs(phoneno);
    }

    public void addAllPhones(List<Phone> allPhones){
        repository.addAllPhones(allPhones);
    }

    public void addPhone(Phone phone){
        repository.addPhone(phone);
    }

    public List<Phone> getAllPhones(){
        return repository.getAllPhones();
    }

    public void addPhoneNum(PhoneNumbs phoneNum){
        repository.addPhoneNum(phoneNum);
    }

    /**
     * Goes through the phone DAO. Whether PhoneNumbs rows are cleared as well is decided by that
     * DAO.
     */
    public void removeAllPhones(){
        repository.removeAllPhones();
    }

    public void addDate(Date date){
        repository.addDate(date);
    }

    public Date getDate(){
        // Returns the single Date written by addDate, not a list.
        return repository.getDate();
    }

    public boolean checkConnection() {
        // This is the only method here that does not touch the database. It asks the system
        // connectivity service through the Repository's Context.
        return repository.isNetworkConnected();
    }

    public void addAddress(Address address){
        repository.addAddress(address);
    }

    /**
     * Looked up by AID. The result may be null when there is no match.
     */
    public Address getAddress(String aid){
        return repository.getAddress(aid);
    }

    /**
     * Bulk form of addAddress. getAddress reads one back by aid.
     */
    public void addListAddress(List<Address> addresses){
        repository.addListAddress(addresses);
    }

    public List<Address> getAllAddresses(){
        return repository.getAllAddresses();
    }

}
