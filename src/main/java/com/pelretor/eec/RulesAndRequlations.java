/*
 * Builds the screen in onCreate. It sets an Explode enter transition on API 21 and up, installs
 * the toolbar with an Up arrow, and configures the WebView. It then fills the expandable list from
 * viewModel.getRules() through a RulesRecyclerView adapter, which gets a title-to-text map and a
 * title list in the order the rules arrive. Both views are created and set up on every launch; the
 * "Open" extra, checked last, decides which one stays visible and is the only trigger for loading
 * rulesHtml. onBackPressed and onOptionsItemSelected both ask the WebView for history before
 * leaving.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.pelretor.eec.Adapters.RulesRecyclerView;
import com.pelretor.eec.AppModels.Rules;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen that lists rule titles in an expandable list (Code of Conduct) or shows the regulations
 * in a WebView (Regulations), as the "Open" extra says. Back and Up step back through WebView
 * history before closing the activity.
 */
public class RulesAndRequlations extends AppCompatActivity {
    /**
     * Shows one group per rule title; its children come from rulesAdapter.
     */
    ExpandableListView rulesListView;
    /**
     * Adapter for rulesListView, built once in onCreate from the rules the view model returns at
     * that moment.
     */
    RulesRecyclerView rulesAdapter;
    /**
     * Looked up on every launch, even when hidden, because onBackPressed and onOptionsItemSelected
     * call canGoBack on it unconditionally.
     */
    WebView webView;
    /**
     * Source of the stored rules for the list; the WebView content does not come from it.
     */
    AppViewModel viewModel;
    /**
     * A fixed HTML document: each numbered article is one paragraph with a bold heading and
     * line-broken sub-clauses. It is passed as-is to loadDataWithBaseURL and is never changed at
     * runtime.
     */
    String rulesHtml = "<!DOCTYPE html>" +
            "                <html>" +
            "                <head>" +
            "                </head>" +
            "                  <body>" +
            "                  <p><strong>82: Adding, Dropping Out, Withdrawing and Clearance</strong><br />" +
            "82.1. Adding and/or dropping of courses are the inclusion and/or omission of courses after the normal registration was executed within the specified period. Adding and/or dropping of courses may occur when: <br />" +
            "82.1.1. Rearrangement of courses done by the School / department in consultation with the student admission and registration office. <br />" +
            "82.1.2. The offering of courses is interrupted due to some factors 82.1.3. The student is allowed to remove   D   or   F   grade <br />" +
            "82.1.4. The student is allowed to add or drop a course(s) and approved by the concerned Department head/advisor. <br />" +
            "82.1.5. The student is exempted from courses after passing special examination <br />" +
            "82.2. Adding and/or dropping of courses must be completed within three weeks from the normal registration. <br />" +
            "82.3. Any student wishing to deviate from the required minimum or maximum semester load must request for special permission through his academic advisor, from the DAC in which he is affiliated and from the SMC of the concerned School <br />" +
            "82.4. Students who intend to drop or withdraw from the university for a semester or a year must discuss the matter thoroughly with their academic advisor. <br />" +
            "82.5. The university does not encourage dropping out or withdrawal unless the student                      s problem is very serious one, and students who withdraw for inadequate reasons will be denied readmission <br />" +
            "82.6. Application to withdraw must be made within six weeks after registration for the semester and present to the respective department head or School dean. Application for withdrawal six weeks after registration for the semester must be approved by the concerned SMC. <br />" +
            "82.7. Reasons for withdrawal must be supported by reliable and irrefutable document(s) <br />" +
            "82.8. The application and necessary documents for withdrawal are then forwarded to the School Managing Council for a final decision <br />" +
            "82.9. If permission to withdraw is granted, the Office of the school registrar and/or student admission and registration must be notified immediately and the student must begin the clearance process as soon as possible <br />" +
            "82.10. Upon completion of each Academic year and, upon graduation, students must undergo proper clearance procedures. If such procedures are not strictly followed, a student may latter be denied use of all university services. <br />" +
            "82.11. Every student must collect three copies of the clearance form from the registrars                      office of the respective School. After completing the forms and having them signed by the appropriate offices, the student should submit, one copy to the School Registrar, one to his department, and keep the last one for his own records. <br />" +
            "82.12. No transcripts, degrees, diploma and letters of recommendation or other services will be issued to students who cannot produce an appropriately completed and signed clearance form.</p>" +
            "                  <p><br /><strong>88: Fast track, Double Major and Minor Fields of Study</strong> <br />" +
            "Students with diverse or multiple areas of interest might consider adding breadth to their academic program by choosing to add a double major or minor. A double major is one of several ways to prepare for the complexity of real-world problems whose solutions draw on multiple disciplines. Students in good academic standing may be permitted to have a double major or minor consisting of program majors from two programs. <br />" +
            "88.1. Bachelor degree programs may provide students with opportunities for double major and minor area of concentration. Double major and minor shall be worked out in ways that enable students to acquire acceptable degrees of specialization in both disciplines. <br />" +
            "88.2. For the double major, a student has to successfully complete all courses specified by the second major program for the double major while taking all courses required by the first major program. <br />" +
            "88.3. Credit requirements for double major \uf0b7 Credit points for a program in SoCEA, SoEEC and SoMCM \uf0b7 Credit points for a program of SoANS <br />" +
            "88.4. For the minor, a student has to successfully complete all courses specified by the second program for the minor, while taking all courses required by the major program. <br />" +
            "88.5. Credit requirements for minor \uf0b7 27 credit points for a program in SoCEA, SoEEC and SoMCM \uf0b7 credit points for a program of SoANS <br />" +
            "88.6. The deadline to declaring a double major shall be in the registration date of a student's first semester of the fourth year for engineering programs and first semester of third year for science programs. <br />" +
            "88.7. Eligibility requirements <br />" +
            "88.8. 3.50 CGPA or higher of the primary major to apply and completed minimum three semesters in the primary major program. <br />" +
            "88.9. The student who has been approved to pursue a double major or minor may exceed the normal maximum credit points for each semester set by the University. However, he/she may petition ahead of time to determine whether this will be approved. <br />" +
            "88.10. Application process shall be as per the guideline for double major and minor <br />" +
            "88.11. Total duration of study may not exceed 12 semesters for programs of SoCEA, SoEEC and SoMCM, and 10 semesters for SoANS. <br />" +
            "88.12. Details of Fast track, double major and minor fields of study will be regulated by a guideline to be issued by the Senate. </p>" +
            "                  <p><strong>91: Repeating Courses</strong> <br />" +
            "91.1. Opportunity to repeat a course for which a student has not obtained an    F   shall not be granted as a matter of right, except in those cases where a particular grade is fixed as a minimum achievement permissible in that course. <br />" +
            "91.2. Only a borderline student in his final year may be allowed to repeat courses in which he had obtained a   D    grade at the discretion of the program, but no such course may be repeated more than once, except in those cases where the minimum requirements stated in the provision of sub- Article 81.1 of this Article apply. <br />" +
            "91.3. Any student who had obtained an    F   grade upon repeating a course or which he has previously obtained a   D   grade shall be considered as having failed twice in that course and shall be subject to the provisions of sub-Articles 91.4 through 91.6 of this Article. <br />" +
            "91.4. A student who has obtained an   F   grade in a course may repeat the course for up to two times. 91.5. Students who have failed to achieve acceptable levels of performance in any course and who are permitted to repeat the course shall register and attend all activities pertaining to the course like other regular students unless the School Managing Council, in consultation with the instructor, agrees to waive certain requirements. <br />" +
            "91.6. A previous grade or grades of   F   or   D   shall be recorded and crossed-over shall not be included in any computation of GPA. <br />" +
            "91.7. A new grade of   B+   and above on repeated course shall be recorded as   B   and any grade recorded as   C   and below   C   shall be recorded as it is. </p>" +
            "                  <p><strong>92: Course Allergic</strong> <br />" +
            "When a student after taking a course three times (one as normal and two by repeating) and is unable to score a pass grade, the case is considered as course allergic. The student shall be required to take equivalent course (s) as determined by the School Managing Council of the School in which he is enrolled. When this is not possible articles 93 of this legislation may be applied to handle the case. </p>" +
            "                  <p><strong>93: Course Waiver</strong> <br />" +
            "93.1. Where unique reasons exist, the School Managing Council of the respective School, may at the request of a student or his advisor, permit waiver of a course (s) for the particular student. However, the decision of the School Managing Council shall be endorsed by the senate. <br />" +
            "93.2. Course waiver shall not be allowed at all for major area courses and any course is a prerequisite to other course. <br />" +
            "93.3. Course waiver request shall only be entertained for students who have completed all other graduation requirements. <br />" +
            "93.4. The maximum number of courses to be waivered shall not exceed two courses. <br />" +
            "93.5. A student who scored an   F   grade for any course for third time shall be dismissed for good if substitute course does not exist and the course waiver is not granted. </p>" +
            "                  <p><strong>94: Phased-out and Substituted Courses</strong> <br />" +
            "94.1. Phased out courses are courses that are no more offered in the University. <br />" +
            "94.2. Substituted Courses are courses that are similar but with some modification to the phased out courses<br />" +
            "94.3. Students who have taken and passed phased-out courses in the University system are not required to take new replacement courses upon readmission. <br />" +
            "94.4. Students who have scored   Fs                      in phased-out courses shall be required to remove their   Fs                      by taking equivalent courses as determined by the School Managing Council of the School in which they are enrolled. <br />" +
            "94.5. When a course replaces two or more other courses with varying credits and, <br />" +
            "94.5.1. An   F   grade is earned in each of such courses, the grade earned in the substitute course shall replace the   F   in both the previous courses; or<br />" +
            "94.5.2 An   F   grade is earned in only one of the two courses; both grades go into his transcript but only the grade earned for the substitute course goes into the computation of his CGPA.</p>" +
            "                  <p><strong>95: Semester load of Regular </strong>Undergraduates<strong> Students</strong><br />" +
            "95.1. Unless expressly provided in this Legislation and other rules issued by the Senate, the minimum credit hours for full-time regular students shall be 15 per semester. The maximum load shall not exceed 19 credit hours. A student who has justifiable reasons for deviation from the normal load has to secure a special permission, not exceeding 22, from SMC and DAC if he/she: <br />" +
            "95.1.1. is in his year of graduation; or <br />" +
            "95.1.2. has completed an equivalent coursework corresponding to one academic year and has a CGPA of 2.75,<br />" +
            "95.2. The maximum semester load for fast track, double major/minor students shall be 26 credit hours. This maximum semester load shall not apply to first-year fast-track students who passed special examinations <br />" +
            "95.3. Graduation failures and readmitted students may take below the minimum semester load. </p>" +
            "                  <p><strong>98: Duration of Study and Validity of Courses in Undergraduate Programs</strong> <br />" +
            "Students enrolled in the University shall pursue programs of study for which the duration of study, maximum lengths of stay in programs, and validity of courses are determined as follows<br />" +
            "98.1. The duration of study for undergraduate degrees in regular programs shall be from four to five years, but for double major or minor there may be a one-year extension. <br />" +
            "98.2. The duration of study for undergraduate degrees in the continuing education programs shall be five to eight years depending on the program. <br />" +
            "98.3. The maximum length of time students may stay in their study, calculated from the date of initial enrolment, shall not exceed twice the normal duration of study in their respective programs. <br />" +
            "98.4. Schools shall work out residency schemes that would bring students enrolled in Kiremt in-service programs into regular programs for a period of up to one year to shorten the length of stay in such programs.<br />" +
            "98.5. The maximum length of stay permitted in a program shall also be the maximum length of time for which courses taken in that particular program shall be valid. Thus, if a course is taken in a four-year degree program, it will be valid for eight years after the semester in which it was taken. <br />" +
            "98.6. A student who fails to complete his studies before the expiry of the maximum length of time permitted shall be dismissed from that program. However, the student will be certified for the modules successfully finished in modular course offerings. <br />" +
            "98.7. A student dismissed as per the provisions of this Article may apply for admission into a different program and, if granted, may request exemption from courses taken in the previous program the validity of which has not expired. </p>" +
            "                  <p><strong>100: Credit Requirements for Undergraduate Studies</strong><br />" +
            "100.1. The minimum total credit points for five years bachelor program shall be 150 credit hours while the maximum is 180 credit hours. <br />" +
            "100.2. For dual major and minor the calculation of minimum and maximum credit point shall be governed by the guideline set by the University. <br />" +
            "100.3. The proportion of time (lectures, laboratory works tutorials, home study, etc,) allotted for a particular course/module shall be determined by an academic unit offering that course/module and follow the approval of the DAC and SMC. </p>" +
            "                  <p><strong>101 : Class Attendance</strong><br />" +
            "101.1. Unless provided otherwise in this Legislation or in a rule to be issued by the Senate, a student is required to attend all lecture, laboratory and practical sessions as well as field work. <br />" +
            "101.2. In situations where a student, because of reasons beyond his control, fails to attend all sessions, a minimum of 80% attendance shall be required if he is to earn credit in a given course. The above, however, does not preclude: <br />" +
            "101.2.1. Schools from demanding 100% attendance where such full attendance is academically indispensable; and <br />" +
            "101.2.2. Schools or departments from excluding certain portion of a course, such as laboratory or field experiences judged academically indispensable for the student, from the 20% non-attendance provision.<br />" +
            "101.3. A student who has missed more than 20% attendance shall be given a grade of IA (Incomplete Attendance) and be required to provide acceptable reasons for his failure to attend classes. <br />" +
            "101.3.1. If a students                      incomplete attendance is proven to have been for valid reasons, his registration for the course will be cancelled and he shall be permitted to do the course afresh.<br />" +
            "101.3.2. If a student                      s incomplete attendance was due to reasons that were not valid, the grade shall be changed to an   F   at the end of the third week of his next enrolment in the department.</p>" +
            "                  <p><strong>102: Earning Credits on the Basis of Examination</strong><br />" +
            "102.1. If a student can present sufficient and convincing evidence to the chair of the program in which he is enrolled showing that he has acquired the knowledge, insight or skills taught in any of the courses listed in the University catalogue without attending the course at the University, he shall register for the said course during the regular registration periods to obtain credits and grades through examinations only. <br />" +
            "102.2. A student shall score a minimum of A-, A or A+ for a course to earn a credit through special examination and the grade shall be included to his grade calculation and transcript. <br />" +
            "102.3. If a School offers courses for which it does not accept the earning of credit through examinations alone, it shall submit a list of such courses to the Student Admission and Registration office. <br />" +
            "102.4. Of the total number of credit hours required by a program/School for graduation a minimum of 75% shall be taken through regular attendance. In exceptional cases, the School Managing Council of the School, with the approval of the Academic Standard and Quality Assurance committee of the Senate, may permit a student to take a lesser percentage of the required hours through regular attendance. <br />" +
            "102.5. Registration to earn credits on the basis of examinations shall be approved by the SMC of the relevant School. </p>" +
            "                  </body>" +
            "                  </html>";

