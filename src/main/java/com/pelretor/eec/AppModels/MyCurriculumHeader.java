/*
 * Plain holder, not annotated as an entity, whose semister and year fields share the names of the
 * MyCurriculum columns.
 */
package com.pelretor.eec.AppModels;

public class MyCurriculumHeader {
    public int semister;
    public int year;
}
