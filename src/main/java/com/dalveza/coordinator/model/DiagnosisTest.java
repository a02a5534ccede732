/*
 * Carries one procedure record as fourteen text fields covering descriptions, codes, a rate, a
 * status, remarks and update and edit stamps. Every value is a String, the id and rate included,
 * so nothing is parsed, converted or checked here. Getters return the stored value and setters
 * overwrite it. toString lists every field in one line.
 */
package com.dalveza.coordinator.model;

public class DiagnosisTest {

    /**
     * Accessor names keep the upper-case field spellings, such as getGROUP_REM and setGROUP_REM,
     * rather than camel case.
     */
    private String GROUP_REM;
    private String REMARKS;
    private String PROCEDURE_DESC;
    private String PROCLASS_CODE;
    /**
     * Text, not a number; a caller needing a numeric id must parse it.
     */
    private String PROCEDURE_ID;
    /**
     * Stored as text, so arithmetic on the rate needs an explicit conversion and a plan for
     * unparsable values.
     */
    private String PROCEDURE_RATE;
    /**
     * Date and user stamps are plain strings with no format enforced.
     */
    private String UPDATED_DATE;
    private String STATUS;
    private String ORGAN_CODE;
    private String PROCEDURE_CODE;
    private String UPDATED_BY;
    private String ORGSYS_CODE;
    /**
     * Separate from UPDATED_DATE and UPDATED_BY; each pair is set independently.
     */
    private String EDIT_DATE;
    private String EDIT_BY;
    public String getGROUP_REM ()
    {
        return GROUP_REM;
    }

    public void setGROUP_REM (String GROUP_REM)
    {
        this.GROUP_REM = GROUP_REM;
    }

    public String getREMARKS ()
    {
        return REMARKS;
    }

    public void setREMARKS (String REMARKS)
    {
        this.REMARKS = REMARKS;
    }

    public String getPROCEDURE_DESC ()
    {
        return PROCEDURE_DESC;
    }

    public void setPROCEDURE_DESC (String PROCEDURE_DESC)
    {
        this.PROCEDURE_DESC = PROCEDURE_DESC;
    }

    public String getPROCLASS_CODE ()
    {
        return PROCLASS_CODE;
    }

    public void setPROCLASS_CODE (String PROCLASS_CODE)
    {
        this.PROCLASS_CODE = PROCLASS_CODE;
    }

    public String getPROCEDURE_ID ()
    {
        return PROCEDURE_ID;
    }

    public void setPROCEDURE_ID (String PROCEDURE_ID)
    {
        this.PROCEDURE_ID = PROCEDURE_ID;
    }

    public String getPROCEDURE_RATE ()
    {
        return PROCEDURE_RATE;
    }

    public void setPROCEDURE_RATE (String PROCEDURE_RATE)
    {
        this.PROCEDURE_RATE = PROCEDURE_RATE;
    }

    public String getUPDATED_DATE ()
    {
        return UPDATED_DATE;
    }

    public void setUPDATED_DATE (String UPDATED_DATE)
    {
        this.UPDATED_DATE = UPDATED_DATE;
    }

    public String getSTATUS ()
    {
        return STATUS;
    }

    public void setSTATUS (String STATUS)
    {
        this.STATUS = STATUS;
    }

    public String getORGAN_CODE ()
    {
        return ORGAN_CODE;
    }

    public void setORGAN_CODE (String ORGAN_CODE)
    {
        this.ORGAN_CODE = ORGAN_CODE;
    }

    public String getPROCEDURE_CODE ()
    {
        return PROCEDURE_CODE;
    }

    public void setPROCEDURE_CODE (String PROCEDURE_CODE)
    {
        this.PROCEDURE_CODE = PROCEDURE_CODE;
    }

    public String getUPDATED_BY ()
    {
        return UPDATED_BY;
    }

    public void setUPDATED_BY (String UPDATED_BY)
    {
        this.UPDATED_BY = UPDATED_BY;
    }

    public String getORGSYS_CODE ()
    {
        return ORGSYS_CODE;
    }

    public void setORGSYS_CODE (String ORGSYS_CODE)
    {
        this.ORGSYS_CODE = ORGSYS_CODE;
    }

    public String getEDIT_DATE ()
    {
        return EDIT_DATE;
    }

    public void setEDIT_DATE (String EDIT_DATE)
    {
        this.EDIT_DATE = EDIT_DATE;
    }

    public String getEDIT_BY ()
    {
        return EDIT_BY;
    }

    public void setEDIT_BY (String EDIT_BY)
    {
        this.EDIT_BY = EDIT_BY;
    }

    @Override
    public String toString()
    {
        // The output starts with the label "ClassPojo", not the class name. Java string
        // concatenation prints unset fields as "null", so a record with only STATUS set shows that
        // value and "null" for the other thirteen.
        return "ClassPojo [GROUP_REM = "+GROUP_REM+", REMARKS = "+REMARKS+", PROCEDURE_DESC = "+PROCEDURE_DESC+", PROCLASS_CODE = "+PROCLASS_CODE+", PROCEDURE_ID = "+PROCEDURE_ID+", PROCEDURE_RATE = "+PROCEDURE_RATE+", UPDATED_DATE = "+UPDATED_DATE+", STATUS = "+STATUS+", ORGAN_CODE = "+ORGAN_CODE+", PROCEDURE_CODE = "+PROCEDURE_CODE+", UPDATED_BY = "+UPDATED_BY+", ORGSYS_CODE = "+ORGSYS_CODE+", EDIT_DATE = "+EDIT_DATE+", EDIT_BY = "+EDIT_BY+"]";
    }
}