    /**
     * Gives this screen the same 300 ms Explode enter transition as the other screens. The Window
     * transition API needs API 21, so onCreate guards the call.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition() {
        Explode explode = new Explode();
        explode.setDuration(300);
        getWindow().setEnterTransition(explode);
    }

    /**
     * In Code of Conduct mode the WebView has loaded nothing, so canGoBack is false and Back
     * simply closes the screen. In Regulations mode Back first walks back through any pages opened
     * inside the WebView.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_and_requlations);
        // The view model comes from a factory that wraps a Repository on the application context,
        // and it is tied to this activity's lifetime.
        viewModel = ViewModelProviders.of(RulesAndRequlations.this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settransition();
        }
        // After setSupportActionBar, getSupportActionBar returns this toolbar, so the title and Up
        // arrow below apply to it. The Up arrow arrives in onOptionsItemSelected as
        // android.R.id.home.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.rules_and_regulations);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rulesListView = findViewById(R.id.expandable_list_view);
        webView = findViewById(R.id.webview);
        // With a WebViewClient set, navigations triggered in the page load inside this WebView, so
        // they build the history that canGoBack checks.
        webView.setWebViewClient(new WebViewClient());
        // Pinch zoom is allowed, and the on-screen zoom buttons are shown as well.
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(true);
        // The loaded document is static HTML, so scripts are not needed and stay off.
        this.webView.getSettings().setJavaScriptEnabled(false);
        // Scrollbars are drawn over the content inside the padding, so they take no extra width.
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // NARROW_COLUMNS with the wide viewport off lays text out at the view's own width, so the
        // long paragraphs wrap to the screen instead of needing horizontal scrolling.
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.webView.getSettings().setUseWideViewPort(false);
        this.webView.getSettings().setSavePassword(true);
        this.webView.getSettings().setSaveFormData(true);
        this.webView.getSettings().setEnableSmoothTransition(true);
        // The map gives the text for each title, and the list fixes group order. Both are filled
        // in the same pass so their titles stay in step.
        HashMap<String, String> contentMap = new HashMap<String, String>();
        List<String> header = new ArrayList<>();

        // A duplicate title adds two headers but only one map entry, holding the last rule's text.
        // For example, rules titled A, B, A give headers [A, B, A] and map {A: third text, B:
        // second text}.
        for (Rules ru : viewModel.getRules()) {
            contentMap.put(ru.title, ru.text);
            header.add(ru.title);
        }
        // The adapter gets both collections plus the view model and the application context; after
        // this call it owns the data and the activity keeps no copy.
        rulesAdapter = new RulesRecyclerView(contentMap, header, viewModel, getApplicationContext());
        rulesListView.setAdapter(rulesAdapter);
        // "Regulations" shows rulesHtml in the WebView, and "Code of Conduct" the stored rules.
        if ("Regulations".equals(getIntent().getStringExtra("Open"))) {
            rulesListView.setVisibility(View.GONE);
            // The HTML is loaded with a null base URL and null history URL, so relative links have
            // no base and this first page adds no back entry of its own.
            webView.loadDataWithBaseURL(null, rulesHtml, "text/html", "utf-8", null);
        } else {
            // In list mode the WebView is hidden but not destroyed, and it stays empty.
            webView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // Up works like Back: while the WebView has history, it goes back one page and consumed
        // stays false.
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) webView.goBack();
            else {
                consumed = true;
                // On API 21 and up finishAfterTransition plays the reverse transition and then
                // closes the screen; older versions finish at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                }
                else
                    finish();
            }

        } else consumed = super.onOptionsItemSelected(item);
        // false is returned both when the item is handled by a WebView goBack and when the
        // superclass does not handle it.
        return consumed;

    }
}
