-- EEC's bundled database: Room 1.0.0 schema of AppDatabase_Impl (version 1) with sample school data, copied into place on first start.

PRAGMA user_version = 1;

CREATE TABLE IF NOT EXISTS `courses` (`CID` TEXT NOT NULL, `name` TEXT, `crhr` INTEGER NOT NULL, `pre` TEXT, `description` TEXT, `lec` INTEGER NOT NULL, `tut` INTEGER NOT NULL, `lab` INTEGER NOT NULL, `selected` TEXT, PRIMARY KEY(`CID`));
CREATE TABLE IF NOT EXISTS `departments` (`DCODE` TEXT NOT NULL, `name` TEXT, `info` TEXT, PRIMARY KEY(`DCODE`));
CREATE TABLE IF NOT EXISTS `electives` (`EIID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EID` TEXT NOT NULL, `ECID` TEXT, `name` TEXT, `desc` TEXT);
CREATE TABLE IF NOT EXISTS `links` (`LDCODE` TEXT NOT NULL, `name` TEXT, `url` TEXT, PRIMARY KEY(`LDCODE`));
CREATE TABLE IF NOT EXISTS `schedule` (`SID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SDCODE` TEXT, `elective` TEXT, `SCID` TEXT, `SEID` TEXT, `year` INTEGER NOT NULL, `semister` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `schooldept` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SSCODE` TEXT, `SDCODE` TEXT);
CREATE TABLE IF NOT EXISTS `schools` (`SCODE` TEXT NOT NULL, `name` TEXT, `info` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`SCODE`));
CREATE TABLE IF NOT EXISTS `setting` (`id` INTEGER NOT NULL, `fname` TEXT, `lname` TEXT, `department` TEXT, `year` INTEGER NOT NULL, `section` INTEGER NOT NULL, `group` INTEGER NOT NULL, `email` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `gpa` (`GID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `cName` TEXT, `crhr` INTEGER NOT NULL, `grade` TEXT);
CREATE TABLE IF NOT EXISTS `Calendar` (`CALID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` TEXT, `date` TEXT, `event` TEXT, `description` TEXT, `pord` TEXT);
CREATE TABLE IF NOT EXISTS `date` (`id` INTEGER NOT NULL, `startDay` INTEGER NOT NULL, `endDay` INTEGER NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `phone` (`PID` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `number` TEXT, PRIMARY KEY(`PID`));
CREATE TABLE IF NOT EXISTS `phonenumbs` (`PNID` INTEGER NOT NULL, `number` TEXT, PRIMARY KEY(`PNID`));
CREATE TABLE IF NOT EXISTS `Address` (`AID` TEXT NOT NULL, `name` TEXT, `description` TEXT, `pic` TEXT, `building_no` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`AID`));
CREATE TABLE IF NOT EXISTS `mycurriculum` (`MCID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `elective` TEXT, `CCID` TEXT, `CEID` TEXT, `year` INTEGER NOT NULL, `semister` INTEGER NOT NULL, `added` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `ClassSchedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT, `time` TEXT, `courseName` TEXT, `group` INTEGER NOT NULL, `type` TEXT, `classRoom` TEXT);
CREATE TABLE IF NOT EXISTS `cgpa` (`CGPAID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `crhr` INTEGER NOT NULL, `gpa` REAL NOT NULL);
CREATE TABLE IF NOT EXISTS `versioncontrol` (`VID` INTEGER NOT NULL, `schedule` REAL NOT NULL, `calendar` REAL NOT NULL, `phone` REAL NOT NULL, `checked` INTEGER NOT NULL, PRIMARY KEY(`VID`));
CREATE TABLE IF NOT EXISTS `MoreSetting` (`Msi` INTEGER NOT NULL, `class_schedules` INTEGER NOT NULL, `phone_number` INTEGER NOT NULL, `calenders` INTEGER NOT NULL, `my_curriculem` INTEGER NOT NULL, PRIMARY KEY(`Msi`));
CREATE TABLE IF NOT EXISTS `Rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `text` TEXT);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table (id, identity_hash) VALUES (42, '5ae1af0041a7b03453a560c51d4055e8');

INSERT INTO schools (SCODE, name, info, position) VALUES
('SoEEC', 'School of Electrical Engineering and Computing', 'Home of the computing, electronics and power engineering programs.<br>Three departments share the first year.', 0);

