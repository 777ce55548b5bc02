/*
 * Holds one document record as plain mutable properties, with a getter and setter per field and no
 * logic of its own. DocumentPresenter.getDocument hands an instance to the view through
 * setDocumentInfo. Apart from the int id, every field is a String, so values that look like dates,
 * counts or flags are stored as text. Any caller that compares or computes with them must parse
 * them and cope with null. Nothing validates, trims or defaults a value, and a new instance has id
 * 0 and every String field null.
 */
package com.calladex.motherbook.ui.document.bean;

public class DocumentBean {

    /**
     * This is the only primitive field, so an unset id reads as 0 rather than null, and callers
     * cannot tell an unset id from a stored 0.
     */
    private int id;
    /**
     * Kept as a String, as is the userId that DocumentPresenter.getDocument takes, so the two can
     * be compared with equals without conversion.
     */
    private String userid;
    private String name;
    /**
     * cardid and mobile are Strings, so leading zeros or symbols in them are kept, which an int or
     * long field would lose.
     */
    private String cardid;
    private String mobile;
    /**
     * Held as raw text with no format enforced. Parsing it into a date is left to the reader, and
     * it may be null.
     */
    private String birthday;
    private String blood;
    private String rhblood;
    private String husbandname;
    private String address;
    /**
     * liveaddress and liveaddressdetail are stored separately, and nothing here joins them, so a
     * reader must build any combined display string.
     */
    private String liveaddress;
    private String liveaddressdetail;
    private String addressforrest;
    private String mechanism;
    private String marriagestate;
    private String education;
    private String insurancetype;
    private String firstage;
    /**
     * days and weeks are independent String fields; setting one never updates the other.
     */
    private String days;
    private String weeks;
    private String menstruationtype;
    private String dysmenorrheatype;
    private String lastmenstruation;
    private String edoc;
    /**
     * gravidity, parity and the abortion counts that follow are text. Summing or comparing them
     * needs Integer.parseInt or similar, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private String gravidity;
    private String parity;
    private String pedestrianflow;
    private String naturalabortion;
    private String medicalabortion;
    private String intermediateabortion;
    private String exfetation;
    private String mole;
    private String lastgestation;
    private String types;
    private String gestationhistory;
    private String pastmedicalhistory;
    /**
     * Family history is split into four independent fields; nothing here combines them or requires
     * any of them to be set.
     */
    private String familyhistoryfather;
    private String familyhistorymother;
    private String familyhistorybrother;
    private String familyhistorychild;
    private String allergyhistory;
    private String husfamilyhistory;
    private String operationhistory;
    private String inheritancehistory;
    private String poisonhistory;
    private String gynecologicalsurgery;
    /**
     * isagriculture and isfolacin carry an is prefix but are Strings, so callers must compare
     * exact text, for example calling equals on a literal so that a null field does not throw.
     */
    private String isagriculture;
    private String isfolacin;
    /**
     * gmt_create and gmt_modified keep their underscores in their accessors (getGmt_create, for
     * example), so anything matching by property name sees these exact spellings.
     */
    private String gmt_create;
    private String gmt_modified;
    private String is_delete;

    /**
     * Returns the primitive directly, so it never yields null, unlike the String getters in this
     * class.
     */
    public int getId() {
        return id;
    }

    /**
     * Accepts any int, including 0 and negatives, with no range check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBlood() {
        return blood;
    }

    public void setBlood(String blood) {
        this.blood = blood;
    }

    public String getRhblood() {
        return rhblood;
    }

    public void setRhblood(String rhblood) {
        this.rhblood = rhblood;
    }

    public String getHusbandname() {
        return husbandname;
    }

    public void setHusbandname(String husbandname) {
        this.husbandname = husbandname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLiveaddress() {
        return liveaddress;
    }

    public void setLiveaddress(String liveaddress) {
        this.liveaddress = liveaddress;
    }

    public String getLiveaddressdetail() {
        return liveaddressdetail;
    }

    public void setLiveaddressdetail(String liveaddressdetail) {
        this.liveaddressdetail = liveaddressdetail;
    }

    public String getAddressforrest() {
        return addressforrest;
    }

    public void setAddressforrest(String addressforrest) {
        this.addressforrest = addressforrest;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getMarriagestate() {
        return marriagestate;
    }

    public void setMarriagestate(String marriagestate) {
        this.marriagestate = marriagestate;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getInsurancetype() {
        return insurancetype;
    }

    public void setInsurancetype(String insurancetype) {
        this.insurancetype = insurancetype;
    }

    public String getFirstage() {
        return firstage;
    }

    public void setFirstage(String firstage) {
        this.firstage = firstage;
    }

    /**
     * Returns the stored text unchanged. A stored "12" comes back as the string "12", not as a
     * number, so arithmetic with days or weeks must parse both values first.
     */
    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    public String getMenstruationtype() {
        return menstruationtype;
    }

