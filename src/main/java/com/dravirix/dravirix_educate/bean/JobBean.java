/*
 * Holds one job offer as a numeric id plus text fields. Pay, education, work_year and size stay
 * strings, so they are kept exactly as given and are never parsed or compared as numbers. Each
 * setter stores its value unchanged.
 */
package com.dravirix.dravirix_educate.bean;

/**
 * A job offer; liste "no" means the company is not listed.
 */
public class JobBean {

    private int id;
    private String title;
    private String pay;
    private String education;
    private String work_year;
    private String company;
    /**
     * Holds text such as "no". When it is never set it is null, which is a different value from
     * "no".
     */
    private String liste;
    private String size;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getListe() {
        return liste;
    }

    public void setListe(String liste) {
        this.liste = liste;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