INSERT INTO departments (DCODE, name, info) VALUES
('CSE', 'Computer Science and Engineering', 'Computer Science and Engineering<br>Programming, algorithms, computer systems and networks.<br>Five-year Bachelor of Science program.'),
('ECE', 'Electronics and Communication Engineering', 'Electronics and Communication Engineering<br>Circuits, signals, communication systems and embedded devices.<br>Five-year Bachelor of Science program.'),
('PCE', 'Electrical Power and Control Engineering', 'Electrical Power and Control Engineering<br>Machines, power systems, power electronics and control.<br>Five-year Bachelor of Science program.');

INSERT INTO schooldept (SSCODE, SDCODE) VALUES
('SoEEC', 'CSE'),
('SoEEC', 'ECE'),
('SoEEC', 'PCE');

INSERT INTO courses (CID, name, crhr, pre, description, lec, tut, lab, selected) VALUES
('MATH1101', 'Applied Mathematics I', 4, ' ', 'Limits and continuity. Derivatives and their applications. Integrals of one variable.', 3, 1, 0, 'notSelected'),
('PHYS1101', 'General Physics I', 3, ' ', 'Kinematics and dynamics of particles. Work and energy. Oscillations and waves.', 2, 1, 1, 'notSelected'),
('EEC1101', 'Introduction to Computing', 3, ' ', 'Computer hardware and software. Number systems. Problem solving with flowcharts.', 2, 0, 1, 'notSelected'),
('MATH1102', 'Applied Mathematics II', 4, 'MATH1101', 'Sequences and series. Functions of several variables. Multiple integrals.', 3, 1, 0, 'notSelected'),
('PHYS1102', 'General Physics II', 3, 'PHYS1101', 'Electric fields and potential. Direct current circuits. Magnetism and induction.', 2, 1, 1, 'notSelected'),
('EEC1102', 'Fundamentals of Programming', 3, 'EEC1101', 'Variables and control flow. Functions and arrays. Simple programs in C++.', 2, 0, 1, 'notSelected'),
('CSE2101', 'Data Structures and Algorithms', 4, 'EEC1102', 'Lists, stacks, queues and trees. Sorting and searching. Complexity of algorithms.', 3, 0, 1, 'notSelected'),
('CSE2103', 'Digital Logic Design', 3, ' ', 'Boolean algebra. Combinational circuits. Flip-flops and sequential circuits.', 2, 0, 1, 'notSelected'),
('CSE2102', 'Object Oriented Programming', 3, 'CSE2101', 'Classes and objects. Inheritance and polymorphism. Exceptions and generics.', 2, 0, 1, 'notSelected'),
('CSE2104', 'Discrete Mathematics', 3, 'MATH1102', 'Logic and proofs. Sets, relations and functions. Graphs and counting.', 3, 0, 0, 'notSelected'),
('CSE3101', 'Operating Systems', 3, 'CSE2101', 'Processes and threads. Scheduling and memory management. File systems.', 2, 0, 1, 'notSelected'),
('CSE3103', 'Database Systems', 3, 'CSE2101', 'Relational model and SQL. Normalization. Transactions and indexing.', 2, 0, 1, 'notSelected'),
('CSE3102', 'Computer Networks', 3, 'CSE3101', 'Layered architectures. Routing and transport protocols. Network programming.', 2, 0, 1, 'notSelected'),
('CSE3111', 'Web Programming', 3, 'CSE2102', 'HTML and style sheets. Client side scripting. Server side applications.', 2, 0, 1, 'notSelected'),
('CSE3113', 'Computer Graphics', 3, 'CSE2101', 'Raster algorithms. Two and three dimensional transformations. Shading.', 2, 0, 1, 'notSelected'),
('ECE2101', 'Electronic Circuits I', 3, 'PHYS1102', 'Diodes and their circuits. Bipolar and field effect transistors. Small signal amplifiers.', 2, 0, 1, 'notSelected'),
('ECE2103', 'Network Analysis', 3, 'PHYS1102', 'Circuit laws and theorems. Transient response. Sinusoidal steady state.', 2, 1, 0, 'notSelected'),
('ECE2102', 'Electronic Circuits II', 3, 'ECE2101', 'Multistage and feedback amplifiers. Oscillators. Operational amplifiers.', 2, 0, 1, 'notSelected'),
('ECE2104', 'Signals and Systems', 3, 'MATH1102', 'Continuous and discrete signals. Convolution. Fourier and Laplace transforms.', 2, 1, 0, 'notSelected'),
('ECE3101', 'Electromagnetic Fields', 3, 'MATH1102', 'Static electric and magnetic fields. Maxwell equations. Plane waves.', 2, 1, 0, 'notSelected'),
('ECE3103', 'Analog Communication Systems', 3, 'ECE2104', 'Amplitude and angle modulation. Noise in communication systems. Receivers.', 2, 0, 1, 'notSelected'),
('ECE3102', 'Digital Communication Systems', 3, 'ECE3103', 'Sampling and pulse modulation. Digital modulation schemes. Error control coding.', 2, 0, 1, 'notSelected'),
('ECE3111', 'Antennas and Wave Propagation', 3, 'ECE3101', 'Antenna parameters. Wire antennas and arrays. Ground and sky wave propagation.', 2, 1, 0, 'notSelected'),
('ECE3113', 'Embedded Systems', 3, 'CSE2103', 'Microcontroller architecture. Interfacing and interrupts. Real time programming.', 2, 0, 1, 'notSelected'),
('PCE2101', 'Electrical Machines I', 3, 'PHYS1102', 'Magnetic circuits. Transformers. Direct current machines.', 2, 0, 1, 'notSelected'),
('PCE2102', 'Electrical Machines II', 3, 'PCE2101', 'Induction machines. Synchronous machines. Special purpose motors.', 2, 0, 1, 'notSelected'),
('PCE2104', 'Electrical Measurements and Instrumentation', 3, 'ECE2103', 'Measurement errors. Bridges and meters. Transducers and data acquisition.', 2, 0, 1, 'notSelected'),
('PCE3101', 'Power Systems I', 3, 'PCE2102', 'Generation and transmission. Line parameters. Per unit system.', 2, 1, 0, 'notSelected'),
('PCE3103', 'Control Systems I', 3, 'ECE2104', 'Transfer functions. Time response and stability. Root locus.', 2, 1, 0, 'notSelected'),
('PCE3102', 'Power Electronics', 3, 'ECE2101', 'Power semiconductor devices. Rectifiers and inverters. DC to DC converters.', 2, 0, 1, 'notSelected'),
('PCE3111', 'Renewable Energy Systems', 3, 'PCE3101', 'Solar and wind resources. Photovoltaic systems. Grid connection.', 2, 1, 0, 'notSelected'),
('PCE3113', 'Industrial Automation', 3, 'PCE3103', 'Programmable logic controllers. Sensors and actuators. Supervisory control.', 2, 0, 1, 'notSelected');

