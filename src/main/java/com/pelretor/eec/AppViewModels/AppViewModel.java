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
 * Thin pass-through layer: every method forwards to the Repository unchanged and adds no caching,
 * checks or threading of its own. Whatever the Repository does on null, empty or duplicate input
 * is exactly what callers of this class get.
 */
public class AppViewModel extends ViewModel {
    Repository repository;
    /**
     * The repository comes from AppViewProvider, so every AppViewModel made by that factory shares
     * one Repository and one database handle.
     */
    public AppViewModel(Repository repository) {
        this.repository = repository;
    }


    /**
     * Removes the stored MoreSetting row(s). Pair it with addMoreSetting when replacing the value,
     * so getMoreSetting does not see both the old and new rows.
     */
    public void removeMoreSetting() {
        repository.removeMoreSetting2();
    }

    public void addMoreSetting(MoreSetting moreSetting1){
        repository.addMoreSetting2(moreSetting1);
    }

    public Setting getSetting(){
        return repository.getSetting2();
    }

    public void addSetting(Setting setting){
        repository.addSetting2(setting);
    }

    public List<Rules> getRules(){
        return repository.getRules2();
    }

    public void addRules(Rules rules1){
        repository.addRules2(rules1);
    }

    /**
     * May return null if removeMoreSetting ran and nothing was added since; callers must handle
     * that.
     */
    public MoreSetting getMoreSetting() {
        return repository.getMoreSetting2();
    }


    /**
     * Looks a course up by the key k. The result may be null when no course matches.
     */
    public Courses getCourse(String k) {
        return repository.getCourse2(k);
    }

    public void addSchool(Schools schools){
        repository.addSchool(schools);
    }

    /**
     * y is the year and s the semester, in the same order the repository passes them on to the
     * DAO.
     */
    public List<Courses> getAllMainCourcesOfMyCurriculum(int y,int s) {
        return repository.getAllMainCoursesOfMyCurriculum(y,s);
    }

    public List<Courses> getAllCourses() {
        return repository.getAllCourses2();
    }

    /**
     * Same year/semester order as above. Here the lookup is scoped by name and goes through the
     * schedule table, not the user's curriculum.
     */
    public List<Courses> getAllMainCourcesOf(String name,int y,int s) {
        return repository.getAllMainCoursesOf(name,y,s);
    }

    public List<Courses> getElectives(String deptName){
        return repository.getElectives2(deptName);
    }

    public void addDepartment(Departments department){
        repository.addDepartment(department);
    }

    public List<Courses> getAllElectCourcesOfMyCurriculum(String deptname){
        return repository.getAllElectCoursesOfMyCurriculum(deptname);
    }

    public void addCourse(Courses course){
        repository.addCourse(course);
    }

    /**
     * index identifies the curriculum row to delete. It is handed to the DAO as-is, with no bounds
     * check at this level.
     */
    public void deleteFromMyCurriculem(int index){
        repository.deleteFromMyCurriculum(index);
    }

    public void addElective(Electives elective){
        repository.addElective(elective);
    }

    /**
     * Records which elective fills the curriculum slot identified by index.
     */
    public void chooseElcetiveFromMyCurriculem(int index,String elective){
        repository.chooseElectiveFromMyCurriculum(index,elective);
    }

    public void addAllElectives(List<Electives> electives){
        repository.addAllElectives(electives);
    }

    public void addAllCourses(List<Courses> courses){
        repository.addAllCourses(courses);
    }

    public Electives getElective(String name) {
        return repository.getElective2(name);
    }

    public void addSchedule(Schedule schedule){
        repository.addSchedule(schedule);
    }

    public List<ScheduleHeader> getAllYearsAndSemisters(String dept) {
        return repository.getAllYearsAndSemisters2(dept);
    }

    /**
     * Forwards to the same repository call as addSchool, so the argument is a Schools object, not
     * a SchoolDept.
     */
    public void addSchoolDept(Schools schoolsDept){
        repository.addSchool(schoolsDept);
    }

    public void addAllSchedule(List<Schedule> schedules){
        repository.addAllSchedule(schedules);
    }

