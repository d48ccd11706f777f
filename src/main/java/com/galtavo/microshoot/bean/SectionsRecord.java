/*
 * Bundles a list of recorded sections with an int position and a long run time into one
 * Serializable object. The constructor keeps the list reference it is given, so changes the caller
 * later makes to that list show through getRecordSectionsList.
 */
package com.galtavo.microshoot.bean;

import java.io.Serializable;
import java.util.List;

public class SectionsRecord implements Serializable {

    /**
     * No check against the list size is made here.
     */
    private int curPoition;

    private List<RecordSections> recordSectionsList;

    private long runTime;

    public SectionsRecord(int curPoition, List<RecordSections> recordSectionsList, long runTime) {
        this.curPoition = curPoition;
        this.recordSectionsList = recordSectionsList;
        this.runTime = runTime;
    }

    public int getCurPoition() {
        return curPoition;
    }

    public void setCurPoition(int curPoition) {
        this.curPoition = curPoition;
    }

    public List<RecordSections> getRecordSectionsList() {
        return recordSectionsList;
    }

    public void setRecordSectionsList(List<RecordSections> recordSectionsList) {
        this.recordSectionsList = recordSectionsList;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }
}