INSERT INTO electives (EID, ECID, name, `desc`) VALUES
('CSE-E1', 'CSE3111', 'Technical Elective I', 'Choose one applied computing course.'),
('CSE-E1', 'CSE3113', 'Technical Elective I', 'Choose one applied computing course.'),
('ECE-E1', 'ECE3111', 'Technical Elective I', 'Choose one course in waves or embedded devices.'),
('ECE-E1', 'ECE3113', 'Technical Elective I', 'Choose one course in waves or embedded devices.'),
('PCE-E1', 'PCE3111', 'Technical Elective I', 'Choose one course in energy or automation.'),
('PCE-E1', 'PCE3113', 'Technical Elective I', 'Choose one course in energy or automation.');

INSERT INTO schedule (SDCODE, elective, SCID, SEID, year, semister) VALUES
('CSE', 'no', 'MATH1101', NULL, 1, 1),
('CSE', 'no', 'PHYS1101', NULL, 1, 1),
('CSE', 'no', 'EEC1101', NULL, 1, 1),
('CSE', 'no', 'MATH1102', NULL, 1, 2),
('CSE', 'no', 'PHYS1102', NULL, 1, 2),
('CSE', 'no', 'EEC1102', NULL, 1, 2),
('CSE', 'no', 'CSE2101', NULL, 2, 1),
('CSE', 'no', 'CSE2103', NULL, 2, 1),
('CSE', 'no', 'CSE2102', NULL, 2, 2),
('CSE', 'no', 'CSE2104', NULL, 2, 2),
('CSE', 'no', 'CSE3101', NULL, 3, 1),
('CSE', 'no', 'CSE3103', NULL, 3, 1),
('CSE', 'no', 'CSE3102', NULL, 3, 2),
('CSE', 'yes', NULL, 'CSE-E1', 3, 2),
('ECE', 'no', 'MATH1101', NULL, 1, 1),
('ECE', 'no', 'PHYS1101', NULL, 1, 1),
('ECE', 'no', 'EEC1101', NULL, 1, 1),
('ECE', 'no', 'MATH1102', NULL, 1, 2),
('ECE', 'no', 'PHYS1102', NULL, 1, 2),
('ECE', 'no', 'EEC1102', NULL, 1, 2),
('ECE', 'no', 'ECE2101', NULL, 2, 1),
('ECE', 'no', 'ECE2103', NULL, 2, 1),
('ECE', 'no', 'ECE2102', NULL, 2, 2),
('ECE', 'no', 'ECE2104', NULL, 2, 2),
('ECE', 'no', 'ECE3101', NULL, 3, 1),
('ECE', 'no', 'ECE3103', NULL, 3, 1),
('ECE', 'no', 'ECE3102', NULL, 3, 2),
('ECE', 'yes', NULL, 'ECE-E1', 3, 2),
('PCE', 'no', 'MATH1101', NULL, 1, 1),
('PCE', 'no', 'PHYS1101', NULL, 1, 1),
('PCE', 'no', 'EEC1101', NULL, 1, 1),
('PCE', 'no', 'MATH1102', NULL, 1, 2),
('PCE', 'no', 'PHYS1102', NULL, 1, 2),
('PCE', 'no', 'EEC1102', NULL, 1, 2),
('PCE', 'no', 'PCE2101', NULL, 2, 1),
('PCE', 'no', 'ECE2103', NULL, 2, 1),
('PCE', 'no', 'PCE2102', NULL, 2, 2),
('PCE', 'no', 'PCE2104', NULL, 2, 2),
('PCE', 'no', 'PCE3101', NULL, 3, 1),
('PCE', 'no', 'PCE3103', NULL, 3, 1),
('PCE', 'no', 'PCE3102', NULL, 3, 2),
('PCE', 'yes', NULL, 'PCE-E1', 3, 2);