    public Departments getDepartment(String name) {
        return repository.getDepartment2(name);
    }

    public List<MyCurriculumHeader> getAllYearsAndSemistersMyCurriculum(){
        return repository.getAllYearsAndSemistersMyCurriculum();
    }

    public List<Courses> getAllElectCourcesOf(String deptName){
        return repository.getAllElectCoursesOf(deptName);
    }

    public List<Schedule> getScheduleOfDept(String deptname){
        return repository.getScheduleOfDept2(deptname);
    }

    public List<Schedule> getScheduleOfDeptSpecific(String deptname,int y,int s){
        return repository.getScheduleOfDeptSpecific2(deptname,y,s);
    }

    public List<MyCurriculum> getMyCurriculumOfDept(){
        return repository.getMyCurriculumOfDept();
    }

    public List<MyCurriculum> getMyCurriculumOfTimeSpecific(int y,int s){
        return repository.getMyCurriculumOfTimeSpecific(y,s);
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

    /**
     * Clears the stored Setting. getSetting may then return null until addSetting is called again.
     */
    public void removeSetting(){
        repository.removeSetting2();
    }

    public List<Schools> getAllSchools() {
        return repository.getAllSchools2();
    }


    public List<Departments>  getAllDepartmentsOf(String faculty){
        return repository.getAllDepartmentsOf2(faculty);
    }

    public void addAllSchools(List<Schools> schools){
        repository.addAllSchools(schools);
    }

    public void addAllSchoolDept(List<SchoolDept> schoolsDept){
        repository.addAllSchoolDept(schoolsDept);
    }

    public void addVersion(VersionControl versionControl){
        repository.addVersion2(versionControl);
    }

    public VersionControl getVersion(){
        return repository.getVersion2();
    }

    public List<Departments> getAllDepartments() {
        return repository.getAllDepartments2();
    }

    /**
     * Only updates the checked flag on the stored version record. It does not fetch or compare
     * versions.
     */
    public void setVersionChacked(boolean is){
        repository.setVersionChecked(is);
    }

    public Schools getSchool(String name) {
        return repository.getSchool2(name);
    }

    /**
     * pos is passed straight to the DAO's position lookup; its base, zero or one, is set there.
     */
    public Schools getSchoolbypos(int pos) {
        return repository.getSchoolByPosition(pos);
    }

    public Schools getSchoolOfDept(String dept) {
        return repository.getSchoolOfDept2(dept);
    }

    public void setOneSelected(String code,String newName){
        repository.setOneSelected2(code,newName);
    }

    public void setSelected(String code){
        repository.setSelected2(code);
    }

    /**
     * Returns a String rather than a boolean. Callers read the selection state from its value.
     */
    public String isCourseSelected(String code){
        return repository.isCourseSelected2(code);
    }

    /**
     * Returns an int count-like value from the curriculum DAO. Callers decide by its value whether
     * a curriculum exists.
     */
    public int isCurriculum(){
        return repository.isCurriculum2();
    }

    public void addClassSchedule(ClassSchedule classSchedule){
        repository.addClassSchedule2(classSchedule);
    }

    public List<ClassSchedule> getAllClassSChedule(){
        return repository.getAllClassSchedules();
    }

    public List<ClassSchedule> getAllClassSCheduleIn(String day){
        return repository.getAllClassSchedulesIn(day);
    }

    public void addAllClassSchedule(List<ClassSchedule> classSchedules1){
        repository.addAllClassSchedule2(classSchedules1);
    }

    /**
     * Deletes every class schedule. Call it before addAllClassSchedule when replacing the whole
     * set.
     */
    public void removeAllClassSchedules(){
        repository.removeAllClassSchedules2();
    }

    public void addCalendar(Calendar calendar){
        repository.addCalendar2(calendar);
    }

    public List<String> getAllMonths() {
        return repository.getAllMonths2();
    }

    public List<Calendar> getAllCalendars(String type){
        return repository.getAllCalendars2(type);
    }

    public void addAllCalendar(List<Calendar> calendar){
        repository.addAllCalendar2(calendar);
    }

    /**
     * The two strings go through in order into the DAO's two-parameter month lookup.
     */
    public List<Calendar> getAllInMonth(String start,String end){
        return repository.getAllInMonth2(start,end);
    }

    /**
     * Both remove methods delete calendar entries of one type only: "post" here, "under" in the
     * next. Other types are kept.
     */
    public void removeAllCalendarPost(){
        repository.removeAllCalendarPost();
    }

    public void removeAllCalendarUnder(){
        repository.removeAllCalendarUnder();
    }

    /**
     * Renumbers one Gpa row: id picks the row, newNo is its new number.
     */
    public void changeNo(int id ,int newNo){
        repository.changeNo2(id,newNo);
    }

    public void addAllGpa(List<Gpa> gpas){
        repository.addAllGpa2(gpas);
    }

    public void removeGpa(int id){
        repository.removeGpa2(id);
    }

    public void addGpa(Gpa gpa){
        repository.addGpa2(gpa);
    }

    public List<Gpa> getAllGpas(){
        return repository.getAllGpas2();
    }
    /**
     * Highest Gpa number stored, for example 3 when rows numbered 1, 2 and 3 exist. What it
     * returns on an empty table is up to the DAO.
     */
    public int getMaximumGpaNumber(){
        return  repository.getMaximumGpaNumber2();
    }

    public void removeAllGpas(){
        repository.removeAllGpas2();
    }

    /**
     * Cgpa counterpart of changeNo. It works on the Cgpa table, not the Gpa table.
     */
    public void changeNoofCgpa(int id ,int newNo){
        repository.changeNoofCgpa2(id,newNo);
    }

    public void addAllCgpa(List<Cgpa> cgpas){
        repository.addAllCgpa2(cgpas);
    }

    public void removeCgpa(int id){
        repository.removeCgpa2(id);
    }

    public void addCgpa(Cgpa gpa){
        repository.addCgpa2(gpa);
    }

    public List<Cgpa> getAllCgpas(){
        return repository.getAllCgpas2();
    }

    public int getMaximumCgpaNumber(){
        return  repository.getMaximumCgpaNumber2();
    }

    public void removeAllCgpas(){
        repository.removeAllCgpas2();
    }

    public void addLinks(Links links){
        repository.addLinks(links);
    }

    public List<Links> getDepartmentLinks(String deptName){
        return repository.getDepartmentLinks2(deptName);
    }

    public void addAllLinks(List<Links> links){
        repository.addAllLinks(links);
    }

    public List<Courses> getAllSelected(String code){
        return repository.getAllSelected2(code);
    }

    public void addAllPhonesNum(List<PhoneNumbs> phones){
        repository.addAllPhonesNum2(phones);
    }

    /**
     * phoneno selects which phone's numbers to return.
     */
    public List<PhoneNumbs> getAllPhoneNumbs(int phoneno){
        return repository.getAllPhoneNumbs2(phoneno);
    }

    public void addAllPhones(List<Phone> allPhones){
        repository.addAllPhones(allPhones);
    }

    public void addPhone(Phone phone){
        repository.addPhone2(phone);
    }

    public List<Phone> getAllPhones(){
        return repository.getAllPhones2();
    }

    public void addPhoneNum(PhoneNumbs phoneNum){
        repository.addPhoneNum2(phoneNum);
    }

    public void removeAllPhones(){
        repository.removeAllPhones2();
    }

    public void addDate(Date date){
        repository.addDate(date);
    }

    public Date getDate(){
        return repository.getDate2();
    }

    /**
     * Live check of the device's mobile or Wi-Fi state. Nothing is cached, so each call queries
     * the system again.
     */
    public boolean checkConnection() {
        return repository.isNetworkConnected();
    }

    public void addAddress(Address address){
        repository.addAddress2(address);
    }

    /**
     * Looked up by the id/place key. The result may be null when there is no match.
     */
    public Address getAddress(String id){
        return repository.getAddress2(id);
    }

    public void addListAddress(List<Address> addresses){
        repository.addListAddress2(addresses);
    }

    public List<Address> getAllAddresses(){
        return repository.getAllAddresses2();
    }

}
