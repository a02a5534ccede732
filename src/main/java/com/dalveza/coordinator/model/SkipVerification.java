/*
 * Holds one identity-verification record: an ID number and type, a member code, the app username,
 * and verified and skipped flags stored as strings.
 */
package com.dalveza.coordinator.model;

public class SkipVerification{
    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly without the accessors.
     */
    String ID_NUMBER;

    String MEM_CODE;

    /**
     * Both this and IS_SKIPPED are strings rather than booleans; the class enforces no allowed
     * values and no rule linking the two flags.
     */
    String IS_VERIFIED;

    String IS_SKIPPED;

    String APP_USERNAME;

    String ID_TYPE;

    /**
     * The upper-case getter names map to upper-case JavaBeans properties such as ID_NUMBER,
     * matching the field names.
     */
    public String getID_NUMBER ()
    {
        return ID_NUMBER;
    }

    public void setID_NUMBER (String ID_NUMBER)
    {
        this.ID_NUMBER = ID_NUMBER;
    }

    public String getMEM_CODE ()
    {
        return MEM_CODE;
    }

    public void setMEM_CODE (String MEM_CODE)
    {
        this.MEM_CODE = MEM_CODE;
    }

    public String getIS_VERIFIED ()
    {
        return IS_VERIFIED;
    }

    public void setIS_VERIFIED (String IS_VERIFIED)
    {
        this.IS_VERIFIED = IS_VERIFIED;
    }

    public String getIS_SKIPPED ()
    {
        return IS_SKIPPED;
    }

    public void setIS_SKIPPED (String IS_SKIPPED)
    {
        this.IS_SKIPPED = IS_SKIPPED;
    }

    public String getAPP_USERNAME ()
    {
        return APP_USERNAME;
    }

    public void setAPP_USERNAME (String APP_USERNAME)
    {
        this.APP_USERNAME = APP_USERNAME;
    }

    public String getID_TYPE ()
    {
        return ID_TYPE;
    }

    public void setID_TYPE (String ID_TYPE)
    {
        this.ID_TYPE = ID_TYPE;
    }

    @Override
    public String toString()
    {
        // Uses the label ClassPojo rather than the class name and prints all six fields; unset
        // ones appear as null.
        return "ClassPojo [ID_NUMBER = "+ID_NUMBER+", MEM_CODE = "+MEM_CODE+", IS_VERIFIED = "+IS_VERIFIED+", IS_SKIPPED = "+IS_SKIPPED+", APP_USERNAME = "+APP_USERNAME+", ID_TYPE = "+ID_TYPE+"]";
    }
}