INSERT INTO Address (AID, name, description, pic, building_no, position) VALUES
('library', 'Main Library', 'Reading halls, the book loan desk and a computer room, open until late evening on weekdays.', 'yse', '12', 0),
('cafeteria', 'Student Cafeteria', 'Serves breakfast, lunch and dinner for students with meal cards.', 'yse', '31', 1),
('clinic', 'Student Clinic', 'First aid, consultations and referrals for students and staff.', 'yse', NULL, 2);

INSERT INTO Rules (title, text) VALUES
('Class Attendance', 'Students attend every lecture, tutorial and laboratory session. A student who misses more than a fifth of the sessions of a course without an accepted reason may not sit the final examination.'),
('Adding and Dropping Courses', 'Courses are added or dropped within the first two weeks of the semester, with the approval of the academic advisor and the department head.'),
('Semester Load', 'A regular student takes between 15 and 21 credit hours in a semester. A higher load needs the written approval of the department.');

INSERT INTO phone (PID, name, `desc`, number) VALUES
(1, 'School Dean Office', 'Office of the dean of the school', '0221000101'),
(2, 'Registrar', 'Student records, registration and transcripts', '0221000102'),
(3, 'Student Clinic', 'Appointments and first aid', '0221000103');

INSERT INTO Calendar (year, month, date, event, description, pord) VALUES
(2018, 'September', '24', 'Registration', 'Registration of returning students for the first semester', 'under'),
(2018, 'October', '1', 'Classes Begin', 'First semester classes begin for all years', 'under'),
(2018, 'October', '12', 'Add and Drop Deadline', 'Last day to add or drop first semester courses', 'under'),
(2018, 'September', '28', 'Registration', 'Registration of graduate students for the first semester', 'post'),
(2018, 'October', '8', 'Classes Begin', 'First semester graduate classes begin', 'post');
