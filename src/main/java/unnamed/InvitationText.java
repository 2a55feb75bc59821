/*
 * Carries all the wording of the family page: the couple's names, both sides' parents and
 * grandparents, their surnames, and the connecting labels and titles placed between them. It is a
 * plain Serializable holder of strings with getters and setters. CardListFragment sets it field by
 * field and FamilyNamesFragment reads it. The accessors are not kept in pairs, so a getter and its
 * setter may sit far apart.
 */
package unnamed;

import java.io.Serializable;

public class InvitationText implements Serializable {
    /**
     * Every field starts as null until its setter runs. The strings are shown exactly as given, so
     * any spacing belongs in the values themselves, as with the sample surname " Sharma" and the
     * joiner " & ".
     */
    String groomName, brideName, groomFatherName, groomMotherName, groomGrandfatherName, groomGrandmotherName
            , brideFatherName, brideMotherName, brideGrandfatherName, brideGrandmotherName, groomSurname, brideSurname
            , sonOf, grandSonOf, daughterOf, grandDaughterOf,grandSonMr,grandSonMrs,grandDaughterMr,grandDaughterMrs
            ,grandSonAnd,grandDaughterAnd;
    /**
     * Surnames beyond the two main ones: each bride grandparent has their own, while the groom's
     * grandparents share groomGrandparentSurname.
     */
    String brideGrandfatherSurname, brideGrandmotherSurname, groomGrandparentSurname, brideSurnameSuffix;

    public String getBrideGrandfatherSurname() {
        return brideGrandfatherSurname;
    }

    public void setBrideGrandfatherSurname(String brideGrandfatherSurname) {
        this.brideGrandfatherSurname = brideGrandfatherSurname;
    }

    public String getBrideGrandmotherSurname() {
        return brideGrandmotherSurname;
    }

    public void setBrideGrandmotherSurname(String brideGrandmotherSurname) {
        this.brideGrandmotherSurname = brideGrandmotherSurname;
    }

    /**
     * Read twice by FamilyNamesFragment, once for each groom grandparent surname view.
     */
    public String getGroomGrandparentSurname() {
        return groomGrandparentSurname;
    }

    public void setGroomGrandparentSurname(String groomGrandparentSurname) {
        this.groomGrandparentSurname = groomGrandparentSurname;
    }

    /**
     * Shown in the grand_son_and view; it is " & " in the gallery's sample data.
     */
    public String getGrandSonAnd() {
        return grandSonAnd;
    }

    public void setBrideSurnameSuffix(String brideSurnameSuffix) {
        this.brideSurnameSuffix = brideSurnameSuffix;
    }

    public String getGrandDaughterAnd() {
        return grandDaughterAnd;
    }

    public void setGrandSonAnd(String grandSonAnd) {
        this.grandSonAnd = grandSonAnd;
    }

    /**
     * The grandSonMr, grandSonMrs, grandDaughterMr and grandDaughterMrs values each fill one title
     * view on the family page; the sample uses "Mr." and "Mrs.".
     */
    public String getGrandSonMr() {
        return grandSonMr;
    }

    public void setGrandDaughterAnd(String grandDaughterAnd) {
        this.grandDaughterAnd = grandDaughterAnd;
    }

    public String getGrandSonMrs() {
        return grandSonMrs;
    }

    public void setGrandSonMr(String grandSonMr) {
        this.grandSonMr = grandSonMr;
    }

    public String getGrandDaughterMr() {
        return grandDaughterMr;
    }

    public void setGrandSonMrs(String grandSonMrs) {
        this.grandSonMrs = grandSonMrs;
    }

    public String getGrandDaughterMrs() {
        return grandDaughterMrs;
    }

    public void setGrandDaughterMr(String grandDaughterMr) {
        this.grandDaughterMr = grandDaughterMr;
    }

    /**
     * Label text, "Son of" in the sample. It and the other three relation labels are each shown
     * once, with no names joined to them.
     */
    public String getSonOf() {
        return sonOf;
    }

    public void setGrandDaughterMrs(String grandDaughterMrs) {
        this.grandDaughterMrs = grandDaughterMrs;
    }

    public String getGrandSonOf() {
        return grandSonOf;
    }

    public void setSonOf(String sonOf) {
        this.sonOf = sonOf;
    }

    public String getDaughterOf() {
        return daughterOf;
    }

    public void setGrandSonOf(String grandSonOf) {
        this.grandSonOf = grandSonOf;
    }

    public String getGrandDaughterOf() {
        return grandDaughterOf;
    }

    public void setDaughterOf(String daughterOf) {
        this.daughterOf = daughterOf;
    }

    /**
     * The single source for five groom-side views on the family page: the groom's surname and both
     * parents' short and full surname views.
     */
    public String getGroomSurname() {
        return groomSurname;
    }

    public void setGrandDaughterOf(String grandDaughterOf) {
        this.grandDaughterOf = grandDaughterOf;
    }

    /**
     * Fills the bride's surname view and both bride-parent surname views.
     */
    public String getBrideSurname() {
        return brideSurname;
    }

    public void setGroomSurname(String groomSurname) {
        this.groomSurname = groomSurname;
    }

    public String getGroomName() {
        return groomName;
    }

    public void setBrideSurname(String brideSurname) {
        this.brideSurname = brideSurname;
    }

    public String getBrideName() {
        return brideName;
    }

    public void setGroomName(String groomName) {
        this.groomName = groomName;
    }

    /**
     * FamilyNamesFragment shows this in two views, the short groom_f_nm and the full
     * groom_f_name_1; getGroomMotherName is used the same way.
     */
    public String getGroomFatherName() {
        return groomFatherName;
    }

    public void setBrideName(String brideName) {
        this.brideName = brideName;
    }

    public String getGroomMotherName() {
        return groomMotherName;
    }

    public void setGroomFatherName(String groomFatherName) {
        this.groomFatherName = groomFatherName;
    }

    public String getGroomGrandfatherName() {
        return groomGrandfatherName;
    }

    public void setGroomMotherName(String groomMotherName) {
        this.groomMotherName = groomMotherName;
    }

    public String getGroomGrandmotherName() {
        return groomGrandmotherName;
    }

    public void setGroomGrandfatherName(String groomGrandfatherName) {
        this.groomGrandfatherName = groomGrandfatherName;
    }

    public String getBrideFatherName() {
        return brideFatherName;
    }

    public void setGroomGrandmotherName(String groomGrandmotherName) {
        this.groomGrandmotherName = groomGrandmotherName;
    }

    public String getBrideMotherName() {
        return brideMotherName;
    }

    public void setBrideFatherName(String brideFatherName) {
        this.brideFatherName = brideFatherName;
    }

    public String getBrideGrandfatherName() {
        return brideGrandfatherName;
    }

    public void setBrideMotherName(String brideMotherName) {
        this.brideMotherName = brideMotherName;
    }

    public String getBrideGrandmotherName() {
        return brideGrandmotherName;
    }

    public void setBrideGrandfatherName(String brideGrandfatherName) {
        this.brideGrandfatherName = brideGrandfatherName;
    }

    public void setBrideGrandmotherName(String brideGrandmotherName) {
        this.brideGrandmotherName = brideGrandmotherName;
    }
}