    public void setMenstruationtype(String menstruationtype) {
        this.menstruationtype = menstruationtype;
    }

    public String getDysmenorrheatype() {
        return dysmenorrheatype;
    }

    public void setDysmenorrheatype(String dysmenorrheatype) {
        this.dysmenorrheatype = dysmenorrheatype;
    }

    public String getLastmenstruation() {
        return lastmenstruation;
    }

    /**
     * Stores the argument as given, including null or an empty string. Nothing checks its format,
     * so a later date parse can fail on whatever was set here.
     */
    public void setLastmenstruation(String lastmenstruation) {
        this.lastmenstruation = lastmenstruation;
    }

    public String getEdoc() {
        return edoc;
    }

    public void setEdoc(String edoc) {
        this.edoc = edoc;
    }

    public String getGravidity() {
        return gravidity;
    }

    public void setGravidity(String gravidity) {
        this.gravidity = gravidity;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getPedestrianflow() {
        return pedestrianflow;
    }

    public void setPedestrianflow(String pedestrianflow) {
        this.pedestrianflow = pedestrianflow;
    }

    public String getNaturalabortion() {
        return naturalabortion;
    }

    public void setNaturalabortion(String naturalabortion) {
        this.naturalabortion = naturalabortion;
    }

    public String getMedicalabortion() {
        return medicalabortion;
    }

    public void setMedicalabortion(String medicalabortion) {
        this.medicalabortion = medicalabortion;
    }

    public String getIntermediateabortion() {
        return intermediateabortion;
    }

    public void setIntermediateabortion(String intermediateabortion) {
        this.intermediateabortion = intermediateabortion;
    }

    public String getExfetation() {
        return exfetation;
    }

    public void setExfetation(String exfetation) {
        this.exfetation = exfetation;
    }

    public String getMole() {
        return mole;
    }

    public void setMole(String mole) {
        this.mole = mole;
    }

    public String getLastgestation() {
        return lastgestation;
    }

    public void setLastgestation(String lastgestation) {
        this.lastgestation = lastgestation;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getGestationhistory() {
        return gestationhistory;
    }

    public void setGestationhistory(String gestationhistory) {
        this.gestationhistory = gestationhistory;
    }

    public String getPastmedicalhistory() {
        return pastmedicalhistory;
    }

    public void setPastmedicalhistory(String pastmedicalhistory) {
        this.pastmedicalhistory = pastmedicalhistory;
    }

    public String getFamilyhistoryfather() {
        return familyhistoryfather;
    }

    public void setFamilyhistoryfather(String familyhistoryfather) {
        this.familyhistoryfather = familyhistoryfather;
    }

    public String getFamilyhistorymother() {
        return familyhistorymother;
    }

    public void setFamilyhistorymother(String familyhistorymother) {
        this.familyhistorymother = familyhistorymother;
    }

    public String getFamilyhistorybrother() {
        return familyhistorybrother;
    }

    public void setFamilyhistorybrother(String familyhistorybrother) {
        this.familyhistorybrother = familyhistorybrother;
    }

    public String getFamilyhistorychild() {
        return familyhistorychild;
    }

    public void setFamilyhistorychild(String familyhistorychild) {
        this.familyhistorychild = familyhistorychild;
    }

    public String getAllergyhistory() {
        return allergyhistory;
    }

    public void setAllergyhistory(String allergyhistory) {
        this.allergyhistory = allergyhistory;
    }

    public String getHusfamilyhistory() {
        return husfamilyhistory;
    }

    public void setHusfamilyhistory(String husfamilyhistory) {
        this.husfamilyhistory = husfamilyhistory;
    }

    public String getOperationhistory() {
        return operationhistory;
    }

    public void setOperationhistory(String operationhistory) {
        this.operationhistory = operationhistory;
    }

    public String getInheritancehistory() {
        return inheritancehistory;
    }

    public void setInheritancehistory(String inheritancehistory) {
        this.inheritancehistory = inheritancehistory;
    }

    public String getPoisonhistory() {
        return poisonhistory;
    }

    public void setPoisonhistory(String poisonhistory) {
        this.poisonhistory = poisonhistory;
    }

    public String getGynecologicalsurgery() {
        return gynecologicalsurgery;
    }

    public void setGynecologicalsurgery(String gynecologicalsurgery) {
        this.gynecologicalsurgery = gynecologicalsurgery;
    }

    public String getIsagriculture() {
        return isagriculture;
    }

    public void setIsagriculture(String isagriculture) {
        this.isagriculture = isagriculture;
    }

    public String getIsfolacin() {
        return isfolacin;
    }

    public void setIsfolacin(String isfolacin) {
        this.isfolacin = isfolacin;
    }

    /**
     * Returns the stored text as is; no parsing or time-zone conversion happens here.
     */
    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getIs_delete() {
        return is_delete;
    }

    /**
     * Setting is_delete changes only this field; it neither removes the object nor alters any
     * other value.
     */
    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }
}
